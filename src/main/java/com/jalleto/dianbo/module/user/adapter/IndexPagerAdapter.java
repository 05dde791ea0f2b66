/*
 * Serves a fixed list of fragments and titles to the earnings ViewPager. Unlike CommonPageAdapter,
 * it takes the titles first and keeps FragmentPagerAdapter's own destroyItem, which detaches
 * fragments that leave the offscreen range and so destroys their views.
 */
package com.jalleto.dianbo.module.user.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 收益页的 ViewPager 适配器：第 i 页是 fragments 的第 i 个，标题是 titles 的第 i 个
 */
public class IndexPagerAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;
    private final ArrayList<Fragment> mFragments;

    public IndexPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        // Both are stored as passed, not copied.
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null or shorter titles array gives null titles; with four pages and three titles, page
        // 3 has none.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
