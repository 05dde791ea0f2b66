/*
 * Drives a RecyclerView from a list of items, building each row from one layout id or from a
 * MultiTypeDelegate, while subclasses fill rows in convert. Item count and view types are derived
 * on every call from three things: the data list, the empty-view container and the load-more
 * flags. An empty view replaces all rows when data is empty, and a single footer row follows the
 * data when load more is active. Binding near the end asks the listener for the next page;
 * loadMoreComplete or loadMoreEnd must then move the footer on. Holders are built by reflection
 * from the subclass's second type argument.
 */
package com.jalleto.dianbo.module.common.adapter.multiadapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.adapter.multiadapter.util.MultiTypeDelegate;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用 RecyclerView adapter：一个布局（或 MultiTypeDelegate 多布局），子类在 convert 中绑定数据；
 * 支持空布局、滑到底部自动加载更多、条目点击和子 view 点击。
 *
 * @param <T> 条目数据
 * @param <K> ViewHolder（BaseViewHolder 或其子类，按泛型参数反射创建）
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View types reserved for the footer and the empty row. Any type from getDefItemViewType or a
     * MultiTypeDelegate must differ from these, or data rows would be built and bound as fixed
     * rows.
     */
    public static final int LOADING_VIEW = 0x00000222;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Footer states. DEFAULT is idle and may request, LOADING means a request is in flight, and
     * END means no more pages. Only END changes the footer text.
     */
    private static final int LOAD_MORE_DEFAULT = 1;
    private static final int LOAD_MORE_LOADING = 2;
    private static final int LOAD_MORE_END = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * The constructors and setNewData adopt the caller's list object itself, while replaceData and
     * addData mutate whichever list is current.
     */
    protected List<T> mData;

    private MultiTypeDelegate<T> mMultiTypeDelegate;

    private FrameLayout mEmptyLayout;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * mLoadMoreEnable switches the footer on or off as a whole. mNextLoadEnable is cleared by
     * loadMoreEnd, so no request fires while the END footer stays visible.
     */
    private boolean mLoadMoreEnable = false;
    private boolean mNextLoadEnable = false;
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;
    /**
     * Number of rows from the end of the item count at which a request starts; autoLoadMore shows
     * the threshold.
     */
    private int mPreLoadNumber = 1;
    /**
     * Used to post the load-more callback. It is set by setOnLoadMoreListener or, if still null,
     * when the adapter attaches.
     */
    private RecyclerView mRecyclerView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        // A null list becomes a new ArrayList, so mData is never null in the shown code.
        this.mData = data == null ? new ArrayList<T>() : data;
        // A zero id leaves mLayoutResId at 0. Rows then need a MultiTypeDelegate to supply their
        // layouts.
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * 绑定一个条目
     */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions, such as the footer at mData.size(), give null instead of
        // throwing.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * 换成新的数据（同一个 list 对象），并重置加载更多状态
     */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // Load more is re-armed only when a listener exists, so a fresh first page after
        // loadMoreEnd can page again. The status resets either way.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
        }
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyDataSetChanged();
    }

    /**
     * 用 data 的内容替换当前数据（保留当前 list 对象）
     */
    public void replaceData(@Nullable Collection<? extends T> data) {
        // Passing the current list itself would clear it before copying from it and leave it
        // empty, so that case only refreshes.
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加数据
     */
    public void addData(@Nullable Collection<? extends T> newData) {
        // Even with nothing to add, a full refresh is sent, so the empty row and the footer are
        // re-evaluated.
        if (newData == null || newData.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int start = mData.size();
        mData.addAll(newData);
        // Going from no data to some data swaps the single empty row for data rows plus a footer,
        // which a range insert cannot describe. For example, with an empty view set, adding 3
        // items to 0 changes the count from 1 to 3 or 4, so a full refresh is used.
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    /**
     * 在末尾追加一条数据
     */
    public void addData(@Nullable T item) {
        if (item == null) {
            return;
        }
        mData.add(item);
        // The first item likewise replaces the empty row, so it gets a full refresh rather than an
        // insert.
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(mData.size() - 1);
        }
    }

    /**
     * 刷新一个条目
     */
    public void notifyItemChange(int position) {
        notifyItemChanged(position);
    }

    // ---------------------------------------------------------------- multi type

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    // ---------------------------------------------------------------- empty view

    /**
     * 数据为空时显示的 view
     */
    public void setEmptyView(View emptyView) {
        // The FrameLayout container is created once and reused; later calls only swap its child.
        // It takes the empty view's own width and height when that view has layout params,
        // otherwise it matches the parent.
        boolean insert = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(lp.width, lp.height));
            }
            insert = true;
        }
        // A view can have only one parent, so it is detached from any other parent first.
        if (emptyView.getParent() instanceof ViewGroup && emptyView.getParent() != mEmptyLayout) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        // Refreshes only when the container was just created and the empty row actually shows
        // because data is empty. Later calls replace the container's content in place.
        if (insert && getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public int getEmptyViewCount() {
        // The empty row exists only when an empty view was set and data is empty, and it is then
        // the adapter's single row.
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        return mData.isEmpty() ? 1 : 0;
    }

    // ---------------------------------------------------------------- load more

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        mRecyclerView = recyclerView;
    }

    /**
     * 距离底部还有几个条目时开始加载更多
     */
    public void setPreLoadNumber(int preLoadNumber) {
        // Values of 1 or less are ignored, keeping the previous value, which defaults to 1.
        if (preLoadNumber > 1) {
            mPreLoadNumber = preLoadNumber;
        }
    }

    public void setEnableLoadMore(boolean enable) {
        // The footer sits at position mData.size(), so toggling it is reported as a single insert
        // or removal there.
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(mData.size());
        } else if (oldCount == 0 && newCount == 1) {
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
            notifyItemInserted(mData.size());
        }
    }

    public int getLoadMoreViewCount() {
        // The footer shows only when a listener is set, load more is enabled and data is
        // non-empty, and only while more pages are allowed or the END text must stay visible.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreStatus != LOAD_MORE_END) {
            return 0;
        }
        return mData.isEmpty() ? 0 : 1;
    }

    /**
     * 本页加载完成，还可以继续加载
     */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyItemChanged(mData.size());
    }

    /**
     * 没有更多数据了：显示"没有更多了"，不再触发加载
     */
    public void loadMoreEnd() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mNextLoadEnable = false;
        mLoadMoreStatus = LOAD_MORE_END;
        notifyItemChanged(mData.size());
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        // Example: 20 items plus the footer give 21 rows. With mPreLoadNumber 1 only position 20
        // (the footer) passes; with 3, positions 18 to 20 do.
        if (position < getItemCount() - mPreLoadNumber) {
            return;
        }
        // Only an idle footer with more pages allowed starts a request. Switching to LOADING first
        // stops the rebinds that follow from firing duplicates until loadMoreComplete resets it.
        if (mLoadMoreStatus != LOAD_MORE_DEFAULT || !mNextLoadEnable) {
            return;
        }
        mLoadMoreStatus = LOAD_MORE_LOADING;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                if (mRequestLoadMoreListener != null) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            }
        };
        if (mRecyclerView != null) {
            // 不在 RecyclerView 布局过程中回调（回调里通常会改数据）
            mRecyclerView.post(request);
        } else {
            // Without a RecyclerView the callback runs synchronously inside the bind.
            request.run();
        }
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---------------------------------------------------------------- adapter

    @Override
    public int getItemCount() {
        // The empty row stands alone, so no footer is counted with it.
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // While the empty row shows, position 0 is EMPTY_VIEW. Otherwise any position past the
        // data is the footer.
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        if (position < mData.size()) {
            return getDefItemViewType(position);
        }
        return LOADING_VIEW;
    }

    /**
     * Without a delegate, every data row has type 0 and uses mLayoutResId.
     */
    protected int getDefItemViewType(int position) {
        if (mMultiTypeDelegate != null) {
            return mMultiTypeDelegate.getDefItemViewType(mData, position);
        }
        return 0;
    }

    private boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context and inflater are refreshed from the parent on each creation, so they exist
        // only after the first holder is created.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case EMPTY_VIEW:
                // The single empty container is reused, so it is detached from any earlier parent
                // before being wrapped again.
                if (mEmptyLayout.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mEmptyLayout.getParent()).removeView(mEmptyLayout);
                }
                holder = createBaseViewHolder(mEmptyLayout);
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(createLoadMoreView(parent));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                // Only data rows get the whole-row click; the empty and footer rows do not.
                bindViewClickListener(holder);
                break;
        }
        // Hands the adapter to the holder so addOnClickListener can reach the child click
        // listener.
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mLayoutResId;
        if (mMultiTypeDelegate != null) {
            layoutId = mMultiTypeDelegate.getLayoutId(viewType);
        }
        return createBaseViewHolder(mLayoutInflater.inflate(layoutId, parent, false));
    }

    private void bindViewClickListener(final BaseViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // right after inserts. NO_POSITION during removal or layout is ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener == null || position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Runs before every bind, including data rows near the end, so scrolling close to the
        // bottom can trigger a request.
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMoreView(holder);
                break;
            default:
                convert(holder, getItem(position));
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A RecyclerView given to setOnLoadMoreListener takes precedence over the one attached
        // here.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The existing lookup is wrapped, so span sizes set by the caller still apply to data
            // rows.
            final GridLayoutManager.SpanSizeLookup defLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 空布局和加载更多占满一行
                    if (isFixedViewType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    return defLookup.getSpanSize(position);
                }
            });
        }
    }

    // ---------------------------------------------------------------- load more view

    private View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // Converts 40 dp to pixels with rounding. For example, density 2.75 gives 110.5, which
        // truncates to 110 px.
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density + 0.5f);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF999999);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return view;
    }

    private void bindLoadMoreView(BaseViewHolder holder) {
        // Footer holders are always built around the TextView from createLoadMoreView, so this
        // cast holds.
        TextView view = (TextView) holder.itemView;
        switch (mLoadMoreStatus) {
            // LOADING and DEFAULT both show the loading text; only END differs.
            case LOAD_MORE_END:
                view.setText("没有更多了");
                break;
            default:
                view.setText("正在加载…");
                break;
        }
    }

    // ---------------------------------------------------------------- view holder

    /**
     * 按子类声明的 K 类型创建 ViewHolder（支持非静态内部类），取不到时用 BaseViewHolder
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Falls back to a plain BaseViewHolder when K cannot be found, when K is BaseViewHolder
        // itself, or when its constructor cannot be called.
        Class<?> holderClass = getHolderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            K holder = createGenericHolder(holderClass, view);
            if (holder != null) {
                return holder;
            }
        }
        return (K) new BaseViewHolder(view);
    }

    /**
     * Walks up from the runtime class to the first class whose generic superclass is
     * BaseQuickAdapter and reads that class's second type argument. Example: class A extends
     * BaseQuickAdapter<Foo, MyHolder> gives MyHolder, and an anonymous subclass of A finds it one
     * level up. If K is still a type variable there, the argument is not a Class and null is
     * returned.
     */
    private Class<?> getHolderClass() {
        Class<?> cls = getClass();
        while (cls != null && cls != BaseQuickAdapter.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == BaseQuickAdapter.class) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length == 2 && args[1] instanceof Class
                        && BaseViewHolder.class.isAssignableFrom((Class<?>) args[1])) {
                    return (Class<?>) args[1];
                }
                return null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private K createGenericHolder(Class<?> holderClass, View view) {
        try {
            Constructor<?> constructor;
            // The constructor of a non-static inner holder class takes the enclosing instance as a
            // hidden first parameter, so the adapter is passed. If the enclosing class is not this
            // adapter's type, the IllegalArgumentException is caught below.
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- interfaces

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position at click time, never NO_POSITION.
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
