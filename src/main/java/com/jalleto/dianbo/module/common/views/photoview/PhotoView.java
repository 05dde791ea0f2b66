/*
 * ImageView locked to FIT_CENTER at construction: the whole image is scaled to fit and centred,
 * keeping its aspect ratio, and the view's bounds are not adjusted to the image.
 */
package com.jalleto.dianbo.module.common.views.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 大图浏览用的图片 view：整图居中等比显示
 */
@SuppressLint("AppCompatCustomView")
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(false);
    }
}
