/*
 * Serves a fixed list of fragments as ViewPager pages, with optional titles. getCount treats a
 * null list as empty, and getPageTitle returns null past the end of the title array. destroyItem
 * is overridden empty, so pages that leave the offscreen range keep their views.
 */
package com.jalleto.dianbo.module.user.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 固定页面的 ViewPager 适配器：第 i 页是 fragments 的第 i 个，标题是 titles 的第 i 个
 */
public class CommonPageAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> mFragments;
    private final String[] mTitles;

    public CommonPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        // The caller's list is stored, not copied, so later changes to it change the pages.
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
        return mFragments == null ? 0 : mFragments.size();
    }

    /**
     * 页面一直保留、不销毁视图：各页在 initView 里注册事件（onDetach 才注销），重建视图会重复注册
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With three fragments and two titles, page 2 gets a null title.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
