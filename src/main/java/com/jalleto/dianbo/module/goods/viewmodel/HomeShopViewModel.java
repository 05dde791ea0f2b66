/*
 * Drives the shop home screen: construction attaches the goods adapter and issues a refresh load,
 * which resets the page cursor to 1 and sends three independent requests for shop info, shop
 * categories and the first goods page. The fields cat_id, sort_by and mCurrentPage parameterize
 * every goods-list request. The sort dropdown and the category popup change one filter, reset the
 * page and request a fresh first page, while load-more reuses the cursor left by the previous
 * response. The shop-info response stores the shop name, icon and application state, which feed
 * the page-view event, the detail screen launch and applyforIn.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.PopUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.activity.HomeShopDetailActivity;
import com.jalleto.dianbo.module.goods.adapter.HomeShopGoodsAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.listener.GoodsIdListener;
import com.jalleto.dianbo.module.goods.model.GoodsCategory;
import com.jalleto.dianbo.module.goods.model.HomeShopGoodsListDataModel;
import com.jalleto.dianbo.module.goods.model.HomeShopModel;
import com.jalleto.dianbo.module.goods.widget.SlideAllCategryPopup;
import com.jalleto.dianbo.module.goods.widget.SlideFromTopPopup;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class HomeShopViewModel extends BaseViewModel<GoodsActivityHomeShopBinding> {

    private HomeShopGoodsAdapter mHomeShopGoodsAdapter;
    private SlideFromTopPopup mSlideFromTopPopup;
    private SlideAllCategryPopup mAllCategryPopup;

    private GoodsIdListener mListener;

    /**
     * Page number sent with the next goods-list request; resetData sets it to 1, and each
     * successful list response overwrites it with the server's next page, where 0 marks that no
     * further page exists.
     */
    private int mCurrentPage = 1;

    private String shop_name;
    /**
     * 入驻状态	-1:未申请-0:申请中1:申请成功2:申请失败
     */
    private int applyState = -1;

    /**
     * Rebuilt each time the sort popup opens, so its selection flags always come from sort_by
     * rather than from an earlier popup.
     */
    private List<GoodsCategory> default_list = new ArrayList<>();                   //默认排序 下拉菜单
    /**
     * Filled only by a successful category response and empty until then; initAllCateryPupWindow
     * does nothing while it is empty.
     */
    private List<GoodsCategory> all_cat_list = new ArrayList<>();                   //全部分类

    /**
     * Empty means no category filter; the category popup tests each category id with
     * String.contains against this value, so several categories can be shown selected at once.
     */
    private String cat_id = "";         //分类id
    /**
     * Holds the id of one default_list entry and is sent unchanged as the sort parameter.
     */
    private String sort_by = "default";

    private String shop_id;

    /**
     * initData runs inside the constructor, so requests go out during construction; shop_id and
     * mListener must be assigned first because the request and the adapter read them.
     */
    public HomeShopViewModel(GoodsActivityHomeShopBinding binding, String shop_id, GoodsIdListener mListener) {
        super(binding);
        this.shop_id = shop_id;
        this.mListener = mListener;
        initData();

    }

    /**
     * Only defers to the base class; the private no-argument initData is the one run on
     * construction.
     */
    @Override
    protected void initData(LoadState loadState) {
        super.initData(loadState);

    }

    private void initData() {
        // The adapter is created here, before any request, because the goods-list callbacks use
        // mHomeShopGoodsAdapter directly and would find it null otherwise.
        getBinding().recycler.setAdapter(getHomeGoodsAdapter());
        getBinding().recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        getData(LoadState.REFRESH_LOAD);

    }

    /**
     * A refresh resets the page, reloads shop info and categories, then fetches the goods list;
     * LOAD_MORE skips straight to the list at the current page. resetData must come before the
     * list request because the request reads mCurrentPage when it is built.
     */
    public void getData(LoadState loadState) {

        if (LoadState.REFRESH_LOAD == loadState) {
            resetData();
            getHomeShopInfo();
            getGoodsCategory();
        }
        getHomeShopGoodsList(loadState, cat_id, sort_by);
    }

    /**
     * 获取分类
     */
    private void getGoodsCategory() {

        // A successful response replaces the whole category list; a failed one leaves the previous
        // list in place and shows no loading dialog.
        RxHttpUtils.createApi(GoodsApiService.class).getHomeShopCategory(shop_id)
                .compose(CommonTransformer.<BaseModel<List<GoodsCategory>>>switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<List<GoodsCategory>>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<List<GoodsCategory>> listBaseModel) {
                        if (listBaseModel.isSuccess()) {
                            all_cat_list.clear();
                            all_cat_list.addAll(listBaseModel.getData());
                        }
                    }
                });
    }

    /**
     * 埋点上传
     */
    public void burryPointEvent() {
        // shop_name stays null until the shop-info response arrives, which is why this event is
        // fired from that response after the name is set.
        Map<String, Object> map = new HashMap<>();
        map.put("shop_name", shop_name);
        map.put("shop_id", shop_id);
        DataBuryingPointUtils.buryingPoint("shop_home", "pv",
                "view", map);
    }

    /**
     * 获取商铺信息
     */
    private void getHomeShopInfo() {

        // The same dialog goes to the transformer and the observer so it is shown while the
        // request runs and closed when it ends.
        TipDialog tipDialog = PopUtils.getTipDialog(mContext);
        RxHttpUtils.createApi(GoodsApiService.class).getHomeShopData(shop_id)
                .compose(CommonTransformer.<BaseModel<HomeShopModel>>switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<HomeShopModel>>(mContext, tipDialog, null) {
                    @Override
                    protected void onSuccess(BaseModel<HomeShopModel> homeShopModelBaseModel) {
                        if (homeShopModelBaseModel.isSuccess()) {
                            getBinding().setShopInfo(homeShopModelBaseModel.getData().getShop());
                            // applyState is stored even when getShop() returns null; the shop
                            // object is null-checked for name and icon but is handed to the
                            // binding as is.
                            applyState = homeShopModelBaseModel.getData().getAuditStatus();
                            if (homeShopModelBaseModel.getData().getShop() != null){
                                shop_name = homeShopModelBaseModel.getData().getShop().getShopName();
                            }
                            burryPointEvent();
                            if (homeShopModelBaseModel.getData().getShop() != null) {
                                iconUrl = homeShopModelBaseModel.getData().getShop().getIcon();
                            }
                            // Repaints the apply button from the new state; a value other than -1,
                            // 0, 1 or 2 leaves the button as it was.
                            setApplyState(homeShopModelBaseModel.getData().getAuditStatus());
                        } else {
                            if (!EmptyUtil.isEmpty(homeShopModelBaseModel.getMessage()))
                                ToastUtils.showToast(homeShopModelBaseModel.getMessage());
                        }
                    }
                });

    }

    /**
     * 获取商铺带货列表
     *
     * @param loadState
     * @param cat_id
     */
    private void getHomeShopGoodsList(final LoadState loadState, String cat_id,
                                      String sort_by) {


        // mCurrentPage is read at call time, and loadState is captured by the callbacks to decide
        // between replacing and appending items.
        RxHttpUtils.createApi(GoodsApiService.class).getHomeShopGoodsList(shop_id, cat_id, sort_by, mCurrentPage).compose(
                CommonTransformer.<BaseModel<HomeShopGoodsListDataModel>>switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<HomeShopGoodsListDataModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<HomeShopGoodsListDataModel> homeShopGoodsModelBaseModel) {
                        if (homeShopGoodsModelBaseModel.isSuccess()) {
                            // Example: a refresh sends page 1 and the server answers with next
                            // page 2; the next LOAD_MORE sends 2, and once a response reports 0
                            // the adapter is told loading has ended.
                            mCurrentPage = homeShopGoodsModelBaseModel.getData().getNextPage();

                            if (LoadState.REFRESH_LOAD == loadState) {
                                getBinding().homeRefreshLayout.finishRefresh();
                                mHomeShopGoodsAdapter.setNewData(homeShopGoodsModelBaseModel.getData().getItems());
                            } else if (LoadState.LOAD_MORE == loadState) {
                                mHomeShopGoodsAdapter.addData(homeShopGoodsModelBaseModel.getData().getItems());
                                mHomeShopGoodsAdapter.loadMoreComplete();
                            }
                            // Checked after both branches, so a refresh that returns a single page
                            // also ends load-more.
                            if (mCurrentPage == 0) {
                                mHomeShopGoodsAdapter.loadMoreEnd();
                            }
                        } else {
                            // On a failed response both the refresh indicator and the load-more
                            // state are released; mCurrentPage is left unchanged, so a retried
                            // load-more asks for the same page.
                            getBinding().homeRefreshLayout.finishRefresh();
                            if (LoadState.LOAD_MORE == loadState) {
                                mHomeShopGoodsAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // A network error releases the same loading states as a failed response.
                        getBinding().homeRefreshLayout.finishRefresh();
                        if (LoadState.LOAD_MORE == loadState) {
                            mHomeShopGoodsAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * 申请商铺入驻
     */
    public void applyforIn() {

        // The request is sent only when the user has not applied yet (-1) or the last application
        // failed (2); states 0 and 1 do nothing. On success a full refresh reloads shop info,
        // which updates applyState and the button.
        if (applyState == -1 || applyState == 2) {
            RxHttpUtils.createApi(GoodsApiService.class).applyfor(shop_id).compose(
                    CommonTransformer.<BaseModel<List<GoodsCategory>>>switchSchedulers())
                    .subscribe(new AbstractCommonObserver<BaseModel<List<GoodsCategory>>>(mContext) {
                        @Override
                        protected void onSuccess(BaseModel<List<GoodsCategory>> listBaseModel) {
                            if (listBaseModel.isSuccess()) {
                                if (!EmptyUtil.isEmpty(listBaseModel.getMessage()))
                                    ToastUtils.showToast(listBaseModel.getMessage());
                                getData(LoadState.REFRESH_LOAD);
                            } else {
                                if (!EmptyUtil.isEmpty(listBaseModel.getMessage()))
                                    ToastUtils.showToast(listBaseModel.getMessage());
                            }
                        }
                    });
        }
    }

    private void resetData() {
        mCurrentPage = 1;
    }

    /**
     * States 1 and 0 share the dimmed style (the #80 alpha prefix makes the text semi-transparent
     * white), while -1 and 2 use opaque white and the actionable background.
     */
    public void setApplyState(int applyState) {
        switch (applyState) {
            case 1:         //已入驻
                getBinding().tvApply.setText(getString(R.string.goods_apply_success));
                getBinding().tvApply.setTextColor(Color.parseColor("#80ffffff"));
                getBinding().tvApply.setBackgroundResource(R.drawable.goods_apply_stay_failed_bg);
                break;
            case 0:           //申请中
                getBinding().tvApply.setText(getString(R.string.goods_apply_ing));
                getBinding().tvApply.setTextColor(Color.parseColor("#80ffffff"));
                getBinding().tvApply.setBackgroundResource(R.drawable.goods_apply_stay_failed_bg);
                break;
            case -1:
            case 2:            //没有申请和申请失败
                getBinding().tvApply.setText(getString(R.string.goods_apply));
                getBinding().tvApply.setTextColor(Color.parseColor("#ffffff"));
                getBinding().tvApply.setBackgroundResource(R.drawable.goods_apply_stay_bg);
                break;
        }
    }

    //******************************************************** adapter 设置*********************************************************

    public HomeShopGoodsAdapter getHomeGoodsAdapter() {

        // Created lazily once with no initial data and then reused, so every caller and callback
        // shares one adapter.
        if (mHomeShopGoodsAdapter == null) {
            mHomeShopGoodsAdapter = new HomeShopGoodsAdapter(null, mListener, 1);

        }
        return mHomeShopGoodsAdapter;
    }

    /********************************************************** pop ******************************************************/

    /**
     * 显示默认排序菜单
     */
    public void initPupWindow() {
        // Cleared before rebuilding because this runs every time the popup opens and would
        // otherwise add duplicate entries.
        default_list.clear();
        // While the popup is open the button is highlighted with an up arrow; the dismiss listener
        // restores the down arrow.
        getBinding().btnDefault.setTextColor(getContext().getColor(R.color.goods_tab_select));
        Drawable nav_up = getContext().getResources().getDrawable(R.drawable.goods_pake_up);
        getBinding().btnDefault.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);

        default_list.add(new GoodsCategory("default", "默认排序", false));
        default_list.add(new GoodsCategory("commissionRate.desc", "佣金由高到低", false));
        default_list.add(new GoodsCategory("sales.desc", "销量由高到低", false));

        // Marks the entry whose id equals sort_by; when sort_by holds one of the three fixed ids
        // exactly one entry is selected.
        for (int i = 0; i < default_list.size(); i++) {
            if (default_list.get(i).getId().equals(sort_by)) {
                default_list.get(i).setSelected(true);
            }
        }

        mSlideFromTopPopup = new SlideFromTopPopup(mContext,
                default_list, (adapter, view, position) -> {
            Logger.e("pop item click ---" + position + "--content--" + adapter.getData().get(position));

            // The page is reset so the re-sorted list starts again from page 1.
            resetData();

            sort_by = default_list.get(position).getId();       //设置排序

            // The "default" sort shows gray text, and any other sort keeps the button highlighted
            // with the chosen name.
            if (default_list.get(position).getId().equals("default")) {
                getBinding().btnDefault.setText(default_list.get(position).getName());
                getBinding().btnDefault.setTextColor(getContext().getColor(R.color.goods_tab_gray));
            } else {
                getBinding().btnDefault.setText(default_list.get(position).getName());
                getBinding().btnDefault.setTextColor(getContext().getColor(R.color.goods_tab_select));
            }
            Drawable nav_down = getContext().getResources().getDrawable(R.drawable.goods_pulldown);
            getBinding().btnDefault.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_down, null);
            // Moves the selection flag to the clicked entry, then notifyChange redraws the popup
            // with it.
            for (int i = 0; i < default_list.size(); i++) {
                if (i == position) {
                    default_list.get(position).setSelected(true);
                } else {
                    default_list.get(i).setSelected(false);
                }
            }
            mSlideFromTopPopup.notifyChange();

            // The refresh keeps the current category filter and only changes the sort.
            getHomeShopGoodsList(LoadState.REFRESH_LOAD, cat_id, sort_by);
            mSlideFromTopPopup.dismiss();
        });
        mSlideFromTopPopup.setAlignBackground(true);
        mSlideFromTopPopup.showPopupWindow(getBinding().llGroup);

        // Registered after the popup is shown; it runs both for dismissal after an item click and
        // for dismissal without a choice.
        mSlideFromTopPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable nav_down = getContext().getResources().getDrawable(R.drawable.goods_pulldown);
                getBinding().btnDefault.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_down, null);
                // A non-default sort keeps the highlighted color after the popup closes.
                if (sort_by.equals("default"))
                    getBinding().btnDefault.setTextColor(getColor(R.color.goods_tab_gray));

            }
        });

    }

    /**
     * 设置全部分类
     */
    String content = "";

    public void initAllCateryPupWindow() {

        // Nothing is shown, and the arrow does not change, when categories have not loaded yet or
        // the list is empty.
        if (all_cat_list != null && all_cat_list.size() > 0) {

            for (int i = 0; i < all_cat_list.size(); i++) {
                // Selection flags are recomputed from cat_id before showing, so the popup opens
                // with the current filter marked.
                if (!EmptyUtil.isEmpty(cat_id) && cat_id.contains(all_cat_list.get(i).getId())) {
                    all_cat_list.get(i).setSelected(true);
                } else {
                    all_cat_list.get(i).setSelected(false);
                }
            }

            Drawable nav_up = getContext().getResources().getDrawable(R.drawable.goods_pake_up);
            getBinding().btnAllCategry.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);

            mAllCategryPopup = new SlideAllCategryPopup(mContext,
                    all_cat_list, cat_id -> {

                Logger.e("SlideAllCategryPopup---content_id--" + "SlideAllCategryPopup--" + cat_id);


                resetData();
                // Cleared before rebuilding so names from an earlier choice do not pile up in the
                // label.
                content = "";
                this.cat_id = cat_id;           //设置分类

                Drawable nav_down = getContext().getResources().getDrawable(R.drawable.goods_pulldown);
                getBinding().btnAllCategry.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_down, null);
                for (int i = 0; i < all_cat_list.size(); i++) {
                    if (!EmptyUtil.isEmpty(this.cat_id) && this.cat_id.contains(all_cat_list.get(i).getId())) {
                        all_cat_list.get(i).setSelected(true);
                        content = content + all_cat_list.get(i).getName() + "、";
                    } else {
                        all_cat_list.get(i).setSelected(false);
                    }
                }
                if (!EmptyUtil.isEmpty(content)) {
                    // Drops the trailing separator, e.g. "A、B、" becomes "A、B".
                    getBinding().btnAllCategry.setText(content.substring(0, content.length() - 1));
                    getBinding().btnAllCategry.setTextColor(getContext().getColor(R.color.goods_tab_select));
                } else {
                    // With no matching category the button falls back to the "all" label in gray.
                    getBinding().btnAllCategry.setText(getContext().getString(R.string.goods_all_sort));
                    getBinding().btnAllCategry.setTextColor(getContext().getColor(R.color.goods_tab_gray));
                }

                // Refreshes from page 1 with the new category and the existing sort.
                getHomeShopGoodsList(LoadState.REFRESH_LOAD, this.cat_id, this.sort_by);
            });
            mAllCategryPopup.setAlignBackground(true);
            mAllCategryPopup.showPopupWindow(getBinding().llGroup);

            mAllCategryPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Drawable nav_down = getContext().getResources().getDrawable(R.drawable.goods_pulldown);
                    getBinding().btnAllCategry.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_down, null);
                }
            });

        }

    }

    /**
     * Set from the shop-info response and null until it arrives; passed on to the detail screen.
     */
    private String iconUrl;
    public void start() {
        HomeShopDetailActivity.start(getContext(), shop_id,iconUrl);
    }
}
