/*
 * Checks the review-progress screen, built directly with a status extra (0 in review, 1 failed, 2
 * passed, as the titles below show) and an optional failure reason. The title, reason and button
 * labels come from the extras. Tests that touch the server sign in first and read the jump page
 * afterwards. With the same status 2, the go-home button lets one account through and refuses
 * another, so the final decision comes from the server, not from the extra.
 */
package com.jalleto.dianbo.module.user.activity;

import static com.calterel.xiaoyu.shopppingguide.TestSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.calterel.xiaoyu.shopppingguide.TestSession;
import com.jalleto.dianbo.module.user.databinding.UserActivityAuthScheduleBinding;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The review-progress screen: in review, failed with its reason, passed and on to the home page. */
@RunWith(RobolectricTestRunner.class)
public class UserAuthScheduleActivityTest {

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    /**
     * Runs after every test, including those that never signed in.
     */
    @After
    public void signOut() {
        TestSession.signOut();
    }

    /**
     * failedReason may be null; status picks the title and button texts.
     */
    private UserAuthScheduleActivity open(int status, String failedReason) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAuthScheduleActivity.class)
                .putExtra("status", status).putExtra("failedReason", failedReason);
        UserAuthScheduleActivity activity = Robolectric.buildActivity(UserAuthScheduleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void passedReviewGoesHomeAndTheServerLetsTheUserIn() throws Exception {
        TestSession session = TestSession.signIn("13900000113");
        UserAuthScheduleActivity activity = open(2, null);
        UserActivityAuthScheduleBinding binding = activity.getBinding();
        assertEquals("审核通过", binding.ctbTitle.getTitleView().getText().toString());
        assertEquals("进入首页", binding.btnCommit.getText().toString());
        // The passed screen offers no refresh.
        assertEquals(View.GONE, binding.btnRefresh.getVisibility());

        binding.btnCommit.performClick();
        waitUntil(activity::isFinishing);
        // Jump page 1 once the server lets the user in.
        assertEquals(1, session.jumpPage());
    }

    @Test
    public void failedReviewShowsItsReasonAndOffersToApplyAgain() {
        // No sign-in needed: the failed state is drawn from the extras alone.
        UserActivityAuthScheduleBinding binding = open(1, "身份证照片模糊").getBinding();
        assertEquals("审核失败", binding.ctbTitle.getTitleView().getText().toString());
        assertEquals("失败原因：身份证照片模糊", binding.tvFailReason.getText().toString());
        assertEquals("重新提交", binding.btnCommit.getText().toString());
        // The number row is hidden on the failed screen.
        assertEquals(View.GONE, binding.llNumber.getVisibility());
    }

    @Test
    public void refreshRedrawsTheScreenWithTheServersVerdict() throws Exception {
        TestSession.signIn("13900000114");
        UserAuthScheduleActivity activity = open(0, null);
        UserActivityAuthScheduleBinding binding = activity.getBinding();
        assertEquals("审核中", binding.ctbTitle.getTitleView().getText().toString());

        binding.btnRefresh.performClick();
        // Polled on the reason text, which stays empty until the server's answer redraws the
        // screen from in review to failed.
        waitUntil(() -> binding.tvFailReason.getText().length() > 0);
        assertEquals("审核失败", binding.ctbTitle.getTitleView().getText().toString());
        assertEquals("失败原因：直播封面不清晰，请重新上传", binding.tvFailReason.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void goingHomeIsRefusedWhileStillInReview() throws Exception {
        TestSession session = TestSession.signIn("13900000117");
        UserAuthScheduleActivity activity = open(2, null);

        activity.getBinding().btnCommit.performClick();
        // Polled because the refusal toast follows the server's answer.
        waitUntil(() -> "资料审核中，审核通过后才能进入首页".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // Still 7, the page reached after the profile is submitted for review.
        assertEquals(7, session.jumpPage());
    }

    @Test
    public void theBackKeyIsSwallowed() {
        UserAuthScheduleActivity activity = open(0, null);
        // Both the down and the up event report handled, and the activity keeps running, so back
        // cannot leave the screen.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
    }
}
