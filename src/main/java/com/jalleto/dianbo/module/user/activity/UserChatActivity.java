/*
 * Opens a chat from a serialized ChatInfo passed under Constants.User.CHAT_INFO, giving it to
 * ChatViewModel together with the binding, which holds all the chat behaviour.
 */
package com.jalleto.dianbo.module.user.activity;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.StatusBarUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityChatBinding;
import com.jalleto.dianbo.module.user.viewmodel.ChatViewModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

@Route(path = "/user/chat")
public class UserChatActivity extends BaseBindingActivity<UserActivityChatBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_chat;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Status bar styling is done inside getViewModel because this class overrides no other
        // setup hook.
        StatusBarUtil.setDarkMode(this, ContextCompat.getColor(this, R.color.app_bg_black));
        return new ChatViewModel(getBinding(), (ChatInfo) getIntent().getSerializableExtra(Constants.User.CHAT_INFO));
    }

}
