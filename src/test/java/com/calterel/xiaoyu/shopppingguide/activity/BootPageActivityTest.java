/*
 * Robolectric tests for the first-run guide screen, run against the test server, which is
 * restarted once per class. Before each test, AppTestServer.freshProcess clears the cached session
 * and points ARouter at this application; after each test the user is signed out. One test signs
 * in a seed user and checks that the go button shows only on the last page and where it leads. The
 * other checks that, signed out, the guide is marked seen and the screen closes.
 */
package com.calterel.xiaoyu.shopppingguide.activity;

import static com.calterel.xiaoyu.shopppingguide.TestSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.calterel.xiaoyu.shopppingguide.TestSession;
import com.calterel.xiaoyu.shopppingguide.databinding.ActivityBootPageBinding;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.user.activity.UserAuthScheduleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-run guide: three pages, the go button on the last one, then the start-page routing. */
@RunWith(RobolectricTestRunner.class)
public class BootPageActivityTest {

    @BeforeClass
    public static void startServer() {
        // restart brings back the seed data at the same address, so the host the app was pointed
        // at stays valid.
        AppTestServer.restart();
    }

    @Before
    public void routeHere() throws Exception {
        // Without this, ARouter could start screens from an earlier test's application and a
        // session could carry over.
        AppTestServer.freshProcess();
    }

    @After
    public void signOut() {
        // Sign-in writes the static user cache, so each test must clear it afterwards.
        TestSession.signOut();
    }

    private BootPageActivity open() {
        // setup drives the activity through create, start and resume. Idling then runs the tasks
        // it posted, so the first page's state has settled.
        BootPageActivity activity = Robolectric.buildActivity(BootPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void goButtonOnlyOnTheLastPageThenTheGuideIsDoneAndTheUserRouted() throws Exception {
        TestSession.signIn("13900000117");
        BootPageActivity activity = open();
        ActivityBootPageBinding binding = activity.getBinding();
        // The guide has exactly three pages.
        assertEquals(3, binding.vpGuide.getAdapter().getCount());
        assertEquals(View.GONE, binding.btnGo.getVisibility());
        // With smooth scrolling off the page changes at once, so the button's visibility can be
        // checked straight after.
        binding.vpGuide.setCurrentItem(1, false);
        assertEquals(View.GONE, binding.btnGo.getVisibility());
        binding.vpGuide.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, binding.btnGo.getVisibility());
        // Going back hides the button again, so visibility follows the current page rather than
        // appearing once and staying.
        binding.vpGuide.setCurrentItem(1, false);
        assertEquals(View.GONE, binding.btnGo.getVisibility());
        binding.vpGuide.setCurrentItem(2, false);

        binding.btnGo.performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The seen flag is checked right after the click, before any waiting, so it is set before
        // routing begins.
        assertTrue(SPUtil.getBootPage(app));
        // Under review on the server: the schedule screen opens in its "in review" state.
        waitUntil(activity::isFinishing);
        // getNextStartedActivity also removes the intent it returns.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UserAuthScheduleActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, next.getIntExtra("status", -1));
    }

    @Test
    public void signedOutTheGuideIsMarkedSeenAndCloses() {
        TestSession.signOut();
        BootPageActivity activity = open();
        activity.getBinding().vpGuide.setCurrentItem(2, false);
        // The last page alone does not close the screen; only the click does.
        assertFalse(activity.isFinishing());

        activity.getBinding().btnGo.performClick();
        assertTrue(SPUtil.getBootPage(RuntimeEnvironment.getApplication()));
        // Signed out, the screen finishes on the click itself, without the looper being pumped.
        assertTrue(activity.isFinishing());
    }
}
