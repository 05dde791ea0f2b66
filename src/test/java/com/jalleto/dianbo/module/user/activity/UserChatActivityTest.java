/*
 * Tests the one-to-one chat page against the test server and the IM SDK, which reports one
 * logged-in user at a time. Each switch between the guide ("2_" plus user id) and a customer ("1_"
 * ids) is a fresh login, polled until getLoginUser reports it. The first test sends a message as a
 * customer, then as the guide opens the chat from the message list hosted by
 * UserMessageFragmentTest.Host, replies and checks the reply from both sides before removing the
 * conversation. The second opens the chat through ARouter and drives the more sheet, confirming
 * blacklist and mute on the server through canSendMsg.
 */
package com.jalleto.dianbo.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.calterel.lvb.liveroom.MLVBLiveRoom;
import com.calterel.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.http.CommonApiService;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.IMUtils;
import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.goods.activity.ReportActivity;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityChatBinding;
import com.jalleto.dianbo.module.user.fragment.UserMessageFragmentTest;
import com.jalleto.dianbo.module.user.model.MessageListModel;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The one-to-one chat (/user/chat): messages through IM, and the more sheet (mute, report, blacklist). */
@RunWith(RobolectricTestRunner.class)
public class UserChatActivityTest {

    /**
     * Application of the current run, set in setUp.
     */
    private Application app;

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The server is reset after the application is fetched and before any sign-in.
        AppTestServer.freshProcess();
    }

    /** Signs in and logs into IM as the app's sign-in does ("2_" + user id, the user's sig). */
    private void signIn(String phone) throws Exception {
        // The server sign-in fills UserInfoCache, and the IM user id and sig are then read from
        // it.
        AppTestServer.signIn(phone);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.userID = "2_" + UserInfoCache.getInstance().getUserId();
        loginInfo.userSig = UserInfoCache.getInstance().getUserSig();
        // No callback is passed; the login is detected by polling getLoginUser instead.
        MLVBLiveRoom.sharedInstance(app).login(loginInfo, null);
        AppTestServer.waitFor(() -> loginInfo.userID.equals(V2TIMManager.getInstance().getLoginUser()));
    }

    /** Another IM user (a customer's app) logs in. */
    private static void imLogin(String user) throws Exception {
        // The sig is built from the id alone. Without a callback, completion is observed by
        // polling.
        V2TIMManager.getInstance().login(user, "sig-" + user, null);
        AppTestServer.waitFor(() -> user.equals(V2TIMManager.getInstance().getLoginUser()));
    }

    private ActivityController<UserChatActivity> chatStartedBy(Intent started) {
        assertNotNull(started);
        assertEquals(UserChatActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<UserChatActivity> controller = Robolectric.buildActivity(UserChatActivity.class, started).setup();
        // Measures and lays out the whole window so its views have sizes and positions before
        // being clicked.
        layout(controller.get().getWindow().getDecorView());
        return controller;
    }

    /**
     * EXACTLY specs force 720×1280 whatever the layout params ask for. Idling afterwards runs
     * callbacks posted during layout.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<V2TIMMessage> shown(UserActivityChatBinding binding) {
        // Messages held by the chat's message layout in display order; the tests expect the
        // earliest at index 0.
        return binding.chatLayout.getMessageLayout().getMessages();
    }

    @SuppressWarnings("unchecked")
    private static List<MessageListModel> rows(UserMessageFragmentTest.Host host) {
        RecyclerView rv = ((BaseRefreshAutoLoadMoreRecyclerView) host.findViewById(R.id.find_refresh_rv)).getRecyclerView();
        // The cast is unchecked because the adapter's data type is generic.
        return (List<MessageListModel>) ((com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /**
     * Returns the row whose IM conversation peer is peer, or null. Callers poll for it because the
     * list fills asynchronously.
     */
    private static MessageListModel chatRow(UserMessageFragmentTest.Host host, String peer) {
        for (MessageListModel row : rows(host)) {
            // isHasIm is checked first, so rows without IM data never have their conversation
            // read.
            if (row.isHasIm() && peer.equals(row.getTimConversation().getUserID())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void aMessageTypedInTheChatReachesTheCustomerAndTheConversationList() throws Exception {
        // The customer writes first, from his own app.
        imLogin("1_90001");
        // Set while logged in as the customer; it reappears as the guide's chat title.
        IMUtils.updateUserNickName("爱吃坚果的小王");
        // "2_10001" is the guide's IM id that the guide account ends up with: the "2_" prefix plus
        // user id 10001.
        V2TIMManager.getInstance().sendC2CTextMessage("在吗？", "2_10001", null);
        shadowOf(Looper.getMainLooper()).idle();

        signIn("13800000001");
        UserMessageFragmentTest.Host host = Robolectric.buildActivity(UserMessageFragmentTest.Host.class).setup().get();
        AppTestServer.waitFor(() -> chatRow(host, "1_90001") != null);
        // Exactly one unread: the customer's single message.
        assertEquals(1, chatRow(host, "1_90001").getTimConversation().getUnreadCount());
        RecyclerView rv = ((BaseRefreshAutoLoadMoreRecyclerView) host.findViewById(R.id.find_refresh_rv)).getRecyclerView();
        // Laying out the RecyclerView creates its view holders, so
        // findViewHolderForAdapterPosition returns one for a visible row.
        layout(rv);
        int position = rows(host).indexOf(chatRow(host, "1_90001"));
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_message_item).performClick();

        ActivityController<UserChatActivity> chat = chatStartedBy(shadowOf(app).getNextStartedActivity());
        UserActivityChatBinding binding = chat.get().getBinding();
        // A hidden tvCanChat means chatting is allowed.
        AppTestServer.waitFor(() -> shown(binding).size() == 1 && binding.tvCanChat.getVisibility() == View.GONE);
        assertEquals("爱吃坚果的小王", binding.chatLayout.getTitleBar().getMiddleTitle().getText().toString());
        assertEquals("在吗？", shown(binding).get(0).getTextElem().getText());
        assertFalse(shown(binding).get(0).isSelf());

        binding.chatLayout.getInputLayout().getInputText().setText("有的，请问需要什么？");
        binding.chatLayout.getInputLayout().getSendButton().performClick();
        AppTestServer.waitFor(() -> shown(binding).size() == 2);
        assertTrue(shown(binding).get(1).isSelf());
        assertEquals("有的，请问需要什么？", shown(binding).get(1).getTextElem().getText());
        // The input box is emptied after sending.
        assertEquals("", binding.chatLayout.getInputLayout().getInputText().getText().toString());

        // Leaving the chat: the conversation is read and shows the newest message.
        binding.chatLayout.getTitleBar().getLeftTitle().performClick();
        assertTrue(chat.get().isFinishing());
        // Driving the lifecycle to destroy lets the page's leave-time work run before the list is
        // checked.
        chat.pause().stop().destroy();
        AppTestServer.waitFor(() -> chatRow(host, "1_90001").getTimConversation().getUnreadCount() == 0);
        assertEquals("有的，请问需要什么？", chatRow(host, "1_90001").getTimConversation().getLastMessage().getTextElem().getText());
        // Kept for deleting later, after the test has logged in as the customer and back again.
        String guideSide = chatRow(host, "1_90001").getTimConversation().getConversationID();

        // The customer's app gets the answer and has one unread message from the guide.
        List<String> received = new ArrayList<>();
        // Registered before the customer logs in, so messages delivered at login are captured;
        // entries have the form "sender:text".
        V2TIMSimpleMsgListener listener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                received.add(sender.getUserID() + ":" + text);
            }
        };
        V2TIMManager.getInstance().addSimpleMsgListener(listener);
        imLogin("1_90001");
        AppTestServer.waitFor(() -> received.size() == 1);
        // Removed so it stops collecting once this check is done.
        V2TIMManager.getInstance().removeSimpleMsgListener(listener);
        assertEquals("2_10001:有的，请问需要什么？", received.get(0));
        List<V2TIMConversation> conversations = new ArrayList<>();
        // Up to 100 conversations, starting from offset 0.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult page) {
                conversations.addAll(page.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        AppTestServer.waitFor(() -> !conversations.isEmpty());
        assertEquals("2_10001", conversations.get(0).getUserID());
        assertEquals(1, conversations.get(0).getUnreadCount());

        // IM keeps its state for the whole run: the guide deletes the chat again, as his list allows.
        imLogin("2_10001");
        // One-element array so the anonymous callback can set the flag that the wait below reads.
        boolean[] deleted = {false};
        V2TIMManager.getConversationManager().deleteConversation(guideSide, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                deleted[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        AppTestServer.waitFor(() -> deleted[0]);
    }

    /** Opens the "more" sheet from the title bar and taps one of its entries. */
    private static Dialog more(UserActivityChatBinding binding) {
        ((View) binding.chatLayout.getTitleBar().getChildAt(3)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void blacklistAndMuteStopTheChat_andReportOpensTheReportScreen() throws Exception {
        signIn("13800000001");
        ChatInfo info = new ChatInfo();
        info.setChatName("桃子汽水");
        info.setType(TIMConversationType.C2C);
        info.setId("1_90002");
        // Navigation without a context; the started intent is read from the application's shadow.
        ARouter.getInstance().build("/user/chat").withSerializable(Constants.User.CHAT_INFO, info).navigation();
        ActivityController<UserChatActivity> chat = chatStartedBy(shadowOf(app).getNextStartedActivity());
        UserActivityChatBinding binding = chat.get().getBinding();
        AppTestServer.waitFor(() -> binding.tvCanChat.getVisibility() == View.GONE);

        // Blacklisted: the server and IM keep it, and the chat is closed to him.
        TextView black = more(binding).findViewById(R.id.tv_add_black);
        assertEquals("加入黑名单", black.getText().toString());
        black.performClick();
        // Polled because the blacklist request answers asynchronously.
        AppTestServer.waitFor(() -> "对方已被你拉黑，无法聊天".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, binding.tvCanChat.getVisibility());
        // The server is queried with the bare id 90002, the IM id without its "1_" prefix.
        assertTrue(RxHttpUtils.createApi(CommonApiService.class).canSendMsg("90002").blockingFirst().getData().isBlack());

        black = more(binding).findViewById(R.id.tv_add_black);
        // The same entry now offers removal from the blacklist.
        assertEquals("移出黑名单", black.getText().toString());
        black.performClick();
        AppTestServer.waitFor(() -> binding.tvCanChat.getVisibility() == View.GONE);
        assertEquals("已将用户移出黑名单", ShadowToast.getTextOfLatestToast());

        // Muted for five minutes: closed again until the mute is lifted.
        more(binding).findViewById(R.id.tv_block).performClick();
        Dialog block = ShadowDialog.getLatestDialog();
        // Before a mute the sheet shows the ll_block choices; once muted it shows ll_blocked with
        // the cancel entry instead.
        assertEquals(View.VISIBLE, block.findViewById(R.id.ll_block).getVisibility());
        block.findViewById(R.id.tv_block_five).performClick();
        AppTestServer.waitFor(() -> "已禁言5分钟".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, binding.tvCanChat.getVisibility());
        // The server reports type 4 while the mute is active.
        assertEquals(4, RxHttpUtils.createApi(CommonApiService.class).canSendMsg("90002").blockingFirst().getData().getType());
        more(binding).findViewById(R.id.tv_block).performClick();
        block = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, block.findViewById(R.id.ll_blocked).getVisibility());
        block.findViewById(R.id.tv_cancle_block).performClick();
        AppTestServer.waitFor(() -> binding.tvCanChat.getVisibility() == View.GONE);
        assertEquals("已解除禁言", ShadowToast.getTextOfLatestToast());

        // Report: the report screen for this user.
        more(binding).findViewById(R.id.tv_report).performClick();
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the peer's full IM id, prefix included.
        assertEquals("1_90002", report.getStringExtra("userId"));
    }
}
