/*
 * Identity verification screen reached through the /user/auth route. initView hooks
 * UserAuthViewModel's text watcher to the name and ID-number fields and sets the starting button
 * alpha. The two card areas open the image picker for the front or the back side, and the first
 * picked image goes to uploadIdCard with that side; commit calls toUserInfo. The agreement text
 * opens a web page through PromotionDetailActivity.
 */
package com.jalleto.dianbo.module.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityAuthBinding;
import com.jalleto.dianbo.module.user.viewmodel.UserAuthViewModel;
import com.pick.pickimage.Interface.PictureSelectResultIm;
import com.pick.pickimage.album.activity.PictureSelectProxyActivity;

import java.util.ArrayList;

/**
 * 实名认证：上传身份证正反面（识别姓名、身份证号、出生日期、性别、有效期），提交后进入资料填写页
 */
@Route(path = "/user/auth")
public class UserAuthActivity extends BaseBindingActivity<UserActivityAuthBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_auth;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new UserAuthViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        UserAuthViewModel viewModel = getBinding().getViewModel();
        // One watcher serves both fields, so edits in either field reach the same view model
        // logic.
        getBinding().etRealName.addTextChangedListener(viewModel.textWatcher);
        getBinding().etCard.addTextChangedListener(viewModel.textWatcher);
        // The watcher fires only on edits, so the alpha for the starting state is set once here.
        viewModel.setBtnAlpha();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ll_card) {
            pickIdCard(Constants.User.CARD_FRONT);
        } else if (view.getId() == R.id.ll_card2) {
            pickIdCard(Constants.User.CARD_BACK);
        } else if (view.getId() == R.id.btn_commit) {
            getBinding().getViewModel().toUserInfo();
        } else if (view.getId() == R.id.user_auth_agree_tv) {
            PromotionDetailActivity.start(this, "https://protocol.example/aboutus/anchor-protocol.html", null);
        }
    }

    /**
     * 选一张身份证照片，交给 viewModel 压缩、上传并识别
     */
    private void pickIdCard(int type) {
        // Any type other than CARD_FRONT is treated as the back side; the tag string and the limit
        // of 1 image go to the picker.
        PictureSelectProxyActivity.selectImage(this, type == Constants.User.CARD_FRONT ? "id_card_front" : "id_card_back",
                1, new PictureSelectResultIm() {
                    @Override
                    public void onImgSelectResult(Intent data) {
                        // A null result, such as from a cancelled pick, changes nothing.
                        if (data == null) {
                            return;
                        }
                        // Only the first path is used, converted from CharSequence to String.
                        ArrayList<CharSequence> images = data.getCharSequenceArrayListExtra("images");
                        if (images == null || images.isEmpty()) {
                            return;
                        }
                        // type is captured from pickIdCard, so the upload is tagged with the side
                        // that was tapped.
                        getBinding().getViewModel().uploadIdCard(images.get(0).toString(), type);
                    }
                });
    }
}
