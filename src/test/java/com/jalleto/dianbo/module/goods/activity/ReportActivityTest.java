/*
 * Drives the report page under Robolectric against AppTestServer. Each test signs in, opens the
 * page through its ARouter route, taps a reason in the tag list, feeds album images back as
 * activity results and taps submit. After each step the helpers lay the window out at 720 x 1600
 * and drain the main looper, so the RecyclerViews have bound children to click. Image tiles are
 * read from the grid adapter's data: type 2 is an uploaded image and type 1 is the add tile.
 * Results are checked through toasts, whether the page is finishing, and the report lines
 * AppTestServer records.
 */
package com.jalleto.dianbo.module.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.models.ImageModel;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityReportBinding;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Reporting a user (/goods/report): a reason, up to three uploaded images, then user/report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportActivityTest {

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
        // The camera permission is granted again in every test, after freshProcess and before any
        // page is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Opened as the chat's "report" does: the route with the chat id of the user. */
    private static ReportActivity open(String userId) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/goods/report").withString("userId", userId).navigation();
        // ARouter only records the start on the shadow application, so the intent is taken from
        // there to check which activity it targets.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), started.getComponent().getClassName());
        // The activity is built from the recorded intent so that it receives the userId extra the
        // same way the route delivers it.
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, started).setup().get();
        layout(activity);
        return activity;
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1600);
        // Idling runs the work that was posted during layout, such as RecyclerView binding;
        // without it getChildAt on the grids could return null.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static List<ImageModel> tiles(ReportActivity activity) {
        // The cast is unchecked because the binding exposes only a plain RecyclerView.Adapter; the
        // list holds every tile, including the add tile.
        return ((BaseQuickAdapter<ImageModel, ?>) activity.getBinding().imagesRecyclerview.getAdapter()).getData();
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose whole text equals
     * the given text, or null if none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the add tile, picks "从相册中选择" and hands back a JPEG; waits until it is uploaded. */
    private static void addImageFromAlbum(ReportActivity activity, String name) throws Exception {
        int before = imageCount(activity);
        RecyclerView grid = activity.getBinding().imagesRecyclerview;
        // The last bound child of the grid is the add tile. This only works while fewer than three
        // images are shown, because with three the add tile is gone.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        View album = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择");
        assertNotNull(album);
        album.performClick();
        // The chooser starts a pick-for-result. The intent is kept because receiveResult must be
        // given the same intent to deliver the result to the activity.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A real 200 x 150 JPEG is written to the app's files dir so that the activity can read
        // the picked Uri and upload actual bytes.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(40, 90, 200));
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The upload is asynchronous, so the test waits until the number of type-2 tiles grows by
        // exactly one from the count taken at entry.
        AppTestServer.waitFor(() -> imageCount(activity) == before + 1);
        layout(activity);
    }

    private static int imageCount(ReportActivity activity) {
        int count = 0;
        for (ImageModel tile : tiles(activity)) {
            // Only type 2 tiles are counted; the add tile is type 1 and is left out.
            count += tile.getType() == 2 ? 1 : 0;
        }
        return count;
    }

    private static void chooseReason(ReportActivity activity, int index) {
        // The click goes to the tag's name view rather than the row, and it needs a prior layout
        // so that child index matches tag index.
        activity.getBinding().tagRecycler.getChildAt(index)
                .findViewById(com.jalleto.dianbo.module.goods.R.id.tv_tag_name).performClick();
        layout(activity);
    }

    @Test
    public void aReportWithTwoImagesReachesTheServerWithBothIds() throws Exception {
        AppTestServer.signIn("13800000001");
        ReportActivity activity = open("1_90011");
        GoodsActivityReportBinding binding = activity.getBinding();
        // Six reasons are bound; index 5 is the "其他" tag that the other test uses.
        assertEquals(6, binding.tagRecycler.getChildCount());

        chooseReason(activity, 3);
        addImageFromAlbum(activity, "one.jpg");
        addImageFromAlbum(activity, "two.jpg");
        // After two images, grid child 2 is the add tile, and its counter shows images over the
        // limit of three.
        TextView counter = (TextView) binding.imagesRecyclerview.getChildAt(2)
                .findViewById(com.jalleto.dianbo.module.common.R.id.item_tv_number);
        assertEquals("2/3", counter.getText().toString());
        // With a reason and images chosen, the submit button is at full opacity.
        assertEquals(1f, binding.btnCancel.getAlpha(), 0f);

        binding.btnCancel.performClick();
        AppTestServer.waitFor(activity::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        List<String> reports = AppTestServer.start().reports();
        String last = reports.get(reports.size() - 1);
        // The chat id "1_90011" reaches the server as user_id=90011, the fourth reason as type=14,
        // and the images as two server-assigned ids, which is why \d+ is used.
        assertTrue(last, last.matches("reporter=10001 user_id=90011 type=14 remark= images=\\d+,\\d+"));

        // The title bar's back arrow closes the page.
        ReportActivity again = open("1_90011");
        again.findViewById(com.jalleto.dianbo.module.common.R.id.common_title_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void noReasonIsRefusedOnThePage_otherNeedsText_andAFourthImageHasNoTile() throws Exception {
        AppTestServer.signIn("13800000001");
        // The report count before the test, so the refused submit at the end can be shown to add
        // nothing.
        int kept = AppTestServer.start().reports().size();
        ReportActivity activity = open("1_90011");
        GoodsActivityReportBinding binding = activity.getBinding();

        binding.btnCancel.performClick();
        assertEquals("请选择举报原因！", ShadowToast.getTextOfLatestToast());
        // A refusal on the page itself leaves the activity open.
        assertFalse(activity.isFinishing());

        // "其他" opens the text box.
        chooseReason(activity, 5);
        assertEquals(View.VISIBLE, binding.rlOther.getVisibility());
        binding.btnCancel.performClick();
        // With "其他" chosen the reason check passes, and the next refusal is about the missing
        // images.
        assertEquals("请上传举报图片！", ShadowToast.getTextOfLatestToast());

        // Three images fill the grid: the add tile is gone, so no fourth can be picked.
        addImageFromAlbum(activity, "a.jpg");
        addImageFromAlbum(activity, "b.jpg");
        addImageFromAlbum(activity, "c.jpg");
        // Three images fill all three tiles, and none of them is the add tile.
        assertEquals(3, tiles(activity).size());
        assertEquals(3, imageCount(activity));
        // Deleting one brings the add tile back.
        binding.imagesRecyclerview.getChildAt(0)
                .findViewById(com.jalleto.dianbo.module.common.R.id.item_iv_delete).performClick();
        layout(activity);
        // Deleting the first image shifts the others down, and position 2 becomes the add tile
        // (type 1) again.
        assertEquals(1, tiles(activity).get(2).getType());

        // "Other" without text: the server refuses it and nothing is kept.
        assertEquals(0.3f, binding.btnCancel.getAlpha(), 0.001f);
        binding.btnCancel.performClick();
        AppTestServer.waitFor(activity::isFinishing);
        // The server's refusal still finishes the page, and its reason is shown after the failure
        // prefix.
        assertEquals("举报失败：请填写举报原因", ShadowToast.getTextOfLatestToast());
        assertEquals(kept, AppTestServer.start().reports().size());
    }
}
