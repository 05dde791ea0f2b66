/*
 * Shows a ranked list of anchors, where each row has a number, avatar, nickname and level badge,
 * and the first row is singled out with an avatar border and a voice icon. A row's chat button
 * routes straight to a one-to-one chat. Its more button first asks the server whether the anchor
 * is blacklisted, then opens a bottom dialog whose block or unblock choice calls blackUser and
 * whose report choice routes to the report screen. initData builds the adapter the other methods
 * use, and refreshAchorListData swaps in a new list later.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonApiService;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.CanSendMsgModel;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.IMUtils;
import com.jalleto.dianbo.module.common.utils.ImUtil;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.ButtomListDialog;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentAnchorInfoListBinding;
import com.calterel.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

/**
 * 主播列表ViewModel
 */
public class AnchorInfoListViewModel extends BaseViewModel<GoodsFragmentAnchorInfoListBinding> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Built in initData and null until then, which is why refreshAchorListData checks it before
     * use.
     */
    private BaseQuickAdapter<AnchorInfo, BaseViewHolder> baseQuickAdapter;

    /**
     * Casts the data argument to the anchor list, attaches a vertical list with a row adapter over
     * it, and sends row child clicks to this class. It only ever shows the empty view; hiding it
     * again is left to refreshAchorListData.
     */
    @Override
    protected void initData(LoadState loadState, Object data) {
        super.initData(loadState, data);
        List<AnchorInfo> mlist = (List<AnchorInfo>) data;
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        baseQuickAdapter = new BaseQuickAdapter<AnchorInfo, BaseViewHolder>(R.layout.goods_list_item_anchor_info, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, AnchorInfo item) {
                helper.setText(R.id.item_tv_nickname, item.userName);
                RadiusImageView headImage = helper.getView(R.id.item_headimage);
                BindingConfig.loadImage(headImage, item.userAvatar);
                // The rank shown is the 1-based adapter position, so the row at position 0 reads
                // "1".
                helper.setText(R.id.item_tv_number, "" + (helper.getAdapterPosition() + 1));
                String levelValue;
                // A level of 0 is shown as level 1, and the string is parsed back for the badge
                // lookups: userLevel 0 gives "1", the level-1 background and icon, and 2 dp
                // padding.
                if (item.userLevel != 0) {
                    levelValue = String.valueOf(item.userLevel);
                } else {
                    levelValue = "1";
                }
                helper.setText(R.id.user_level, levelValue);
                helper.setBackgroundDrawable(R.id.user_level, CommonUtil.getUserLevelBg(Integer.valueOf(levelValue)));
                Drawable left = CommonUtil.getUserLevelLeft(Integer.valueOf(levelValue));
                // Single-digit levels get 2 dp between icon and number, higher levels none: level
                // 7 gets 2 dp, level 12 gets 0.
                if (Integer.valueOf(levelValue) < 10) {
                    ((TextView) (helper.getView(R.id.user_level))).setCompoundDrawablePadding(UIUtil.dip2px(2));
                } else {
                    ((TextView) (helper.getView(R.id.user_level))).setCompoundDrawablePadding(UIUtil.dip2px(0));
                }
                // setCompoundDrawables draws the icon inside its current bounds, so they are set
                // to its minimum size first or it would have no size.
                left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                ((TextView) (helper.getView(R.id.user_level))).setCompoundDrawables(left, null, null, null);
                // Registers the chat and more buttons so their taps reach onItemChildClick through
                // the listener set on the adapter.
                helper.addOnClickListener(R.id.btn_chat, R.id.iv_more);
                // Both branches set the border and voice icon because recycled rows keep whatever
                // an earlier row set; only position 0 gets the 3 dp border and visible icon.
                if (helper.getAdapterPosition() != 0) {
                    headImage.setBorderWidth(0);
                    helper.getView(R.id.item_iv_voice).setVisibility(View.GONE);
                } else {
                    headImage.setBorderWidth(UIUtil.dip2px(3));
                    helper.getView(R.id.item_iv_voice).setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(this);
        if (mlist == null || mlist.size() == 0) {
            getBinding().goodsEmpty.goodsEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps no list of its own; the list goes to the base class.
     */
    public AnchorInfoListViewModel(GoodsFragmentAnchorInfoListBinding binding, List<AnchorInfo> list) {
        super(binding, list);
    }

    /**
     * The item is looked up by position in the adapter's current data, so after a refresh it comes
     * from the new list. Views other than the two buttons are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final AnchorInfo item = (AnchorInfo) adapter.getData().get(position);
        if (view.getId() == R.id.btn_chat) {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setChatName(item.userName);
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(item.userID);
            ARouter.getInstance().build("/user/chat").withSerializable(Constants.User.CHAT_INFO, chatInfo).navigation();
        } else if (view.getId() == R.id.iv_more) {
            canSendMsg(item.userID);
        }
    }

    /**
     * The listener runs block or unblock for position 1 and report for position 0, the same
     * numbers each entry is added with as its third argument. The dialog is dismissed before
     * either action starts.
     */
    private void showDialog(final String userId, boolean blackState) {
        ButtomListDialog dialog = new ButtomListDialog(mContext).create();
        dialog.addButtomText(blackState ? "移除黑名单" : "拉黑", true, 1, ContextCompat.getColor(mContext, R.color.white));
        dialog.addButtomText("举报", true, 0, ContextCompat.getColor(mContext, R.color.white));
        dialog.setButtomListDialogListener(position -> {
            dialog.dismiss();
            // An anchor already blacklisted (blackState true) gets status 0 to lift the block;
            // otherwise status 1 blocks.
            if (position == 1) {
                // 拉黑或移除黑名单
                if (blackState)blackUser(0, userId);
                else blackUser(1, userId);
            } else if (position == 0) {
                // 举报
                ARouter.getInstance().build("/goods/report").withString("userId", ImUtil.getUserId(userId)).navigation();
            }
        });
        dialog.show();
    }

    /**
     * 查看是否能聊天
     */
    private void canSendMsg(final String userId) {
        // Sends the converted user ID and, only when the response reports success, opens the
        // action dialog with the returned blacklist flag; an unsuccessful response shows nothing.
        // The raw ID is passed on, and each later request converts it again.
        RxHttpUtils.createApi(CommonApiService.class)
                .canSendMsg(ImUtil.getUserId(userId))
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<CanSendMsgModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<CanSendMsgModel> jsonObject) {
                        if (jsonObject.isSuccess()) {
                            boolean blackState = jsonObject.getData().isBlack();
                            showDialog(userId, blackState);
                        }
                    }
                });
    }

    /**
     * Sends the converted user ID with the given status to the block endpoint; success changes
     * nothing on screen, failure toasts the server message.
     */
    private void blockUser(final int status, String userId) {
        RxHttpUtils.createApi(CommonApiService.class)
                .blockUser(ImUtil.getUserId(userId), status)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<Object>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<Object> jsonObject) {
                        if (jsonObject.isSuccess()) {
                            // 成功
                        } else {
                            ToastUtils.showToast(jsonObject.getMessage());
                        }
                    }
                });
    }

    /**
     * @param status 0为解除拉黑，1为拉黑
     */
    private void blackUser(final int status, final String userId) {
        // The server message is toasted in both outcomes, but only on success is the local IM
        // blacklist updated, using the raw user ID rather than the converted one sent to the
        // server.
        RxHttpUtils.createApi(CommonApiService.class)
                .blackUser(ImUtil.getUserId(userId), status)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<Object>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<Object> jsonObject) {
                        if (jsonObject.isSuccess()) {
                            ToastUtils.showToast(jsonObject.getMessage());
                            if (status == 1) {
                                // 拉黑成功，加入黑名单
                                IMUtils.blackUser(userId);
                            } else {
                                IMUtils.deleteBlackUser(userId);
                            }
                        } else {
                            ToastUtils.showToast(jsonObject.getMessage());
                        }
                    }
                });
    }

    /**
     * Replaces the rows and redraws them; if called before initData built the adapter, only the
     * empty view changes. A null or empty list shows the empty view, any other list hides it.
     */
    public void refreshAchorListData(List<AnchorInfo> list) {
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setNewData(list);
            baseQuickAdapter.notifyDataSetChanged();
        }
        if (list == null || list.size() == 0) {
            getBinding().goodsEmpty.goodsEmpty.setVisibility(View.VISIBLE);
        } else {
            getBinding().goodsEmpty.goodsEmpty.setVisibility(View.GONE);
        }
    }
}
