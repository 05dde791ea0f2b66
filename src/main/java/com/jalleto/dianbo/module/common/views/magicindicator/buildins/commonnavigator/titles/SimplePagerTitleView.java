/*
 * Single-line centred text title that switches color, and optionally pixel text size, on select
 * and deselect; scroll progress is ignored here.
 */
package com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 文字标题：选中用 selectedColor，未选中用 normalColor；设置了字号（像素）时选中/未选中也切换字号
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    /**
     * Colors stay 0, fully transparent, until set; a size of 0 keeps the current text size.
     */
    protected int mSelectedColor;
    protected int mNormalColor;
    protected int mSelectedTextSize;
    protected int mNormalTextSize;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // The navigator subtracts this padding before centring the measured text span.
        int padding = UIUtil.dip2px(10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        // Only a positive size is applied; a new size changes the text width and so the content
        // span sent to the indicator at the next layout.
        if (mSelectedTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectedTextSize);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        if (mNormalTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
        }
    }

    /**
     * No-op, so color changes only on selection; subclasses override this pair for per-scroll
     * effects.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /**
     * Setters only store values; they show at the next onSelected or onDeselected call.
     */
    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedTextSize(int selectedTextSize) {
        mSelectedTextSize = selectedTextSize;
    }

    public void setNormalTextSize(int normalTextSize) {
        mNormalTextSize = normalTextSize;
    }
}
