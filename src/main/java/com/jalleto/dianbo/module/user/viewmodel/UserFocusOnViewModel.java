/*
 * Builds one list adapter whose row text, button look and button action depend on a type tag, and
 * fills it page by page from two endpoints. With the fans tag, a row's button opens a one-to-one
 * chat through the router. With the blacklist tag, the button calls removeBlackList, which on
 * success also drops the user from the IM blacklist and reloads the first blacklist page.
 * initRvItemAdapter must run before getReviewList, blackList or removeBlackList, because their
 * callbacks write into the adapter it stores. A first page replaces the rows and later pages
 * append to them.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.IMUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentFocusOnBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.FocusOnModel;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;

public class UserFocusOnViewModel extends BaseViewModel<UserFragmentFocusOnBinding> {
    /**
     * Only removeBlackList writes this field, resetting it to 1 before reloading. getReviewList
     * and blackList use their own page parameter, which hides this field inside them.
     */
    public int page = 1;
    /**
     * Stays null until initRvItemAdapter runs; every load callback in this class writes into it.
     */
    private BaseQuickAdapter<FocusOnModel.ListBean, BaseViewHolder> baseRvAdapter;

    public UserFocusOnViewModel(UserFragmentFocusOnBinding binding) {
        super(binding);
    }

    /**
     * 初始化RecyclerView列表
     */
    public BaseQuickAdapter<FocusOnModel.ListBean, BaseViewHolder> initRvItemAdapter(String type) {
        // The type argument is captured by convert and by the click listener, so one adapter keeps
        // one tag for its whole life. With a tag other than the two checked, rows show only name,
        // level and avatar, and the button does nothing on click.
        baseRvAdapter = new BaseQuickAdapter<FocusOnModel.ListBean, BaseViewHolder>(R.layout.user_enter_focuson_item) {

            @Override
            protected void convert(BaseViewHolder helper, FocusOnModel.ListBean item) {
                helper.setText(R.id.user_fans_name, EmptyUtil.emptyDefault(item.nickname));
                helper.setText(R.id.user_level, item.level + "");
                helper.setBackgroundDrawable(R.id.user_level, CommonUtil.getUserLevelBg(item.level));
                Drawable userLeverLeftSrc = CommonUtil.getUserLevelLeft(item.level);
                // The gap between the level icon and the number depends on the level. For example,
                // level 9 gets a 2 dp gap and level 12 gets none.
                if (item.level < 10) {
                    helper.<TextView>getView(R.id.user_level).setCompoundDrawablePadding(UIUtil.dip2px(2f));
                } else {
                    helper.<TextView>getView(R.id.user_level).setCompoundDrawablePadding(UIUtil.dip2px(0f));
                }
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are first set to the drawable's minimum width and height.
                userLeverLeftSrc.setBounds(0, 0, userLeverLeftSrc.getMinimumWidth(), userLeverLeftSrc.getMinimumHeight());
                helper.<TextView>getView(R.id.user_level).setCompoundDrawables(userLeverLeftSrc, null, null, null);
                BindingConfig.loadImage(helper.<ImageView>getView(R.id.user_fans_iv), EmptyUtil.emptyDefault(item.avatar), R.mipmap.user_default_avatar, true);
                if ("USER_FOCUSON_FANS_TAG".equals(type)) {
                    helper.setText(R.id.user_fans_operation, "私信 TA");
                    helper.setText(R.id.user_fans_count, "累计购物" + item.order_num + "次");
                    helper.setBackgroundRes(R.id.user_fans_operation, R.drawable.user_focuson_fans);
                } else if ("USER_FOCUSON_BACKLIST_TAG".equals(type)) {
                    helper.setText(R.id.user_fans_operation, "移除黑名单");
                    helper.setText(R.id.user_fans_count, "累计购物" + item.order_num + "次");
                    helper.setBackgroundRes(R.id.user_fans_operation, R.drawable.user_focuson_backlist);
                }
                // The listener is set again on every bind so that it captures the item of the row
                // now shown, not a recycled row's item.
                helper.setOnClickListener(R.id.user_fans_operation, v -> {
                    if ("USER_FOCUSON_FANS_TAG".equals(type)) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setChatName(item.nickname);
                        chatInfo.setType(TIMConversationType.C2C);
                        // The conversation id is the user id with a "1_" prefix. removeBlackList
                        // builds the same form when it deletes the user from the IM blacklist.
                        chatInfo.setId("1_" + item.userId);
                        // Opens the "/user/chat" route and passes the ChatInfo as a serializable
                        // extra under Constants.User.CHAT_INFO.
                        ARouter.getInstance().
                                build("/user/chat")
                                .withSerializable(Constants.User.CHAT_INFO, chatInfo)
                                .navigation();
                    } else if ("USER_FOCUSON_BACKLIST_TAG".equals(type)) {
                        removeBlackList(item.userId);
                    }
                });
            }
        };
        return baseRvAdapter;
    }

    /**
     * Requests one page of collectionList and passes the same loading dialog to the scheduler
     * transformer and to the observer. On success with a list, page 1 replaces the rows and other
     * pages append. If data or list is null, page 1 clears the rows and later pages leave them as
     * they are. A response whose success flag is false shows the server message as a toast.
     */
    public void getReviewList(int page) {
        TipDialog loading = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .collectionList(page)
                .compose(CommonTransformer.switchSchedulers(loading))
                .subscribe(new AbstractCommonObserver<BaseModel<FocusOnModel>>(getContext(), loading, "") {
                    @Override
                    protected void onSuccess(BaseModel<FocusOnModel> model) {
                        if (model.isSuccess()) {
                            if (model.getData() != null && model.getData().list != null) {
                                // This page is the method parameter captured by the callback, not
                                // the page field.
                                if (page == 1) {
                                    baseRvAdapter.replaceData(model.getData().list);
                                } else {
                                    baseRvAdapter.addData(model.getData().list);
                                }
                            } else {
                                if (page == 1) {
                                    baseRvAdapter.replaceData(new ArrayList<>());
                                }
                            }
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                });
    }


    /**
     * Works the same way as getReviewList, but requests the blackList endpoint. The same
     * replace-on-page-1, append-otherwise and clear-on-empty-first-page rules apply.
     */
    public void blackList(int page) {
        TipDialog loading = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .blackList(page)
                .compose(CommonTransformer.switchSchedulers(loading))
                .subscribe(new AbstractCommonObserver<BaseModel<FocusOnModel>>(getContext(), loading, "") {
                    @Override
                    protected void onSuccess(BaseModel<FocusOnModel> model) {
                        if (model.isSuccess()) {
                            if (model.getData() != null && model.getData().list != null) {
                                if (page == 1) {
                                    baseRvAdapter.replaceData(model.getData().list);
                                } else {
                                    baseRvAdapter.addData(model.getData().list);
                                }
                            } else {
                                if (page == 1) {
                                    baseRvAdapter.replaceData(new ArrayList<>());
                                }
                            }
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the target user id, the current user id from UserInfoCache and the value 0 to
     * removeBlackList.
     */
    public void removeBlackList(String userId) {
        TipDialog loading = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .removeBlackList(userId, UserInfoCache.getInstance().getUserId(), 0)
                .compose(CommonTransformer.switchSchedulers(loading))
                .subscribe(new AbstractCommonObserver<BaseModel>(getContext(), loading, "") {
                    @Override
                    protected void onSuccess(BaseModel model) {
                        if (model.isSuccess()) {
                            showToast("已将用户移出黑名单");
                            // Keeps the IM SDK's blacklist in step with the server, using the same
                            // "1_" id form as the chat route.
                            IMUtils.deleteBlackUser("1_" + userId);
                            // Resets paging so that blackList(1) replaces the whole list, which
                            // removes the row that was just unblocked.
                            page = 1;
                            blackList(page);
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                });
    }
}
