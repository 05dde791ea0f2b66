/*
 * Base DialogFragment that inflates a data-binding layout once, binds itself as the click listener
 * and the subclass view model, and then lets subclasses fill views in bindView. onStart copies
 * overridable hooks onto the window: cancel flags, dim, size, gravity, animation and vertical
 * margin. show and dismiss go through the FragmentManager that show caches, and the dismiss
 * listener is notified from onDismiss or from dismiss.
 */
package com.jalleto.dianbo.module.common.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalleto.dianbo.module.common.BR;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;

/**
 * Base的弹窗
 *
 * @param <T> DataBinding对象
 */
public abstract class BaseFragmentDialog<T extends ViewDataBinding> extends DialogFragment implements ViewOnClickListener {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    /**
     * View的根布局
     */
    protected View mRootView;
    /**
     * 当前弹窗的TAG
     */
    private String mTag = getClass().getName();
    /**
     * 数据绑定Binding对象
     */
    protected T mBinding;
    /**
     * 默认的透明度
     */
    private static final float DEFAULT_DIM = 0.5f;

    /**
     * Computed once when the class loads, from the screen height at that moment: 70 percent, e.g.
     * 2000 px gives 1400 px.
     */
    public static final int DIALOG_MAX_HEIGHT = UIUtil.getScreenHeight() * 70 / 100;

    /**
     * 接受弹窗消失的监听
     */
    protected OnDismissListener mDismissListener;

    /**
     * 缓存一下 FragmentManager
     */
    private FragmentManager mFragmentManager;

    /**
     * 注入页面的ViewModle对象
     */
    protected BaseViewModel<T> getViewModel() {
        // Returning null leaves the layout's viewModel variable null unless a subclass overrides
        // this.
        return null;
    }


    public void setDismissListener(OnDismissListener mDismissListener) {
        this.mDismissListener = mDismissListener;
    }

    public T getBinding() {
        return mBinding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BaseFragmentStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and bindView run only while mRootView is null, so a recreated view reuses the
        // first binding and bindView runs once per instance.
        if (getDialog().getWindow() != null && mRootView == null) {
            @LayoutRes int layoutRes = getLayoutRes();
            // A window feature must be requested before content is added, so this call comes ahead
            // of inflation.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false);
            mRootView = mBinding.getRoot();
            mBinding.setVariable(BR.listener, this);
            mBinding.setVariable(BR.viewModel, getViewModel());
            // Applies the listener and view model right away, so bindView already sees the bound
            // values.
            mBinding.executePendingBindings();
            bindView();
        }
        // A reused root view may still be attached to its old container; detaching it prevents the
        // "child already has a parent" error when it is added again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null)
            parent.removeView(mRootView);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // These hooks are read here, after onCreateView has run bindView, so values a subclass
            // sets in bindView take effect.
            getDialog().setCancelable(getCancelable());
            getDialog().setCanceledOnTouchOutside(getCancelOutside());
            // Returning true consumes the key, so back is swallowed only when getCancelBackPressed
            // is false; otherwise it falls through to the cancelable setting.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> !getCancelBackPressed() && keyCode == KeyEvent.KEYCODE_BACK);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = getDimAmount();
            // The default getHeight returns MATCH_PARENT (-1), which is not positive, so the
            // default height is WRAP_CONTENT; only positive pixel sizes are used directly.
            if (getHeight() > 0) {
                layoutParams.height = getHeight();
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // Width follows the same rule, except that a non-positive value becomes MATCH_PARENT.
            if (getWidth() > 0) {
                layoutParams.width = getWidth();
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            layoutParams.gravity = getGravity();
            if (getAnim() > 0) {
                window.setWindowAnimations(getAnim());
            }
            if (getVerticalMargin() > 0) {
                layoutParams.verticalMargin = getVerticalMargin();
            }
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Does nothing with a null manager, or when this fragment or one with the same tag is already
     * present; showNow commits synchronously.
     */
    public void show(FragmentManager manager) {
        mFragmentManager = manager;
        if (mFragmentManager == null) {
            return;
        }
        if (!isAdded() && mFragmentManager.findFragmentByTag(mTag) == null) {
            showNow(mFragmentManager, mTag);
        }
    }

    protected FragmentManager getBaseFragmentManager() {
        return mFragmentManager;
    }


    @Override
    public void dismiss() {
        // Until show has stored a manager, dismiss is ignored.
        if (mFragmentManager == null) {
            return;
        }
        // The listener fires here only when there is no dialog; otherwise onDismiss notifies it.
        if (mDismissListener != null && getDialog() == null) {
            mDismissListener.onDismissListener();
        }
        // Allowing state loss avoids an exception when dismissing after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismissListener();
        }
    }

    /**
     * Must be set before show, because show looks up and adds the fragment under this tag.
     */
    public void setTag(String mTag) {
        this.mTag = mTag;
    }

    /**
     * Overriding this to return false makes the key listener consume back presses.
     */
    protected boolean getCancelBackPressed() {
        return true;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected boolean getCancelable() {
        return true;
    }

    protected boolean getCancelOutside() {
        return true;
    }

    protected float getDimAmount() {
        return DEFAULT_DIM;
    }

    protected float getVerticalMargin() {
        return 0;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    protected int getAnim() {
        return 0;
    }

    /**
     * Runs once, inside onCreateView, after the binding and its variables are set.
     */
    protected void bindView() {
    }

    public interface OnDismissListener {
        void onDismissListener();
    }

    @Override
    public void onClick(View view) {

    }
}
