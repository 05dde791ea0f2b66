/*
 * Feeds the shelf ViewPager with a fixed list of fragments and matching titles, and with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page reaches the resumed state.
 */
package com.jalleto.dianbo.module.goods.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的货架分页：每页一个 Fragment，标题与页一一对应
 */
public class GoodsPageAdapter extends FragmentPagerAdapter {

    /**
     * The list is raw, so getItem casts each entry to Fragment, and an entry that is not a
     * Fragment fails at that cast.
     */
    private final List mFragments;
    private final String[] mTitles;

    public GoodsPageAdapter(FragmentManager fm, List fragments, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return (Fragment) mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so the array must be at least as long as the
        // fragment list or this throws.
        return mTitles == null ? null : mTitles[position];
    }
}
