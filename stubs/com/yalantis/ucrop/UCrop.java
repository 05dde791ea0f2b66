/*
 * Stand-in for uCrop (com.yalantis.ucrop, not served): starts UCropActivity for a source image and
 * an output Uri and reads its answer (the cropped file and the ratio the user kept).
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.model.AspectRatio;

public class UCrop {
    public static final int REQUEST_CROP = 69;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    static final String EXTRA_RATIO_TITLES = "com.yalantis.ucrop.RatioTitles";
    static final String EXTRA_RATIO_X = "com.yalantis.ucrop.RatioX";
    static final String EXTRA_RATIO_Y = "com.yalantis.ucrop.RatioY";
    static final String EXTRA_RATIO_SELECTED = "com.yalantis.ucrop.RatioSelected";
    static final String EXTRA_TOOLBAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
    static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        intent.putExtras(options.extras);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** width / height of the kept ratio. */
    public static float getOutputCropAspectRatio(Intent result) {
        return result.getFloatExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, 0f);
    }

    public static class Options {
        private final Intent extras = new Intent();

        public void setToolbarColor(int color) {
            extras.putExtra(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            extras.putExtra(EXTRA_STATUS_BAR_COLOR, color);
        }

        /** The ratios offered, selectedByDefault being the index of the one shown first. */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... ratios) {
            String[] titles = new String[ratios.length];
            float[] x = new float[ratios.length];
            float[] y = new float[ratios.length];
            for (int i = 0; i < ratios.length; i++) {
                titles[i] = ratios[i].getTitle();
                x[i] = ratios[i].getX();
                y[i] = ratios[i].getY();
            }
            extras.putExtra(EXTRA_RATIO_TITLES, titles);
            extras.putExtra(EXTRA_RATIO_X, x);
            extras.putExtra(EXTRA_RATIO_Y, y);
            extras.putExtra(EXTRA_RATIO_SELECTED, selectedByDefault);
        }
    }
}
