/*
 * A NestedScrollView that tells a listener when a scroll starts and ends, and leaves horizontal
 * drags to its children. The first scroll change after idle calls onScrollStart and posts a task
 * that re-posts itself until no change has arrived for over 100 ms, then calls onScrollEnd.
 * mIsScrolling changes only while a listener is set.
 */
package com.jalleto.dianbo.module.user.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {
    /**
     * 滚动延迟的时间
     */
    private long mDelayMillis = 100;
    /**
     * 记录上次滚动的时间
     */
    private long mLastScrollUpdate = -1;
    /**
     * 是否正在滚动中
     */
    private boolean mIsScrolling;

    private float mDownPosX;
    private float mDownPosY;

    private ScrollListener mScrollListener;


    public CustomNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener){
        mScrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // -1 marks idle, so only the first change of a burst starts the end check; later changes
        // just refresh the timestamp.
        if(mLastScrollUpdate == -1){
            if(mScrollListener != null){
                mIsScrolling = true;
                mScrollListener.onScrollStart();
            }
            postDelayed(mScrollerTask, mDelayMillis);
        }
        mLastScrollUpdate = System.currentTimeMillis();
    }

    /**
     * 获取滚动状态
     */
    public boolean isScrolling(){
        return mIsScrolling;
    }

    private Runnable mScrollerTask = new Runnable(){

        public void run(){

            long currentTime = System.currentTimeMillis();
            // The threshold is a fixed 100, not mDelayMillis; with the last change at 1000 ms, a
            // check at 1080 re-posts and one at 1180 ends the scroll.
            if(currentTime - mLastScrollUpdate > 100){
                mLastScrollUpdate = -1;
                if(mScrollListener != null) {
                    mIsScrolling = false;
                    mScrollListener.onScrollEnd();
                }
            }
            else
                postDelayed(mScrollerTask, mDelayMillis);
        }
    };


    public interface ScrollListener{
        public void onScrollStart();
        public void onScrollEnd();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float curPosX;
        float curPosY;

        curPosX = event.getX();
        curPosY = event.getY();

        int action = event.getAction();
        // Gestures with more than one pointer are never intercepted here.
        if(event.getPointerCount()>1){
            return false;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The move test below compares against this point, which only ACTION_DOWN sets.
                mDownPosX = curPosX;
                mDownPosY = curPosY;
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向滑动不拦截，交给子 View 处理
                if (Math.abs(curPosX - mDownPosX) > Math.abs(curPosY - mDownPosY)) {
                    return false;
                }
                break;
        }

        // Vertical moves, and ties where both distances are equal, fall through to the default
        // interception.
        return super.onInterceptTouchEvent(event);
    }
}
