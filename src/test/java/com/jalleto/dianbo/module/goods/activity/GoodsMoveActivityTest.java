/*
 * Drives the drag-to-reorder shelf screen under Robolectric against the local test server. Each
 * test signs in, reads the shelf order straight from the server API, opens the screen through its
 * start helper and compares the adapter's rows with what the server stores. The drag helper feeds
 * raw touch events into the RecyclerView and advances the main looper's clock, so the long press
 * and the moves are handled as one gesture. One test saves a moved order and one discards it
 * through the back dialog. A third checks the empty-shelf view and an EventBus event that the test
 * class itself subscribes to.
 */
package com.jalleto.dianbo.module.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.views.dialog.DialogCustom;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.GoodsMoveAdapter;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Reordering the shelf by drag (GoodsMoveActivity.start): the new order is sent to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class GoodsMoveActivityTest {

    /**
     * Set again before each test from Robolectric's application; used to start the screen and to
     * read the intent that start records.
     */
    private Application app;

    @BeforeClass
    public static void startServer() {
        // The server is restarted once for the whole class, while freshProcess runs before every
        // test.
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppTestServer.freshProcess();
    }

    @After
    public void tearDown() {
        // Glide keeps process-wide state, so it is torn down after each test to keep one test's
        // image loads out of the next.
        Glide.tearDown();
    }

    /** Row ids of the signed-in guide's goods on sale, in shelf order, as the server has them. */
    private static List<String> shelfOrder() {
        List<String> ids = new ArrayList<>();
        // A synchronous call with blockingFirst, so the list is the server's order at that moment,
        // independent of the screen; only page 1 is read.
        for (GoodsInfoModel goods : RxHttpUtils.createApi(GoodsApiService.class).getOnlineGoodsList("", 1)
                .blockingFirst().getData().getItems()) {
            // The row id (getId) is collected, the same id that ids(adapter) uses, so the two
            // lists can be compared directly.
            ids.add(goods.getId());
        }
        return ids;
    }

    private static List<String> ids(GoodsMoveAdapter adapter) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter's backing list, so it already shows a drag that has not been saved
        // yet.
        for (GoodsInfoModel goods : adapter.getData()) {
            ids.add(goods.getId());
        }
        return ids;
    }

    private GoodsMoveActivity open() {
        GoodsMoveActivity.start(app);
        // start only fires an intent; Robolectric records it instead of launching it, and the test
        // builds the activity from it, with setup() running create, start and resume.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(GoodsMoveActivity.class, started).setup().get();
    }

    private static GoodsMoveAdapter adapter(GoodsMoveActivity activity) {
        return activity.getBinding().getViewModel().getGoodsMoveAdapter();
    }

    /**
     * Long-presses a row and drags it down by a little more than one row, then lets go. The screen
     * is tall enough (see @Config) for the rows to stay inside the list, so no auto-scroll starts.
     */
    private static void dragDownOneRow(RecyclerView recycler, int position) {
        // findViewByPosition returns null for a row that is not laid out, so the position must be
        // on screen.
        View row = recycler.getLayoutManager().findViewByPosition(position);
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Every event carries the same down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The main looper is paused, so its clock is moved past the long-press timeout (with a 200
        // ms margin) for the long press to be recognised before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // Five moves of a quarter row each end 1.25 rows below the start, past the middle of the
        // next row, so the row swaps once with position + 1; for a 100 px row the offsets are 25,
        // 50, 75, 100 and 125 px.
        float step = row.getHeight() / 4f;
        for (int i = 1; i <= 5; i++) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + i * step, 0));
            // 20 ms of looper time after each move lets posted work run before the next event.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + 5 * step, 0));
        // One second of looper time lets the drop and any callbacks it posts finish before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void draggingARowAndFinishingSendsTheNewOrderToTheServer() throws Exception {
        AppTestServer.signIn("13800000001");
        List<String> before = shelfOrder();
        // The drag needs at least a second row to swap with.
        assertTrue(before.size() >= 3);
        GoodsMoveActivity activity = open();
        // The screen loads asynchronously; waitFor polls until the adapter holds as many rows as
        // the server returned.
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == before.size());
        assertEquals(before, ids(adapter(activity)));
        // Checks that row 0 is laid out and bound to the first goods, so the drag acts on the
        // expected view.
        TextView firstTitle = activity.getBinding().recycler.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_goods_title);
        assertEquals(adapter(activity).getData().get(0).getGoodsName(), firstTitle.getText().toString());

        dragDownOneRow(activity.getBinding().recycler, 0);
        List<String> moved = new ArrayList<>(before);
        // Expected order after the drag: remove index 0 and insert it at 1, so [a, b, c] becomes
        // [b, a, c].
        moved.add(1, moved.remove(0));
        assertEquals(moved, ids(adapter(activity)));

        // The edit button is the save action; the server order is read only after the screen is
        // finishing, so the save has been sent by then.
        activity.getBinding().tvEdit.performClick();
        AppTestServer.waitFor(activity::isFinishing);
        assertEquals(moved, shelfOrder());
    }

    @Test
    public void leavingWithAnUnsavedMoveAsksFirstAndKeepsTheServerOrder() throws Exception {
        AppTestServer.signIn("13800000001");
        List<String> before = shelfOrder();
        GoodsMoveActivity activity = open();
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == before.size());
        dragDownOneRow(activity.getBinding().recycler, 0);

        // Back with an unsaved move must not finish straight away; a confirm dialog appears
        // instead.
        activity.getBinding().rlBack.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogCustom && dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals("排序还没有保存，确定放弃本次调整吗？",
                ((TextView) dialog.findViewById(R.id.common_pop_dialog_content)).getText().toString());
        // Confirming discards the move: the screen finishes and the server keeps the order read
        // before the drag.
        dialog.findViewById(R.id.common_pop_dialog_sure_btn).performClick();
        // idle runs the work the click posted to the main looper before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(before, shelfOrder());
    }

    /**
     * Event codes received while this instance is registered on the EventBus; only the empty-shelf
     * test registers.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Event<?> event) {
        events.add(event.getEventCode());
    }

    @Test
    public void emptyShelfShowsTheEmptyView() throws Exception {
        AppTestServer.signIn("13800000002");
        // Registered before the screen opens so that events posted during loading are caught; the
        // finally block unregisters even when an assertion fails.
        EventBusUtils.register(this);
        try {
            GoodsMoveActivity activity = open();
            // An empty result shows exactly one empty view in place of rows.
            AppTestServer.waitFor(() -> adapter(activity).getEmptyViewCount() == 1);
            assertTrue(adapter(activity).getData().isEmpty());
            // The load is expected to have posted this event code.
            assertTrue(events.contains(65632));
            // The tip bar closes for good.
            activity.getBinding().rlTip2.performClick();
            assertEquals(View.GONE, activity.getBinding().rlTip2.getVisibility());
        } finally {
            EventBusUtils.unregister(this);
        }
    }
}
