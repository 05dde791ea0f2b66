/*
 * Configures an IM chat screen and manages moderation of the chat partner: muting, blacklisting
 * and reporting through bottom-sheet menus. initData styles the ChatLayout, attaches the ChatInfo,
 * then asks the server whether messaging is allowed and asks again whenever the IM blacklist
 * changes. Two flags, isBlock and isBlack, are shared between the server replies and the dialogs:
 * replies set or toggle them, and the dialogs read them to choose labels and which rows to show.
 * All dialog rows route to the single onClick, which dispatches by view id to the dialog or
 * request for that action.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonApiService;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.CanSendMsgModel;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.IMUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.activity.UserChatActivity;
import com.jalleto.dianbo.module.user.databinding.UserActivityChatBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatViewModel extends BaseViewModel<UserActivityChatBinding> implements View.OnClickListener {
    /**
     * Rebuilt on each showDialog call; blackUser and onClick dismiss whichever instance was built
     * last.
     */
    private BottomSheetDialog replyDialog;//更多操作弹窗
    //是否禁言
    private boolean isBlock = false;
    //是否拉黑
    private boolean isBlack = false;
    /**
     * Rebuilt on each showBlockDialog call; blockUser dismisses it after a successful change, and
     * blockUser is only reached from this dialog's rows.
     */
    private BottomSheetDialog blockDialog;//禁言弹窗

    public ChatViewModel(UserActivityChatBinding binding, ChatInfo chatInfo) {
        super(binding, chatInfo);
    }

    @Override
    protected <T> void initData(LoadState loadState, T data) {
        // The data argument is cast to ChatInfo below, so it must be a ChatInfo or the cast
        // throws.
        super.initData(loadState, data);
        getBinding().chatLayout.initDefault();
        ChatViewModel model = this;
        //传入会话信息
        getBinding().chatLayout.setChatInfo((ChatInfo) data);
        getBinding().chatLayout.getTitleBar().setLeftIcon(R.drawable.back_icon);
        getBinding().chatLayout.getTitleBar().getLeftTitle().setVisibility(View.GONE);
        getBinding().chatLayout.getTitleBar().setRightIcon(R.drawable.user_chat_icon_lt_more);
        getBinding().chatLayout.getTitleBar().setBackgroundColor(getColor(R.color.user_bg_color));
        getBinding().chatLayout.getTitleBar().getMiddleTitle().setTextColor(getColor(R.color.white89));
        getBinding().chatLayout.getTitleBar().setOnRightClickListener((v -> {
            //更多操作弹窗
            showDialog();
        }));
        getBinding().chatLayout.getTitleBar().setOnLeftClickListener((v) -> {
            // Hides the soft keyboard first when it is showing, then hands the back action to the
            // activity; mContext must be a UserChatActivity for the cast to succeed.
            if (SoftKeyBoardUtil.isSHowKeyboard(model.mContext, getBinding().chatLayout.getInputLayout().getInputText())) {
                SoftKeyBoardUtil.hideKeyBoard(getBinding().chatLayout.getInputLayout().getInputText());
            }
            ((UserChatActivity) mContext).onBackPressed();
        });
        getBinding().chatLayout.getMessageLayout().setBackgroundColor(getColor(R.color.user_bg_color));
        getBinding().chatLayout.getMessageLayout().setRightBubble(getDrawable(R.drawable.user_chat_bg_right));
        getBinding().chatLayout.getMessageLayout().setRightChatContentFontColor(getColor(R.color.white));
        getBinding().chatLayout.getMessageLayout().setLeftChatContentFontColor(getColor(R.color.main_text_color));
        getBinding().chatLayout.getMessageLayout().setLeftBubble(getDrawable(R.drawable.user_chat_bg_left));
        getBinding().chatLayout.getMessageLayout().setChatTimeFontColor(getColor(R.color.white35));
        getBinding().chatLayout.getMessageLayout().setTipsMessageFontColor(getColor(R.color.white35));
        getBinding().chatLayout.getMessageLayout().setAvatarRadius(20);
        getBinding().chatLayout.getMessageLayout().setAvatarSize(new int[]{40, 40});
        // The can-chat notice starts visible; canSendMsg hides it only for reply type 1, and later
        // mute and blacklist replies show or hide it.
        getBinding().tvCanChat.setVisibility(View.VISIBLE);
        getBinding().chatLayout.getInputLayout().getInputText().setTextColor(getColor(R.color.white));
        getBinding().chatLayout.getInputLayout().disableSendFileAction(true);
        getBinding().chatLayout.getInputLayout().disableVideoRecordAction(true);
        // Must run after setChatInfo, because canSendMsg and every moderation request read the
        // partner id from chatLayout.getChatInfo().
        canSendMsg();
        //添加好友黑名单监听
        V2TIMManager.getFriendshipManager().setFriendListener(new V2TIMFriendshipListener() {

            // Any blacklist addition or removal re-queries the server so the notice, isBlock and
            // isBlack follow the new state; the changed ids themselves are not inspected.
            @Override
            public void onBlackListAdd(List<V2TIMFriendInfo> infoList) {
                super.onBlackListAdd(infoList);
               canSendMsg();
            }

            @Override
            public void onBlackListDeleted(List<String> userIDList) {
                super.onBlackListDeleted(userIDList);
                canSendMsg();
            }
        });

    }

    /**
     * 更多操作弹窗（禁言、举报、拉黑）
     */
    private void showDialog() {
        // A fresh dialog and view are built on every open, so the blacklist label always reflects
        // the current isBlack value.
        replyDialog = new BottomSheetDialog(mContext);
        View contentView = View.inflate(mContext, R.layout.user_view_chat_dialog, null);
        TextView block = contentView.findViewById(R.id.tv_block);
        TextView report = contentView.findViewById(R.id.tv_report);
        TextView addBlack = contentView.findViewById(R.id.tv_add_black);
        TextView cancle = contentView.findViewById(R.id.tv_cancle);
        // The label offers the opposite of the current state: remove when blacklisted, add
        // otherwise.
        if (isBlack) {
            addBlack.setText(getString(R.string.user_chat_remove_black_text));
        } else {
            addBlack.setText(getString(R.string.user_chat_add_black_text));
        }
        // All four rows share this view model's onClick, which tells them apart by view id.
        block.setOnClickListener(this);
        report.setOnClickListener(this);
        addBlack.setOnClickListener(this);
        cancle.setOnClickListener(this);
        replyDialog.setContentView(contentView);
        // The material bottom-sheet container is looked up and made transparent so the inflated
        // layout's own background shows instead of the default sheet background.
        View mParent = replyDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        mParent.setBackgroundResource(android.R.color.transparent);
        replyDialog.show();
    }

    /**
     * 禁言弹窗
     */
    private void showBlockDialog() {
        blockDialog = new BottomSheetDialog(mContext);
        View contentView = View.inflate(mContext, R.layout.user_view_chat_block_dialog, null);
        TextView blockFive = contentView.findViewById(R.id.tv_block_five);
        TextView blockHour = contentView.findViewById(R.id.tv_block_hour);
        TextView blockToday = contentView.findViewById(R.id.tv_block_today);
        TextView blockCancle = contentView.findViewById(R.id.tv_block_cancle);
        TextView cancleBlock = contentView.findViewById(R.id.tv_cancle_block);
        LinearLayout blockedLayout = contentView.findViewById(R.id.ll_blocked);
        LinearLayout blockLayout = contentView.findViewById(R.id.ll_block);
        // When muted, ll_blocked is shown and ll_block hidden; otherwise the reverse, so only one
        // group of rows is reachable at a time.
        if (isBlock) {
            blockLayout.setVisibility(View.GONE);
            blockedLayout.setVisibility(View.VISIBLE);
        }else{
            blockedLayout.setVisibility(View.GONE);
            blockLayout.setVisibility(View.VISIBLE);
        }
        blockFive.setOnClickListener(this);
        blockHour.setOnClickListener(this);
        blockToday.setOnClickListener(this);
        blockCancle.setOnClickListener(this);
        cancleBlock.setOnClickListener(this);
        blockDialog.setContentView(contentView);
        View mParent = blockDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        mParent.setBackgroundResource(android.R.color.transparent);
        blockDialog.show();
    }

    /**
     * 用户禁言or解除禁言
     *
     * @param options
     */
    private void blockUser(int options) {
        // The request sends the chat id without its first two characters; options come from
        // onClick, with 1, 2 or 3 from the three duration rows and 0 from the lift-mute row.
        RxHttpUtils.createApi(CommonApiService.class)
                .blockUser(getBinding().chatLayout.getChatInfo().getId().substring(2), options)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<Object>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<Object> model) {
                        if (model.isSuccess()) {
                            // On success the flag is flipped rather than set from options, and the
                            // notice visibility then follows the new value.
                            isBlock = !isBlock;
                            ToastUtils.showToast(model.getMessage());
                            blockDialog.dismiss();
                            if (isBlock) {
                                getBinding().tvCanChat.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().tvCanChat.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * 用户拉黑or移除黑名单
     *
     * @param options
     */
    private void blackUser(int options) {
        // Uses the same trimmed id as blockUser; onClick sends 1 to add to the blacklist when
        // isBlack is false and 0 to remove when it is true.
        RxHttpUtils.createApi(CommonApiService.class)
                .blackUser(getBinding().chatLayout.getChatInfo().getId().substring(2), options)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<Object>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<Object> model) {
                        if (model.isSuccess()) {
                            // On success the flag is flipped, the menu that triggered the request
                            // is closed, and the change is mirrored through IMUtils using the
                            // full, untrimmed chat id.
                            isBlack = !isBlack;
                            ToastUtils.showToast(model.getMessage());
                            replyDialog.dismiss();
                            if (isBlack) {
                                getBinding().tvCanChat.setVisibility(View.VISIBLE);
                                List<String> ids = new ArrayList<>();
                                ids.add(getBinding().chatLayout.getChatInfo().getId());
                                IMUtils.blackUser(getBinding().chatLayout.getChatInfo().getId());
                            } else {
                                getBinding().tvCanChat.setVisibility(View.GONE);
                                IMUtils.deleteBlackUser(getBinding().chatLayout.getChatInfo().getId());
                            }
                        } else {
                            ToastUtils.showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * 是否可以聊天
     */
    private void canSendMsg() {
        // Nothing is requested when the chat has no id; otherwise the id without its first two
        // characters is sent.
        if (EmptyUtil.isNotEmpty(getBinding().chatLayout.getChatInfo().getId())) {
            RxHttpUtils.createApi(CommonApiService.class)
                    .canSendMsg(getBinding().chatLayout.getChatInfo().getId().substring(2))
                    .compose(CommonTransformer.switchSchedulers())
                    .subscribe(new AbstractCommonObserver<BaseModel<CanSendMsgModel>>(mContext) {
                        @Override
                        protected void onSuccess(BaseModel<CanSendMsgModel> model) {
                            if (model.isSuccess()) {
                                // The reply type decides the side effects: types 1 to 4 all show
                                // the server tips, type 1 also hides the can-chat notice, and type
                                // 4 sets isBlock to true, so the next mute dialog shows the muted
                                // layout. Other types do nothing here. isBlock is only ever set to
                                // true in this method, while isBlack is overwritten from the reply
                                // whatever the type.
                                switch (model.getData().getType()) {
                                    case 1:
                                        getBinding().tvCanChat.setVisibility(View.GONE);
                                        ToastUtils.showToast(model.getData().getTips());
                                        break;
                                    case 2:
                                        ToastUtils.showToast(model.getData().getTips());
                                        break;
                                    case 3:
                                        ToastUtils.showToast(model.getData().getTips());
                                        break;
                                    case 4:
                                        isBlock = true;
                                        ToastUtils.showToast(model.getData().getTips());
                                        break;
                                    default:
                                        break;
                                }
                                //消息是否拉黑
                                isBlack = model.getData().isBlack();
                            } else {
                                ToastUtils.showToast(model.getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // The mute dialog is built from isBlock at this moment, then the menu is closed.
        if (v.getId() == R.id.tv_block) {
            showBlockDialog();
            replyDialog.dismiss();
        } else if (v.getId() == R.id.tv_report) {
            replyDialog.dismiss();
            // Report navigates by route path, passing the full chat id as userId, unlike the
            // server requests, which trim it.
            ARouter.getInstance()
                    .build("/goods/report")
                    .withString("userId", getBinding().chatLayout.getChatInfo().getId())
                    .navigation();
        } else if (v.getId() == R.id.tv_add_black) {
            if (isBlack) {
                blackUser(0);
            } else {
                blackUser(1);
            }
        } else if (v.getId() == R.id.tv_cancle) {
            replyDialog.dismiss();
        } else if (v.getId() == R.id.tv_block_five) {
            blockUser(1);
        } else if (v.getId() == R.id.tv_block_hour) {
            blockUser(2);
        } else if (v.getId() == R.id.tv_block_today) {
            blockUser(3);
        } else if (v.getId() == R.id.tv_block_cancle) {
            // tv_block_cancle only closes the mute dialog, while tv_cancle_block sends options 0
            // to lift the mute.
            blockDialog.dismiss();
        } else if (v.getId() == R.id.tv_cancle_block) {
            blockUser(0);
        }


    }
}
