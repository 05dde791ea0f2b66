/*
 * Turns a vertical pull on the one child that is neither header nor footer into a refresh or
 * load-more, using a state machine shared by the touch handlers, the start methods and the finish
 * runnables. Unlike the library, the content is moved by laying it out again at mOffset with no
 * animation, so a release or finish jumps straight to the open or closed position. The header and
 * footer are also fixed text views rather than pluggable header and footer components.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which is
 * not served (the served 2.x uses other packages). Only the members this project calls.
 *
 * A ViewGroup wrapping one content view. Pulling the content down past the header height (when the
 * content cannot scroll up) starts a refresh and calls the OnRefreshListener; pulling it up past
 * the footer height (when it cannot scroll down, load-more enabled and a load-more listener set)
 * calls the OnLoadMoreListener. finishRefresh/finishLoadMore put the content back. autoRefresh()
 * starts a refresh without a pull.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private static final float DRAG_RATE = 0.5f;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTriggerHeight;
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private int mState = STATE_IDLE;
    private int mOffset;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTriggerHeight = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = createStatusView(context, "下拉刷新");
        mFooter = createStatusView(context, "上拉加载更多");
        addView(mHeader);
        addView(mFooter);
    }

    private TextView createStatusView(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF666666);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText(text);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerHeight));
        return view;
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        View content = getContentView();
        int contentHeight = 0;
        int contentWidth = 0;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.getMode(widthMeasureSpec)), 0, lp.width);
            int childHeightSpec = getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.getMode(heightMeasureSpec)), 0, lp.height);
            content.measure(childWidthSpec, childHeightSpec);
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        int statusWidth = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? contentWidth : innerWidth,
                MeasureSpec.EXACTLY);
        int statusHeight = MeasureSpec.makeMeasureSpec(mTriggerHeight, MeasureSpec.EXACTLY);
        mHeader.measure(statusWidth, statusHeight);
        mFooter.measure(statusWidth, statusHeight);
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        View content = getContentView();
        int contentBottom = top;
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            contentBottom = top + content.getMeasuredHeight();
        }
        mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        mFooter.layout(left, contentBottom, left + mFooter.getMeasuredWidth(), contentBottom + mFooter.getMeasuredHeight());
    }

    private void setOffset(int offset) {
        if (mOffset != offset) {
            mOffset = offset;
            requestLayout();
            invalidate();
        }
    }

    private boolean canStartRefresh() {
        return mEnableRefresh && mState == STATE_IDLE;
    }

    private boolean canStartLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null && mState == STATE_IDLE;
    }

    /**
     * Pulls are detected here only through touch interception and canScrollVertically. The library
     * also takes part in nested scrolling, so a child that scrolls through nested scrolling may
     * behave differently with this layout.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (content == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canStartRefresh() && !content.canScrollVertically(-1)) {
                    mState = STATE_PULL_DOWN;
                    mDownY = ev.getY();
                    return true;
                }
                if (dy < -mTouchSlop && canStartLoadMore() && !content.canScrollVertically(1)) {
                    mState = STATE_PULL_UP;
                    mDownY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != STATE_PULL_DOWN && mState != STATE_PULL_UP) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int offset = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                if (mState == STATE_PULL_DOWN) {
                    setOffset(Math.max(0, offset));
                    mHeader.setText(mOffset >= mTriggerHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    setOffset(Math.min(0, offset));
                    mFooter.setText(-mOffset >= mTriggerHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mState == STATE_PULL_DOWN && mOffset >= mTriggerHeight) {
                    mState = STATE_IDLE;
                    startRefresh();
                } else if (mState == STATE_PULL_UP && -mOffset >= mTriggerHeight) {
                    mState = STATE_IDLE;
                    startLoadMore();
                } else {
                    reset();
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mHeader.setText("正在刷新…");
        setOffset(mTriggerHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        mFooter.setText("正在加载…");
        setOffset(-mTriggerHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void reset() {
        mState = STATE_IDLE;
        mHeader.setText("下拉刷新");
        mFooter.setText("上拉加载更多");
        setOffset(0);
    }

    private final Runnable mFinishRefresh = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_REFRESHING) {
                reset();
            }
        }
    };

    private final Runnable mFinishLoadMore = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_LOADING) {
                reset();
            }
        }
    };

    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * The library animates the header open before it calls the refresh listener. This sets the
     * open offset in one step and calls the listener at once.
     */
    @Override
    public boolean autoRefresh() {
        if (!canStartRefresh()) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mFinishRefresh);
        if (delayed <= 0) {
            mFinishRefresh.run();
        } else {
            postDelayed(mFinishRefresh, delayed);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(mFinishLoadMore);
        if (delayed <= 0) {
            mFinishLoadMore.run();
        } else {
            postDelayed(mFinishLoadMore, delayed);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFinishRefresh);
        removeCallbacks(mFinishLoadMore);
        super.onDetachedFromWindow();
    }
}
