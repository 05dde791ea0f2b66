/*
 * Exposes the user module's WrapContentHeightViewPager under the common package; both constructors
 * pass straight to the superclass and add no behavior.
 */
package com.jalleto.dianbo.module.common.views.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 高度随页面内容变化的 ViewPager（规格选择弹窗用）：与用户模块的同名控件是同一个控件。
 */
public class WrapContentHeightViewPager extends com.jalleto.dianbo.module.user.views.WrapContentHeightViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
