/*
 * Button whose background is a ProgressDrawable built from the same XML attributes. Callers push
 * progress through updateProgress or clear it through resetProgress, and each call is forwarded to
 * the drawable, which repaints itself.
 */
package com.jalleto.dianbo.module.common.views.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.jalleto.dianbo.module.common.utils.EmptyUtil;

/**
 * 带进度条的按钮
 */
public class ProgressButton extends AppCompatButton {

    /**
     * view的 ProgressDrawable
     */
    private ProgressDrawable mProgressDrawable;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取attr 属性集合
        initAttr(context, attrs);
    }

    /**
     * 获取属性值
     *
     * @param context   context
     * @param attrs     attrs
     */
    private void initAttr(Context context, AttributeSet attrs) {
        // The drawable reads its own styling from attrs and replaces any background set by the
        // theme or XML.
        mProgressDrawable = new ProgressDrawable(context, attrs);
        setBackground(mProgressDrawable);
    }

    /**
     * 更新进度
     *
     * @param progress 进度值
     * @param max      最大总值
     */
    public void updateProgress(long progress, long max) {
        // Calls with zero or negative progress or max are dropped, so the bar never returns to
        // empty this way; resetProgress handles that.
        if (EmptyUtil.isNotEmpty(mProgressDrawable) && progress > 0 && max > 0) {
            mProgressDrawable.updateProgress(progress, max);
        }
    }

    /**
     * 重置进度 0
     */
    public void resetProgress() {
        if (EmptyUtil.isNotEmpty(mProgressDrawable)) {
            mProgressDrawable.resetProgress();
        }
    }
}
