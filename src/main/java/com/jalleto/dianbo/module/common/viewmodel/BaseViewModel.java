/*
 * Base for the app's data-binding view models. It takes the Context and a LayoutInflater from the
 * binding's root view, then runs the bindViews and initData hooks, and offers resource, toast,
 * dialog, login and fragment-manager helpers built on that context. The hooks run inside this
 * constructor, before a subclass's field initializers and constructor body, so overrides cannot
 * rely on subclass fields yet. With a null binding, mContext stays null, and helpers that read it,
 * such as getString, throw.
 */
package com.jalleto.dianbo.module.common.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;

/**
 * MVVM中的VM
 * 其他ViewModel基本上都是继承该类
 * <p>
 * 其内置Context mContext
 * 提供打Toast方法等等
 */
public class BaseViewModel<E extends ViewDataBinding> extends AbstractDisposableViewModel {

    protected E mBinding;
    protected Context mContext;
    private LayoutInflater mInflater;
    /**
     * getTipDialog and getContentTipDialog share this one dialog.
     */
    private TipDialog mTipDialog;

    public BaseViewModel(E binding) {
        // With a null binding the hooks still run, but mBinding, mContext and mInflater stay null.
        if (binding != null) {
            mBinding = binding;
            mContext = mBinding.getRoot().getContext();
            mInflater = LayoutInflater.from(mContext);
        }
        bindViews();
        initData(LoadState.FIRST_LOAD);
    }

    public <T> BaseViewModel(E binding, T bean) {
        if (binding != null) {
            mBinding = binding;
            mContext = mBinding.getRoot().getContext();
            mInflater = LayoutInflater.from(mContext);
        }
        bindViews();
        // This constructor calls only the bean overload of initData, not the single-argument one.
        initData(LoadState.FIRST_LOAD, bean);
    }

    protected LayoutInflater getLayoutInflater() {
        return mInflater;
    }

    protected void bindViews() {
    }

    protected void initData(LoadState loadState) {
    }

    protected <T> void initData(LoadState loadState, T bean) {
    }

    public TipDialog getTipDialog() {
        // The dialog is created on first use and then reused.
        if (EmptyUtil.isEmpty(mTipDialog)) {
            mTipDialog = new TipDialog.Builder(mContext)
                    .setIconType(1)
                    .create();
        }
        return mTipDialog;
    }

    public TipDialog getContentTipDialog(@StringRes int content) {
        // If getTipDialog already created the dialog, it is returned as is and the content text is
        // not applied; the same holds for a second call with different text.
        if (EmptyUtil.isEmpty(mTipDialog)) {
            mTipDialog = new TipDialog.Builder(mContext)
                    .setIconType(1)
                    .setTipWord(getString(content))
                    .create();
        }
        return mTipDialog;
    }

    public String getString(@StringRes int res) {
        return mContext.getString(res);
    }

    public String[] getStringArray(@ArrayRes int res) {
        return mContext.getResources().getStringArray(res);
    }

    protected int getColor(@ColorRes int id) {
        // Resolves against mContext through getContext.
        return ContextCompat.getColor(getContext(), id);
    }

    protected int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    protected Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    protected Drawable getDrawable(Context context, @DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * Returns true only when mContext is an Activity and the user is logged in. A logged-out
     * Activity opens the /user/login route for a result under the given REQUEST code and gets
     * false. A context that is not an Activity gets false without navigating.
     */
    public boolean isLogin(int REQUEST) {
        if (mContext instanceof Activity) {
            if (CommonUtil.isLogin(mContext)) {
                return true;
            } else {
                ARouter.getInstance()
                        .build("/user/login")
                        .navigation((Activity) mContext, REQUEST);
                return false;
            }
        } else {
            return false;
        }
    }

    protected void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    protected void showToast(@StringRes int res) {
        ToastUtils.showToast(res);
    }

    public Context getContext() {
        return mContext;
    }

    public E getBinding() {
        return mBinding;
    }

    public FragmentManager getFragmentManager() {
        // Works only when the context is an AppCompatActivity; any other context throws
        // ClassCastException.
        if (getContext() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getContext()).getSupportFragmentManager();
        } else {
            throw new ClassCastException("context instance must be BaseActivity");
        }
    }
}
