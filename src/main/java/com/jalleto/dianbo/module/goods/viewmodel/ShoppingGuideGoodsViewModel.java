/*
 * Backs the shopping-guide goods dialog: it loads the guide's categories, then the guide's goods,
 * groups the goods by category id in mGoodsMap, and feeds the category strip and goods list
 * adapters. Each category list holds the same GoodsModel objects as the full list stored under
 * ALL_CATEGORY_ID, so a count set on an item through one list shows in every list that holds it.
 * As a cart observer it re-reads the total count and amount bindings on every cart change and
 * adjusts per-item counts and category badges. Taps on goods arrive through operateGoods, which
 * adds to or subtracts from the cart, or opens SKU selection for goods with specs.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseDialog;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.GoodsModel;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.BaseFragmentDialog;
import com.jalleto.dianbo.module.common.views.recyclerviewdivider.RecyclerViewDivider;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.ShoppingGuideClassifyAdapter;
import com.jalleto.dianbo.module.goods.adapter.ShoppingGuideGoodsAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogShoppingguideGoodsBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.model.CategoryModel;
import com.jalleto.dianbo.module.goods.model.SalesmanInfoModel;
import com.jalleto.dianbo.module.goods.utils.ShoppingCartHelper;
import com.jalleto.dianbo.module.goods.utils.shoppingcart.CartGoodsCountChangeObserver;
import com.jalleto.dianbo.module.goods.view.dialog.SkuSelectDialog;
import com.jalleto.dianbo.module.goods.view.dialog.SkuSizeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingGuideGoodsViewModel extends BaseViewModel<GoodsDialogShoppingguideGoodsBinding>
        implements SkuSizeDialog.GoodsImageClickListener, CartGoodsCountChangeObserver {

    /**
     * Id of the synthetic "all" category placed first in the strip, and also the mGoodsMap key for
     * the unfiltered goods list.
     */
    public static final int ALL_CATEGORY_ID = -1;

    /**
     * Shopping-guide id used for both network requests and every ShoppingCartHelper lookup, so
     * cart totals and counts are scoped to this guide.
     */
    private int mShoppingGuideId;

    private int type;

    /**
     * Handed to each SkuSelectDialog opened from this view model.
     */
    private BaseFragmentDialog.OnDismissListener mOnDismissListener;

    private SalesmanInfoModel mSalesmanInfoModel;

    // 导购商品
    private List<GoodsModel> mAllGoodsList;

    private ShoppingGuideClassifyAdapter mShoppingGuideClassifyAdapter;

    private ShoppingGuideGoodsAdapter mShoppingGuideGoodsAdapter;

    // 分类商品集合
    private HashMap<Integer, List<GoodsModel>> mGoodsMap = new HashMap<>();

    /**
     * Cart amount for this guide, bound to the view; it is set at construction and on every cart
     * change.
     */
    private ObservableField<String> mTotalsAmount = new ObservableField<>();

    private ObservableInt mShoppingCartCount = new ObservableInt();

    // 分类集合
    private List<CategoryModel> mCategoryList;

    public ShoppingGuideGoodsViewModel(GoodsDialogShoppingguideGoodsBinding binding,
                                       int shoppingGuideId,
                                       BaseFragmentDialog.OnDismissListener onDismissListener,
                                       int type,
                                       SalesmanInfoModel salesmanInfoModel) {
        super(binding);
        mShoppingGuideId = shoppingGuideId;
        this.type = type;
        this.mOnDismissListener = onDismissListener;
        mSalesmanInfoModel = salesmanInfoModel;
        // Every field must be assigned before initData runs, because it reads mSalesmanInfoModel
        // and type and starts the requests.
        initData();
    }

    private void initData() {
        // Registers before the first reads so no count change is missed. The dialog's
        // removeGoodsCountObserver removes it when the live room replaces the dialog or closes.
        ShoppingCartHelper.getInstance().addGoodsCountChangeObserver(this);
        // Seeds both bindings from the cart's current state for this guide before any server data
        // arrives.
        mTotalsAmount.set(ShoppingCartHelper.getInstance().getGoodsAmount(mShoppingGuideId));
        mShoppingCartCount.set(ShoppingCartHelper.getInstance().getGoodsCountForShoppingCart(mShoppingGuideId));
        // 分类
        getBinding().categoryRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        new RecyclerViewDivider.Builder(getContext()).size(UIUtil.dip2px(6)).build().addTo(getBinding().categoryRv);

        // Both adapters start with null data and are filled only by the request callbacks.
        mShoppingGuideClassifyAdapter = new ShoppingGuideClassifyAdapter(null);
        getBinding().categoryRv.setAdapter(mShoppingGuideClassifyAdapter);
        // 分类商品
        getBinding().goodsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        new RecyclerViewDivider.Builder(getContext()).size(UIUtil.dip2px(30)).build().addTo(getBinding().goodsRv);

        // mSalesmanInfoModel must be non-null here, because its nickname is read during
        // construction.
        getBinding().allGoodsTv.setText(mSalesmanInfoModel.getNickname() + "的小店");
        mShoppingGuideGoodsAdapter = new ShoppingGuideGoodsAdapter(null, 3, type);

        getBinding().goodsRv.setAdapter(mShoppingGuideGoodsAdapter);
        // Goods are requested only after categories succeed (see getCategoryData), because
        // grouping walks the category adapter's data.
        getCategoryData();
    }

    private void getCategoryData() {
        RxHttpUtils.createApi(GoodsApiService.class)
                .getShoppingGuideCats(mShoppingGuideId)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<List<CategoryModel>>>(mContext)  {

                    @Override
                    protected void onSuccess(BaseModel<List<CategoryModel>> model) {
                        // When a response is not successful, nothing is shown and the goods
                        // request is never made.
                        if (model.isSuccess()) {
                            mCategoryList = model.getData();
                            // The "all" entry is inserted at index 0 only when the server returned
                            // at least one category; with an empty list the strip stays empty and
                            // only the ALL_CATEGORY_ID map entry later receives goods.
                            if (EmptyUtil.isNotEmpty(mCategoryList)) {
                                mCategoryList.add(0, getAllCategoryModel());
                            }
                            mShoppingGuideClassifyAdapter.setNewData(mCategoryList);
                            getAllGoodsData();
                        }
                    }
                });
    }

    private void getAllGoodsData() {
        RxHttpUtils.createApi(GoodsApiService.class).getShoppingGuideGoods(mShoppingGuideId)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<List<GoodsModel>>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<List<GoodsModel>> model) {
                        if (model.isSuccess()) {
                            // This call runs before the badge sums below, which read each item's
                            // getCount().
                            ShoppingCartHelper.getInstance().synchronizeShoppingCartGoodsCount(mShoppingGuideId, model.getData());

                            mAllGoodsList = model.getData();
                            // Example: categories [all(-1), 7, 9] and goods with catIds 7, 7, 9
                            // give 7→2 items and 9→1 item; the -1 pass collects only goods whose
                            // catId is -1 and is then overwritten with the full list.
                            for (CategoryModel categoryModel : mShoppingGuideClassifyAdapter.getData()) {

                                mGoodsMap.put(categoryModel.getId(), getCatGoods(categoryModel.getId(), model.getData()));

                            }
                            mGoodsMap.put(ALL_CATEGORY_ID, model.getData());

                            updateCategoryBadge();

                            // The list opens on all goods, which matches the "all" entry being
                            // created checked.
                            mShoppingGuideGoodsAdapter.setNewData(mGoodsMap.get(ALL_CATEGORY_ID));

                        }
                    }
                });
    }

    // 全部分类角标数量统计
    private void updateCategoryBadge(){
        // Skips when nothing has been grouped yet or when categories never loaded.
        if (EmptyUtil.isEmpty(mGoodsMap) || mCategoryList == null){
            return;
        }
        // Each badge is the sum of its items' counts, so the "all" badge covers every goods item;
        // for example, counts 2, 0 and 1 give 3.
        for (CategoryModel model : mCategoryList) {
            int count = 0;
            // Every id in mCategoryList was given a map entry in getAllGoodsData, so this list is
            // expected to be non-null.
            List<GoodsModel> modelList = mGoodsMap.get(model.getId());
            for (GoodsModel goodsModel : modelList){
                count += goodsModel.getCount();
            }
            model.setShoppingCartCount(count);
        }
        mShoppingGuideClassifyAdapter.notifyDataSetChanged();
    }

    // 查找改分类下的商品
    private List<GoodsModel> getCatGoods(int catId, List<GoodsModel> allGoods) {
        // Filters on an exact catId match, keeps server order, and adds the same GoodsModel
        // references that appear in allGoods.
        List<GoodsModel> catGoods = new ArrayList<>();
        for (GoodsModel goodsModel : allGoods) {
            if (goodsModel.getCatId() == catId) {
                catGoods.add(goodsModel);
            }
        }
        return catGoods;
    }

    /**
     * 规格选择
     */
    public void showSkuDialog(GoodsModel skuGoodsModel) {
        // Passes the whole goods list plus the tapped goods id; mAllGoodsList stays null until the
        // goods request succeeds.
        SkuSelectDialog.newInstance(mAllGoodsList, skuGoodsModel.getGoodsId(),
                mOnDismissListener, mShoppingGuideId)
                .show(getFragmentManager());
    }

    // 显示分类商品
    public void showCatGoods(int catId) {
        if (mShoppingGuideGoodsAdapter == null || mGoodsMap == null) {
            return;
        }
        // A catId with no map entry hands null to setNewData.
        mShoppingGuideGoodsAdapter.setNewData(mGoodsMap.get(catId));
    }

    // 全部分类
    private CategoryModel getAllCategoryModel() {
        CategoryModel itemModel = new CategoryModel();
        itemModel.setName(getString(R.string.goods_all));
        // Created checked so that the strip opens with "all" selected.
        itemModel.setChecked(true);
        itemModel.setId(ALL_CATEGORY_ID);
        return itemModel;
    }

    // 分类商品
    public ShoppingGuideGoodsAdapter getLiveGoodsListAdapter() {
        return mShoppingGuideGoodsAdapter;
    }

    // 商品分类列表
    public ShoppingGuideClassifyAdapter getLiveClassifyListAdapter() {
        return mShoppingGuideClassifyAdapter;
    }

    public ObservableInt getShoppingCartCount() {
        return mShoppingCartCount;
    }

    /**
     * operateType 1 adds and 2 subtracts, and any other value does nothing; position indexes the
     * goods adapter's current data, which is the list of the category now shown.
     */
    public void operateGoods(int operateType, int position, BaseDialog baseDialog) {
        GoodsModel dataBean = mShoppingGuideGoodsAdapter.getData().get(position);
        if (operateType == 1) {
            // Goods without spec attributes go straight into the cart with quantity 1; goods with
            // specs need a SKU chosen first, so the SKU dialog opens and the given dialog is
            // dismissed.
            if (EmptyUtil.isEmpty(dataBean.getSpecAttrs())) {
                ShoppingCartHelper.getInstance().addGoodsToShoppingCart(mShoppingGuideId,dataBean.clone(), 1);
            } else {
                showSkuDialog(dataBean);
                baseDialog.dismiss();
            }
        } else if (operateType == 2) {
            // Subtracting is refused when the cart holds this goods in several specs, because this
            // row passes an empty spec to subGoodsForShoppingCart; a hint is shown instead.
            if (ShoppingCartHelper.getInstance().isMulSpecInShoppingCart(mShoppingGuideId, dataBean.getGoodsId())) {
                ToastUtils.showToast(getString(R.string.goods_multi_spec_sub_hint));
            } else {
                ShoppingCartHelper.getInstance().subGoodsForShoppingCart(mShoppingGuideId, dataBean.clone(), "");
            }
        }
    }

    @Override
    public void onGoodsCountChange(int operateType, String goodsId, int catId, int count) {
        // Totals are re-read from the cart rather than adjusted, so they match the cart for every
        // operateType.
        mShoppingCartCount.set(ShoppingCartHelper.getInstance().getGoodsCountForShoppingCart(mShoppingGuideId));
        mTotalsAmount.set(ShoppingCartHelper.getInstance().getGoodsAmount(mShoppingGuideId));
        // 3: 清空购物车, 1: 增加, 2: 减少
        if (operateType == 3) {
            // Clearing zeroes every item in every list; shared references mean some items are
            // zeroed more than once, which has no further effect.
            for (Integer key : mGoodsMap.keySet()) {
                List<GoodsModel> value = mGoodsMap.get(key);
                for (GoodsModel goodsModel : value) {
                    goodsModel.setCount(0);
                }
            }
        } else {
            // Only the list for the changed goods' catId is searched, but the "all" list holds the
            // same objects, so the change shows there too. Example: a count of 1 plus an add of 2
            // gives 3, and a later subtract of 1 gives 2.
            List<GoodsModel> goodsList = mGoodsMap.get(catId);
            if (goodsList != null) {
                for (GoodsModel item : goodsList) {
                    if (goodsId.equals(item.getGoodsId())) {
                        if (operateType == 1) {
                            item.setCount(item.getCount() + count);
                        } else if (operateType == 2) {
                            item.setCount(item.getCount() - count);
                        }

                        // Stops at the first goodsId match, so one item changes once per event.
                        break;
                    }
                }
            }
        }

        mShoppingGuideGoodsAdapter.notifyDataSetChanged();
        // Badges are adjusted step by step inside the adapter here, while updateCategoryBadge
        // recomputes them from item counts only after loading.
        mShoppingGuideClassifyAdapter.updateCategoryBadge(operateType, catId, count);
    }


    @Override
    public void imageClick(View view) {

    }

    public ObservableField<String> getTotalsAmount() {
        return mTotalsAmount;
    }

    public SalesmanInfoModel getSalesmanInfoModel() {
        return mSalesmanInfoModel;
    }

    public void synchronizeCatsCartCount(){

    }
}
