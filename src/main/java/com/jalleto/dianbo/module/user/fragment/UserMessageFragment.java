/*
 * Message tab, reached through the /user/message route. It also logs the user into the live-room
 * IM service. When the fragment resumes or becomes visible and IMUtils reports login status 3,
 * loginIm builds a LoginInfo from UserInfoCache and passes it to the MLVBLiveRoom singleton,
 * logging success or failure. The mark-all-read view forwards to the view model.
 */
package com.jalleto.dianbo.module.user.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.IMUtils;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentMessageBinding;
import com.jalleto.dianbo.module.user.viewmodel.UserMessageViewModel;
import com.calterel.lvb.liveroom.IMLVBLiveRoomListener;
import com.calterel.lvb.liveroom.MLVBLiveRoom;
import com.calterel.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.orhanobut.logger.Logger;

@Route(path = "/user/message")
public class UserMessageFragment extends BaseBindingFragment<UserFragmentMessageBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_message;
    }

    @Override
    protected UserMessageViewModel getViewModel() {
        return new UserMessageViewModel(getBinding());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only status 3 triggers a login; any other status leaves the IM session as it is.
        if (IMUtils.getIMLoginStatus() == 3) {
            loginIm();
        }
    }

    private void loginIm() {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = 0L; // IM SDK app id
        // A sub-account logs in with its child studio id. A main account uses its user id prefixed
        // with "2_", so user id 1001 becomes "2_1001".
        if (UserInfoCache.getInstance().isChildLogin()) {
            loginInfo.userID = UserInfoCache.getInstance().getChildStudioId();
        } else {
            loginInfo.userID = "2_" + UserInfoCache.getInstance().getUserId();
        }
        loginInfo.userSig = UserInfoCache.getInstance().getUserSig();
        loginInfo.userName = UserInfoCache.getInstance().getNickName();
        loginInfo.userAvatar = UserInfoCache.getInstance().getHeadImageUrl();
        // Asynchronous. A failure is only logged, and the next attempt comes on the next resume or
        // show with status 3.
        MLVBLiveRoom.sharedInstance(mContext).login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Logger.e("IM登录异常=======》"+errCode+":"+errInfo);

            }

            @Override
            public void onSuccess() {
                Logger.e("IM登录成功=======》");
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again repeats the resume check.
        if (!hidden && IMUtils.getIMLoginStatus() == 3) {
            loginIm();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.all_alr_read_tv) {
            getBinding().getViewModel().setMessageHaveRead();
        }
    }
}
