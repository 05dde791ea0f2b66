/*
 * Runs ImageCropActivity end to end with native graphics: it writes a two-colour PNG to the cache,
 * starts the activity on that path, drags the crop frame with synthetic touch events and presses
 * the confirm button. The result is read back from the activity's result intent and by decoding
 * the file at Constants.FILENAME, whose size and corner pixels show which part of the photo was
 * cut.
 */
package com.jalleto.dianbo.module.common.seven_crop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.seven_crop.Constants;
import com.jalleto.dianbo.module.common.seven_crop.views.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Crop a photo: the frame dragged onto the photo's right half, "确定" writes that square and hands its path back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropActivityTest {

    /**
     * Down time and event time are both now and meta state is 0; the event is recycled after
     * dispatch because obtain takes it from a shared pool.
     */
    private static void touch(CropImageView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void cropsTheFramedPartAndHandsBackItsFile() throws Exception {
        // A 400x200 photo: left half red, right half blue.
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // Covers x 200 to 400, so the whole right half is blue and any crop lying wholly inside it
        // is pure blue.
        canvas.drawRect(200, 0, 400, 200, blue);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Removes output from an earlier run, so the file decoded below can only be this run's
        // crop.
        new File(Constants.FILENAME).delete();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCropActivity.class)
                .putExtra("PHOTO_PATH", file.getPath());
        // setup() drives the activity through create and resume and shows it, so the crop view has
        // a size by the time its width and height are read.
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
        CropImageView crop = activity.findViewById(R.id.cropimageview);
        float cx = crop.getWidth() / 2f;
        float cy = crop.getHeight() / 2f;
        // The drag starts at the view's centre and moves one full view width to the right, further
        // than the photo reaches, so the frame ends pressed against the photo's right edge.
        touch(crop, MotionEvent.ACTION_DOWN, cx, cy);
        touch(crop, MotionEvent.ACTION_MOVE, cx + crop.getWidth(), cy);
        touch(crop, MotionEvent.ACTION_UP, cx + crop.getWidth(), cy);

        // Confirming writes the crop, sets the result and finishes the activity, which the
        // assertions below check.
        activity.findViewById(R.id.sure).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Constants.FILENAME, shadow.getResultIntent().getStringExtra("path"));
        Bitmap cropped = BitmapFactory.decodeFile(Constants.FILENAME);
        // The photo is shown halved (200x100); the frame is 80% of its short side, at its right edge.
        assertEquals(80, cropped.getWidth());
        assertEquals(80, cropped.getHeight());
        // At the right edge the 80 px square spans displayed x 120 to 200, all past the blue
        // boundary at displayed x 100, so both opposite corners are blue.
        assertEquals(Color.BLUE, cropped.getPixel(0, 0));
        assertEquals(Color.BLUE, cropped.getPixel(79, 79));
    }
}
