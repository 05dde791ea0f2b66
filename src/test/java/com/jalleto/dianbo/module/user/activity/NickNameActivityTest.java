/*
 * Robolectric test of the nickname editor as reached from the profile page. It opens the profile
 * through PersonalInfoActivityTest.open, taps the nickname row, and builds the editor from the
 * intent the profile started for a result. It then checks that an empty name is refused, saves a
 * new one, reads it back from the server, and hands the result back to the profile so its label
 * and model update.
 */
package com.jalleto.dianbo.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allen.library.RxHttpUtils;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.http.UserApiService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Editing the nickname from the profile page: saved on the server, handed back with result 400. */
@RunWith(RobolectricTestRunner.class)
public class NickNameActivityTest {

    @BeforeClass
    public static void startServer() {
        AppTestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Only the process is reset here; each test signs in with its own number, so its profile
        // does not share data with the other profile tests.
        AppTestServer.freshProcess();
    }

    @Test
    public void savesTheNicknameAndShowsItOnTheProfile() throws Exception {
        AppTestServer.signIn("13900000202");
        PersonalInfoActivity profile = PersonalInfoActivityTest.open();
        AppTestServer.waitFor(() -> profile.getBinding().getPersonInfoModel() != null);

        profile.findViewById(R.id.user_nickname_rl).performClick();
        // The profile starts the editor for a result, so both the intent and request code 400 are
        // read back together.
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(NickNameActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(400, started.requestCode);
        // The editor is built from the profile's intent, so the current nickname arrives prefilled
        // from its extras.
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class, started.intent).setup().get();
        assertEquals("资料编辑B", activity.getBinding().nicknameEt.getText().toString());

        // An empty name is refused before anything is sent.
        activity.getBinding().imgClear.performClick();
        // The empty name is refused with a toast, and the editor stays open.
        activity.findViewById(R.id.user_save_tv).performClick();
        assertEquals("请输入昵称~", ShadowToast.getTextOfLatestToast());

        activity.getBinding().nicknameEt.setText("小鱼新昵称");
        activity.findViewById(R.id.user_save_tv).performClick();
        // The editor finishes only after the save reply, so isFinishing marks that the server has
        // answered.
        AppTestServer.waitFor(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(400, shadow.getResultCode());
        assertEquals("小鱼新昵称", shadow.getResultIntent().getStringExtra("nicknameValue"));
        // A separate request shows the server stored the name, not just the screen.
        assertEquals("小鱼新昵称", RxHttpUtils.createApi(UserApiService.class).getSalesmanInfo().blockingFirst().getData().getNickname());

        // receiveResult hands the editor's result code and intent back to the profile, in the way
        // a finished activity's result is delivered to the one that started it.
        shadowOf(profile).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("小鱼新昵称", profile.getBinding().userNicknameTv.getText().toString());
        assertTrue(profile.getBinding().getPersonInfoModel().nickname.equals("小鱼新昵称"));
    }
}
