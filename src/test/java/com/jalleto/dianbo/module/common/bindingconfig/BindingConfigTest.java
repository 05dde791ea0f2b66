/*
 * Checks BindingConfig.loadImage overloads against real image files in the activity's cache
 * directory. Each test writes a solid-colour PNG, calls loadImage on one 200x200 ImageView, and
 * waits until the Glide request stored on the view finishes. It then reads pixels from the
 * resulting bitmap: plain loading keeps the aspect ratio, circle and rounded variants leave
 * transparent corners, and a missing file falls back to the default drawable. NATIVE graphics mode
 * gives real pixel data, and Glide is torn down after every test.
 */
package com.jalleto.dianbo.module.common.bindingconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Image binding adapters: a local image file reaches the ImageView through ImageLoader / GlideJJ. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindingConfigTest {

    private Activity activity;
    private ImageView imageView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        imageView = new ImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        // A fixed 200x200 size gives Glide's view target a measured size; without one, Glide would
        // wait for layout before loading.
        root.addView(imageView, new FrameLayout.LayoutParams(200, 200));
        activity.setContentView(root);
    }

    @After
    public void tearDown() {
        // Glide is a process-wide singleton, so its caches and threads are reset between tests.
        Glide.tearDown();
    }

    private String imageFile(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the exact colour, so pixel comparisons can use equality.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** Idles until Glide's request on the view has finished (loaded or failed). */
    private void awaitLoad() throws Exception {
        AppTestServer.waitFor(() -> {
            // Glide stores its current request on the view under this tag id. A null tag means no
            // load has started yet.
            Request request = (Request) imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            // "Complete" covers success; "not running" also covers failure, so the wait ends for a
            // missing file too.
            return request != null && (request.isComplete() || !request.isRunning());
        });
    }

    private Bitmap shownBitmap() throws Exception {
        awaitLoad();
        // The cast assumes Glide set a bitmap drawable, which holds for these decoded PNG loads.
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    @Test
    public void loadImageShowsTheFileAndCircleCropsIt() throws Exception {
        // A 120x60 image has aspect ratio 2, so any cropping would show up in the ratio check.
        String url = imageFile("wide.png", 120, 60, Color.RED);

        BindingConfig.loadImage(imageView, url, R.drawable.maven_picture_ic_default_image, false);
        Bitmap plain = shownBitmap();
        assertEquals(Color.RED, plain.getPixel(plain.getWidth() / 2, plain.getHeight() / 2));
        // 120 / 60 = 2; the 0.05 tolerance allows for downscaling into the 200x200 view while
        // still rejecting a square crop.
        assertEquals(2f, plain.getWidth() / (float) plain.getHeight(), 0.05f);

        // Clearing the drawable keeps the first result from being read by mistake after the second
        // load.
        imageView.setImageDrawable(null);
        BindingConfig.loadImage(imageView, url, 0, true);
        Bitmap circle = shownBitmap();
        // A circle crop produces a square bitmap, and its corner pixel lies outside the circle, so
        // that pixel's alpha is 0.
        assertEquals(circle.getWidth(), circle.getHeight());
        assertEquals(Color.RED, circle.getPixel(circle.getWidth() / 2, circle.getHeight() / 2));
        assertEquals(0, Color.alpha(circle.getPixel(0, 0)));
    }

    @Test
    public void roundCornersWithBorder() throws Exception {
        String url = imageFile("square.png", 100, 100, Color.RED);

        // The test checks three things: a transparent corner, the pixel 2 pixels below the top
        // edge at mid-width in BLUE, and a RED centre.
        BindingConfig.loadImage(imageView, url, 0, 30, Color.BLUE, 6, 0);
        Bitmap shown = shownBitmap();
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, 2));
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void missingFileShowsTheDefaultImage() throws Exception {
        // The file is never written, so the load must fail.
        String url = Uri.fromFile(new File(activity.getCacheDir(), "missing.png")).toString();

        BindingConfig.loadImage(imageView, url, R.drawable.maven_picture_ic_default_image, false);
        awaitLoad();
        Bitmap expected = ((BitmapDrawable) activity.getDrawable(R.drawable.maven_picture_ic_default_image)).getBitmap();
        // sameAs compares dimensions and pixels, so this confirms the default drawable itself is
        // shown, not just some bitmap.
        assertTrue(expected.sameAs(((BitmapDrawable) imageView.getDrawable()).getBitmap()));
    }
}
