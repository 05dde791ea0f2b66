/*
 * Pages fade and shift vertically as in the default effect, and pages at negative position are
 * also scaled down, never below MIN_SCALE.
 */
package com.jalleto.dianbo.module.goods.widget.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 缩小效果
 */

public class ZoomOutTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.9f;

	@Override
	public void transformPage(View view, float position) {
		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();
		float alpha = 0;
		if (0 <= position && position <= 1) {
			alpha = 1 - position;
			view.setScaleX(1);
			view.setScaleY(1);
		} else if (-1 < position && position < 0) {
			// Scale shrinks with distance but is clamped, e.g. position -0.05 gives 0.95 and -0.5
			// gives 0.9.
			float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
			float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
			float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;
			if (position < 0) {
				view.setTranslationX(horizontalMargin - verticalMargin / 2);
			} else {
				view.setTranslationX(-horizontalMargin + verticalMargin / 2);
			}
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);
			alpha = position + 1;
		}
		// Alpha stays 0 at position -1 or below and above 1, hiding pages that are off screen.
		view.setAlpha(alpha);
		view.setTranslationX(view.getWidth() * -position);
		view.setTranslationY(position * view.getHeight());
	}
}
