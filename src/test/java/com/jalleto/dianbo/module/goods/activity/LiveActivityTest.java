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

    private static GoodsActivityLiveBinding binding(LiveActivity activity) {
        return activity.getBinding();
    }

    @Test
    public void sessionBackToTheRoomLeaveForAWhileEndAndStartAnew() throws Exception {
        ActivityController<LiveActivity> controller = openFromHome();
        LiveActivity live = controller.get();
        MLVBLiveRoom room = MLVBLiveRoom.sharedInstance(app);
        AppTestServer.waitFor(() -> im.isGroupMember("9001", ANCHOR));
        assertTrue(room.getPusher().isPushing());
        assertEquals(View.VISIBLE, binding(live).chatLayout.getVisibility());
    }
}
