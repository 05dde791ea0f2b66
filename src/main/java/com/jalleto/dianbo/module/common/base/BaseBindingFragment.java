/*
 * Gives each data-bound fragment the same view setup and a one-time lazy load. onCreateView
 * inflates through data binding and falls back to plain inflation. onViewCreated then creates the
 * view model, binds it with the fragment as click listener and calls initView. Lazy loading is
 * checked on resume, on unhide and on a visible hint. It fires loadLazyData once the view exists
 * and the fragment is neither hidden nor marked invisible. The flag resets when the view is
 * destroyed.
 */
package com.jalleto.dianbo.module.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.jalleto.dianbo.module.common.BR;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;

import java.util.Map;

/**
 * 基础Fragment：绑定布局，设置 viewModel 与点击监听（自身），首次可见时懒加载（loadLazyData）
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends Fragment
        implements View.OnClickListener, ViewOnClickListener {
    protected Context mContext;
    private T mBinding;
    private BaseViewModel mViewModel;
    /**
     * True once loadLazyData has run for the current view.
     */
    private boolean mLazyLoaded;

    protected abstract int getLayoutId();

    protected abstract BaseViewModel getViewModel();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A plain layout is inflated twice: data binding returns null, and the layout is inflated
        // again without binding.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (mBinding == null) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        return mBinding.getRoot();
    }

    /**
     * viewModel 与点击监听在 initView 之前绑定，子类的 initView 不调 super 也能取到 viewModel
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = getViewModel();
        if (mBinding != null) {
            mBinding.setVariable(BR.viewModel, mViewModel);
            mBinding.setVariable(BR.listener, this);
            mBinding.executePendingBindings();
        }
        initView(savedInstanceState);
    }

    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * 首次对用户可见时调用一次（视图重建后再次可见时重新调用）
     */
    protected void loadLazyData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers fragments shown directly or returning to the foreground, where no hint or hidden
        // change arrives.
        checkLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A hint can arrive before the view exists; checkLazyLoad then waits, and onResume
        // triggers the load later.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkLazyLoad();
        }
    }

    private void checkLazyLoad() {
        // All four conditions must hold. Example: in a FragmentPagerAdapter an off-screen page
        // resumes with a false visible hint and does not load; swiping to it calls
        // setUserVisibleHint(true), which loads.
        if (!mLazyLoaded && getView() != null && !isHidden() && getUserVisibleHint()) {
            mLazyLoaded = true;
            loadLazyData();
        }
    }

    public T getBinding() {
        return mBinding;
    }

    @Override
    public void onClick(View v) {
    }

    protected void setDataBuryingPointUtils(String page, String event, String type, Map<String, Object> primaryMsg) {
        DataBuryingPointUtils.buryingPoint(page, event, type, primaryMsg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets a recreated view, such as a pager page rebuilt after being destroyed, load again.
        mLazyLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because getViewModel may return null.
        if (mViewModel != null) {
            mViewModel.unDisposable();
        }
    }
}
