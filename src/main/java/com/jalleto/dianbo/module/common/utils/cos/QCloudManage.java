/*
 * Uploads one local file to a Tencent COS bucket, using the region, bucket and temporary
 * credentials held in an UploadFileModel. The two-argument constructor builds the CosXmlService
 * through initCosXmlService. uploadFile then wraps that service in a TransferManager, starts an
 * upload task and forwards its progress and result callbacks to the optional listeners. cancel,
 * pause and resume act on the most recently started task and do nothing before the first upload.
 * With the model-only constructor, both context and cosXmlService stay unset until setContext and
 * initCosXmlService are called.
 */
package com.jalleto.dianbo.module.common.utils.cos;

import android.content.Context;

import com.jalleto.dianbo.module.common.models.UploadFileModel;
import com.jalleto.dianbo.module.common.net.APIManager;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.http.HttpRequest;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 腾讯云上传管理
 */
public class QCloudManage {
    /**
     * Built from the API host when the class loads; only getCredentialProvider reads it, while the
     * upload path takes credentials from the model.
     */
    private static final String URL = APIManager.getHost() + "upload/genPublicToken";
    private Context context;
    private CosXmlService cosXmlService;
    /**
     * Overwritten by every uploadFile call, so cancel, pause and resume reach only the latest
     * task.
     */
    private COSXMLUploadTask cosxmlUploadTask;
    private OnUploadFileResultListener onUploadFileResultListener;
    private OnUploadFileProgressListener onUploadFileProgressListener;
    private UploadFileModel uploadFileModel;
    private QCloudManage() {
    }
    public QCloudManage(UploadFileModel uploadFileModel) {
        this.uploadFileModel = uploadFileModel;
    }
    public QCloudManage(Context context,UploadFileModel uploadFileModel) {
        this.uploadFileModel = uploadFileModel;
        this.context = context;
        initCosXmlService();
    }

    /**
     * 初始化CosXmlServer
     */
    public void initCosXmlService() {
        // Without a model there is no region or credentials, so cosXmlService is left as it was.
        if(uploadFileModel==null){
            return;
        }
        String region = uploadFileModel.getRegion();
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .builder();
        // Credentials are read from the same model through SessionCredentialProvider rather than
        // fetched over the network.
        cosXmlService = new CosXmlService(context,serviceConfig,  new SessionCredentialProvider(uploadFileModel));
    }
    /**
     * Returns the SDK's own session provider, which fetches credentials with a GET to the
     * genPublicToken endpoint; it throws MalformedURLException if the host does not form a valid
     * URL.
     */
    public QCloudCredentialProvider getCredentialProvider() throws MalformedURLException {
        return new com.tencent.qcloud.core.auth.SessionCredentialProvider(new HttpRequest.Builder<String>()
                .url(new URL(URL))
                .method("GET")
                .build());
    }
    /**
     * 单文件上传
     * @param file  文件
     */
    public void uploadFile(File file){
        try {
            TransferConfig transferConfig = new TransferConfig.Builder().build();

            //初始化 TransferManager
            TransferConfig transferConfig2 = new TransferConfig.Builder()
                    //设置对象复制分块大小
                    .setDividsionForCopy(5 * 1024 * 1024)
                    //设置复制单块大小
                    .setSliceSizeForCopy(5 * 1024 * 1024)
                    //设置简单上传最大值，大于此值将采用分块上传
                    .setDivisionForUpload(2 * 1024 * 1024)
                    //设置分块上传的分块大小
                    .setSliceSizeForUpload(1024 * 1024).build();
            // With transferConfig2, a file of 5.5 MB is above the 2 MB threshold and goes up in 1
            // MB parts (five full parts and one half part), while a 1.5 MB file is sent as a
            // simple upload. The object key is only file.getName(), without its directory.
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig2);

            //上传文件
            cosxmlUploadTask = transferManager.upload(uploadFileModel.getBucket(), file.getName(), file.getAbsolutePath(), null);
            //设置上传进度回调（可选）
            cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long complete, long target) {
                    // The listener is read when each callback fires, so a listener set after
                    // uploadFile still receives progress.
                    if(onUploadFileProgressListener!=null){
                        onUploadFileProgressListener.onProgress(complete, target);
                    }
                }
            });

            //设置返回结果回调(可选)
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // The SDK result is printed before the caller is told that the upload
                    // succeeded.
                    result.printResult();
                    if(onUploadFileResultListener!=null){
                        onUploadFileResultListener.onSuccess();
                    }
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException e) {
                    // Neither the client nor the service exception is passed on, so the listener
                    // learns only that the upload failed.
                    if(onUploadFileResultListener!=null){
                        onUploadFileResultListener.onFail();
                    }

                }
            });
        } catch (Exception e) {
            // Errors thrown while the task is being set up, for example from a null model, file or
            // service, end here and reach no result listener.
            e.printStackTrace();
        }
    }

    /**
     * 取消任务
     */
    public void cancel(){
        // The task is null until uploadFile has run successfully once.
        if(cosxmlUploadTask!=null){
            cosxmlUploadTask.cancel();
        }
    }

    /**
     * 上传暂停
     */
    public void pause(){
        if(cosxmlUploadTask!=null){
            cosxmlUploadTask.pause();
        }
    }

    /**
     * 继续上传
     */
    public void resume(){
        if(cosxmlUploadTask!=null){
            cosxmlUploadTask.resume();
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public OnUploadFileProgressListener getOnUploadFileProgressListener() {
        return onUploadFileProgressListener;
    }

    public void setOnUploadFileProgressListener(OnUploadFileProgressListener listener) {
        this.onUploadFileProgressListener = listener;
    }

    public void setOnUploadFileResultListener(OnUploadFileResultListener listener) {
        this.onUploadFileResultListener = listener;
    }

    public OnUploadFileResultListener getOnUploadFileResultListener() {
        return onUploadFileResultListener;
    }

    /**
     * 文件上传进度监听
     */
    public interface OnUploadFileProgressListener{
        /**
         * Receives the two values passed straight through from the SDK progress callback.
         */
        void onProgress(long complete, long target);
    }
    /**
     * 文件上传结果监听
     */
    public interface OnUploadFileResultListener{
        void onSuccess();
        void onFail();
    }

}
