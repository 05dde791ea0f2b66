/*
 * Shows one asset summary panel whose behaviour depends on an int type fixed at construction and
 * kept in the fragment arguments. For type 1 the panel is filled from a TodayDataModel pushed in
 * through refreshData. Any other type fetches its own figures through UserCenterAssertsViewModel,
 * once in initView and again on each refreshData call. A tap on user_my_assets opens
 * MineIncomeActivity unless the logged-in account is a child account.
 */
package com.jalleto.dianbo.module.user.fragment;

import android.os.Bundle;
import android.view.View;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.activity.MineIncomeActivity;
import com.jalleto.dianbo.module.user.databinding.UserFragmentCenterAssetsBinding;
import com.jalleto.dianbo.module.user.model.TodayDataModel;
import com.jalleto.dianbo.module.user.viewmodel.UserCenterAssertsViewModel;

public class UserCenterAssertsFragment extends BaseBindingFragment<UserFragmentCenterAssetsBinding> {
    /**
     * Set in onCreate from the arguments, and both refreshData and initView branch on it, so it
     * must be read before they run. It is 0 when the key is absent, because Bundle.getInt defaults
     * to 0.
     */
    private int mAssertsType;

    /**
     * The type goes into the arguments, so a fragment that the system recreates gets it back;
     * onCreate reads it.
     */
    public UserCenterAssertsFragment(int assertsType) {
        Bundle args = new Bundle();
        args.putInt("assertsType", assertsType);
        setArguments(args);
    }

    /**
     * Used by the system to recreate the fragment.
     */
    public UserCenterAssertsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAssertsType = getArguments().getInt("assertsType");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_center_assets;
    }

    public void refreshData(TodayDataModel model) {
        // A type-1 panel ignores a null model. For example, refreshData(null) on type 1 keeps the
        // shown values, while on type 2 it still calls getWeekOrMonthData(2).
        if (mAssertsType == 1) {
            if (model != null) {
                getBinding().setTodayModel(model);
                getBinding().getViewModel().setTodayAndWeekAndMonthChange(mAssertsType);
            }
        } else {
            getBinding().getViewModel().getWeekOrMonthData(mAssertsType);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Type 1 fetches nothing here and waits for refreshData to hand it a model.
        if (mAssertsType != 1) {
            getBinding().getViewModel().getWeekOrMonthData(mAssertsType);
        }
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new UserCenterAssertsViewModel(getBinding());
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.user_my_assets) {
            // A child account gets a toast and stays on this screen.
            if (UserInfoCache.getInstance().isChildLogin()){
                ToastUtils.showToast(R.string.user_child_account_operate_hint);
                return;
            }
            MineIncomeActivity.start(getActivity());
        }
    }
}
