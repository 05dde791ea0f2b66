/*
 * Pages one SkuFragment per GoodsModel, each built up front with the shared choose listener.
 * instantiateItem stores whatever instance the base adapter returns, which can be a restored
 * fragment rather than one created here. This keeps the list in step with the pages, so
 * getItemViewAt reads the view of the instance actually shown.
 */
package com.jalleto.dianbo.module.goods.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalleto.dianbo.module.common.models.GoodsModel;

import java.util.ArrayList;
import java.util.List;

public class SkuFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<SkuFragment> mFragments = new ArrayList<>();

    public SkuFragmentPagerAdapter(FragmentManager fm, List<GoodsModel> productList, SkuFragment.OnChooseSkuListener listener) {
        super(fm);
        for (GoodsModel model : productList) {
            mFragments.add(SkuFragment.newInstance(model, listener));
        }
    }

    public View getItemViewAt(int position) {
        return mFragments.get(position).getItemView();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        mFragments.set(position, (SkuFragment) obj);
        return obj;
    }
}
