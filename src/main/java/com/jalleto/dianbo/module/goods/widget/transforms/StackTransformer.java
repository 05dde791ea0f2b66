/*
 * Cancels the pager's horizontal offset; pages at negative position move up by position times
 * height, while others stay in place.
 */
package com.jalleto.dianbo.module.goods.widget.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 堆积效果
 */

public class StackTransformer implements ViewPager.PageTransformer {
	@Override
	public void transformPage(View view, float position) {
		view.setTranslationX(view.getWidth() * -position);
		view.setTranslationY(position < 0 ? view.getHeight() * position : 0f);
	}
}
