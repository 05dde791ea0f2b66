/*
 * Fragment form of the paged list base. initView shows or hides the title bar, builds the adapter,
 * picks the layout manager, and registers the fragment as the list callback and as the item and
 * child-click listener. Unlike the activity base, onLoadMore and onRefresh here only set
 * mIsLoadMore, so a subclass must start the request itself and deliver results through setData,
 * which routes them to the replace or append path. The item click hooks do nothing unless
 * overridden.
 */
package com.jalleto.dianbo.module.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.databinding.CommonBaseListActivityBinding;
import com.jalleto.dianbo.module.common.models.Items;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 基类-列表
 */
public abstract class BaseListBindingFragment<T extends BaseQuickAdapter> extends BaseBindingFragment<CommonBaseListActivityBinding> implements BaseRefreshAutoLoadMoreRecyclerView.CallBack, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    protected BaseRefreshAutoLoadMoreRecyclerView mAutoLoadMoreRecyclerView;
    protected CommonTitleBar mCommonTitleBar;
    //适配器
    protected T mQuickAdapter;
    // 布局管理器
    protected RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
    protected boolean mIsLoadMore = false;
    private static final int PAGE_COUNT = 20;
    /**
     * 新数据
     */
    protected Items mNewItems;
    /**
     * 旧数据
     */
    protected Items mOldItems;
    /**
     * Read once in initView through isVisibleTitleBar, so changing it after initView has no effect
     * on the title bar.
     */
    protected boolean mVisibleTitleBar = true;

    @Override
    protected int getLayoutId() {
        return R.layout.common_base_list_activity;
    }

    protected boolean isVisibleTitleBar() {
        return mVisibleTitleBar;
    }

    protected void setTitle(String title) {
        mCommonTitleBar.setCommonTitleText(title);
    }

    /**
     * Takes a string resource id and needs both an attached context and a completed initView.
     */
    protected void setTitle(int title) {
        mCommonTitleBar.setCommonTitleText(getContext().getString(title));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Logger.e("initView");
        mAutoLoadMoreRecyclerView = getBinding().baseRefreshRv;
        mCommonTitleBar = getBinding().commonTitleBar;
        mCommonTitleBar.setVisibility(isVisibleTitleBar() ? View.VISIBLE : View.GONE);
        mQuickAdapter = createAdapter();
        // createLayoutManager is called twice, once for the check and once for the value kept. An
        // override that builds a new manager on each call therefore installs the second one. The
        // base version returns null, which leaves the field default.
        if (EmptyUtil.isNotEmpty(createLayoutManager())) {
            mLayoutManager = createLayoutManager();
        }

        mNewItems = new Items(PAGE_COUNT);
        mOldItems = new Items(PAGE_COUNT);
        mAutoLoadMoreRecyclerView.getRecyclerView().setLayoutManager(mLayoutManager);
        mAutoLoadMoreRecyclerView.setCallBack(this);
        // Both listeners are set before the adapter is attached, so taps go to onItemClick and
        // onItemChildClick below.
        mQuickAdapter.setOnItemClickListener(this);
        mQuickAdapter.setOnItemChildClickListener(this);
        mAutoLoadMoreRecyclerView.setAdapter(mQuickAdapter);
    }

    protected abstract T createAdapter();

    protected T getAdapter() {
        return mQuickAdapter;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    /**
     * 设置数据
     */
    protected void setData(List<Object> items) {
        if (mIsLoadMore) {
            onLoadMoreSuccess(items);
        } else {
            onRefreshSuccess(items);
        }
    }

    /**
     * 加载刷新成功
     */
    protected void onRefreshSuccess(List<Object> items) {
        //添加数据到内存中且不影响原有数据
        mNewItems.clear();
        // A refresh discards earlier pages: both holders end up with only this batch.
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
        // Reset before appending, so a later setData counts as a refresh unless onLoadMore fires
        // again. A batch smaller than getPageCount, such as 5 of 20, is reported as the last page.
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

    @Override
    public void onLoadMore() {
        // Only records the mode; no fetch is started here.
        mIsLoadMore = true;
    }

    @Override
    public void onRefresh() {
        mIsLoadMore = false;
    }

    /**
     * Empty default; override it to react to taps on a whole item.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
