/*
 * Drives one goods list screen: for type 0 it pages through online goods with a sort picked by
 * radio buttons, and for any other type it pages through error goods. Loading starts in the
 * constructor, and each response stores the next page in mCurrentPage, where 0 marks the last
 * page. The adapter's data is replaced on refresh and appended on load-more. changeState switches
 * a selection mode with a bottom delete bar, and the other public methods read or toggle each
 * item's flag. Deletion has two steps: deleteGoods records flagged items in removeList and sends
 * their ids, and only a successful reply removes those same objects from the adapter.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.utils.PopUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.MyGoodsStroeAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentOnlineBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.listener.GoodsIdListener;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.goods.model.GoodsSeleteDataModel;
import com.jalleto.dianbo.module.goods.model.HomeShopGoodsListDataModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOnlineViewModel extends BaseViewModel<GoodsFragmentOnlineBinding> {
    /**
     * Page number sent with the next request. It is reset to 1 on refresh, replaced by the
     * server's next page when one is given, and treated as the end of paging when it is 0.
     */
    private int mCurrentPage = 1;
    private MyGoodsStroeAdapter mHomeShopGoodsAdapter;
    private View emptyView;
    /**
     * Shared between calls: deleteGoods and getSelectedGoodsNum both rebuild it from the flagged
     * items, and deleteNativeGoods later reads it when the server reply arrives. Any rebuild in
     * between changes which items are removed locally.
     */
    public List<GoodsInfoModel> removeList = new ArrayList<>();
    /**
     * 0 selects the online list with sort buttons and the move bar. Every other value selects the
     * error list.
     */
    private int mType = 0;
    private boolean isShowSelectView = false;
    private GoodsIdListener mListener;

    /**
     * Reused buffer for the comma-joined ids. deleteGoods empties it before each build.
     */
    StringBuilder del_good_ids = new StringBuilder();

    public GoodsOnlineViewModel(GoodsFragmentOnlineBinding binding, int type, GoodsIdListener listener) {
        super(binding);
        mType = type;
        mListener = listener;
        // The empty view is inflated before initData starts the first request, so it already
        // exists when an empty response needs it.
        initEmptyView();
        initData();
    }

    private void initData() {
        if (mType == 0) {
            setRadioClick();
            getBinding().radionGroup.setVisibility(View.VISIBLE);
        } else {
            getBinding().radionGroup.setVisibility(View.GONE);
            getBinding().rlChangMove.setVisibility(View.GONE);
        }
        // getHomeGoodsAdapter creates the adapter here, so it is non-null for every later method
        // that dereferences it without a check.
        getBinding().recycler.setAdapter(getHomeGoodsAdapter());
        getBinding().recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        getData(LoadState.REFRESH_LOAD);
    }

    public void initEmptyView() {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.goods_empty_my_store, null);
    }

    /**
     * Records a page-view event whose from_page value is "onsale" for type 0 and "abnormal"
     * otherwise.
     */
    public void burryPointEvent() {
        Map<String, Object> map = new HashMap<>();
        if (mType == 0) {
            map.put("from_page", "onsale");
        } else {
            map.put("from_page", "abnormal");
        }
        DataBuryingPointUtils.buryingPoint("my_shop", "pv", "tap", map);
    }

    public void getData(LoadState loadState) {
        Logger.e("购列表数据类型" + mType);
        // A refresh restarts at page 1. Load-more keeps the page stored by the last response. The
        // online list is always requested here with an empty sort.
        if (loadState == LoadState.REFRESH_LOAD) {
            resetData();
        }
        if (mType == 0) {
            getOnlinedGoods(loadState, "");
        } else {
            getErrorGoods(loadState);
        }
    }

    private void setRadioClick() {
        // Each button change restarts at page 1 and reloads with its own sort. rb_one sends an
        // empty sort, rb_two "sales.desc" and rb_three "price.desc".
        getBinding().radionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            resetData();
            if (checkedId == R.id.rb_one) {
                Logger.e("pop item click ---rb_one");
                getOnlinedGoods(LoadState.REFRESH_LOAD, "");
            } else if (checkedId == R.id.rb_two) {
                Logger.e("pop item click ---rb_two");
                getOnlinedGoods(LoadState.REFRESH_LOAD, "sales.desc");
            } else if (checkedId == R.id.rb_three) {
                Logger.e("pop item click ---rb_three");
                getOnlinedGoods(LoadState.REFRESH_LOAD, "price.desc");
            }
        });
    }

    private void getOnlinedGoods(LoadState loadState, String sort_by) {
        TipDialog tipDialog = PopUtils.getTipDialog(getContext());
        // The same dialog instance is given to both the scheduler transformer and the observer.
        RxHttpUtils
                .createApi(GoodsApiService.class)
                .getOnlineGoodsList(sort_by, mCurrentPage)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<HomeShopGoodsListDataModel>>(mContext, tipDialog, null) {
                    @Override
                    protected void onSuccess(BaseModel<HomeShopGoodsListDataModel> bean) {
                        if (bean.isSuccess()) {
                            // If the response carries no next page, mCurrentPage keeps its old
                            // value.
                            if (!EmptyUtil.isEmpty(bean.getData().getNextPage())) {
                                mCurrentPage = bean.getData().getNextPage();
                            }
                            if (LoadState.REFRESH_LOAD == loadState) {
                                getBinding().homeRefreshLayout.finishRefresh();
                                mHomeShopGoodsAdapter.setNewData(bean.getData().getItems());
                                // An empty first page shows the empty view, posts event 65632 and
                                // returns early. It therefore skips loadMoreEnd and the page and
                                // sort hand-off to the adapter below.
                                if ((bean.getData().getItems() == null) || (bean.getData().getItems().size() == 0)) {
                                    mHomeShopGoodsAdapter.setEmptyView(emptyView);
                                    Event<String> eventConfirm = new Event<>(65632);
                                    EventBusUtils.sendEvent(eventConfirm);
                                    return;
                                } else if ((bean.getData().getItems() != null) && (bean.getData().getItems().size() >= 2)) {
                                    getBinding().rlChangMove.setVisibility(View.VISIBLE);
                                } else {
                                    getBinding().rlChangMove.setVisibility(View.GONE);
                                }
                            } else if (LoadState.LOAD_MORE == loadState) {
                                mHomeShopGoodsAdapter.addData(bean.getData().getItems());
                                mHomeShopGoodsAdapter.loadMoreComplete();
                            }
                            // A next page of 0 tells the adapter that no further pages exist.
                            if (mCurrentPage == 0) {
                                mHomeShopGoodsAdapter.loadMoreEnd();
                            }
                            // The adapter is given the page and sort of the latest successful
                            // load.
                            mHomeShopGoodsAdapter.setCurrentPage(mCurrentPage);
                            mHomeShopGoodsAdapter.setCurrentSort(sort_by);
                        } else {
                            if (!EmptyUtil.isEmpty(bean.getMessage()))
                                ToastUtils.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // The refresh indicator is stopped even for a failed load-more. Only a
                        // load-more also resets the footer, so it can be tried again.
                        getBinding().homeRefreshLayout.finishRefresh();
                        if (LoadState.LOAD_MORE == loadState) {
                            mHomeShopGoodsAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Same paging flow as the online list, but with no sort, no move bar, no event on an empty
     * list, and no page or sort passed to the adapter.
     */
    private void getErrorGoods(LoadState loadState) {
        TipDialog tipDialog = PopUtils.getTipDialog(getContext());
        RxHttpUtils
                .createApi(GoodsApiService.class)
                .getErrorGoodsList(mCurrentPage)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<HomeShopGoodsListDataModel>>(mContext, tipDialog, null) {
                    @Override
                    protected void onSuccess(BaseModel<HomeShopGoodsListDataModel> bean) {
                        if (bean.isSuccess()) {
                            if (!EmptyUtil.isEmpty(bean.getData().getNextPage())) {
                                mCurrentPage = bean.getData().getNextPage();
                            }
                            if (LoadState.REFRESH_LOAD == loadState) {
                                //刷新
                                getBinding().homeRefreshLayout.finishRefresh();
                                mHomeShopGoodsAdapter.setNewData(bean.getData().getItems());
                                if ((bean.getData().getItems() == null) || (bean.getData().getItems().size() == 0)) {
                                    mHomeShopGoodsAdapter.setEmptyView(emptyView);
                                    return;
                                }
                            } else if (LoadState.LOAD_MORE == loadState) {
                                mHomeShopGoodsAdapter.addData(bean.getData().getItems());
                                mHomeShopGoodsAdapter.loadMoreComplete();
                            }
                            if (mCurrentPage == 0) {
                                mHomeShopGoodsAdapter.loadMoreEnd();
                            }
                        } else {
                            if (!EmptyUtil.isEmpty(bean.getMessage()))
                                ToastUtils.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                        getBinding().homeRefreshLayout.finishRefresh();
                        if (LoadState.LOAD_MORE == loadState) {
                            mHomeShopGoodsAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * 改变当前状态
     */
    public void changeState(boolean isShow) {
        isShowSelectView = isShow;
        // While selecting, pull-to-refresh is turned off. Load-more is toggled only while pages
        // remain, so a list already marked ended stays ended.
        getBinding().homeRefreshLayout.setEnableRefresh(!isShow);
        if (mCurrentPage != 0) {
            mHomeShopGoodsAdapter.setEnableLoadMore(!isShow);
        }
        if (mHomeShopGoodsAdapter != null) {
            mHomeShopGoodsAdapter.isShowSelectView = isShow;
            mHomeShopGoodsAdapter.notifyDataSetChanged();
        }
        if (isShow) {
            // The delete bar appears only when the list has at least one item.
            if (mHomeShopGoodsAdapter.getData().size() > 0) {
                getBinding().rlBottomDelete.setVisibility(View.VISIBLE);
            } else {
                getBinding().rlBottomDelete.setVisibility(View.GONE);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBinding().recycler.getLayoutParams();
            // While selecting, the list is given a 44dp bottom margin, converted to pixels.
            // Leaving selection resets it to 0.
            layoutParams.setMargins(0, 0, 0, UIUtil.dip2px(44));
            getBinding().recycler.setLayoutParams(layoutParams);
            // The sort buttons and the move bar are hidden for types 0 and 1. When selection ends,
            // only type 0 shows them again, and it shows the move bar whatever the item count.
            if (mType == 0 || mType == 1) {
                getBinding().radionGroup.setVisibility(View.GONE);
                getBinding().rlChangMove.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBinding().recycler.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            getBinding().recycler.setLayoutParams(layoutParams);
            getBinding().rlBottomDelete.setVisibility(View.GONE);
            if (mType == 0) {
                getBinding().radionGroup.setVisibility(View.VISIBLE);
                getBinding().rlChangMove.setVisibility(View.VISIBLE);
            }
            // Leaving selection clears every item's flag and resets the select-all icon, so
            // entering again starts with nothing picked.
            for (int i = 0; i < mHomeShopGoodsAdapter.getData().size(); i++) {
                mHomeShopGoodsAdapter.getData().get(i).setShowSelect(isShow);
            }
            if (mHomeShopGoodsAdapter != null) {
                mHomeShopGoodsAdapter.notifyDataSetChanged();
            }
            getBinding().imgSelect.setImageDrawable(getDrawable(R.drawable.goods_img_unselect));
        }
    }

    /**
     * True only when the adapter holds at least one item.
     */
    public boolean isCanDelete() {
        if (mHomeShopGoodsAdapter != null && mHomeShopGoodsAdapter.getData() != null && mHomeShopGoodsAdapter.getData().size() > 0) {
            return true;
        } else {
            return false;
        }
    }


    @SuppressLint("ResourceType")
    public void judgeBottomSelectState() {
        for (int i = 0; i < mHomeShopGoodsAdapter.getData().size(); i++) {
            if (!mHomeShopGoodsAdapter.getData().get(i).isShowSelect()) {
                getBinding().imgSelect.setImageDrawable(getDrawable(R.drawable.goods_img_unselect));
                return;
            }
        }
        getBinding().imgSelect.setImageDrawable(getDrawable(R.drawable.goods_img_select));
    }


    /**
     * Toggles all items. If any item is unflagged, every item becomes flagged, so 2 of 3 flagged
     * becomes 3 of 3. If all are already flagged, or the list is empty, every item is unflagged.
     */
    public void setAllSeletedState() {
        boolean isSelectAll = hasItemUnSeleted();
        Logger.i("有没有没被选中的item--" + isSelectAll);
        if (isSelectAll) {
            getBinding().imgSelect.setImageDrawable(getDrawable(R.drawable.goods_img_select));
        } else {
            getBinding().imgSelect.setImageDrawable(getDrawable(R.drawable.goods_img_unselect));
        }
        for (int i = 0; i < mHomeShopGoodsAdapter.getData().size(); i++) {
            mHomeShopGoodsAdapter.getData().get(i).setShowSelect(isSelectAll);
        }
        if (mHomeShopGoodsAdapter != null) {
            mHomeShopGoodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds removeList from the flagged items and joins their ids with commas. For example, ids
     * 12 and 7 give "12,7".
     */
    public void deleteGoods() {
        Logger.e("del:商品length--" + del_good_ids.length());
        if (del_good_ids.length() > 0) {
            del_good_ids.delete(0, del_good_ids.length());
        }
        if (removeList != null) {
            removeList.clear();
        }
        for (int i = 0; i < mHomeShopGoodsAdapter.getData().size(); i++) {
            GoodsInfoModel dateBean = mHomeShopGoodsAdapter.getData().get(i);
            if (dateBean.isShowSelect()) {
                removeList.add(dateBean);
            }
        }
        for (int i = 0; i < removeList.size(); i++) {
            // A comma goes before every id except the first, so the string has no leading or
            // trailing comma.
            if (del_good_ids.length() > 0) {
                del_good_ids.append(",");
            }
            del_good_ids.append(removeList.get(i).getId());
        }
        Logger.e("del:商品id--" + del_good_ids.toString());
        deleteGoods2Server(del_good_ids.toString());
    }

    /**
     * Local items are removed only after the server reports success. A failed reply shows its
     * message and leaves the list unchanged.
     */
    private void deleteGoods2Server(String goodsIds) {
        TipDialog tipDialog = PopUtils.getTipDialog(getContext());
        RxHttpUtils
                .createApi(GoodsApiService.class)
                .deleteGoods(goodsIds)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<GoodsSeleteDataModel>>(mContext, tipDialog, null) {
                    @Override
                    protected void onSuccess(BaseModel<GoodsSeleteDataModel> bean) {
                        if (bean.isSuccess()) {
                            deleteNativeGoods();
                        } else {
                            if (!EmptyUtil.isEmpty(bean.getMessage()))
                                ToastUtils.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }
                });
    }

    /**
     * Each item picked by deleteGoods is removed from the adapter list by matching the same item
     * object, so unselected items that share a name stay. The list is walked from the end so a
     * removal does not shift an unchecked item into the current slot.
     */
    private void deleteNativeGoods() {
        for (int i = 0; i < removeList.size(); i++) {
            for (int j = mHomeShopGoodsAdapter.getData().size() - 1; j >= 0; j--) {
                if (mHomeShopGoodsAdapter.getData().get(j) == removeList.get(i)) {
                    mHomeShopGoodsAdapter.getData().remove(j);
                }
            }
        }
        mHomeShopGoodsAdapter.notifyDataSetChanged();
        // When the last item is gone, the empty view replaces the list and the delete bar is
        // hidden.
        if (mHomeShopGoodsAdapter.getData() != null && mHomeShopGoodsAdapter.getData().size() == 0) {
            mHomeShopGoodsAdapter.setEmptyView(emptyView);
            getBinding().rlBottomDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds removeList from the current flags as it counts. Calling it while a delete request
     * is pending changes what deleteNativeGoods removes.
     */
    public int getSelectedGoodsNum() {
        if (removeList != null) {
            removeList.clear();
        }
        for (int i = 0; i < mHomeShopGoodsAdapter.getData().size(); i++) {
            GoodsInfoModel dateBean = mHomeShopGoodsAdapter.getData().get(i);
            if (dateBean.isShowSelect()) {
                removeList.add(dateBean);
            }
        }
        return removeList.size();
    }


    /**
     * Only the page counter is reset. The adapter data stays until the response calls setNewData.
     */
    private void resetData() {
        mCurrentPage = 1;
    }

    /**
     * True as soon as any item is unflagged. An empty list gives false.
     */
    private boolean hasItemUnSeleted() {
        for (int i = 0; i < mHomeShopGoodsAdapter.getData().size(); i++) {
            if (!mHomeShopGoodsAdapter.getData().get(i).isShowSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when no item is flagged, and also for an empty list.
     */
    public boolean hasNoItemSelected() {
        for (int i = 0; i < mHomeShopGoodsAdapter.getData().size(); i++) {
            if (mHomeShopGoodsAdapter.getData().get(i).isShowSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lazily created with no data, the listener and the list type. Later calls return the same
     * instance.
     */
    public MyGoodsStroeAdapter getHomeGoodsAdapter() {
        if (mHomeShopGoodsAdapter == null) {
            mHomeShopGoodsAdapter = new MyGoodsStroeAdapter(null, mListener, mType);
        }
        return mHomeShopGoodsAdapter;
    }


}
