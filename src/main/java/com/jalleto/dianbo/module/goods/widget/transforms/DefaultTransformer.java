/*
 * Fades pages from alpha 1 at position 0 to 0 at ±1, e.g. 0.5 at position 0.5. It cancels the
 * pager's horizontal offset and shifts pages by position times height, so they move vertically.
 */
package com.jalleto.dianbo.module.goods.widget.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 默认效果
 */

public class DefaultTransformer implements ViewPager.PageTransformer {
	@Override
	public void transformPage(View view, float position) {
		float alpha = 0;
		if (0 <= position && position <= 1) {
			alpha = 1 - position;
		} else if (-1 < position && position < 0) {
			alpha = position + 1;
		}
		view.setAlpha(alpha);
		view.setTranslationX(view.getWidth() * -position);
		view.setTranslationY(position * view.getHeight());
	}
}
