/*
 * Text view that shows one SKU attribute value as a selectable chip. init gives every constructor
 * the same single-line, centered 12dp text, padding, and state-dependent background and text
 * color. setAttributeValue stores the value and also displays it.
 */
package com.jalleto.dianbo.module.common.views.sku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.utils.UIUtil;

public class SkuItemView extends AppCompatTextView {

    private static final int PADDING_LR = 12;
    private static final int PADDING_TB = 4;
    private static final int TEXT_SIZE = 12;

    private String mAttributeValue;

    public SkuItemView(Context context) {
        super(context);
        init();
    }

    public SkuItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SkuItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this after super, so inflated chips and chips built in code look
     * alike; the background and the ColorStateList change appearance with view state.
     */
    private void init() {
        setBackgroundResource(R.drawable.goods_selector_sku_item_selector);
        setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_goods_sku));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
        setSingleLine();
        setGravity(Gravity.CENTER);
        // The horizontal padding of 12 and vertical padding of 4 are dp values converted to pixels
        // by UIUtil.dip2px.
        setPadding(UIUtil.dip2px(PADDING_LR), UIUtil.dip2px(PADDING_TB), UIUtil.dip2px(PADDING_LR), UIUtil.dip2px(PADDING_TB));
    }

    public String getAttributeValue() {
        return mAttributeValue;
    }

    /**
     * Keeps the stored value and the shown text equal; getAttributeValue returns null until this
     * is called.
     */
    public void setAttributeValue(String attributeValue) {
        this.mAttributeValue = attributeValue;
        setText(attributeValue);
    }

}
