/*
 * Bottom-sheet dialog showing one audience member, with actions to chat, request a mic link, or
 * block and report. getViewModel shows the link button only for online members and disables it for
 * the member already linked, then builds the view model that carries out the actions. onClick
 * routes each button to the view model unless a child account is logged in, and closes the dialog
 * in every case.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import android.view.View;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.BaseFragmentDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogAudienceInfoBinding;
import com.jalleto.dianbo.module.goods.listener.LinkMicListener;
import com.jalleto.dianbo.module.goods.model.AudienceModel;
import com.jalleto.dianbo.module.goods.viewmodel.AudienceInfoViewModel;
import com.calterel.lvb.liveroom.roomutil.commondef.AudienceInfo;

/**
 * @Description 观众信息弹窗
 */
public class AudienceInfoDialog extends BaseFragmentDialog <GoodsDialogAudienceInfoBinding> implements ViewOnClickListener {

    /**
     * 观众信息
     */
    private AudienceInfo audience;
    /**
     * 观众模型
     */
    private AudienceModel audienceModel;
    /**
     * 当前正在连麦的人
     */
    private String currentLinkUserId;

    /**
     * Passed to the view model, which handles the link-mic action.
     */
    private LinkMicListener listener;

    public AudienceInfoDialog( AudienceModel audienceModel, AudienceInfo audience, String currentLinkUserId,
                               LinkMicListener listener) {
        this.audienceModel = audienceModel;
        this.audience = audience;
        this.listener = listener;
        this.currentLinkUserId = currentLinkUserId;
    }

    @Override
    protected BaseViewModel<GoodsDialogAudienceInfoBinding> getViewModel() {
        // With a null audience the button keeps its layout defaults and no check is made.
        if (audience != null) {
            if (audience.isOnline()){
                getBinding().tvLianmai.setVisibility(View.VISIBLE);
            }else{
                getBinding().tvLianmai.setVisibility(View.GONE);
            }
            //点击的人是正在连麦的人，不可点
            if (EmptyUtil.isNotEmpty(currentLinkUserId) && EmptyUtil.isNotEmpty(audience.getUserID())) {
                // Comparison runs only when both IDs are non-empty; a match greys the button out
                // at half alpha and stops clicks.
                if (currentLinkUserId.equals(audience.getUserID())) {
                    getBinding().tvLianmai.setEnabled(false);
                    getBinding().tvLianmai.setAlpha(0.5f);
                }
            }
        }
        // The binding tweaks above happen before the view model is created from the same binding.
        return new AudienceInfoViewModel(getBinding(), audienceModel, audience, listener);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.goods_dialog_audience_info;
    }

    @Override
    protected int getAnim() {
        return R.style.anim_pop_bottombar;
    }

    @Override
    protected int getWidth() {
        return UIUtil.getScreenWidth();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_chat) {//发起聊天
            // Child (auxiliary) accounts get a toast instead of the action.
            if (UserInfoCache.getInstance().isChildLogin()) {
                ToastUtils.showToast("辅助账号不支持该操作哦");
            } else {
                getBinding().getViewModel().chat();
            }
            dismiss();
        } else if (v.getId() == R.id.tv_lianmai) {//点击连麦
            if (UserInfoCache.getInstance().isChildLogin()) {
                ToastUtils.showToast("辅助账号不支持该操作哦");
            } else {
                // A null audience does nothing, and an offline member gets a toast; the dialog
                // still closes.
                if (audience != null) {
                    if (audience.isOnline()){
                        getBinding().getViewModel().linkMic();
                    }else{
                        ToastUtils.showToast("当前用户不在线");
                    }
                }
            }
            dismiss();
        } else if (v.getId() == R.id.img_block) {//屏蔽举报用户
            if (UserInfoCache.getInstance().isChildLogin()) {
                ToastUtils.showToast("辅助账号不支持该操作哦");
            } else {
                getBinding().getViewModel().reportAndBlock();
            }
            dismiss();
        }
    }
}
