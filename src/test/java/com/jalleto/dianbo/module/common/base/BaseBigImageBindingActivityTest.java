/*
 * Writes three solid-colour PNG files to the cache directory, opens BaseBigImageBindingActivity on
 * them with start index 1, and checks that the banner shows the green image and that tapping it
 * finishes the activity. NATIVE graphics mode makes bitmaps hold real pixels that can be read
 * back. Glide is torn down after each test so cached requests and threads do not carry over.
 */
package com.jalleto.dianbo.module.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.banner.Banner;
import com.jalleto.dianbo.module.common.views.photoview.PhotoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The full-screen image viewer: opens at the given image, a tap on the image closes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseBigImageBindingActivityTest {

    /**
     * Image i is filled with COLORS[i], so start index 1 must show GREEN; the test builds one file
     * per entry.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    @After
    public void tearDown() {
        // Glide keeps a process-wide singleton, so it is reset after each test.
        Glide.tearDown();
    }

    private static String imageFile(int index) throws Exception {
        // A small 40x40 bitmap is enough because only its uniform colour is checked.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(COLORS[index]);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big" + index + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded pixels keep the exact colour the test compares
            // against.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** The page the pager shows: the child that starts at the pager's scroll position. */
    private static PhotoView shownPage(ViewPager pager) {
        // ViewPager's child order need not match page order, so the shown page is found by
        // position rather than by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // With page width w, page 1 sits at left w and the pager is scrolled to w after
            // opening at index 1. If no child lines up (for example before layout), the method
            // returns null.
            if (child.getLeft() == pager.getScrollX()) {
                return (PhotoView) child;
            }
        }
        return null;
    }

    private static int centerColor(PhotoView page) {
        // The cast assumes Glide has already set a bitmap drawable; the test waits for that before
        // calling this.
        Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
        // The image is a single colour, so the centre pixel stands for the whole image and avoids
        // any edge effects from scaling.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void opensAtTheGivenImageAndATapCloses() throws Exception {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < COLORS.length; i++) {
            images.add(imageFile(i));
        }
        // The extra keys here must match the ones the activity reads; index 1 selects the second
        // image.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseBigImageBindingActivity.class)
                .putExtra("show_index_image", 1)
                .putStringArrayListExtra("show_images", images);
        BaseBigImageBindingActivity activity =
                Robolectric.buildActivity(BaseBigImageBindingActivity.class, intent).setup().get();
        // Idling lets the banner finish its layout and the initial page selection.
        shadowOf(Looper.getMainLooper()).idle();

        Banner banner = activity.findViewById(R.id.base_big_image_banner);
        assertEquals(1, banner.getCurrentItem());
        PhotoView page = shownPage(banner.getViewPager());
        assertNotNull(page);
        // Glide decodes on background threads, so the drawable is null or a placeholder until the
        // load completes.
        AppTestServer.waitFor(() -> page.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.GREEN, centerColor(page));
        assertFalse(activity.isFinishing());

        // performClick runs the listener synchronously, so finishing can be asserted with no idle
        // in between.
        page.performClick();
        assertTrue(activity.isFinishing());
    }
}
