/*
 * Supplies pager pages from a caller-owned fragment list, with each tab title taken from the same
 * index in a parallel title list. Both lists are stored by reference, so changes to them appear
 * after the pager is notified.
 */
package com.jalleto.dianbo.module.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 页面，页数取 fragments，标题取 titles 中同一位置的一项
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list may be shorter than the fragment list. A page beyond its end, or any page
        // when titles is null, gets a null title.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
