/*
 * Supplies COS temporary credentials taken from an UploadFileModel instead of requesting them. The
 * base lifecycle provider calls fetchNewCredentials whenever it needs credentials, and each call
 * rebuilds them from the same model, so the keys and the validity window are whatever the model
 * currently holds.
 */
package com.jalleto.dianbo.module.common.utils.cos;

import com.jalleto.dianbo.module.common.models.UploadFileModel;
import com.orhanobut.logger.Logger;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * 使用临时密钥
 */
public class SessionCredentialProvider extends BasicLifecycleCredentialProvider {
    private UploadFileModel uploadFileModel;

    public SessionCredentialProvider(UploadFileModel uploadFileModel) {
        this.uploadFileModel = uploadFileModel;
    }

    /**
     * The secret id, key and session token come from the model's Credentials, and the start and
     * expiry times come from the model itself. A null Credentials object ends in a
     * NullPointerException here.
     */
    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        //根据bean获取上传凭证
        UploadFileModel.Credentials credentials = uploadFileModel.getCredentials();
        // Logged at error level on every fetch.
        Logger.e("=============================fetchNewCredentials=============================");
        return new SessionQCloudCredentials(credentials.getTmpSecretId(),
                credentials.getTmpSecretKey(),
                credentials.getSessionToken(),
                uploadFileModel.getStartTime(),
                uploadFileModel.getExpiredTime()
        );
    }
}
