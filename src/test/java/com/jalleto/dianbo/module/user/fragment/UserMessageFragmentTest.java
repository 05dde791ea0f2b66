/*
 * Tests the messages tab inside Host, which gets the fragment through ARouter.
 * customerRequestsLinkMic logs the shared V2TIMManager in as a customer and sends the salesman a
 * custom message, and signIn then signs into the server and logs IM in as the salesman. For that
 * reason, tests that need a chat call the customer helper first. The helpers read the adapter's
 * data, lay the RecyclerView out at a fixed size to get row views, and find rows by title. Server
 * unread numbers from noticeList and the IM conversation list are read back to confirm what a tap
 * changed.
 */
package com.jalleto.dianbo.module.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.calterel.lvb.liveroom.MLVBLiveRoom;
import com.calterel.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.IMUtils;
import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.activity.UserMessageListActivity;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.MessageListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The messages tab (/user/message): the server's notices and the IM chats in one list. */
@RunWith(RobolectricTestRunner.class)
public class UserMessageFragmentTest {

    /** A plain screen holding the tab, as the main screen does. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be set before super.onCreate to apply to the window.
            setTheme(com.jalleto.dianbo.module.common.R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            Fragment tab = (Fragment) ARouter.getInstance().build("/user/message").navigation();
            getSupportFragmentManager().beginTransaction().add(container.getId(), tab).commitNow();
        }
    }

    private Application app;

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @Before
    public void signedOut() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppTestServer.freshProcess();
    }

    /** A customer (his own IM account) sends the salesman a link-mic request, as the customer app does. */
    private static void customerRequestsLinkMic(String customer, String nickname, String salesman) throws Exception {
        // The callback is null, so the login is confirmed by polling getLoginUser instead.
        V2TIMManager.getInstance().login(customer, "sig-" + customer, null);
        AppTestServer.waitFor(() -> customer.equals(V2TIMManager.getInstance().getLoginUser()));
        // The nickname is set while logged in as the customer, so it is his, and the salesman's
        // chat row shows it.
        IMUtils.updateUserNickName(nickname);
        // The target is the salesman's IM id, which is "2_" plus his user id, as in signIn.
        V2TIMManager.getInstance().sendC2CCustomMessage(
                "{\"cmd\":\"linkmic\",\"data\":{\"type\":\"request\",\"roomID\":\"room-1\"}}".getBytes(StandardCharsets.UTF_8),
                salesman, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in and logs into IM as the app's sign-in does ("2_" + user id, the user's sig). */
    private void signIn(String phone) throws Exception {
        AppTestServer.signIn(phone);
        LoginInfo loginInfo = new LoginInfo();
        // A user id of 10001 gives "2_10001", the receiver in the first test's link-mic request.
        loginInfo.userID = "2_" + UserInfoCache.getInstance().getUserId();
        loginInfo.userSig = UserInfoCache.getInstance().getUserSig();
        MLVBLiveRoom.sharedInstance(app).login(loginInfo, null);
        // Waiting for the IM login means the tab, opened next, fetches conversations as the
        // salesman.
        AppTestServer.waitFor(() -> loginInfo.userID.equals(V2TIMManager.getInstance().getLoginUser()));
    }

    private Host openTab() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static RecyclerView list(Host host) {
        return ((BaseRefreshAutoLoadMoreRecyclerView) host.findViewById(R.id.find_refresh_rv)).getRecyclerView();
    }

    @SuppressWarnings("unchecked")
    private static List<MessageListModel> rows(Host host) {
        // The adapter is the common BaseQuickAdapter, and its data is cast unchecked to the
        // message model.
        return (List<MessageListModel>) ((com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter<?, ?>)
                list(host).getAdapter()).getData();
    }

    /** The row's view, laid out. */
    private static View row(Host host, int position) {
        RecyclerView rv = list(host);
        // Both dimensions are EXACTLY, so only rows that fit in 4000 px get holders; a position
        // past that has no holder, and the assert names it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int find(Host host, String title) {
        List<MessageListModel> rows = rows(host);
        for (int i = 0; i < rows.size(); i++) {
            if (title.equals(rows.get(i).getTitle())) {
                return i;
            }
        }
        // -1 means no row has that title, which the delete test uses to prove a row is gone.
        return -1;
    }

    /** notice type -> unread number, as notice/list answers for the signed-in user. */
    private static java.util.Map<Integer, Integer> serverUnread() {
        // A TreeMap orders the entries by type, so toString is stable, for example "{1=1, 2=2}"; a
        // later notice of the same type overwrites the earlier one.
        java.util.Map<Integer, Integer> unread = new java.util.TreeMap<>();
        for (MessageListModel notice : RxHttpUtils.createApi(UserApiService.class).noticeList().blockingFirst().getData().getData()) {
            unread.put(notice.getType(), notice.getNumber());
        }
        return unread;
    }

    private static List<V2TIMConversation> imConversations() throws Exception {
        List<V2TIMConversation> result = new ArrayList<>();
        // A one-element array lets the callback set the flag that the wait below reads.
        boolean[] done = {false};
        // This reads up to 100 conversations starting from the beginning, enough for these tests.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult page) {
                result.addAll(page.getConversationList());
                done[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        AppTestServer.waitFor(() -> done[0]);
        return result;
    }

    @Test
    public void listsTheServersNoticesAndTheImChatsAndOpensThem() throws Exception {
        customerRequestsLinkMic("1_2001", "顾客小王", "2_10001");
        signIn("13800000001");
        Host host = openTab();
        // Four rows means three notices and one chat.
        AppTestServer.waitFor(() -> rows(host).size() == 4);

        // Notices first, one row per kind, with the newest notice and the unread number.
        View system = row(host, 0);
        assertEquals("系统通知", text(system, R.id.title_tv));
        assertEquals("您的店铺资料已审核通过", text(system, R.id.subtitle_tv));
        assertEquals(View.VISIBLE, system.findViewById(R.id.unread_num_tv).getVisibility());
        assertEquals("2", text(system, R.id.unread_num_tv));
        View order = row(host, 1);
        assertEquals("订单消息", text(order, R.id.title_tv));
        // The unread badge is hidden because the order row has nothing unread.
        assertTrue(order.findViewById(R.id.unread_num_tv).getVisibility() != View.VISIBLE);
        assertEquals("活动通知", text(row(host, 2), R.id.title_tv));

        // Then the chat: the customer's nickname, his link-mic request, a level badge.
        View chat = row(host, 3);
        assertEquals("顾客小王", text(chat, R.id.title_tv));
        assertEquals("[请求连麦]", text(chat, R.id.subtitle_tv));
        assertEquals("1", text(chat, R.id.user_level));

        // An activity notice opens its page.
        row(host, 2).findViewById(R.id.rl_message_item).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://sales.example/activity/spring.html", started.getStringExtra("PromotionDetailActivity_activeUrl"));

        // A chat opens /user/chat with that customer.
        row(host, 3).findViewById(R.id.rl_message_item).performClick();
        // The looper is idled before reading, unlike for the notice row, so work the click posts
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.jalleto.dianbo.module.user.activity.UserChatActivity", opened.getComponent().getClassName());
    }

    @Test
    public void readingMarksNoticesReadOnTheServer() throws Exception {
        signIn("13800000006");
        Host host = openTab();
        AppTestServer.waitFor(() -> rows(host).size() == 2);
        // Keyed by notice type: type 1 has one unread and type 2 has two.
        assertEquals("{1=1, 2=2}", serverUnread().toString());

        // The row's "mark read" action: that kind only.
        int order = find(host, "订单消息");
        // Only the order row's unread number goes to zero, and type 1 stays as it was on the
        // server.
        row(host, order).findViewById(R.id.tv_to_top).performClick();
        // The model's number is polled because the server request is asynchronous.
        AppTestServer.waitFor(() -> rows(host).get(order).getNumber() == 0);
        assertTrue(row(host, order).findViewById(R.id.unread_num_tv).getVisibility() != View.VISIBLE);
        assertEquals("{1=1, 2=0}", serverUnread().toString());

        // "All read" on the tab: every row.
        host.findViewById(R.id.all_alr_read_tv).performClick();
        // The index is looked up after the click, and it is the row whose number must reach zero.
        int system = find(host, "系统通知");
        AppTestServer.waitFor(() -> rows(host).get(system).getNumber() == 0);
        assertEquals("{1=0, 2=0}", serverUnread().toString());
    }

    @Test
    public void deletingRemovesTheNoticeOnTheServerAndTheChatInIm() throws Exception {
        customerRequestsLinkMic("1_2002", "顾客小李", "2_10007");
        signIn("13800000007");
        Host host = openTab();
        // Three rows means two notices and the chat from the customer set up above.
        AppTestServer.waitFor(() -> rows(host).size() == 3);

        row(host, find(host, "系统通知")).findViewById(R.id.tv_delete).performClick();
        AppTestServer.waitFor(() -> rows(host).size() == 2);
        assertEquals(-1, find(host, "系统通知"));
        // With the system notice deleted, the server lists only type 3, at zero unread.
        assertEquals("{3=0}", serverUnread().toString());

        assertEquals(1, imConversations().size());
        // The chat's position is chosen by its isHasIm flag, which covers both orders of the two
        // remaining rows.
        int chat = rows(host).get(0).isHasIm() ? 0 : 1;
        row(host, chat).findViewById(R.id.tv_delete).performClick();
        AppTestServer.waitFor(() -> rows(host).size() == 1);
        assertEquals("活动通知", rows(host).get(0).getTitle());
        // Deleting the chat row also removes the conversation in IM, not just the row.
        assertEquals(0, imConversations().size());
    }

    @Test
    public void noNoticesAndNoChatsShowsAnEmptyList() throws Exception {
        signIn("13800000003");
        Host host = openTab();
        // Pull to refresh: the spinner stops once notices and chats have been fetched.
        SmartRefreshLayout refresh = host.findViewById(com.jalleto.dianbo.module.common.R.id.base_refresh);
        // autoRefresh returns true when it starts a refresh.
        assertTrue(refresh.autoRefresh());
        AppTestServer.waitFor(() -> !refresh.isRefreshing());
        // "{}" means the server lists no notice types at all for this account.
        assertEquals("{}", serverUnread().toString());
        assertEquals(0, rows(host).size());

        // "All read" with nothing listed does nothing.
        host.findViewById(R.id.all_alr_read_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(host).size());
    }

    @Test
    public void theMessageListScreenListsTheSameAndMarksAllRead() throws Exception {
        signIn("13800000002");
        // Started from the application context, so the intent is read from the application's
        // shadow.
        ARouter.getInstance().build("/user/message/list").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UserMessageListActivity.class.getName(), started.getComponent().getClassName());
        UserMessageListActivity screen = Robolectric.buildActivity(UserMessageListActivity.class, started).setup().get();
        RecyclerView rv = ((BaseRefreshAutoLoadMoreRecyclerView) screen.findViewById(R.id.find_refresh_rv)).getRecyclerView();
        // The adapter may not be attached yet, so the wait checks for it before counting the rows.
        AppTestServer.waitFor(() -> rv.getAdapter() != null && ((com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 3);
        assertEquals("{1=1, 2=1, 3=1}", serverUnread().toString());

        screen.findViewById(R.id.all_alr_read_tv).performClick();
        // Marking all read is asynchronous, so the server's counts are polled until all three
        // types are zero.
        AppTestServer.waitFor(() -> "{1=0, 2=0, 3=0}".equals(serverUnread().toString()));

        screen.findViewById(R.id.back_iv).performClick();
        assertTrue(screen.isFinishing());
    }
}
