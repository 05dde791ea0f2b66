/*
 * Loads a paged order list for the order screen into a lazily created DealOrderListAdapter, with
 * two filters passed in on each call. mCurrentPage is the shared paging cursor: a refresh resets
 * it to 1, each successful response replaces it with the server's next page, and a next page of 0
 * tells the adapter that no more pages exist. The adapter must be obtained through
 * getOrderListAdapter before orderList runs, because the response callbacks use the mAdapter field
 * directly. An empty refresh shows the inflated empty view instead of rows.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.view.LayoutInflater;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.adapter.DealOrderListAdapter;
import com.jalleto.dianbo.module.user.databinding.UserActivityOrderBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.OrderModel;

import java.util.HashMap;

public class UserOrderViewModel extends BaseViewModel<UserActivityOrderBinding> {
    /**
     * Page number sent as "page" on the next request; it starts at 1 and becomes 0 once the server
     * reports no further page.
     */
    private int mCurrentPage = 1;
    private DealOrderListAdapter mAdapter;
    /**
     * Inflated once in the constructor and reused each time a refresh returns no rows.
     */
    private View emptyView;

    public UserOrderViewModel(UserActivityOrderBinding binding) {
        super(binding);
        initEmptyView();
    }

    /**
     * 空数据view
     */
    public void initEmptyView() {
        // Inflated without a parent; the adapter only takes it as its empty view after an empty
        // refresh.
        emptyView = LayoutInflater
                .from(getContext())
                .inflate(R.layout.user_empty_my_store,
                        null);
    }

    /**
     * Builds the query from the filters and the cursor; for example, orderType 2 and orderTime -1
     * on a refresh sends {order_type: "2", page: "1"}.
     */
    public void orderList(LoadState loadState, int orderType, int orderTime) {
        // A refresh must rewind the cursor before the map is built, otherwise it would request
        // whatever page the last load-more left behind.
        if (LoadState.REFRESH_LOAD == loadState) {
            resetData();
        }

        HashMap<String, String> map = new HashMap<>();
        if (orderType != -1){
            //-1的话就是不传
            map.put("order_type", "" + orderType);
        }
        if (orderTime != -1){
            //-1的话就是不传
            map.put("order_time", "" + orderTime);
        }
        map.put("page", "" + mCurrentPage);

        // The same dialog goes to both the scheduler transformer and the observer, so both work
        // against one progress dialog.
        TipDialog mTipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .orderList(map)
                .compose(CommonTransformer.switchSchedulers(mTipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<OrderModel>>(getContext(), mTipDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel<OrderModel> model) {
                        if (model.isSuccess()) {
                            // The cursor is advanced before branching, so a later LOAD_MORE
                            // requests the page the server named; for example, nextPage 3 makes
                            // the next call send page "3".
                            mCurrentPage = model.getData().getNextPage();
                            if (LoadState.REFRESH_LOAD == loadState) {
                                getBinding().homeRefreshLayout.finishRefresh();
                                mAdapter.setNewData(model.getData().getData());
                                // Returns early on an empty refresh, so loadMoreEnd is not called
                                // and only the empty view shows.
                                if (model.getData().getData() == null || model.getData().getData().size() == 0) {
                                    mAdapter.setEmptyView(emptyView);
                                    return;
                                }
                            } else if (LoadState.LOAD_MORE == loadState) {
                                mAdapter.addData(model.getData().getData());
                                mAdapter.loadMoreComplete();
                            }
                            // Zero from the server means the page just delivered was the last;
                            // this check runs for both a refresh and a load-more.
                            if (mCurrentPage == 0) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            // A business failure still stops the refresh spinner but leaves the
                            // list and the cursor untouched.
                            getBinding().homeRefreshLayout.finishRefresh();
                            showToast(model.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stops the refresh spinner on failure too, so it does not keep spinning;
                        // a failed load-more is reported to the adapter so it can be retried.
                        getBinding().homeRefreshLayout.finishRefresh();
                        if (LoadState.LOAD_MORE == loadState) {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    private void resetData() {
        mCurrentPage = 1;
    }


    /**
     * 订单列表适配器
     */
    public DealOrderListAdapter getOrderListAdapter() {
        // Created once with no data; later calls return the same instance that the callbacks fill.
        if (mAdapter == null) {
            mAdapter = new DealOrderListAdapter(null);
        }
        return mAdapter;
    }
}
