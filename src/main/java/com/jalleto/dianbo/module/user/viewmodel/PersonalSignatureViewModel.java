/*
 * Sends the signature text the user typed to the server and, once the server accepts it, returns
 * that text to the calling screen as an activity result and closes this screen. If the server
 * rejects it, only the server's message is shown and the screen stays open.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.app.Activity;
import android.content.Intent;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.databinding.UserActivityPersonalSignatureBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.utils.ConstantUtil;

public class PersonalSignatureViewModel extends BaseViewModel<UserActivityPersonalSignatureBinding> {

    public PersonalSignatureViewModel(UserActivityPersonalSignatureBinding binding) {
        super(binding);
    }
    /**
     * The text placed in the result is read from the signature EditText when the response arrives,
     * not from the description argument. So the caller gets whatever the field holds at that
     * moment.
     */
    public  void  saveSalesmanInfo(String description) {
        RxHttpUtils.createApi(UserApiService.class)
                .editDescription(description)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel data) {
                        if(data.isSuccess()){
                            ToastUtils.showToast("保存成功~");
                            // mContext must be an Activity for this cast to work. The caller
                            // receives the text under the key personalityLabelValue, with
                            // USER_PERSONALITY_LABEL_RESULT_CODE as the result code.
                            Activity activity = (Activity) mContext;
                            Intent intent = new Intent();
                            intent.putExtra("personalityLabelValue",getBinding().userSignatureEt.getText().toString());
                            activity.setResult(ConstantUtil.USER_PERSONALITY_LABEL_RESULT_CODE,intent);
                            activity.finish();
                        }else{
                            ToastUtils.showToast(data.getMessage());
                        }
                    }
                });
    }
}
