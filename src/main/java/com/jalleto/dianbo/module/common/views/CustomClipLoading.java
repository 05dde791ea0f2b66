/*
 * Full-area loading overlay holding a two-ball rotating progress bar inflated from a layout. It
 * takes every click on itself, may start on its own from the start_auto attribute, and is shown by
 * beginLoading and hidden by stop or loadingCompleted.
 */
package com.jalleto.dianbo.module.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.loading.TwoBallRotationProgressBar;

/**
 * @describe 加载动画
 */
public class CustomClipLoading extends FrameLayout implements View.OnClickListener {
    private TwoBallRotationProgressBar mRefreshLoading;
    /**
     * Read from start_auto once in init; false when the attribute is absent.
     */
    private boolean isStartAuto = false;

    public CustomClipLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CustomClipLoading(Context context) {
        this(context, null);
    }

    public CustomClipLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.loading, this, true);

        setOnClickListener(this);
        // Null if the inflated layout has no view with this id; beginLoading and stop then leave
        // the bar and the container untouched.
        mRefreshLoading = findViewById(R.id.tjj_refresh_loading);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomClipLoading);
        isStartAuto = a.getBoolean(R.styleable.CustomClipLoading_start_auto, false);
        a.recycle();

        if (isStartAuto) {
            // 自动开始加载
            beginLoading();
        }
    }

    @Override
    public void onClick(View v) {
        // 消费点击，不向下传递
    }

    // 开始加载
    public void beginLoading() {
        // beginLoading also undoes a GONE set by stop or loadingCompleted on this container, so
        // a stopped loader shows again.
        if (mRefreshLoading != null) {
            mRefreshLoading.start();
            mRefreshLoading.setVisibility(View.VISIBLE);
            setVisibility(VISIBLE);
        }
    }

    // 加载完成
    public void loadingCompleted() {
        // Hides only this container; unlike stop, it leaves the progress bar started and marked
        // visible inside it.
        setVisibility(GONE);
    }

    // 停止加载
    public void stop() {
        if (mRefreshLoading == null) {
            return;
        }
        mRefreshLoading.stop();
        if (mRefreshLoading.getVisibility() == View.VISIBLE) {
            mRefreshLoading.setVisibility(View.GONE);
        }
        setVisibility(GONE);
    }
}
