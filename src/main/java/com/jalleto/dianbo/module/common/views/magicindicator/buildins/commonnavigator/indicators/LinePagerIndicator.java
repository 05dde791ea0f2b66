package com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * 标题下方的横线指示器，翻页时从当前标题滑向下一个标题。
 * 位置取自 CommonNavigator 的标题行（与指示器叠放的 LinearLayout）里各标题的位置。
 * 宽度模式：MODE_MATCH_EDGE 与标题同宽，MODE_WRAP_CONTENT 与文字同宽，MODE_EXACTLY 固定 lineWidth 居中。
 * 颜色：setColor 纯色；setGradientColor 给了两种以上颜色时改用渐变（orientation 1 从左到右，其余从上到下）。
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private int mColor = 0xFFFF0000;
    private int[] mGradientColors;
    private int mGradientOrientation;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(3);
        mLineWidth = UIUtil.dip2px(10);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // 直接切页（没有滑动过程）时不会再收到滚动，停到选中的标题
        if (mPositionOffset == 0) {
            mPosition = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LinearLayout titles = findTitleContainer();
        if (titles == null || titles.getChildCount() == 0) {
            return;
        }
        int last = titles.getChildCount() - 1;
        View current = titles.getChildAt(Math.max(0, Math.min(mPosition, last)));
        View next = titles.getChildAt(Math.max(0, Math.min(mPosition + 1, last)));
        float currentLeft = left(current);
        float nextLeft = left(next);
        float currentRight = right(current);
        float nextRight = right(next);
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * mPositionOffset;
        mLineRect.right = currentRight + (nextRight - currentRight) * mPositionOffset;
        mLineRect.bottom = getHeight();
        mLineRect.top = mLineRect.bottom - mLineHeight;
        if (mLineRect.width() <= 0) {
            return;
        }
        if (mGradientColors != null && mGradientColors.length > 1) {
            mPaint.setShader(mGradientOrientation == 1
                    ? new LinearGradient(mLineRect.left, 0, mLineRect.right, 0, mGradientColors, null, Shader.TileMode.CLAMP)
                    : new LinearGradient(0, mLineRect.top, 0, mLineRect.bottom, mGradientColors, null, Shader.TileMode.CLAMP));
        } else {
            mPaint.setShader(null);
            mPaint.setColor(mColor);
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    /**
     * CommonNavigator 把指示器的容器和标题行放在同一个父布局里
     */
    private LinearLayout findTitleContainer() {
        ViewParent container = getParent();
        if (container == null || !(container.getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup content = (ViewGroup) container.getParent();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child != container && child instanceof LinearLayout) {
                return (LinearLayout) child;
            }
        }
        return null;
    }

    private float left(View title) {
        if (mMode == MODE_WRAP_CONTENT) {
            return title.getLeft() + (title.getWidth() - contentWidth(title)) / 2f;
        } else if (mMode == MODE_EXACTLY) {
            return title.getLeft() + (title.getWidth() - mLineWidth) / 2f;
        }
        return title.getLeft();
    }

    private float right(View title) {
        if (mMode == MODE_WRAP_CONTENT) {
            return title.getRight() - (title.getWidth() - contentWidth(title)) / 2f;
        } else if (mMode == MODE_EXACTLY) {
            return title.getLeft() + (title.getWidth() + mLineWidth) / 2f;
        }
        return title.getRight();
    }

    private float contentWidth(View title) {
        if (title instanceof TextView) {
            TextView textView = (TextView) title;
            return Math.min(title.getWidth(), textView.getPaint().measureText(textView.getText().toString()));
        }
        return title.getWidth();
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    public void setGradientColor(int[] colors, int orientation) {
        mGradientColors = colors;
        mGradientOrientation = orientation;
        invalidate();
    }
}
