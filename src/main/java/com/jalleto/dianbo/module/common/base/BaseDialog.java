/*
 * Base class for dialogs built on data binding. initBaseData inflates getLayoutRes() into a
 * binding and sets its root as the content. It then passes the dialog itself and getViewModel() to
 * the layout, applies the cancel flags and window layout from the overridable getters, and calls
 * bindView last. Every getter is read once during initBaseData, so a getter that starts returning
 * a different value later does not change a window already set up.
 */
package com.jalleto.dianbo.module.common.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.BR;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;

/**
 * 基础Dialog：子类在构造方法或onCreate中调用initBaseData()，
 * 完成布局绑定（listener为自身，viewModel为getViewModel()）与窗口参数设置
 */
public abstract class BaseDialog<T extends ViewDataBinding> extends Dialog implements ViewOnClickListener {
    /**
     * Default for getDimAmount. A window's dimAmount runs from 0 (nothing behind the dialog is
     * dimmed) to 1 (fully dark).
     */
    private static final float DEFAULT_DIM = 0.5f;
    /**
     * Null until initBaseData runs, so getBinding returns null before then.
     */
    protected T mBinding;
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected float getDimAmount() {
        return DEFAULT_DIM;
    }

    protected boolean getCancelable() {
        return true;
    }

    protected boolean getCancelOutside() {
        return true;
    }

    /**
     * 窗口动画样式，0为无
     */
    protected int getAnim() {
        return 0;
    }

    /**
     * Returns null by default, which leaves the layout's viewModel variable null.
     */
    protected BaseViewModel getViewModel() {
        return null;
    }

    /**
     * Hook called last in initBaseData, after mBinding and the window are set up, so an override
     * can use both.
     */
    protected void bindView() {
    }

    public T getBinding() {
        return mBinding;
    }

    @Override
    public void onClick(View view) {
    }

    protected void initBaseData() {
        // Has to run before setContentView, because the platform rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with the context the dialog was made with (the activity): view models of
        // dialogs open further dialogs through it (BaseViewModel.getFragmentManager).
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutRes(), null, false);
        setContentView(mBinding.getRoot());
        // setVariable returns false, and nothing happens, when the layout declares no listener or
        // viewModel variable.
        mBinding.setVariable(BR.listener, this);
        mBinding.setVariable(BR.viewModel, getViewModel());
        setCancelable(getCancelable());
        setCanceledOnTouchOutside(getCancelOutside());
        Window window = getWindow();
        if (window != null) {
            // With a transparent window background, the layout's own background and shape show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = getGravity();
            params.width = getWidth();
            params.height = getHeight();
            params.dimAmount = getDimAmount();
            window.setAttributes(params);
            // A value of 0 or below skips the call, and the window keeps the animations its theme
            // gives it.
            if (getAnim() > 0) {
                window.setWindowAnimations(getAnim());
            }
        }
        bindView();
    }
}
