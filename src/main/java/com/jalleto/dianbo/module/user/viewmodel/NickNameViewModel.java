/*
 * Sends an edited profile map to the user API and, when the server reports success, applies the
 * new nickname locally and closes the screen. The request goes through CommonTransformer's
 * scheduler switch and is handled by an observer built on the view model's context. Of the map,
 * only the "nickname" entry is used locally.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.app.Activity;
import android.content.Intent;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.IMUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.databinding.UserActivityPersonalNicknameBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.RefreshUserEvent;
import com.jalleto.dianbo.module.user.utils.ConstantUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NickNameViewModel extends BaseViewModel<UserActivityPersonalNicknameBinding> {

    public NickNameViewModel(UserActivityPersonalNicknameBinding binding) {
        super(binding);
    }

    /**
     * 用户信息修改
     */
    public void nickNameEdit(Map<String,String> paramas) {
        RxHttpUtils.createApi(UserApiService.class)
                .salesmanInfoEdit(paramas)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel model) {
                        // A response that is not a success shows the server's message and leaves
                        // the screen open.
                        if (model.isSuccess()) {
                            showToast("昵称保存成功~");
                            IMUtils.updateUserNickName(paramas.get("nickname"));
                            UserInfoCache.getInstance().setNickName(mContext,paramas.get("nickname"));
                            // Posting RefreshUserEvent lets subscribers elsewhere reload user
                            // data.
                            EventBus.getDefault().post(new RefreshUserEvent());
                            Intent intent = new Intent();
                            // The returned extra is read from the EditText, not from paramas, so
                            // it carries the field's text at response time.
                            intent.putExtra("nicknameValue", getBinding().nicknameEt.getText().toString());
                            // This cast requires mContext to be an Activity; any other context
                            // throws ClassCastException.
                            Activity ac = (Activity) mContext;
                            ac.setResult(ConstantUtil.USER_NICKNAME_RESULT_CODE, intent);
                            ac.finish();
                        } else {
                            ToastUtils.showToast(model.getMessage());
                        }
                    }
                });
    }

}
