/*
 * Robolectric test of the signature editor, reached from the profile page's signature row with
 * request code 500. It checks the prefilled text and its counter, that an empty signature is
 * refused, that a 250-character text fits while a further character typed at the cursor is taken
 * out again with a toast, and that saving returns the text to the profile and stores it on the
 * server.
 */
package com.jalleto.dianbo.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The signature editor keeps at most 250 characters and hands the saved text back with result 500. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSignatureActivityTest {

    @BeforeClass
    public static void startServer() {
        AppTestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
    }

    /**
     * Joins times copies of s; zero times gives an empty string.
     */
    private static String repeat(String s, int times) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < times; i++) {
            sb.append(s);
        }
        return sb.toString();
    }

    @Test
    public void refusesTheCharacterPast250AndSavesTheRest() throws Exception {
        AppTestServer.signIn("13900000203");
        PersonalInfoActivity profile = PersonalInfoActivityTest.open();
        AppTestServer.waitFor(() -> profile.getBinding().getPersonInfoModel() != null);
        profile.findViewById(R.id.user_personality_label_rl).performClick();
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(PersonalSignatureActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(500, started.requestCode);
        PersonalSignatureActivity activity = Robolectric.buildActivity(PersonalSignatureActivity.class, started.intent).setup().get();
        EditText editor = activity.getBinding().userSignatureEt;
        assertEquals("爱生活爱分享", editor.getText().toString());
        // "爱生活爱分享" is 6 characters, so the counter reads 6 of 250.
        assertEquals("6/250", activity.getBinding().userSignatureCount.getText().toString());

        // Empty: refused on the page.
        editor.setText("");
        activity.findViewById(R.id.user_save_tv).performClick();
        assertEquals("请输入个性签名~", ShadowToast.getTextOfLatestToast());

        // 250 characters fit; one more typed at the cursor is taken out again.
        String full = repeat("好物分享", 62) + "每天";
        // "好物分享" is 4 characters: 4 × 62 = 248, plus the 2 of "每天" makes exactly 250.
        editor.setText(full);
        // The cursor sits mid-text, so the text must be repaired where the character went in, not
        // only trimmed at the end.
        editor.setSelection(100);
        assertEquals("250/250", activity.getBinding().userSignatureCount.getText().toString());
        editor.getText().insert(editor.getSelectionStart(), "多");
        // The toast shown is the module's user_nickname_length string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.user_nickname_length), ShadowToast.getTextOfLatestToast());
        // The whole text equals the 250-character original, so only the inserted character was
        // removed.
        assertEquals(full, editor.getText().toString());
        assertEquals("250/250", activity.getBinding().userSignatureCount.getText().toString());

        activity.findViewById(R.id.user_save_tv).performClick();
        // The editor finishes after the save reply, so the result is complete once isFinishing is
        // true.
        AppTestServer.waitFor(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(500, shadow.getResultCode());
        assertEquals(full, shadow.getResultIntent().getStringExtra("personalityLabelValue"));
        // The server's description holds all 250 characters.
        assertEquals(full, RxHttpUtils.createApi(UserApiService.class).getSalesmanInfo().blockingFirst().getData().getDescription());

        shadowOf(profile).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals(full, profile.getBinding().userPersonalityLabelTv.getText().toString());
    }
}
