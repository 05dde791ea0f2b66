package com.jalleto.dianbo.module.goods.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsGuardianListFragmentBinding;
import com.jalleto.dianbo.module.goods.viewmodel.GuardListViewModel;

import java.util.HashMap;
import java.util.Map;

/***
 * 用户守护列表fragment
 */
public class GuardianListFragment extends BaseBindingFragment<GoodsGuardianListFragmentBinding> {
    private Map<String, Object> map = new HashMap<>();
    private int type;
    private String id;


    public GuardianListFragment() {
    }

    /**
     * Type and id go into the arguments, so a fragment that the system recreates gets them back.
     * onCreate keeps them in fields and also copies them into the map, because the view model
     * takes the map while requestData passes type and id directly.
     */
    public GuardianListFragment(int type, String id) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
        id = getArguments().getString("id");
        map.put("type", type);
        map.put("id", id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_guardian_list_fragment;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // The view model receives the map built in onCreate, so type and id are fixed for this
        // fragment's lifetime.
        return new GuardListViewModel(getBinding(), map);
    }

    /**
     * This may only be called after the view exists, because it goes through the binding's view
     * model.
     */
    public void requestData() {
        getBinding().getViewModel().requestData(type, id);
    }

}
