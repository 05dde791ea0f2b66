/*
 * Checks the received-reviews screen against the test server. The screen is opened through
 * EvaluationActivity.start from a host activity and fills the view model's CommentAdapter. The
 * tests lay the list out to read rows, sample star colours from drawn pixels, page to the end,
 * pull to refresh and check the empty view. Native graphics mode lets RatingBar.draw produce real
 * pixels for starCentre to read. The title's count follows the number of reviews loaded, not a
 * fixed total.
 */
package com.jalleto.dianbo.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.adapter.CommentAdapter;
import com.jalleto.dianbo.module.user.databinding.UserActivityEvaluationBinding;
import com.jalleto.dianbo.module.user.views.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Reviews received (EvaluationActivity): the server's reviews page by page, scores as stars, anonymous reviewers, the empty list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EvaluationActivityTest {

    @BeforeClass
    public static void startServer() {
        AppTestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
    }

    @After
    public void tearDown() {
        // Drops the Glide singleton, so the next test's image loads start afresh.
        Glide.tearDown();
    }

    /** Opened from another screen, as the user centre does. */
    private static EvaluationActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluationActivity.start(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        // Built from the intent that start produced, so the screen sees the same extras start puts
        // in.
        return Robolectric.buildActivity(EvaluationActivity.class, started).setup().get();
    }

    private static CommentAdapter adapter(EvaluationActivity activity) {
        // The adapter is reached through the binding's view model rather than the RecyclerView.
        return activity.getBinding().getViewModel().getOrderListAdapter();
    }

    private static void layout(View view) {
        // A 2400 px tall window lays out enough rows that the third one exists as a child view.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2400);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The colour at the centre of the star (0-based) that the bar draws. */
    private static int starCentre(RatingBar bar, int star) {
        // Draws the bar into an ARGB bitmap of the bar's own size, then samples a single pixel.
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        int size = bar.getHeight();
        // This assumes five square stars as tall as the bar, with four equal gaps. For example, a
        // bar 200 wide and 32 high gives spacing (200 - 160) / 4 = 10, so star 3's centre is at x
        // = 3 * 42 + 16 = 142, y = 16.
        int spacing = (bar.getWidth() - 5 * size) / 4;
        return bitmap.getPixel(star * (size + spacing) + size / 2, size / 2);
    }

    @Test
    public void reviewsShowTheirScoresAndPage() throws Exception {
        AppTestServer.signIn("13800000001");
        EvaluationActivity activity = open();
        UserActivityEvaluationBinding binding = activity.getBinding();
        // The first page holds ten reviews.
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 10);
        assertEquals("评价我的（10）", binding.userCommontitlebar.getTitleView().getText().toString());

        // Rows exist as child views only after this layout.
        layout(binding.getRoot());
        // Newest: patience 5, attitude 5, expertise 4.5 stars -> 4.8 overall.
        View first = binding.evaluationRv.getChildAt(0);
        assertEquals("爱吃坚果的小王", text(first, R.id.tv_name));
        // (5 + 5 + 4.5) / 3 = 4.83, shown as "4.8".
        assertEquals("4.8", text(first, R.id.tv_grade));
        assertEquals("非常满意", text(first, R.id.tv_nx_msg));
        RatingBar expertise = first.findViewById(R.id.ratingBar3);
        // Filled stars draw 0xFFFFB400 and empty ones 0xFFE5E5E5. At 4.5, the fourth star is
        // filled and the centre of the fifth is not.
        assertEquals(0xFFFFB400, starCentre(expertise, 3));
        assertEquals(0xFFE5E5E5, starCentre(expertise, 4));
        // A reviewer who asked to stay anonymous.
        View anonymous = binding.evaluationRv.getChildAt(2);
        assertEquals("匿名用户", text(anonymous, R.id.tv_name));
        assertEquals("3.5", text(anonymous, R.id.tv_grade));
        assertEquals("一般", text(anonymous, R.id.tv_nx_msg));
        assertEquals("满意", text(anonymous, R.id.tv_zyx_msg));
        RatingBar patience = anonymous.findViewById(R.id.ratingBar);
        // At 3 stars for patience, the third star is filled and the fourth is empty.
        assertEquals(0xFFFFB400, starCentre(patience, 2));
        assertEquals(0xFFE5E5E5, starCentre(patience, 3));

        // The end of the list asks for the last page; the count in the title follows.
        binding.evaluationRv.scrollToPosition(adapter(activity).getItemCount() - 1);
        layout(binding.getRoot());
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 12);
        assertEquals("评价我的（12）", binding.userCommontitlebar.getTitleView().getText().toString());

        // Pulling down starts again from the first page.
        binding.evaluationRefresh.autoRefresh();
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 10);
        assertEquals("评价我的（10）", binding.userCommontitlebar.getTitleView().getText().toString());

        binding.userCommontitlebar.findViewById(R.id.iv_incom_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGuideWithoutReviewsSeesTheEmptyView() throws Exception {
        AppTestServer.signIn("13800000003");
        EvaluationActivity activity = open();
        // An empty answer shows the adapter's empty view, and the title then carries no count.
        AppTestServer.waitFor(() -> adapter(activity).getEmptyViewCount() == 1);
        assertTrue(adapter(activity).getData().isEmpty());
        assertEquals("评价我的", activity.getBinding().userCommontitlebar.getTitleView().getText().toString());
    }
}
