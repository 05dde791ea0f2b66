/*
 * Builds the message list that mixes server notice rows with one-to-one chat conversations from
 * the chat SDK, and keeps the list in step with that SDK. A refresh empties the shared list and
 * loads notices over HTTP. It then pages conversations from the SDK. Each page, and each new or
 * changed conversation the SDK listener pushes, is merged into the same list. The merge then
 * fetches user profile levels and posts a message to the handler, which hands the list to the
 * refresh view. Notice rows are the rows with no conversation attached, and row actions and the
 * mark-all chain find rows by their position in that same list.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.IMUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.common.views.recyclerviewdivider.RecyclerViewDivider;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.adapter.UserMessageAdapter;
import com.jalleto.dianbo.module.user.databinding.UserFragmentMesageListBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.MessageListModel;
import com.jalleto.dianbo.module.user.model.MessageModel;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the adapter's child-click listener, so the mark-read, delete and open actions for each
 * row arrive in onItemChildClick.
 */
public class UserMessageListViewModel extends BaseViewModel<UserFragmentMesageListBinding> implements BaseQuickAdapter.OnItemChildClickListener {
    private UserMessageAdapter messageAdapter;
    /**
     * Offset passed to getConversationList, not a page number: it is 0 on refresh, then the
     * nextSeq of the last unfinished result, narrowed to int.
     */
    private int mCurrentPage = 0;
    private BaseRefreshAutoLoadMoreRecyclerView mRefreshView;
    /**
     * The same instance is filled by getNoticeList and updateConversation, passed to the adapter
     * and to refreshComplete, and read by index in the click and read callbacks.
     */
    private List<MessageListModel> uiConvList = new ArrayList<>();
    /**
     * Stays true until a conversation result reports that it is not finished, and is passed to the
     * refresh view to say whether more can be loaded.
     */
    private boolean noMore = true;

    public UserMessageListViewModel(@NonNull UserFragmentMesageListBinding binding) {
        super(binding);
    }

    @Override
    protected void initData(LoadState initType) {
        super.initData(initType);
        mRefreshView = mBinding.findRefreshRv;
        mCurrentPage = 0;
        new RecyclerViewDivider.Builder(mContext).size(UIUtil.getDimensionPixelSize(R.dimen.common_24_dp)).build().addTo(mRefreshView.getRecyclerView());
        // A fresh list is made before the adapter is built, so the adapter and this class start on
        // one shared instance.
        uiConvList = new ArrayList<>();
        mRefreshView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshView.getLoading().setVisibility(View.GONE);
        messageAdapter = new UserMessageAdapter(uiConvList);
        messageAdapter.setOnItemChildClickListener(this);
        mRefreshView.setAdapter(messageAdapter);
        getData(LoadState.REFRESH_LOAD);
        // SDK pushes are merged into the current list without clearing it, then sorted, and the
        // merge always reports as a refresh.
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                updateConversation(conversationList, true, LoadState.REFRESH_LOAD);

            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                updateConversation(conversationList, true, LoadState.REFRESH_LOAD);

            }
        });
    }

    /**
     * Merges SDK conversations into uiConvList by conversation ID. A matching one-to-one row is
     * replaced by a new model rather than updated, so its read flag and level are dropped until
     * the profile request below sets the level again. An unmatched one-to-one conversation is
     * appended, and conversations of any other type are skipped. For example, rows [notice, A]
     * with input [A', B] become [notice, A', B].
     */
    private void updateConversation(List<V2TIMConversation> conversationList, boolean sort, LoadState loadState) {
        for (int i = 0; i < conversationList.size(); i++) {
            //增加新增的会话列表
            V2TIMConversation conversation = conversationList.get(i);
            boolean isAdd = false;
            for (int j = 0; j < uiConvList.size(); j++) {
                MessageListModel model = uiConvList.get(j);
                V2TIMConversation timConversation = model.getTimConversation();
                // type 1: C2C conversation
                if (timConversation != null && timConversation.getType() == 1 && timConversation.getConversationID().equals(conversation.getConversationID())) {
                    MessageListModel messageListModel=new MessageListModel();
                    messageListModel.setTimConversation(conversation);
                    messageListModel.setHasIm(true);
                    uiConvList.set(j,messageListModel);
                    isAdd = true;
                    break;
                }
            }
            if (isAdd == false && conversation.getType() == 1) {
                MessageListModel model = new MessageListModel();
                model.setTimConversation(conversation);
                uiConvList.add(model);
            }
        }

        //排序
        if (sort) {
            // Notice rows first, then chat rows with the newest last message first.
            Collections.sort(uiConvList, (o1, o2) -> {
                if (o1.getTimConversation() == null || o2.getTimConversation() == null) {
                    return o1.getTimConversation() == null ? (o2.getTimConversation() == null ? 0 : -1) : 1;
                }
                // Chat rows with equal timestamps compare as equal.
                return Long.compare(lastTimestamp(o2), lastTimestamp(o1));
            });
        }
        // Every chat row is flagged as IM with type -1, and its user ID goes into one batched
        // profile lookup. Notice rows keep their own type, which readNotice and delNotice later
        // send to the server.
        List<String> imUserIds = new ArrayList<>();
        for (int i = 0; i < uiConvList.size(); i++) {
            if (uiConvList.get(i).getTimConversation() != null) {
                uiConvList.get(i).setHasIm(true);
                uiConvList.get(i).setType(-1);
            }
            if (uiConvList.get(i).isHasIm()) {
                imUserIds.add(uiConvList.get(i).getTimConversation().getUserID());
            }
        }
        // Profile levels are matched to chat rows by user ID. A level of 0 is shown as "1".
        TIMFriendshipManager.getInstance().getUsersProfile(imUserIds, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                for (int i = 0; i < timUserProfiles.size(); i++) {
                    TIMUserProfile profile = timUserProfiles.get(i);
                    // Each profile is checked against every chat row, so two rows for the same
                    // user both get the level.
                    for (MessageListModel row : uiConvList) {
                        if (!row.isHasIm() || row.getTimConversation() == null || !profile.getIdentifier().equals(row.getTimConversation().getUserID())) {
                            continue;
                        }
                        if (profile.getLevel() != 0) {
                            row.setLevel("" + profile.getLevel());
                        }else {
                            row.setLevel("1");
                        }
                    }

                }
                // The view update goes through mHandler instead of running inside the SDK
                // callback. what = 1 is the only case handleMessage acts on, and obj carries the
                // load state.
                Message m = new Message();
                m.what = 1;
                m.obj = loadState;
                mHandler.sendMessage(m);
            }
        });


    }

    /**
     * A conversation with no last message counts as 0, so it sorts after chats that have one. For
     * timestamps 100 and 200, Long.compare(200, 100) is positive, so the 200 row comes first.
     */
    private static long lastTimestamp(MessageListModel model) {
        return model.getTimConversation().getLastMessage() == null ? 0 : model.getTimConversation().getLastMessage().getTimestamp();
    }

    /**
     * Requests up to 100 conversations, starting at the offset in mCurrentPage. When the result is
     * not finished, the offset moves on and noMore is cleared. Every page is merged and shown,
     * always as a refresh.
     */
    public void getImData(LoadState loadState) {
        V2TIMManager.getConversationManager().getConversationList(mCurrentPage, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                // noMore is set before the merge, so the handler message posted after the profile
                // lookup carries this page's state.
                if (!v2TIMConversationResult.isFinished()) {
                    noMore = false;
                    mCurrentPage = (int) v2TIMConversationResult.getNextSeq();
                } else {
                    noMore = true;
                }
                // No sort here. On a refresh the notices added first stay on top, and
                // conversations follow in the order the SDK returned them.
                updateConversation(v2TIMConversationResult.getConversationList(), false, LoadState.REFRESH_LOAD);
            }
        });
    }

    /**
     * A refresh resets the offset and empties the list, then loads notices before conversations.
     * Any other state asks the SDK for the next page from the stored offset.
     */
    public void getData(LoadState loadState) {
        if (loadState == LoadState.REFRESH_LOAD) {
            mCurrentPage = 0;
            uiConvList.clear();
            //通知
            getNoticeList(loadState);
        } else {
            getImData(loadState);
        }
    }

    /**
     * Notices are added before the conversation request starts, so they come before chat rows. If
     * the server reports failure, a toast is shown and no conversations are requested for this
     * refresh.
     */
    private void getNoticeList(LoadState loadState) {
        RxHttpUtils.createApi(UserApiService.class).noticeList().compose(CommonTransformer.switchSchedulers()).subscribe(new AbstractCommonObserver<BaseModel<MessageModel>>(mContext) {
            @Override
            protected void onSuccess(BaseModel<MessageModel> messageModelBaseModel) {
                if (messageModelBaseModel.isSuccess()) {
                    uiConvList.addAll(messageModelBaseModel.getData().getData());
                    getImData(loadState);
                } else {
                    ToastUtils.showToast(messageModelBaseModel.getMessage());
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (msg.obj == LoadState.REFRESH_LOAD) {
                        mRefreshView.refreshComplete(uiConvList, noMore);
                    } else if (msg.obj == LoadState.LOAD_MORE) {
                        mRefreshView.loadMoreComplete(uiConvList, noMore);
                    }
                    break;
            }
        }
    };

    /**
     * Marks rows as read one at a time, from position to the end of the list. Each step starts
     * only after the one before it succeeds. A failure stops the chain and turns refresh back
     * on. The adapter is redrawn only after the last row is done.
     */
    private void doRead(int position) {

        if (position < uiConvList.size()) {

            MessageListModel messageListModel = uiConvList.get(position);
            V2TIMConversation info = messageListModel.getTimConversation();

            // Chat rows are marked read through the SDK by user ID, and notice rows are marked
            // read on the server by their type.
            if (info != null) {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getUserID(), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        mRefreshView.setmEnableRefresh(true);
                    }

                    @Override
                    public void onSuccess() {
                        uiConvList.get(position).setRead(true);
                        // The end check uses the list's size at callback time, so rows added or
                        // removed while the chain runs change where it stops.
                        if (position == uiConvList.size() - 1) {
                            mRefreshView.setmEnableRefresh(true);
                            messageAdapter.notifyDataSetChanged();
                        } else {
                            doRead(position + 1);
                        }
                    }
                });

            } else {
                RxHttpUtils.createApi(UserApiService.class)
                        .readNotice(messageListModel.getType())
                        .compose(CommonTransformer.switchSchedulers())
                        .subscribe(new AbstractCommonObserver<BaseModel<Object>>(mContext) {
                            @Override
                            protected void onSuccess(BaseModel<Object> objectBaseModel) {
                                if (objectBaseModel.isSuccess()) {
                                    // Notice rows track unread items as a count, so reading one
                                    // sets the count to zero instead of setting a flag.
                                    uiConvList.get(position).setNumber(0);
                                    if (position == uiConvList.size() - 1) {
                                        mRefreshView.setmEnableRefresh(true);
                                        messageAdapter.notifyDataSetChanged();
                                    } else {
                                        doRead(position + 1);
                                    }
                                } else {
                                    mRefreshView.setmEnableRefresh(true);
                                }
                            }
                        });

            }

        } else {
            mRefreshView.setmEnableRefresh(true);
        }

    }

    /**
     * Turns refresh off while the read chain runs, so the list cannot be rebuilt under the indices
     * it uses. The last step of the chain turns refresh back on. On an empty list refresh is
     * turned back on at once.
     */
    public void setAllRead() {
        mRefreshView.setmEnableRefresh(false);
        doRead(0);
    }

    /**
     * position indexes adapter.getData() at click time, and the callbacks below use it again on
     * uiConvList when they return, so the row must still be at that index.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof UserMessageAdapter) {
            MessageListModel messageListModel = (MessageListModel) adapter.getData().get(position);
            V2TIMConversation info = messageListModel.getTimConversation();
            // The tv_to_top child marks this single row read, using the same split as doRead
            // between SDK chat rows and server notice rows.
            if (view.getId() == R.id.tv_to_top) {

                if (info != null) {

                    IMUtils.setRead(info.getUserID(), new V2TIMCallback() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess() {
                            uiConvList.get(position).setRead(true);
                            messageAdapter.notifyItemChange(position);
                        }
                    });

                } else {
                    RxHttpUtils.createApi(UserApiService.class)
                            .readNotice(messageListModel.getType())
                            .compose(CommonTransformer.switchSchedulers())
                            .subscribe(new AbstractCommonObserver<BaseModel<Object>>(mContext) {
                                @Override
                                protected void onSuccess(BaseModel<Object> objectBaseModel) {
                                    if (objectBaseModel.isSuccess()) {
                                        uiConvList.get(position).setNumber(0);
                                        messageAdapter.notifyItemChange(position);
                                    } else {
                                        ToastUtils.showToast(objectBaseModel.getMessage());
                                    }

                                }
                            });

                }


            } else if (view.getId() == R.id.tv_delete) {
                // A chat row is removed only after the SDK deletes the conversation, and its
                // messages are then marked read. Errors from both calls are ignored.
                if (info != null) {
                    //删除会话
                    V2TIMManager.getConversationManager().deleteConversation(info.getConversationID(), new V2TIMCallback() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess() {
                            // The whole adapter is redrawn because removing a row shifts every
                            // later position.
                            uiConvList.remove(position);
                            messageAdapter.notifyDataSetChanged();
                            V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getUserID(), new V2TIMCallback() {
                                @Override
                                public void onError(int i, String s) {

                                }

                                @Override
                                public void onSuccess() {

                                }
                            });
                        }
                    });


                } else {
                    RxHttpUtils.createApi(UserApiService.class)
                            .delNotice(messageListModel.getType())
                            .compose(CommonTransformer.switchSchedulers())
                            .subscribe(new AbstractCommonObserver<BaseModel<Object>>(mContext) {
                                @Override
                                protected void onSuccess(BaseModel<Object> objectBaseModel) {
                                    if (objectBaseModel.isSuccess()) {
                                        uiConvList.remove(position);
                                        messageAdapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.showToast(objectBaseModel.getMessage());
                                    }
                                }
                            });
                }
            } else {
                if (info != null) {
                    // Only user IDs that start with "1_" open the chat screen, and any other ID,
                    // empty included, shows a toast.
                    if (EmptyUtil.isNotEmpty(info.getUserID()) && info.getUserID().startsWith("1_")) {
                        ChatInfo chatinfo = new ChatInfo();
                        chatinfo.setChatName(info.getShowName());

                        chatinfo.setType(TIMConversationType.C2C);
                        chatinfo.setId(info.getUserID());

                        ARouter.getInstance().build("/user/chat")
                                .withSerializable(Constants.User.CHAT_INFO, chatinfo)
                                .navigation();
                    } else {
                        ToastUtils.showToast("聊天室异常");
                    }

                } else {
                    // Tapping a notice row opens the promotion detail only when the row has an
                    // eventAt value; otherwise nothing happens.
                    if (EmptyUtil.isNotEmpty(messageListModel.getEventAt())) {
                        PromotionDetailActivity.start(mContext, messageListModel.getEventAt(), null);
                    }
                }
            }
        }

    }

}
