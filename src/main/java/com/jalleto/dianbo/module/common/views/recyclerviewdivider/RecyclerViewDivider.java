/*
 * Reserves a gap after items and, when a color is set, paints it. getItemOffsets sizes the gap per
 * item from the layout manager and adapter position, and onDraw paints the same gaps beneath the
 * items on each frame. Size and color are fixed once Builder.build runs.
 */
package com.jalleto.dianbo.module.common.views.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线：条目之间留出 size 像素的间距（最后一项之后不留），color 不为 0 时用该颜色填充间距。
 * 方向取自 LayoutManager：纵向列表在条目下方，横向列表在条目右侧；网格在右侧和下方。
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final int mColor;
    private final Paint mPaint = new Paint();

    private RecyclerViewDivider(Builder builder) {
        mSize = builder.mSize;
        mColor = builder.mColor;
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 添加到 RecyclerView 上（会先移除同一个实例，避免重复添加）
     */
    public void addTo(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    /**
     * Any manager that is not a LinearLayoutManager counts as vertical; grid cases are decided by
     * their own checks before this matters.
     */
    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }

    /**
     * With 5 items, position 4 is last; an item with no adapter position is treated as last and
     * gets no gap.
     */
    private static boolean isLast(RecyclerView parent, View view, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        return position == RecyclerView.NO_POSITION || position >= count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Cleared first so each early return leaves a defined rect.
        outRect.set(0, 0, 0, 0);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Every grid item, the last ones included, gets right and bottom gaps, so the final
            // column and row also have a trailing gap.
            outRect.set(0, 0, mSize, mSize);
            return;
        }
        if (isLast(parent, view, state)) {
            return;
        }
        if (isVertical(parent)) {
            outRect.bottom = mSize;
        } else {
            outRect.right = mSize;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Nothing to paint for a transparent color or no gap; the offsets still apply.
        if (mColor == 0 || mSize <= 0) {
            return;
        }
        boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!grid && isLast(parent, child, state)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins are added so the band starts where the reserved gap begins, outside the
            // margins.
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (grid || vertical) {
                // In a grid the horizontal band runs mSize past the right edge to fill the corner
                // where both gaps meet: right 100 and size 2 run it to 102.
                c.drawRect(left, bottom, right + (grid ? mSize : 0), bottom + mSize, mPaint);
            }
            if (grid || !vertical) {
                c.drawRect(right, top, right + mSize, bottom, mPaint);
            }
        }
    }

    public static class Builder {
        /**
         * Defaults: a 1 px gap with no color.
         */
        private int mSize = 1;
        private int mColor = 0;

        public Builder(Context context) {
        }

        /**
         * @param color 分割线颜色（颜色值，不是资源 id）；0 表示只留间距
         */
        public Builder color(@ColorInt int color) {
            mColor = color;
            return this;
        }

        /**
         * @param size 间距，像素
         */
        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
