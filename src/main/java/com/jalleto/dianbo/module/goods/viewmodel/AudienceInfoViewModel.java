/*
 * Fills the member info dialog and handles its three actions. The constructor styles the level
 * badge and binds the member model to the layout. Chat routes to a one-to-one chat only for IDs
 * starting with "1_"; link and report-and-block hand the member to the LinkMicListener.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogAudienceInfoBinding;
import com.jalleto.dianbo.module.goods.listener.LinkMicListener;
import com.jalleto.dianbo.module.goods.model.AudienceModel;
import com.calterel.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 成员信息的viewModel
 */
public class AudienceInfoViewModel extends BaseViewModel<GoodsDialogAudienceInfoBinding> {

    private AudienceModel audienceModel;
    /**
     * The member passed back to the listener and read for chat.
     */
    private AudienceInfo audience;
    private LinkMicListener linkMicListener;

    public AudienceInfoViewModel(GoodsDialogAudienceInfoBinding binding, AudienceModel audienceModel, AudienceInfo audience, LinkMicListener linkMicListener) {
        super(binding);
        this.audienceModel = audienceModel;
        this.audience = audience;
        this.linkMicListener = linkMicListener;
        showData(audienceModel);
    }

    /**
     * Uses the model's level as is, with no 0-to-1 mapping: level 9 gets 2 dp padding, level 10
     * none. Binding the model last fills the remaining fields.
     */
    private void showData(AudienceModel audienceModel) {
        getBinding().userLevel.setBackgroundDrawable(CommonUtil.getUserLevelBg(audienceModel.getUserLevel()));
        if (audienceModel.getUserLevel() < 10) {
            getBinding().userLevel.setCompoundDrawablePadding(UIUtil.dip2px(2));
        } else {
            getBinding().userLevel.setCompoundDrawablePadding(UIUtil.dip2px(0));
        }
        Drawable left = CommonUtil.getUserLevelLeft(audienceModel.getUserLevel());
        // The icon needs bounds before setCompoundDrawables or it is drawn with no size.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        getBinding().userLevel.setCompoundDrawables(left, null, null, null);
        getBinding().setAudienceInfo(audienceModel);
    }

    // 聊天
    public void chat() {
        // Opens chat only for a non-null member whose ID is non-empty and starts with "1_", such
        // as "1_42"; an ID like "42" only toasts an error.
        if (audience != null && EmptyUtil.isNotEmpty(audience.getUserID()) && audience.getUserID().startsWith("1_")) {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setChatName(audience.getUserName());
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(audience.getUserID());
            ARouter.getInstance().build("/user/chat").withSerializable(Constants.User.CHAT_INFO, chatInfo).navigation();
        } else {
            ToastUtils.showToast("聊天室异常");
        }
    }

    // 连麦
    public void linkMic() {
        // Both listener actions do nothing when no listener was given.
        if (linkMicListener != null) {
            linkMicListener.linkMic(audience);
        }
    }

    // 设置黑名单并举报
    public void reportAndBlock() {
        if (linkMicListener != null) {
            linkMicListener.reportAndBlock(audience);
        }
    }
}
