/*
 * Base screen for a paged list. initView takes the refreshable recycler view and title bar from
 * the shared binding, asks the subclass for its adapter and layout manager, and registers itself
 * as the list's callback. Pull-to-refresh and load-more callbacks set mIsLoadMore and call the
 * refreshRecord or loadMoreRecord hook. The subclass then passes results to setData, which uses
 * that flag to choose the refresh or the load-more path.
 */
package com.jalleto.dianbo.module.common.base;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.databinding.CommonBaseListActivityBinding;
import com.jalleto.dianbo.module.common.models.Items;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;

import java.util.List;

/**
 * 基类-列表
 */
public abstract class BaseListBindingActivity<T extends BaseQuickAdapter> extends BaseBindingActivity<CommonBaseListActivityBinding> implements BaseRefreshAutoLoadMoreRecyclerView.CallBack {
    protected BaseRefreshAutoLoadMoreRecyclerView mAutoLoadMoreRecyclerView;
    protected CommonTitleBar mCommonTitleBar;
    //适配器
    protected T mQuickAdapter;
    // 布局管理器
    protected RecyclerView.LayoutManager mLayoutManager;
    /**
     * Page size. It sizes the two item holders and, through getPageCount, decides whether a
     * response was the last page.
     */
    private static final int PAGE_COUNT = 20;
    /**
     * True only between onLoadMore and the next onLoadMoreSuccess; a refresh started in between
     * sets it back to false.
     */
    protected boolean mIsLoadMore = false;
    /**
     * 新数据
     */
    protected Items mNewItems;
    /**
     * 旧数据
     */
    protected Items mOldItems;

    @Override
    protected int getLayoutId() {
        return R.layout.common_base_list_activity;
    }

    /**
     * Works only after initView has assigned mCommonTitleBar.
     */
    protected void setTitle(String title) {
        mCommonTitleBar.setCommonTitleText(title);
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mAutoLoadMoreRecyclerView = getBinding().baseRefreshRv;
        mCommonTitleBar = getBinding().commonTitleBar;
        mQuickAdapter = createAdapter();
        mLayoutManager = createLayoutManage();

        mNewItems = new Items(PAGE_COUNT);
        mOldItems = new Items(PAGE_COUNT);
        mAutoLoadMoreRecyclerView.getRecyclerView().setLayoutManager(mLayoutManager);
        mAutoLoadMoreRecyclerView.setCallBack(this);
        mAutoLoadMoreRecyclerView.setAdapter(mQuickAdapter);
    }

    protected abstract T createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManage();

    /**
     * 设置数据
     */
    protected void setData(List<Object> items) {
        // Depends on the flag set by onLoadMore or onRefresh, so results must arrive after the
        // matching callback.
        if (mIsLoadMore) {
            onLoadMoreSuccess(items);
        } else {
            onRefreshSuccess(items);
        }
    }

    /**
     * 加载成功
     */
    protected void onRefreshSuccess(List<Object> items) {
        //添加数据到内存中且不影响原有数据
        mNewItems.clear();
        // mNewItems ends up holding just this page, and mOldItems becomes a copy of it, which
        // restarts the accumulated list.
        mNewItems.addAll(items);
        //清除旧数据
        mOldItems.clear();
        //将旧数据还原为当前List的数据
        mOldItems.addAll(mNewItems);
        // 刷新数据
        mAutoLoadMoreRecyclerView.refreshComplete(items, items.size() < getPageCount());
    }

    /**
     * 加载更多成功
     */
    protected void onLoadMoreSuccess(List<Object> items) {
        // Cleared first so that a later setData without a new onLoadMore is treated as a refresh.
        // The last-page flag is true for a short page: 7 items against a page of 20 gives 7 < 20,
        // true, while exactly 20 gives false.
        mIsLoadMore = false;
        //添加更多数据
        mOldItems.addAll(items);
        //更多数据刷新
        mAutoLoadMoreRecyclerView.loadMoreComplete(items, items.size() < getPageCount());
    }

    /**
     * 每页数据条数
     */
    protected int getPageCount() {
        return PAGE_COUNT;
    }

    /**
     * 加载更多
     */
    protected void loadMoreRecord() {

    }

    /**
     * 刷新数据
     */
    protected void refreshRecord() {

    }

    @Override
    public void onLoadMore() {
        mIsLoadMore = true;
        // Subclasses override loadMoreRecord to fetch the next page and later pass it to setData.
        loadMoreRecord();
    }

    @Override
    public void onRefresh() {
        mIsLoadMore = false;
        refreshRecord();
    }
}
