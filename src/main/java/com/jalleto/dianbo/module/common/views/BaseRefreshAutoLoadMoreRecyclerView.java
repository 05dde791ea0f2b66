/*
 * Wraps a pull-to-refresh layout, a RecyclerView and a loading view, all inflated through data
 * binding, and ties them to a BaseQuickAdapter for paged lists. XML attributes set the preload
 * count and switch refresh, load-more and the loading view on or off. A pull calls
 * CallBack.onRefresh, and the adapter's load-more request calls CallBack.onLoadMore. The caller
 * answers with refreshComplete or loadMoreComplete, which replace or append the adapter data and
 * can mark the end of the list. setAdapter must run before any method that uses the adapter, while
 * the callback and click listeners may be set before or after it.
 */
package com.jalleto.dianbo.module.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.databinding.LayoutBaseRecyclerviewBinding;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.views.recyclerviewdivider.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * description:  封装 刷新 加载更多 base
 */
public class BaseRefreshAutoLoadMoreRecyclerView extends FrameLayout implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    /**
     * Binding of the inflated layout, holding the refresh layout, the RecyclerView and the loading
     * view; it is set in the constructor before any public method can run.
     */
    private LayoutBaseRecyclerviewBinding mBinding;// base

    /**
     * Like the two flags below, this is false unless XML or a setter turns it on: with no
     * attributes parseStyleArray reads nothing, so refresh, load-more and the loading view all
     * start off.
     */
    private boolean mEnableRefresh;
    private boolean mEnableLoadMore;// 是否允许加载更多
    private boolean mEnableLoading;// 是否显示loading

    /**
     * Handed to the adapter in setAdapter; XML gives it a default of 4, but it stays 0 when the
     * view is built without attributes, because parseStyleArray then returns early.
     */
    private int mPreloadCount;// 预加载数量

    private Context mContext;

    private BaseQuickAdapter mAdapter;

    private CallBack mCallBack;

    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener;

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;

    //默认预加载
    private static final int DEFAULT_PRELOAD_COUNT = 4;

    public BaseRefreshAutoLoadMoreRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public BaseRefreshAutoLoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRefreshAutoLoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        parseStyleArray(attrs);
        initView();
    }

    /**
     * Read on each pull in onRefresh, so a change takes effect at the next refresh.
     */
    public void setmEnableRefresh(boolean mEnableRefresh) {
        this.mEnableRefresh = mEnableRefresh;
    }

    /**
     * Read only when the adapter or callback is set, so changing it later neither adds nor removes
     * a load-more listener the adapter already has.
     */
    public void setmEnableLoadMore(boolean mEnableLoadMore) {
        this.mEnableLoadMore = mEnableLoadMore;
    }

    // 解析属性
    private void parseStyleArray(AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        // The TypedArray is recycled right after the four reads; each value falls back to its
        // default when the attribute is absent in XML.
        final TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.BaseRefreshAutoLoadMoreRecyclerView);
        mPreloadCount = typedArray.getInt(R.styleable.BaseRefreshAutoLoadMoreRecyclerView_preload_count, DEFAULT_PRELOAD_COUNT);
        mEnableRefresh = typedArray.getBoolean(R.styleable.BaseRefreshAutoLoadMoreRecyclerView_enable_refresh, true);
        mEnableLoadMore = typedArray.getBoolean(R.styleable.BaseRefreshAutoLoadMoreRecyclerView_enable_load_more, true);
        mEnableLoading = typedArray.getBoolean(R.styleable.BaseRefreshAutoLoadMoreRecyclerView_enable_loading, true);
        typedArray.recycle();
    }

    private void initView() {
        // Attaches the layout to this FrameLayout; bindLoadingView and bindRefresh both use
        // mBinding, so they run after it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_base_recyclerview, this, true);
        bindLoadingView();
        bindRefresh();
    }

    // 绑定loading
    private void bindLoadingView() {
        mBinding.baseLoading.setVisibility(mEnableLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Answer to CallBack.onRefresh: stops the spinner, replaces all adapter rows with data and,
     * when isLoadEnd is true, tells the adapter there are no further pages; mAdapter is used
     * directly, so setAdapter must have run.
     */
    public void refreshComplete(@Nullable List<?> data, boolean isLoadEnd) {
        mBinding.baseRefresh.finishRefresh();
        mAdapter.setNewData(data);
        showLoadEndView(isLoadEnd);
    }

    /**
     * Answer to CallBack.onLoadMore: ends the adapter's load-more state, then appends data and
     * marks the end when isLoadEnd is true.
     */
    public void loadMoreComplete(@Nullable List<?> data, boolean isLoadEnd) {
        loadMoreComplete();
        mAdapter.addData(data);
        showLoadEndView(isLoadEnd);
    }

    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    public void setEmptyView(EmptyView emptyView) {
        mAdapter.setEmptyView(emptyView);
    }

    // 绑定刷新
    public void bindRefresh() {
        // The layout's own footer load-more is turned off; further pages come only through the
        // adapter's load-more listener set in setAdapter or setCallBack.
        mBinding.baseRefresh.setEnableLoadMore(false);

        mBinding.baseRefresh.setOnRefreshListener(this);
    }

    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
        // With no adapter yet the listener is only stored, and setAdapter applies it later.
        if (mOnItemChildClickListener != null && null != mAdapter) {
            mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        }
    }

    // 设置adapter
    public void setAdapter(BaseQuickAdapter adapter) {
        if (null == adapter) throw new NullPointerException("recyclerView adapter must init");
        mAdapter = adapter;
        mAdapter.setPreLoadNumber(mPreloadCount);// 设置预加载
        // Load-more is registered only when it is enabled and a callback exists, so
        // onLoadMoreRequested has a callback to call; setCallBack covers a callback that arrives
        // after the adapter.
        if (mEnableLoadMore && null != mCallBack) {
            mAdapter.setOnLoadMoreListener(BaseRefreshAutoLoadMoreRecyclerView.this, mBinding.baseRv);
        }
        if (mOnItemClickListener != null) {
            mAdapter.setOnItemClickListener(mOnItemClickListener);
        }
        if (mOnItemChildClickListener != null) {
            mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        }
        mBinding.baseRv.setAdapter(adapter);
    }

    @Override
    public boolean isFocused() {
        return super.isFocused();
    }

    public BaseQuickAdapter getAdapter() {
        // Throws instead of returning null when setAdapter has not run.
        if (null == mAdapter) throw new NullPointerException("recyclerView adapter must init");
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mBinding.baseRv;
    }

    public void addItemDecoration(RecyclerViewDivider decoration) {
        mBinding.baseRv.addItemDecoration(decoration);
    }

    // 完成刷新
    public void finishRefresh() {
        mBinding.baseRefresh.finishRefresh();
    }

    public CustomClipLoading getLoading() {
        return mBinding.baseLoading;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        if (EmptyUtil.isNotEmpty(mAdapter)) {
            mAdapter.setOnItemClickListener(mOnItemClickListener);
        }
    }

    // 加载完成
    private void showLoadEndView(boolean isLoadEnd) {
        // A false flag leaves the adapter's load-more state as loadMoreComplete set it, so more
        // pages can still be requested.
        if (isLoadEnd) {
            mAdapter.loadMoreEnd();
        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
        if (mEnableLoadMore && null != mCallBack && null != mAdapter) {
            mAdapter.setOnLoadMoreListener(this, mBinding.baseRv);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh stays enabled on the layout; when refresh is off or there is no callback
        // the pull is finished at once, otherwise the spinner only stops when finishRefresh or
        // refreshComplete is called.
        if (mEnableRefresh && null != mCallBack) {
            mCallBack.onRefresh();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Reached only through the adapter listener, which is registered only when mCallBack was
        // non-null.
        mCallBack.onLoadMore();
    }

    /**
     * Implemented by the owner of this view; a load-more request stays open until one of the
     * loadMoreComplete methods runs.
     */
    public interface CallBack {
        void onRefresh();

        void onLoadMore();
    }
}
