/*
 * Gives each data-bound activity a common startup and teardown. onCreate registers the activity in
 * ActivityStackManager, inflates the subclass's layout through data binding, then calls initView,
 * which creates the view model and binds it with the activity as click listener. onDestroy removes
 * the stack entry and calls unDisposable on the view model. Subclasses supply the layout id and
 * the view model, and getViewModel runs after the binding exists.
 */
package com.jalleto.dianbo.module.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.BR;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.utils.ActivityStackManager;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;

import java.util.Map;

/**
 * 基础Activity：绑定布局，设置 viewModel 与点击监听（自身），维护页面栈
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, ViewOnClickListener {
    private T mBinding;
    private BaseViewModel mViewModel;

    protected abstract int getLayoutId();

    protected abstract BaseViewModel getViewModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().pushActivityToStack(this);
        // For a layout without data binding, the content is still set but null is returned, which
        // initView handles.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initView(savedInstanceState);
    }

    /**
     * 绑定 viewModel 与点击监听（普通布局没有 binding，只取 viewModel）
     */
    protected void initView(Bundle savedInstanceState) {
        mViewModel = getViewModel();
        if (mBinding == null) {
            // 普通布局（无数据绑定），如提现完成页
            return;
        }
        // Each variable takes effect only if the layout declares it; undeclared variables are
        // ignored.
        mBinding.setVariable(BR.viewModel, mViewModel);
        mBinding.setVariable(BR.listener, this);
        // Applies bindings at once, so the first frame already shows view model values.
        mBinding.executePendingBindings();
    }

    public T getBinding() {
        return mBinding;
    }

    @Override
    public void onClick(View v) {
        // 标题栏默认的返回键（CommonTitleBar 把点击交给页面时）：关闭页面
        if (v.getId() == R.id.common_title_back) {
            finish();
        }
    }

    protected void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    protected void showToast(int msgRes) {
        ToastUtils.showToast(msgRes);
    }

    protected void setDataBuryingPointUtils(String page, String event, String type, Map<String, Object> primaryMsg) {
        DataBuryingPointUtils.buryingPoint(page, event, type, primaryMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
        // Guarded because getViewModel may return null.
        if (mViewModel != null) {
            mViewModel.unDisposable();
        }
    }
}
