/*
 * Drives the live-finish screen from start to finish. Each test ends the signed-in guide's ongoing
 * live through the live-end API and routes to the finish page with the returned model plus a title
 * and message. It then builds that activity from the recorded intent. The tests read the page's
 * binding and its dialogs to check the figures, the ranking radar, the upload-video prompt and the
 * notice for a live the server ended.
 */
package com.jalleto.dianbo.module.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.github.mikephil.charting.data.RadarData;
import com.jalleto.dianbo.module.common.http.CommonApiService;
import com.jalleto.dianbo.module.common.models.LiveEndModel;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityLiveFinishBinding;
import com.jalleto.dianbo.module.goods.view.dialog.UpVideoDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The finish page (/goods/livingFinish) as the live room opens it after live/end: the live's
 * figures as the server computed them and the radar of how they rank.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFinishActivityTest {

    /**
     * Kept so the tests can read the intents the page records through shadowOf(app) instead of
     * real launches.
     */
    private Application app;

    @BeforeClass
    public static void startServer() {
        // Restarts the test server once before the class runs; setUp restarts it again for each
        // test.
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        // Each test ends the seed's live going on.
        AppTestServer.restart();
        // Fetched after the restart so the shadows and the process reset below act on this test's
        // application.
        app = RuntimeEnvironment.getApplication();
        AppTestServer.freshProcess();
        // The guide with this number owns the seeded live that endLive ends.
        AppTestServer.signIn("13800000001");
    }

    /** Ends the guide's live going on (9001) and opens the finish page as the live room does. */
    private LiveFinishActivity endLive(String title, String message) {
        // Runs synchronously through blockingFirst. The page checks 12人 and 01:02:05 against the
        // 12 and 3725 sent here, and 3725 seconds is 1 h 2 min 5 s.
        LiveEndModel end = RxHttpUtils.createApi(CommonApiService.class).liveEnd(12, 3725, "9001", 2)
                .blockingFirst().getData();
        // Under Robolectric the navigation only records an intent; the extras carry everything the
        // page shows.
        ARouter.getInstance().build("/goods/livingFinish")
                .withSerializable(Constants.Goods.LIVE_END_MODEL, end)
                .withString("title", title)
                .withString("message", message)
                .withBoolean("needVideoAlert", end.isNeedVideoAlert())
                .navigation();
        // Takes the finish page's intent off the queue, so later checks of getNextStartedActivity
        // see only what the page itself starts.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // setup() takes the activity through create, start and resume, which is when it binds the
        // model.
        LiveFinishActivity page = Robolectric.buildActivity(LiveFinishActivity.class, started).setup().get();
        // Runs the work the page posted to the main looper, such as showing dialogs, before the
        // tests inspect it.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void showsTheFiguresOfTheEndedLive() {
        LiveFinishActivity page = endLive("", "");
        GoodsActivityLiveFinishBinding binding = page.getBinding();
        assertEquals("12人", binding.customerNumTv.getText().toString());
        assertEquals("01:02:05", binding.liveTimeTv.getText().toString());
        assertEquals("4", binding.orderNumTv.getText().toString());
        assertEquals("2", binding.newFansNumTv.getText().toString());
        assertEquals("2", binding.weatNumTv.getText().toString());
        // 2 x 99.00 + 29.90 + 3 x 25.90 + 4 x 29.90
        assertTrue(binding.saleMoneyTv.getText().toString().endsWith("425.20"));
        // Only the suffix is checked, so the currency sign or label before the amount may change
        // freely.
        assertTrue(binding.rewardTv.getText().toString().endsWith("17.00"));
        // Turnover 425.20 beats 3 of the 4 ended lives of the seed.
        assertEquals("本场营业额超过了 75% 的导购", binding.killOtherTv.getText().toString());
        RadarData radar = binding.radarChartView.getData();
        // The radar has six axes.
        assertEquals(6, radar.getMaxEntryCount());
        // Axis 3 carries the same 75 as the turnover percentage above.
        assertEquals(75f, radar.getDataSets().get(0).getEntryForIndex(3).getValue(), 0f);
        // Empty title and message must not raise the explanatory pop-up.
        assertNull(page.getSupportFragmentManager().findFragmentByTag(CommonPopDialog.class.getName()));

        // A goods on sale has only the shop's video: he is asked to upload his own, on his shelf.
        Dialog upVideo = ShadowDialog.getLatestDialog();
        // The upload prompt is a plain Dialog, so it is found through ShadowDialog rather than the
        // fragment manager.
        assertTrue(upVideo instanceof UpVideoDialog && upVideo.isShowing());
        upVideo.findViewById(R.id.tv_up_video).performClick();
        // This works only because endLive already consumed the finish page's own intent.
        assertEquals(MyWearHouseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Going to the shelf also closes the finish page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void doneClosesThePage() {
        LiveFinishActivity page = endLive("", "");
        // The done button alone must finish the page.
        page.getBinding().saveBtn.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLiveEndedByTheServerSaysWhy() {
        // A non-empty title and message mean the server ended the live.
        LiveFinishActivity page = endLive("直播已被结束", "直播间违反平台规范");
        // The pop-up is looked up by its class name as the fragment tag.
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag(CommonPopDialog.class.getName()));
    }
}
