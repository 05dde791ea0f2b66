/*
 * Runs the product selection screen: a paged goods list filtered by category ids and a sort code,
 * with two popups that change those filters. getData and both popups feed getHomeShopGoodsList,
 * which takes its page from mCurrentPage; each popup choice calls resetData first, so the
 * refreshed request starts at page 1. Categories are fetched into all_cat_list on every getData
 * call, and the category popup opens only once that list has items. Popup state lives in the
 * items' selected flags, rebuilt from sort_by and cat_id whenever a popup opens or a choice is
 * made. Construction also sends one page-view analytics event.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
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
import com.jalleto.dianbo.module.goods.adapter.HomeShopGoodsAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivitySelectBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.model.GoodsCategory;
import com.jalleto.dianbo.module.goods.model.GoodsSeleteDataModel;
import com.jalleto.dianbo.module.goods.widget.SlideAllCategryPopup;
import com.jalleto.dianbo.module.goods.widget.SlideFromTopPopup;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class GoodsSelectViewModel extends BaseViewModel<GoodsActivitySelectBinding> {
    /**
     * Page sent with the next list request; set to 1 by resetData and replaced by the server's
     * next page after each success, where 0 means there are no further pages.
     */
    private int mCurrentPage = 1;


    private HomeShopGoodsAdapter mHomeShopGoodsAdapter;
    private SlideFromTopPopup mSlideFromTopPopup;
    /**
     * Sort options, rebuilt on every opening of the sort popup.
     */
    private List<GoodsCategory> default_list = new ArrayList<>();
    /**
     * Filled in place by getGoodsCategory, so its contents change while the list object handed to
     * the popup stays the same.
     */
    private List<GoodsCategory> all_cat_list = new ArrayList<>();
    private View emptyView;
    private SlideAllCategryPopup mAllCategryPopup;
    /**
     * Empty means no category filter; otherwise one or more ids separated by non-word characters,
     * as isCatSelected reads them.
     */
    private String cat_id = "";
    private String sort_by = "1";//默认传1
    private int from_page = 0;
    /**
     * Accumulates the chosen category names for the button label.
     */
    String content = "";


    /**
     * from_page is stored before initData and burryPointEvent run, because burryPointEvent reads
     * it.
     */
    public GoodsSelectViewModel(GoodsActivitySelectBinding viewDataBinding, int from_page) {
        super(viewDataBinding);
        this.from_page = from_page;
        initData();
        burryPointEvent();
        initEmptyView();
    }

    public void initEmptyView() {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.goods_empty_my_store, null);
    }


    /**
     * Sends a page-view event for product selection; from_page 0 maps to "onsale", 1 to
     * "abnormal", and any other value sends an empty parameter map.
     */
    public void burryPointEvent() {
        Map<String, Object> map = new HashMap<>();
        if (from_page == 0) {
            map.put("from_page", "onsale");
        } else if (from_page == 1) {
            map.put("from_page", "abnormal");
        }

        DataBuryingPointUtils.buryingPoint("select_product", "pv", "view", map);

    }


    private void initData() {
        getBinding().recycler.setAdapter(getHomeGoodsAdapter());
        getBinding().recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        getData(LoadState.REFRESH_LOAD);
    }

    /**
     * Refetches categories alongside the list; a refresh restarts at page 1, while load-more keeps
     * the page saved from the last success.
     */
    public void getData(LoadState loadState) {
        getGoodsCategory();
        if (LoadState.REFRESH_LOAD == loadState) {
            resetData();
        }
        getHomeShopGoodsList(loadState, cat_id, sort_by);
    }



    /**
     * 请求 商品列表数据
     */
    private void getHomeShopGoodsList(final LoadState loadState, String cat_id, String sort_by) {
        TipDialog tipDialog = PopUtils.getTipDialog(mContext);

        RxHttpUtils
                .createApi(GoodsApiService.class)
                .getSelectGoodsList(cat_id, sort_by, mCurrentPage)
                .compose(CommonTransformer.<BaseModel<GoodsSeleteDataModel>>switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<GoodsSeleteDataModel>>(mContext, tipDialog, null) {
                    @Override
                    protected void onSuccess(BaseModel<GoodsSeleteDataModel> response) {
                        if (response.isSuccess()) {

                            // Stored before the branch so both refresh and load-more advance.
                            // Example: page 1 answers with next page 2, so the following load-more
                            // asks for page 2; if that answers 0, loadMoreEnd marks the list as
                            // finished.
                            mCurrentPage = response.getData().getNextPage();
                            if (LoadState.REFRESH_LOAD == loadState) {
                                getBinding().homeRefreshLayout.finishRefresh();
                                // A refresh replaces all rows; a null or empty page attaches the
                                // empty view and returns before the last-page check.
                                mHomeShopGoodsAdapter.setNewData(response.getData().getData());
                                if (response.getData().getData() == null || (response.getData().getData().size() == 0)) {
                                    mHomeShopGoodsAdapter.setEmptyView(emptyView);
                                    return;
                                }
                            } else if (LoadState.LOAD_MORE == loadState) {
                                mHomeShopGoodsAdapter.addData(response.getData().getData());
                                mHomeShopGoodsAdapter.loadMoreComplete();
                            }
                            if (mCurrentPage == 0) {
                                //没有下一页时结束加载更多
                                mHomeShopGoodsAdapter.loadMoreEnd();
                            }
                        }
                    }


                    @Override
                    protected void onError(String message) {
                        super.onError(message);
                        // The refresh spinner is stopped on error, and a pending load-more is
                        // marked complete so another page can be requested.
                        getBinding().homeRefreshLayout.finishRefresh();
                        if (LoadState.LOAD_MORE == loadState) {
                            mHomeShopGoodsAdapter.loadMoreComplete();
                        }
                    }
                });

    }


    //获取分类列表
    private void getGoodsCategory() {
        RxHttpUtils
                .createApi(GoodsApiService.class)
                .getGoodsSelectCategory()
                .compose(CommonTransformer.<BaseModel<List<GoodsCategory>>>switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<List<GoodsCategory>>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<List<GoodsCategory>> response) {
                        // Only successful responses replace the categories; on failure the
                        // previous list stays, so the popup shows the last loaded set.
                        if (response.isSuccess()) {
                            all_cat_list.clear();
                            all_cat_list.addAll(response.getData());

                        }
                    }

                });

    }


    public void initPupWindow() {
        // Options are rebuilt each time so that the option whose id equals sort_by starts
        // selected; the ids are the sort codes sent with the list request.
        default_list.clear();
        // While the popup is open the button shows the selected color and an up arrow; the dismiss
        // listener restores the down arrow.
        getBinding().btnDefault.setTextColor(getContext().getColor(R.color.goods_tab_select));
        Drawable drawable = getContext().getResources().getDrawable(
                R.drawable.goods_pake_up);
        getBinding().btnDefault.setCompoundDrawablesWithIntrinsicBounds(null, null,
                drawable, null);
        default_list.add(new GoodsCategory("1", "默认排序", false));
        default_list.add(new GoodsCategory("3", "佣金由高到低", false));
        default_list.add(new GoodsCategory("5", "销量由高到低", false));

        for (int i = 0; i < default_list.size(); i++) {
            if (default_list.get(i).getId().equals(sort_by)) {
                default_list.get(i).setSelected(true);
            }
        }
        mSlideFromTopPopup = new SlideFromTopPopup(mContext, default_list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.e("pop item click ---" + position + "--content--" + adapter.getData().get(position));
                // A new sort restarts paging at page 1 and keeps the current cat_id; the default
                // id "1" gets a gray label, the other options the selected color.
                resetData();
                sort_by = default_list.get(position).getId();

                if (default_list.get(position).getId().equals("1")) {
                    getBinding().btnDefault.setText(default_list.get(position).getName());
                    getBinding().btnDefault.setTextColor(getContext().getColor(R.color.goods_tab_gray));
                } else {
                    getBinding().btnDefault.setText(default_list.get(position).getName());
                    getBinding().btnDefault.setTextColor(getContext().getColor(R.color.goods_tab_select));
                }

                Drawable drawable1 = getContext().getResources().getDrawable(
                        R.drawable.goods_pulldown);
                getBinding().btnDefault.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        drawable1, null);

                // Moves the single selected flag to the tapped row before the popup redraws.
                for (int i = 0; i < default_list.size(); i++) {
                    if (i == position) {
                        default_list.get(position).setSelected(true);

                    } else {
                        default_list.get(i).setSelected(false);

                    }
                }
                mSlideFromTopPopup.notifyChange();
                // Only the list is reloaded here; categories are not refetched as getData would
                // do.
                getHomeShopGoodsList(LoadState.REFRESH_LOAD, cat_id, sort_by);
                mSlideFromTopPopup.dismiss();
            }
        });

        mSlideFromTopPopup.setAlignBackground(true);
        mSlideFromTopPopup.showPopupWindow(getBinding().llGroup);

        mSlideFromTopPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = getContext().getResources().getDrawable(
                        R.drawable.goods_pulldown);
                getBinding().btnDefault.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        drawable, null);
                // Dismissal keeps the selected color for a non-default sort and returns the
                // default sort to gray.
                if (sort_by.equals("1")) {
                    getBinding().btnDefault.setTextColor(getColor(R.color.goods_tab_gray));
                }


            }
        });

    }


    public void initAllCateryPupWindow() {
        // Without loaded categories no popup is created and the button arrow is left unchanged.
        if (all_cat_list == null || all_cat_list.size() <= 0) {
            return;
        }
        // Selection flags are rebuilt from cat_id before showing, so the popup reflects the
        // current filter.
        for (int i = 0; i < all_cat_list.size(); i++) {
            if (!EmptyUtil.isEmpty(cat_id)) {
                // cat_id may hold several ids in one string; an item counts as selected when its
                // id equals one of them. For example, id "1" does not match "12".
                if (isCatSelected(all_cat_list.get(i).getId())) {
                    all_cat_list.get(i).setSelected(true);
                } else {
                    all_cat_list.get(i).setSelected(false);
                }
            } else {
                all_cat_list.get(i).setSelected(false);

            }

        }


        Drawable drawable = getContext().getResources().getDrawable(
                R.drawable.goods_pake_up);
        getBinding().btnAllCategry.setCompoundDrawablesWithIntrinsicBounds(null, null,
                drawable, null);
        // The popup reports the chosen ids as one string, which becomes cat_id; flags and the
        // button label are then rebuilt from it.
        mAllCategryPopup = new SlideAllCategryPopup(mContext, all_cat_list, new SlideAllCategryPopup.ContentClickListen() {
            @Override
            public void content_id(String content_id) {
                Logger.e("SlideAllCategryPopup---content_id--SlideAllCategryPopup--" + content_id);
                resetData();
                // Cleared first so names from the previous choice do not carry over.
                content = "";
                cat_id = content_id;

                Drawable drawable1 = getContext().getResources().getDrawable(
                        R.drawable.goods_pulldown);
                getBinding().btnAllCategry.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        drawable1, null);
                for (int i = 0; i < all_cat_list.size(); i++) {
                    if (!EmptyUtil.isEmpty(cat_id)) {
                        if (isCatSelected(all_cat_list.get(i).getId())) {
                            all_cat_list.get(i).setSelected(true);
                            // Each matched name is followed by "、" and the label drops the final
                            // one. Example: matches named A and B give "A、B、", shown as "A、B".
                            content = content + all_cat_list.get(i).getName() + "、";
                        } else {
                            all_cat_list.get(i).setSelected(false);
                        }
                    } else {
                        all_cat_list.get(i).setSelected(false);

                    }

                }


                if (!EmptyUtil.isEmpty(content)) {
                    getBinding().btnAllCategry.setText(content.substring(0, content.length() - 1));
                    getBinding().btnAllCategry.setTextColor(getContext().getColor(R.color.goods_tab_select));

                } else {
                    // No match, or an empty cat_id, falls back to the all-categories label in
                    // gray.
                    getBinding().btnAllCategry.setText(getContext().getString(R.string.goods_all_sort));
                    getBinding().btnAllCategry.setTextColor(getContext().getColor(R.color.goods_tab_gray));
                }


                // Reloads from page 1 with the new categories and the current sort.
                getHomeShopGoodsList(LoadState.REFRESH_LOAD, cat_id, sort_by);

            }
        });
        mAllCategryPopup.setAlignBackground(true);
        mAllCategryPopup.showPopupWindow(getBinding().llGroup);

        mAllCategryPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = getContext().getResources().getDrawable(
                        R.drawable.goods_pulldown);
                getBinding().btnAllCategry.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        drawable, null);
            }
        });


    }

    private void resetData() {
        mCurrentPage = 1;
    }

    /**
     * Splits cat_id on runs of non-word characters, so "2,5" and "2 5" both yield "2" and "5", and
     * compares each part with the id by exact string equality. Callers reach it only when cat_id
     * is non-empty.
     */
    private boolean isCatSelected(String id) {
        for (String part : cat_id.split("\\W+")) {
            if (part.equals(id)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Created once and reused; initData attaches it to the list, and the request callbacks write
     * to the same instance.
     */
    public HomeShopGoodsAdapter getHomeGoodsAdapter() {
        if (mHomeShopGoodsAdapter == null) {
            mHomeShopGoodsAdapter = new HomeShopGoodsAdapter(null, null, 1);
        }
        return mHomeShopGoodsAdapter;

    }


}
