/*
 * Draws one rounded bar whose horizontal span is blended between two titles' bounds. Bounds arrive
 * through onPositionDataProvide; scroll events move the bar continuously, and a selection made
 * while the pager is idle snaps it, as no scroll events follow. The mode picks which edges are
 * used, and the bar sits mYOffset above this view's bottom.
 */
package com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 标题下方的横线指示器：翻页时从当前标题滑向下一个标题
 * 宽度模式：MODE_MATCH_EDGE 与标题同宽，MODE_WRAP_CONTENT 与文字同宽，MODE_EXACTLY 固定 lineWidth 居中
 * 颜色：setColor 纯色；setGradientColor 时改用渐变（orientation 1 为从左到右，其余为从上到下）
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    public static final int GRADIENT_HORIZONTAL = 1;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private float mYOffset;
    /**
     * Opaque red until setColor.
     */
    private int mColor = 0xFFFF0000;
    private int[] mGradientColors;
    private int mGradientOrientation;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    /**
     * Null until the first layout, so placeAt does nothing before then.
     */
    private List<PositionData> mPositionDataList;
    /**
     * Lets onPageSelected tell a jump from the end of a swipe.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * Where the bar returns when new bounds arrive.
     */
    private int mSelectedIndex;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        // Defaults of 3 dp high and 10 dp wide; the width matters only in MODE_EXACTLY.
        mLineHeight = UIUtil.dip2px(3);
        mLineWidth = UIUtil.dip2px(10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect starts empty, so nothing is drawn before the first bounds.
        if (mLineRect.width() <= 0) {
            return;
        }
        // A one-color array counts as no gradient; the shader is rebuilt each draw because it is
        // anchored to the bar's current edges.
        if (mGradientColors != null && mGradientColors.length > 1) {
            mPaint.setShader(mGradientOrientation == GRADIENT_HORIZONTAL
                    ? new LinearGradient(mLineRect.left, 0, mLineRect.right, 0, mGradientColors, null, Shader.TileMode.CLAMP)
                    : new LinearGradient(0, mLineRect.top, 0, mLineRect.bottom, mGradientColors, null, Shader.TileMode.CLAMP));
        } else {
            mPaint.setShader(null);
            mPaint.setColor(mColor);
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        // Resets to the rest position of the selected page, dropping any in-progress offset.
        placeAt(mSelectedIndex, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        placeAt(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        mSelectedIndex = position;
        // 没有滑动过程（直接切页）时不会再收到滚动，直接停到选中的标题
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            placeAt(position, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    /**
     * 线停在 position 与 position+1 之间 offset（0~1）处
     */
    private void placeAt(int position, float offset) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        // Both indexes are clamped, so on the last page current and next coincide and the offset
        // has no effect.
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        float currentLeft = left(current);
        float currentRight = right(current);
        float nextLeft = left(next);
        float nextRight = right(next);
        // Linear blend: current left 0, next left 100 and offset 0.25 give 25; right edges blend
        // the same way, so the width also morphs between unequal titles.
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * offset;
        mLineRect.right = currentRight + (nextRight - currentRight) * offset;
        // Height 48, yOffset 4 and line height 3 give bottom 44 and top 41.
        mLineRect.bottom = getHeight() - mYOffset;
        mLineRect.top = mLineRect.bottom - mLineHeight;
        invalidate();
    }

    private float left(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentLeft;
        } else if (mMode == MODE_EXACTLY) {
            // Centre 60 with width 10 gives 55 to 65.
            return data.horizontalCenter() - mLineWidth / 2;
        }
        // setMode rejects other values, so this fallback is MODE_MATCH_EDGE.
        return data.mLeft;
    }

    private float right(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentRight;
        } else if (mMode == MODE_EXACTLY) {
            return data.horizontalCenter() + mLineWidth / 2;
        }
        return data.mRight;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    /**
     * Height, width and y offset are not redrawn here; they apply at the next placeAt.
     */
    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    /**
     * Redraws because onDraw reads the radius directly; 0 gives square corners.
     */
    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    public void setGradientColor(int[] colors, int orientation) {
        // The array is kept by reference, so later edits to it show at the next draw.
        mGradientColors = colors;
        mGradientOrientation = orientation;
        invalidate();
    }
}
