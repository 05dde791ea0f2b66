/*
 * A row that can slide left to reveal menu views placed to the right of its content. The row
 * itself only lays out its children and scrolls its own X offset, either by following a finger
 * (dragBy) or by animating with a Scroller (open/close). The nested OnSwipeItemTouchListener is
 * attached to a RecyclerView and decides when a horizontal drag belongs to a row. It feeds finger
 * deltas to that row and, on release, settles the row open or closed. The listener keeps the row
 * that is currently open, so a press on any other spot first closes that row.
 */
package com.jalleto.dianbo.module.user.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑菜单行：第一个子 View 是内容（占满宽度），其余子 View 依次排在内容右侧作为菜单，
 * 左滑露出菜单。手势由 RecyclerView 上的 OnSwipeItemTouchListener 处理，同一时间只开一行。
 */
public class SwipeItemLayout extends ViewGroup {
    private static final int ANIMATION_DURATION = 250;

    /**
     * The Scroller drives the open/close animation. computeScroll reads it frame by frame, and
     * dragBy and onDetachedFromWindow abort it.
     */
    private final Scroller mScroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // Under an UNSPECIFIED width, the row takes the content's own width; otherwise it takes
        // the width the parent offers.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        // The content is measured again at exactly the row width, so it always fills the visible
        // area and the menus start just past the right edge.
        if (content.getMeasuredWidth() != width) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // 菜单与内容同高，宽度自适应
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Each menu is as tall as the content, and its width comes from its own layout params
            // (wrap_content resolves against an unbounded width).
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    menu.getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed edge to edge from x = 0. With a 360 px row and menus 80 and 120 px
        // wide, the menus occupy 360–440 and 440–560, off screen until scrollX grows.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * 菜单总宽度，即最多可左滑的距离
     */
    public int getMenuWidth() {
        // The result sums the measured widths, so it is 0 before the first measure or when there
        // is only a content child; in that case dragBy and open cannot move the row.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public boolean isOpen() {
        // Any partial slide counts as open, including while an animation is still running.
        return getScrollX() > 0;
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    /**
     * 跟随手指：dx > 0 表示手指右移
     */
    void dragBy(float dx) {
        mScroller.abortAnimation();
        // Scrolling the opposite way to the finger moves content with it. With scrollX 50 and dx
        // -30 (finger moving left), x = 80, which is then clamped to 0..menu width.
        int x = (int) (getScrollX() - dx);
        scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
    }

    private void smoothScrollTo(int x) {
        mScroller.abortAnimation();
        // The animation starts from the current offset, so an interrupted drag or animation
        // continues smoothly rather than jumping.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, ANIMATION_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's position and invalidates again, which triggers the
        // next computeScroll until the animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 被回收的行恢复为关闭状态
        mScroller.abortAnimation();
        // Resetting here means a view that is reattached later does not appear with its menu
        // showing.
        scrollTo(0, 0);
    }

    /**
     * 加在 RecyclerView 上：横向拖动行时滑出或收起它的菜单，按下别处先收起已打开的行
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int mTouchSlop;
        /**
         * The row found under the finger on ACTION_DOWN, or null when the touched child is not a
         * SwipeItemLayout.
         */
        private SwipeItemLayout mCaptured;
        /**
         * The row left open by the last release; this listener sets it and clears it.
         */
        private SwipeItemLayout mOpened;
        private float mDownX;
        private float mDownY;
        private float mLastX;
        private boolean mDragging;
        /**
         * When true, the whole gesture from this DOWN on is swallowed and never moves a row; it is
         * reset on the next DOWN.
         */
        private boolean mConsumeGesture;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // mLastX starts at the down point, but a drag resets it once the slop is
                    // passed, so the row does not jump by the slop distance.
                    mDownX = mLastX = e.getX();
                    mDownY = e.getY();
                    mDragging = false;
                    mConsumeGesture = false;
                    // findChildViewUnder returns a direct child of the RecyclerView, so only rows
                    // whose item root is a SwipeItemLayout can be captured.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mCaptured = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (mOpened != null && mOpened != mCaptured) {
                        // 按在别处：收起已打开的行，这次手势不再传给行
                        mOpened.close();
                        // Pressing the open row itself skips this branch, so that row can be
                        // dragged closed.
                        mOpened = null;
                        mConsumeGesture = true;
                        // Returning true on DOWN sends the rest of the gesture to onTouchEvent,
                        // where mConsumeGesture makes it a no-op, so taps and drags on other rows
                        // do nothing.
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - mDownX;
                    float dy = e.getY() - mDownY;
                    // A drag is claimed only when horizontal travel exceeds the touch slop and the
                    // vertical travel; vertical moves are left for the list to scroll.
                    if (mCaptured != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mDragging = true;
                        mLastX = e.getX();
                        if (rv.getParent() != null) {
                            // This stops an enclosing scrolling parent from taking over the
                            // gesture once the row is being dragged.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // The guard ignores events from swallowed gestures and from gestures that never became
            // a horizontal drag.
            if (mConsumeGesture || !mDragging || mCaptured == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mCaptured.dragBy(e.getX() - mLastX);
                    mLastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                // On release or cancel, the row opens only when it is strictly past half the menu
                // width. With a 200 px menu, scrollX 101 opens it and scrollX 100 closes it.
                case MotionEvent.ACTION_CANCEL:
                    // 滑过菜单一半则打开，否则收起
                    if (mCaptured.getScrollX() > mCaptured.getMenuWidth() / 2) {
                        mCaptured.open();
                        mOpened = mCaptured;
                    } else {
                        mCaptured.close();
                        mOpened = null;
                    }
                    mDragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
