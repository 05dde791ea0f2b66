package com.jalleto.dianbo.module.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.calterel.lvb.liveroom.MLVBLiveRoom;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityLiveBinding;
import com.jalleto.dianbo.module.user.fragment.UserHomePageFragmentTest;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/** The live room (/goods/live) as the home tab opens it; the audience is played through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    private static final String ANCHOR = "2_10001";
    private Application app;
    private final V2TIMManager im = V2TIMManager.getInstance();

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppTestServer.signIn("13800000001");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the home tab and taps its live button (and the dialog's "返回直播间" when a live is going on). */
    private ActivityController<LiveActivity> openFromHome() throws Exception {
        ActivityController<UserHomePageFragmentTest.HostActivity> home =
                Robolectric.buildActivity(UserHomePageFragmentTest.HostActivity.class).setup();
        AppTestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null || shadowOf(home.get()).peekNextStartedActivity() != null
                || homeAnsweredStart(home.get()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(com.jalleto.dianbo.module.user.R.id.common_pop_dialog_sure_btn).performClick();
        } else {
            home.get().findViewById(com.jalleto.dianbo.module.user.R.id.btn_start).performClick();
        }
        AppTestServer.waitFor(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LiveActivity.class, intent).setup();
    }

    private static boolean homeAnsweredStart(android.app.Activity home) {
        TextView start = home.findViewById(com.jalleto.dianbo.module.user.R.id.btn_start);
        return start != null && "开始导购".contentEquals(start.getText());
    }


    /** The first view under root showing text (a TextView, a button or a list row). */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row showing text in the dialog shown last (a bottom list, a pop dialog). */
    static void tapInLatestDialog(String text) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View row = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, row);
        row.performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(LiveActivity activity, Class<T> type) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** What the audience app does, as user (his own IM login): afterwards the anchor is logged in again. */
    void asAudience(String user, Runnable does) throws Exception {
        String anchor = im.getLoginUser();
        im.login(user, "sig-" + user, null);
        AppTestServer.waitFor(() -> user.equals(im.getLoginUser()));
        does.run();
        idle();
        im.login(anchor, UserInfoCache.getInstance().getUserSig(), null);
        AppTestServer.waitFor(() -> anchor.equals(im.getLoginUser()));
        idle();
    }

    void roomMessage(String room, String json) {
        im.joinGroup(room, "", null);
        idle();
        im.sendGroupCustomMessage(json.getBytes(StandardCharsets.UTF_8), room, 0, null);
        idle();
    }

    void c2cMessage(String to, String json) {
        im.sendC2CCustomMessage(json.getBytes(StandardCharsets.UTF_8), to, null);
        idle();
    }

    static String sender(String user, String name) {
        return "\"sender\":{\"userId\":\"" + user + "\",\"name\":\"" + name + "\",\"level\":3,\"allowReceiveLink\":true,\"cost\":10}";
    }

    private static GoodsActivityLiveBinding binding(LiveActivity activity) {
        return activity.getBinding();
    }

    @Test
    public void sessionBackToTheRoomLeaveForAWhileEndAndStartAnew() throws Exception {
        LiveActivity live = openFromHome().get();
        MLVBLiveRoom room = MLVBLiveRoom.sharedInstance(app);
        AppTestServer.waitFor(() -> im.isGroupMember("9001", ANCHOR));
        assertTrue(room.getPusher().isPushing());
        assertEquals(View.VISIBLE, binding(live).chatLayout.getVisibility());

        // Leave for 5 minutes: the pusher pauses until "回来了".
        binding(live).llLiveBottom.btnClose.performClick();
        tapInLatestDialog("暂离5分钟");
        com.jalleto.dianbo.module.goods.view.dialog.StopDialog stop = shown(live, com.jalleto.dianbo.module.goods.view.dialog.StopDialog.class);
        assertNotNull(stop);
        assertTrue(room.getPusher().isPaused());
        stop.getBinding().btnOk.performClick();
        idle();
        assertFalse(room.getPusher().isPaused());

        // End the live: live/end, the room closes, on to the finish page.
        binding(live).llLiveBottom.btnClose.performClick();
        tapInLatestDialog("下播");
        com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog sure = shown(live, com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog.class);
        sure.getSureBtn().performClick();
        AppTestServer.waitFor(live::isFinishing);
        assertEquals(LiveFinishActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
        assertFalse(im.isGroupMember("9001", ANCHOR));
        assertFalse(room.getPusher().isPushing());

        // Start anew from the home tab: the start-of-business panel, live/start, a new room.
        LiveActivity next = openFromHome().get();
        assertEquals(View.VISIBLE, binding(next).startBusinessLayout.startBusinessLayout.getVisibility());
        binding(next).startBusinessLayout.btnStartBusiness.performClick();
        AppTestServer.waitFor(() -> im.isGroupMember("9100", ANCHOR));
        assertEquals(View.GONE, binding(next).startBusinessLayout.startBusinessLayout.getVisibility());
        assertTrue(room.getPusher().isPushing());
    }

    /** Opens the room from the home tab, going through the start-of-business panel when asked; answers the room id. */
    private ActivityController<LiveActivity> liveController;

    private String openRoom(LiveActivity[] opened) throws Exception {
        liveController = openFromHome();
        LiveActivity live = liveController.get();
        if (binding(live).startBusinessLayout.startBusinessLayout.getVisibility() == View.VISIBLE) {
            binding(live).startBusinessLayout.btnStartBusiness.performClick();
        }
        com.jalleto.dianbo.module.user.http.UserApiService api =
                com.allen.library.RxHttpUtils.createApi(com.jalleto.dianbo.module.user.http.UserApiService.class);
        AppTestServer.waitFor(() -> api.getLiverRoomInfo().blockingFirst().getData().getIsAlive() == 1);
        String roomId = api.getLiverRoomInfo().blockingFirst().getData().getLiveId();
        AppTestServer.waitFor(() -> im.isGroupMember(roomId, ANCHOR));
        opened[0] = live;
        return roomId;
    }

    private static void assertThat(String text, String how, String part) {
        assertTrue(text, how.equals("endsWith") ? text.endsWith(part) : text.contains(part));
    }

    private static String chatText(LiveActivity live, int index) {
        androidx.recyclerview.widget.RecyclerView chat = binding(live).chatRecylerview;
        chat.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        chat.layout(0, 0, 1080, 2000);
        com.jalleto.dianbo.module.goods.adapter.ChatMessageAdapter adapter = (com.jalleto.dianbo.module.goods.adapter.ChatMessageAdapter) chat.getAdapter();
        com.calterel.lvb.ImMessage message = (com.calterel.lvb.ImMessage) adapter.getData().get(index);
        com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder holder = adapter.createViewHolder(chat, adapter.getItemViewType(index));
        adapter.bindViewHolder(holder, index);
        return ((TextView) holder.itemView.findViewById(R.id.item_left_tv_text)).getText().toString();
    }

    @Test
    public void chatAudienceEntersSaysSomethingAndTheAnchorAnswers() throws Exception {
        LiveActivity[] live = new LiveActivity[1];
        String roomId = openRoom(live);

        asAudience("1_90001", () -> {
            roomMessage(roomId, "{\"type\":13,\"msg\":\"来了\"," + sender("1_90001", "爱吃坚果的小王") + "}");
            roomMessage(roomId, "{\"type\":1,\"msg\":\"有优惠吗\"," + sender("1_90001", "爱吃坚果的小王") + "}");
            c2cMessage(ANCHOR, "{\"cmd\":\"chat\",\"data\":{\"type\":\"text\",\"text\":\"私信\"}}");
        });
        assertEquals("1人", binding(live[0]).onlookerNumTv.getText().toString());
        assertThat(chatText(live[0], 0), "endsWith", "爱吃坚果的小王：有优惠吗");
        assertThat(chatText(live[0], 1), "contains", "爱吃坚果的小王来了");

        // The anchor types a message: it goes to the room and shows in the chat.
        binding(live[0]).llLiveBottom.rtmproomChatBtn.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        TextView edit = input.findViewById(R.id.et_input_message);
        edit.setText("今天全场九折");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        idle();
        assertThat(chatText(live[0], 0), "endsWith", "今天全场九折");

        // Back in the room, the C2C message shows as unread; the message button opens the list.
        liveController.pause().resume();
        AppTestServer.waitFor(() -> binding(live[0]).llLiveBottom.tvUnreadNum.getVisibility() == View.VISIBLE);
        assertEquals("1", binding(live[0]).llLiveBottom.tvUnreadNum.getText().toString());
        binding(live[0]).llLiveBottom.btnMessage.performClick();
        assertEquals("com.jalleto.dianbo.module.user.activity.UserMessageListActivity",
                shadowOf(live[0]).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void giftShowsARowAndItsFullScreenAnimation() throws Exception {
        java.io.File svga = new java.io.File(app.getCacheDir(), "rose.svga");
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(svga))) {
            zip.putNextEntry(new java.util.zip.ZipEntry("movie.spec"));
            zip.write("{\"movie\":{\"fps\":10,\"frames\":5}}".getBytes(StandardCharsets.UTF_8));
        }
        LiveActivity[] live = new LiveActivity[1];
        String roomId = openRoom(live);
        asAudience("1_90002", () -> roomMessage(roomId, "{\"type\":7," + sender("1_90002", "小红")
                + ",\"ext\":{\"giftInfo\":{\"id\":\"3\",\"name\":\"玫瑰\",\"img\":\"\",\"giftNum\":\"1\",\"animation\":\""
                + svga.toURI() + "\"}}}"));
        com.jalleto.dianbo.module.goods.widget.GiftItemLayout first = binding(live[0]).firstItemLayout;
        assertNotNull(withText(first, "小红"));
        assertNotNull(withText(first, "x1"));
        assertThat(chatText(live[0], 0), "contains", "送出了玫瑰1");
        com.jalleto.dianbo.module.goods.widget.AllGiftView all = binding(live[0]).allScreenGiftView;
        // The full-screen view played the decoded animation (5 frames) and is free for the next one.
        AppTestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return all.getShowStatus() == com.jalleto.dianbo.module.goods.widget.AllGiftView.GIFT_ITEM_DEFAULT;
        });
        android.widget.ImageView animation = all.findViewById(R.id.gift_animation_iv);
        assertEquals(5, ((com.opensource.svgaplayer.SVGADrawable) animation.getDrawable()).getVideoItem().getFrames());
    }

    /** The C2C payloads user receives while he is logged in. */
    private final java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();

    private void listenToC2C() {
        im.addSimpleMsgListener(new com.tencent.imsdk.v2.V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CCustomMessage(String msgID, com.tencent.imsdk.v2.V2TIMUserInfo sender, byte[] data) {
                received.add(im.getLoginUser() + " " + new String(data, StandardCharsets.UTF_8));
            }
        });
    }

    /** Lays the view tree out on a phone-sized screen, as a frame would. */
    private static View laidOut(View root) {
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            idle();
        }
        return root;
    }

    /** Opens the link-mic dialog from the audience count and answers the audience page's row of name. */
    private static View audienceRow(LiveActivity live, String name) {
        binding(live).onlookerNumTv.performClick();
        com.jalleto.dianbo.module.goods.view.dialog.ShowPusherDialog pushers = shown(live, com.jalleto.dianbo.module.goods.view.dialog.ShowPusherDialog.class);
        pushers.getBinding().viewpagerView.setCurrentItem(1);
        View decor = laidOut(pushers.getDialog().getWindow().getDecorView());
        return (View) withText(decor, name).getParent();
    }

    /** The chat row whose text contains part. */
    private static View chatRow(LiveActivity live, String part) {
        androidx.recyclerview.widget.RecyclerView chat = binding(live).chatRecylerview;
        laidOut(live.getWindow().getDecorView());
        for (int i = 0; i < chat.getChildCount(); i++) {
            TextView text = chat.getChildAt(i).findViewById(R.id.item_left_tv_text);
            if (text.getText().toString().contains(part)) {
                return chat.getChildAt(i);
            }
        }
        throw new AssertionError("no chat row with " + part);
    }

    private static String linkMic(String roomId, String type, String extra) {
        return "{\"cmd\":\"linkmic\",\"data\":{\"type\":\"" + type + "\",\"roomID\":\"" + roomId + "\"" + extra + "}}";
    }

    @Test
    public void linkMicRequestIsAnsweredTheLinkedUserPlaysThenIsHungUp() throws Exception {
        listenToC2C();
        LiveActivity[] live = new LiveActivity[1];
        String roomId = openRoom(live);
        asAudience("1_90003", () -> {
            roomMessage(roomId, "{\"type\":13," + sender("1_90003", "阿杰") + "}");
            c2cMessage(ANCHOR, linkMic(roomId, "request", ""));
        });
        MLVBLiveRoom room = MLVBLiveRoom.sharedInstance(app);
        assertEquals(1, room.getLinkQueue().getQueueLength());
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(answer.isShowing());
        assertNotNull(withText(answer.getWindow().getDecorView(), "阿杰"));
        answer.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(View.VISIBLE, binding(live[0]).loadingVideoLayout.getVisibility());
        assertEquals("阿杰", room.getLinkInfo().getName());

        // He starts pushing: a second later his picture plays in the small window.
        asAudience("1_90003", () -> c2cMessage(ANCHOR, linkMic(roomId, "join", ",\"accelerateURL\":\"rtmp://127.0.0.1/live/1_90003\"")));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        idle();
        assertEquals(View.VISIBLE, binding(live[0]).loadingVideoPlayer.getVisibility());
        assertEquals(View.VISIBLE, binding(live[0]).loadingBtnHelpBuy.getVisibility());

        // Hanging up ends the link and empties the queue.
        binding(live[0]).btnKickOut.performClick();
        idle();
        assertEquals(View.GONE, binding(live[0]).loadingVideoLayout.getVisibility());
        assertEquals(0, room.getLinkQueue().getQueueLength());
        asAudience("1_90003", () -> { });
        assertTrue(received.toString(), received.stream().anyMatch(m -> m.startsWith("1_90003") && m.contains("\"result\":\"accept\"")));
        assertTrue(received.toString(), received.stream().anyMatch(m -> m.startsWith("1_90003") && m.contains("\"type\":\"kickout\"")));
    }

    @Test
    public void linkMicInviteFromTheAudienceListAndABlockedUserIsRefused() throws Exception {
        listenToC2C();
        LiveActivity[] live = new LiveActivity[1];
        String roomId = openRoom(live);
        asAudience("1_90004", () -> roomMessage(roomId, "{\"type\":13," + sender("1_90004", "小李") + "}"));
        asAudience("1_90011", () -> roomMessage(roomId, "{\"type\":13," + sender("1_90011", "黑名单用户") + "}"));

        // The audience page of the link-mic dialog: inviting a blocked user is refused (the dialog closes either way).
        audienceRow(live[0], "黑名单用户").findViewById(R.id.btn_link).performClick();
        AppTestServer.waitFor(() -> "该用户已被你拉黑，无法连麦".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(0, MLVBLiveRoom.sharedInstance(app).getLinkQueue().getQueueLength());

        audienceRow(live[0], "小李").findViewById(R.id.btn_link).performClick();
        AppTestServer.waitFor(() -> MLVBLiveRoom.sharedInstance(app).getLinkQueue().getQueueLength() == 1);
        assertEquals(View.VISIBLE, binding(live[0]).loadingVideoLayout.getVisibility());
        // He answers the invitation (C2C type 26) with his request: the anchor accepts at once.
        asAudience("1_90004", () -> c2cMessage(ANCHOR, linkMic(roomId, "request", ",\"reason\":\"-10\"")));
        assertEquals("1_90004", MLVBLiveRoom.sharedInstance(app).getLinkInfo().getUserId());
        asAudience("1_90004", () -> { });
        assertTrue(received.toString(), received.stream().anyMatch(m -> m.startsWith("1_90004") && m.contains("\"type\":26")));
        assertTrue(received.toString(), received.stream().anyMatch(m -> m.startsWith("1_90004") && m.contains("\"result\":\"accept\"")));
    }

    @Test
    public void audienceCardFromAChatRowAndBlockingTheUser() throws Exception {
        listenToC2C();
        LiveActivity[] live = new LiveActivity[1];
        String roomId = openRoom(live);
        asAudience("1_90005", () -> roomMessage(roomId, "{\"type\":1,\"msg\":\"你好\"," + sender("1_90005", "买买买") + "}"));
        idle();
        chatRow(live[0], "你好").performClick();
        AppTestServer.waitFor(() -> shown(live[0], com.jalleto.dianbo.module.goods.view.dialog.AudienceInfoDialog.class) != null);
        com.jalleto.dianbo.module.goods.view.dialog.AudienceInfoDialog card = shown(live[0], com.jalleto.dianbo.module.goods.view.dialog.AudienceInfoDialog.class);
        AppTestServer.waitFor(() -> card.getBinding() != null && withText(card.getBinding().getRoot(), "周末去野餐") != null);

        // Block: the bottom sheet's "拉黑" puts him on the server's and the IM's blacklist and tells him.
        card.getBinding().imgBlock.performClick();
        AppTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        tapInLatestDialog("拉黑");
        AppTestServer.waitFor(() -> V2TIMManager.getFriendshipManager().isInBlackList("1_90005"));
        asAudience("1_90005", () -> { });
        assertTrue(received.toString(), received.stream().anyMatch(m -> m.startsWith("1_90005") && m.contains("\"type\":12")));
    }

    @Test
    public void beautyPanelHandsItsSettingsToThePusher() throws Exception {
        LiveActivity[] live = new LiveActivity[1];
        openRoom(live);
        binding(live[0]).llLiveBottom.rtmproomBeautyBtn.performClick();
        com.jalleto.dianbo.module.goods.view.dialog.BeautyDialog beauty = shown(live[0], com.jalleto.dianbo.module.goods.view.dialog.BeautyDialog.class);
        assertNotNull(beauty);
        View panel = beauty.getBinding().getRoot();
        withText(panel, "美白").performClick();
        beauty.getBinding().seekbarThird.setProgress(7);
        com.tencent.liteav.beauty.TXBeautyManager manager = MLVBLiveRoom.sharedInstance(app).getBeautyManager();
        assertEquals(7f, manager.getSetting("setWhitenessLevel"));

        withText(panel, "滤镜").performClick();
        withText(panel, "樱红").performClick();
        assertTrue(manager.getSetting("setFilter") instanceof android.graphics.Bitmap);
    }

    @Test
    public void heartbeatsFromTheBackgroundEndInAKick() throws Exception {
        LiveActivity[] live = new LiveActivity[1];
        String roomId = openRoom(live);
        android.app.ActivityManager manager = app.getSystemService(android.app.ActivityManager.class);
        android.app.ActivityManager.RunningAppProcessInfo process =
                new android.app.ActivityManager.RunningAppProcessInfo(app.getPackageName(), 0, new String[]{app.getPackageName()});
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(manager).setProcesses(java.util.Collections.singletonList(process));
        // Each like changes the hot value: a heartbeat, from the background; the server counts alerts, then kicks.
        for (int i = 0; i < 4 && !live[0].isFinishing(); i++) {
            asAudience("1_90006", () -> roomMessage(roomId, "{\"type\":6,\"msg\":\"1\"," + sender("1_90006", "点赞王") + "}"));
            AppTestServer.waitFor(() -> true);
            Thread.sleep(300);
            idle();
        }
        AppTestServer.waitFor(live[0]::isFinishing);
        Intent finish = shadowOf(live[0]).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("你已被下播", finish.getStringExtra("title"));
    }

    @Test
    public void shareTheLiveToWeChatWithoutTheWeChatApp() throws Exception {
        LiveActivity[] live = new LiveActivity[1];
        openRoom(live);
        AppTestServer.waitFor(() -> !"".contentEquals(binding(live[0]).liveInfoLayout.liveNameTv.getText()));
        binding(live[0]).llLiveBottom.btnShare.performClick();
        assertEquals(View.VISIBLE, binding(live[0]).llShare.startShareLayout.getVisibility());
        binding(live[0]).llShare.rbWxchat.performClick();
        idle();
        assertEquals(View.GONE, binding(live[0]).llShare.startShareLayout.getVisibility());
        assertEquals("请安装最新版微信客户端", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubAccountEntersTheMainAccountsRoom() throws Exception {
        LiveActivity[] main = new LiveActivity[1];
        String roomId = openRoom(main);

        com.jalleto.dianbo.module.user.http.UserApiService api =
                com.allen.library.RxHttpUtils.createApi(com.jalleto.dianbo.module.user.http.UserApiService.class);
        com.jalleto.dianbo.module.user.model.SubAccountModel sub = api.addAccount("10001").blockingFirst().getData();
        assertTrue(api.useSubAccount(sub.getId()).blockingFirst().isSuccess());
        UserInfoCache.getInstance().setChildSign(app, sub.getUserSig());
        UserInfoCache.getInstance().setChildStudioId(app, sub.getStudioId());
        UserInfoCache.getInstance().setChildId(app, sub.getId());
        UserInfoCache.getInstance().setChildNickName(app, sub.getNickname());

        // "查看直播间" on the sub-account's home tab: into the main account's room, no camera of his own.
        ActivityController<UserHomePageFragmentTest.HostActivity> home =
                Robolectric.buildActivity(UserHomePageFragmentTest.HostActivity.class).setup();
        idle();
        home.get().findViewById(com.jalleto.dianbo.module.user.R.id.btn_start).performClick();
        AppTestServer.waitFor(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        AppTestServer.waitFor(() -> im.isGroupMember(roomId, sub.getStudioId()));
        binding(live).llLiveBottom.rtmproomBeautyBtn.performClick();
        assertEquals("辅助账号不支持该操作哦", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNextInTheQueueIsToldHisTurnAndDroppedAfterTwoMinutes() throws Exception {
        listenToC2C();
        LiveActivity[] live = new LiveActivity[1];
        String roomId = openRoom(live);
        MLVBLiveRoom room = MLVBLiveRoom.sharedInstance(app);
        asAudience("1_90007", () -> c2cMessage(ANCHOR, linkMic(roomId, "request", "")));
        asAudience("1_90008", () -> c2cMessage(ANCHOR, linkMic(roomId, "request", "")));
        assertEquals(2, room.getLinkQueue().getQueueLength());
        assertEquals(View.VISIBLE, binding(live[0]).btnQueue.getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();

        // The first link ends: the next one is told it is his turn (type 16)...
        binding(live[0]).btnKickOut.performClick();
        idle();
        assertEquals(1, room.getLinkQueue().getQueueLength());
        asAudience("1_90008", () -> { });
        assertTrue(received.toString(), received.stream().anyMatch(m -> m.startsWith("1_90008") && m.contains("\"reason\":\"-8\"")));
        assertTrue(received.toString(), received.stream().anyMatch(m -> m.startsWith("1_90008") && m.contains("\"type\":16")));
        // ...and, silent for two minutes, leaves the queue.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(121));
        assertEquals(0, room.getLinkQueue().getQueueLength());
        assertEquals(View.GONE, binding(live[0]).btnQueue.getVisibility());
    }
}
