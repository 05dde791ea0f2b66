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
}
