/*
 * Drives the goods detail screen. Construction wires the recommended-goods list, makes the banner
 * square to the screen width and starts the detail request. A successful detail response fills the
 * data binding, the banner, the attribute rows and the detail images. It then fetches same-shop
 * goods when a shop id is present, stores the audit, shelf and exceptional statuses, and picks the
 * action button's label and style from them. addButtonClickEvent reads those stored fields, so
 * before any load the defaults send it to the follow-supplier dialog. Adding to the store or
 * applying to a supplier refreshes the screen by reloading details through getData.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.PopUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.activity.GoodsPreviewActivity;
import com.jalleto.dianbo.module.goods.adapter.HomeShopGoodsAdapter;
import com.jalleto.dianbo.module.goods.adapter.ImageAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityCommodityDetailBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.listener.GoodsIdListener;
import com.jalleto.dianbo.module.goods.model.GoodsCategory;
import com.jalleto.dianbo.module.goods.model.GoodsDetailInfoModel;
import com.jalleto.dianbo.module.goods.model.GoodsSeleteDataModel;
import com.jalleto.dianbo.module.goods.model.HomeShopGoodsListDataModel;
import com.jalleto.dianbo.module.goods.utils.BoottomShetDialogUtils;
import com.jalleto.dianbo.module.goods.widget.GoodsAttributeView;
import com.jalleto.dianbo.module.goods.widget.GoodsImageDetailView;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import static com.jalleto.dianbo.module.common.enums.LoadState.LOAD_MORE;
import static com.jalleto.dianbo.module.common.enums.LoadState.REFRESH_LOAD;

/**
 * @Description : 商品详情
 */

public class GoodsDetailViewModel extends BaseViewModel<GoodsActivityCommodityDetailBinding> implements ViewOnClickListener {
    /**
     * Page sent with the same-shop goods request. resetData sets it back to 1 on every refresh,
     * and each successful response replaces it with the server's next page. A value of 0 is
     * treated as no further pages.
     */
    private int mCurrentPage = 1;
    /**
     * Goods name from the last successful detail load; the scroll listener shows it in the top
     * title once the scroll view has moved past 0.
     */
    private String mTitle;

    /**
     * Scroll listener built by setTitleScoll and registered on the scroll view's ViewTreeObserver.
     */
    private ViewTreeObserver.OnScrollChangedListener listener;
    private GoodsIdListener mListener;
    private String shop_id;
    private HomeShopGoodsAdapter mHomeShopGoodsAdapter;
    /**
     * -1 means no audit status has been received yet. With shelfStatus still 0,
     * addButtonClickEvent then opens the follow-supplier dialog.
     */
    private int auditStatus = -1;
    /**
     * 0 makes the button offer adding to the store. Any other value switches to the labels chosen
     * by goods_source.
     */
    private int shelfStatus = 0;//上架状态
    /**
     * Values 1, 2 and 3 replace the button label and colours after the shelf-based choice has been
     * made.
     */
    private int exceptionalStatus = 0;//拒绝类型
    private String goods_id;

    /**
     * goods_from is kept as goods_source, where "0" selects the buyer-goods branch. initData runs
     * here, so the detail request starts as soon as the view model is built.
     */
    public GoodsDetailViewModel(GoodsActivityCommodityDetailBinding binding, String goods_id, String goods_from, GoodsIdListener listener) {
        super(binding);
        this.goods_id = goods_id;
        this.goods_source = goods_from;
        this.mListener = listener;
        initData();
    }

    /**
     * Only delegates to the base class; this class loads its data through getData instead.
     */
    @Override
    protected void initData(LoadState loadState) {
        super.initData(loadState);

    }

    /**
     * The adapter is attached before getData runs, so the same-shop result always has an adapter
     * to fill. Example: a 1080 px wide screen gives the banner and rlBanner a height of 1080 px.
     * Both views share one LayoutParams object, cast to RelativeLayout.LayoutParams, so the cast
     * throws if the banner's parent uses another layout type.
     */
    private void initData() {
        //推荐商品列表
        getBinding().recycler.setAdapter(getHomeGoodsAdapter());
        getBinding().recycler.setLayoutManager(new LinearLayoutManager(getContext()));


        getData(REFRESH_LOAD);


        //banner高度 等于屏幕宽度
        int screenWidth = UIUtil.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams;
        layoutParams = (RelativeLayout.LayoutParams) getBinding().banner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = screenWidth;
        getBinding().banner.setLayoutParams(layoutParams);
        getBinding().rlBanner.setLayoutParams(layoutParams);

    }

    /**
     * Fades the title bar in as the page scrolls, with the fade distance taken from rlTitle's own
     * height. Example: height 200 and scrollY 50 give scale 0.25 and alpha 63 (63.75 truncated).
     * At scrollY 0 or less the bar is transparent, the title is cleared and the back button gets
     * its background drawable. Past the height the bar is fully opaque. If the height is 0, any
     * positive scroll falls to the else branch, so the division is never reached.
     */
    private void setTitleScoll() {
        listener = () -> {
            int scrollY = getBinding().scrollView.getScrollY();
            Log.i("GoodIntroduceActivity", "滑动的距离" + scrollY);
            int bannerHeight = getBinding().rlTitle.getHeight();
            if (scrollY <= 0) {
                getBinding().rlTitle.setBackgroundColor(Color.argb(0, 18, 19, 29));
                getBinding().tvTitleTop.setText("");
                getBinding().rlBack.setBackgroundResource(R.drawable.goods_back_bg);

            } else if (scrollY > 0 && scrollY <= bannerHeight) {
                getBinding().tvTitleTop.setText(mTitle);
                float scale = (float) scrollY / bannerHeight;//算出滑动距离比例
                float alpha = 255 * scale;  //得到透明度
                getBinding().rlTitle.setBackgroundColor(Color.argb((int) alpha, 18, 19, 29));
                getBinding().rlBack.setBackground(null);

            } else {
                getBinding().rlTitle.setBackgroundColor(Color.argb(255, 18, 19, 29));
                getBinding().rlBack.setBackground(null);
                getBinding().tvTitleTop.setText(mTitle);

            }
        };
        // Registered after each successful detail load, once the title it displays is known.
        getBinding().scrollView.getViewTreeObserver().addOnScrollChangedListener(listener);

    }

    /**
     * Only REFRESH_LOAD does anything here: it resets the same-shop page to 1, then requests the
     * details. Other load states are ignored.
     */
    public void getData(LoadState loadState) {
        if (REFRESH_LOAD == loadState) {
            resetData();
            getGoodsDetailInfo(loadState);
        }
    }

    /**
     * "0" marks buyer goods; any other non-empty value is handled as shop goods. When it is empty,
     * a shelved item keeps whatever label it already had.
     */
    private String goods_source;

    /**
     * One TipDialog is passed to both the scheduler transformer and the observer. loadState is
     * forwarded to the same-shop query, so a refresh replaces the list instead of appending to it.
     */
    private void getGoodsDetailInfo(LoadState loadState) {
        final TipDialog tipDialog = PopUtils.getTipDialog(getContext());
        RxHttpUtils.createApi(GoodsApiService.class)
                .getGoodsDetailInfo(goods_id)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<GoodsDetailInfoModel>>(mContext, tipDialog, null) {
                    @Override
                    protected void onSuccess(BaseModel<GoodsDetailInfoModel> model) {
                        // Called before the success check, so the pull-to-refresh indicator also
                        // stops when the server reports failure.
                        getBinding().detailRefreshLayout.finishRefresh();
                        if (model.isSuccess()) {
                            // Content becomes visible only on success; onError hides it again.
                            getBinding().scrollView.setVisibility(View.VISIBLE);
                            getBinding().setGoodsDetailModel(model.getData().getGoods());
                            getBinding().setGoodDetailInfo(model.getData());
                            //banner
                            setBannerInfo(model.getData().getBannerImgs());
                            // Also read by the follow-supplier dialog, whose apply button needs a
                            // shop id.
                            shop_id = model.getData().getGoods().getShopId();

                            //商品属性
                            initFlowLayoutData(model.getData().getSpecAttrs());

                            //商品详情图片
                            initGoodsDetailImgs(model.getData().getDetailImgs());

                            //查询同款商品
                            if (EmptyUtil.isNotEmpty(shop_id))
                                getMoreSameShopGoods(loadState, shop_id);

                            // Stored for addButtonClickEvent, which branches on these values when
                            // the action button is pressed.
                            auditStatus = model.getData().getAuditStatus();
                            shelfStatus = model.getData().getShelfStatus();
                            exceptionalStatus = model.getData().getExceptionalStatus();
                            // Not shelved gives the add label. Shelved buyer goods get a video
                            // label, and shelved shop goods get the already-added label.
                            if (shelfStatus == 0) {
                                getBinding().tvAdd.setText(getContext().getResources().getString(R.string.goods_add));
                            } else {
                                if (!EmptyUtil.isEmpty(goods_source)) {
                                    if (goods_source.equals("0")) {
                                        //如果是买手商品
                                        if (model.getData().getSalesmanGoodsVideo() != null && !EmptyUtil.isEmpty(model.getData().getSalesmanGoodsVideo().getUrl())) {//表示配置了讲解视频
                                            getBinding().tvAdd.setText(getContext().getResources().getString(R.string.goods_my_video));
                                            videoUrl_self = model.getData().getSalesmanGoodsVideo().getUrl();
                                            getBinding().tvAdd.setBackgroundResource(R.drawable.goods_seller_video_bg);
                                            getBinding().tvAdd.setTextColor(mContext.getColor(R.color.white50));
                                        } else {
                                            //没有配置讲解视频
                                            getBinding().tvAdd.setText(getContext().getResources().getString(R.string.goods_store_style_video));
                                            getBinding().tvAdd.setBackgroundResource(R.drawable.goods_add_bg);
                                            getBinding().tvAdd.setTextColor(mContext.getColor(R.color.btn_start_color));
                                        }
                                    } else {
                                        //是店铺商品
                                        getBinding().tvAdd.setText(getContext().getResources().getString(R.string.goods_has_add));
                                        getBinding().tvAdd.setBackground(null);
                                        getBinding().tvAdd.setTextColor(mContext.getColor(R.color.white50));
                                    }
                                }
                            }

                            // Exceptional statuses 1 to 3 override the label and colours chosen
                            // above; any other value leaves them as they are.
                            if (!EmptyUtil.isEmpty(exceptionalStatus + "")) {
                                if (exceptionalStatus == 1) {
                                    getBinding().tvAdd.setBackground(null);
                                    getBinding().tvAdd.setTextColor(mContext.getColor(R.color.btn_start_color));
                                    getBinding().tvAdd.setText(getContext().getResources().getString(R.string.goods_reason_1));

                                } else if (exceptionalStatus == 2) {
                                    getBinding().tvAdd.setTextColor(mContext.getColor(R.color.btn_start_color));
                                    getBinding().tvAdd.setBackground(null);
                                    getBinding().tvAdd.setText(getContext().getResources().getString(R.string.goods_reason_2));

                                } else if (exceptionalStatus == 3) {
                                    getBinding().tvAdd.setBackground(null);
                                    getBinding().tvAdd.setTextColor(mContext.getColor(R.color.btn_start_color));
                                    getBinding().tvAdd.setText(getContext().getResources().getString(R.string.goods_reason_3));
                                }
                            }

                            // The name is stored before setTitleScoll so the new listener shows
                            // this item's name.
                            mTitle = model.getData().getGoods().getGoodsName();
                            setTitleScoll();
                        }
                    }

                    // After the base handling, the refresh indicator is stopped and the content is
                    // hidden, so a failed load shows no stale detail view.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getBinding().detailRefreshLayout.finishRefresh();
                        getBinding().scrollView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Set only in the buyer branch when a video is configured. When it is empty, the shelved buyer
     * button opens the upload bottom sheet instead of playing.
     */
    private String videoUrl_self = "";

    /**
     * Not shelved: audit -1 opens the follow dialog, 0 or 2 show the not-joined dialog, and 1 adds
     * the goods when goods_id is set. Example: shelf 0 and audit 1 calls addToMyStore. Shelved
     * buyer goods either play videoUrl_self or open the upload sheet. Shelved shop goods and other
     * audit values do nothing.
     */
    public void addButtonClickEvent() {
        if (shelfStatus == 0) { //未上架
            if (auditStatus == -1) {//未加入供应商弹窗
                showErrorDialog2();
            } else if (auditStatus == 0 || auditStatus == 2) {//供应商审核未通过或为0
                showErrorDialog(getString(R.string.goods_no_join_shop), getString(R.string.goods_no_join_shop_title));
            } else if (auditStatus == 1) {//供应商审核通过
                if (!EmptyUtil.isEmpty(goods_id)) {
                    addToMyStore(goods_id);
                }
            }

        } else {
            if (!EmptyUtil.isEmpty(goods_source) && goods_source.equals("0")) {
                if (!EmptyUtil.isEmpty(videoUrl_self)) {
                    //如果有值  去播放
                    GoodsPreviewActivity.start(getContext(), videoUrl_self, true);

                } else {
                    //没有配置视频  去配置上传视频
                    BoottomShetDialogUtils.showBottomSheetDialog(getContext(), goods_id, 1, 1, 10, 15);
                }

            }
        }

    }


    /**
     * On success, details are reloaded through getData, which resets the page counter and rebuilds
     * the button from the new statuses. On failure, code -500 also opens the not-joined dialog,
     * and any non-empty server message is shown as a toast.
     */
    private void addToMyStore(String goods_id) {
        final TipDialog tipDialog = PopUtils.getTipDialog(mContext);
        RxHttpUtils.createApi(GoodsApiService.class)
                .addToMyStore(goods_id)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<GoodsSeleteDataModel>>(mContext, tipDialog, null) {

                    @Override
                    protected void onSuccess(BaseModel<GoodsSeleteDataModel> baseModel) {
                        if (baseModel.isSuccess()) {
                            // Success reloads details through getData so the same-shop page
                            // counter is reset and shelfStatus and the button label reflect the
                            // newly added state.
                            getData(LoadState.REFRESH_LOAD);

                        } else {
                            if (baseModel.getCode() == -500) {//未加入供应商弹窗
                                showErrorDialog(getString(R.string.goods_no_join_shop), getString(R.string.goods_no_join_shop_title));
                            }

                            if (!EmptyUtil.isEmpty(baseModel.getMessage()))
                                ToastUtils.showToast(baseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 关注供应商
     */
    public void applyforIn(String shop_id) {
        // Unlike the other requests, no TipDialog is used. Success reloads the details so the new
        // audit status drives the button; on failure, any non-empty message is shown as a long
        // toast.
        RxHttpUtils.createApi(GoodsApiService.class)
                .applyfor(shop_id)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<List<GoodsCategory>>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<List<GoodsCategory>> listBaseModel) {
                        if (listBaseModel.isSuccess()) {
                            getData(LoadState.REFRESH_LOAD);
                        } else {
                            if (!EmptyUtil.isEmpty(listBaseModel.getMessage()))
                                ToastUtil.toastLongMessage(listBaseModel.getMessage());
                        }

                    }
                });
    }


    /**
     * 错误弹窗
     */
    private void showErrorDialog(String message, String title) {
        // Returns silently without a context. mContext is cast to AppCompatActivity to reach its
        // fragment manager, so this needs an activity context.
        if (mContext == null) return;
        CommonPopDialog dialog = CommonPopDialog.create();
        // The confirm button is hidden and outside taps don't close the dialog, so the close
        // button is the only way out.
        dialog.setBodyMessage(message)
                .setTitleTextSize(17f)
                .setTitleColor(mContext.getColor(R.color.black80))
                .setTitle(title)
                .setCancelOutsideEnable(false)
                .setSureContent("联系商家")
                .hideSureButton()
                .setSureContentColor(mContext.getColor(R.color.dark_red_color))
                .setCancelContentColor(mContext.getColor(R.color.color_grey))
                .setCancelContent(mContext.getString(R.string.goods_close))
                .setBodyCenter(true)
                .setCancelButtonListener(view -> dialog.dismiss())
                .setSureButtonListener(view -> {
                })
                .show(((AppCompatActivity) mContext).getSupportFragmentManager());
    }

    /**
     * 关注供应商弹窗
     */
    private void showErrorDialog2() {
        // The apply button calls applyforIn only when a shop id is known from a loaded detail, and
        // it dismisses the dialog either way.
        if (mContext == null) return;
        CommonPopDialog dialog = CommonPopDialog.create();
        dialog.setTitleTextSize(17f)
                .setTitleColor(mContext.getColor(R.color.black80))
                .setTitle(mContext.getString(R.string.goods_first_follow))
                .setCancelOutsideEnable(false)
                .setSureContent(mContext.getString(R.string.goods_apply))
                .setSureContentColor(mContext.getColor(R.color.dark_red_color))
                .setCancelContentColor(mContext.getColor(R.color.color_grey))
                .setCancelContent(mContext.getString(R.string.goods_close))
                .setCancelButtonListener(view -> dialog.dismiss())
                .setSureButtonListener(view -> {
                    if (!EmptyUtil.isEmpty(shop_id)) {
                        applyforIn(shop_id);
                    }
                    dialog.dismiss();
                })
                .show(((AppCompatActivity) mContext).getSupportFragmentManager());
    }

    /**
     * Existing views are removed first so a reload doesn't duplicate rows. One
     * GoodsImageDetailView is added per entry, in list order.
     */
    private void initGoodsDetailImgs(List<GoodsDetailInfoModel.DetailImgsBean> detailImgs) {

        getBinding().llGoodsImgs.removeAllViews();
        for (int i = 0; i < detailImgs.size(); i++) {
            GoodsImageDetailView view = new GoodsImageDetailView(getContext());
            view.setData(detailImgs.get(i));
            getBinding().llGoodsImgs.addView(view);
        }
    }


    /**
     * Rebuilt the same way as the detail images: the old rows are cleared, then one
     * GoodsAttributeView is added per spec entry, in order.
     */
    private void initFlowLayoutData(List<GoodsDetailInfoModel.SpecAttrsBean> specAttrs) {

        getBinding().llAttr.removeAllViews();
        for (int i = 0; i < specAttrs.size(); i++) {
            GoodsAttributeView view = new GoodsAttributeView(getContext());
            view.setData(specAttrs.get(i));
            getBinding().llAttr.addView(view);
        }

    }

    /**
     * With images present, the counter starts at "1/n"; a null or empty list leaves the previous
     * counter text. The banner resize repeats the one in initData.
     */
    private void setBannerInfo(List<GoodsDetailInfoModel.BannerImgsBean> bannerImgs) {
        if (bannerImgs != null && bannerImgs.size() > 0) {
            getBinding().tvBannerPos.setText("1/" + bannerImgs.size());
        }
        //banner高度 等于屏幕宽度
        int screenWidth = UIUtil.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams;
        layoutParams = (RelativeLayout.LayoutParams) getBinding().banner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = screenWidth;
        getBinding().banner.setLayoutParams(layoutParams);
        getBinding().rlBanner.setLayoutParams(layoutParams);


        // Indicator height 0 hides the dots, and auto-loop is off. Example: with 5 images,
        // selecting page index 2 shows "3/5". A tap opens the preview only for items that have a
        // video URL.
        getBinding().banner.setAdapter(new ImageAdapter(bannerImgs, getContext()))
                .setIndicatorHeight(0)
                .isAutoLoop(false)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        getBinding().tvBannerPos.setText(position + 1 + "/" + bannerImgs.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (!EmptyUtil.isEmpty(bannerImgs.get(position).getVideoUrl())) {
                            GoodsPreviewActivity.start(getContext(), bannerImgs.get(position).getVideoUrl(), true);

                        }
                    }
                })
                .start();
    }

    /**
     * Sends the current goods id, shop id and mCurrentPage. REFRESH_LOAD replaces the adapter's
     * items, while LOAD_MORE appends them and completes the load-more state. Example: page 1
     * returns next page 2, which is stored; a later response with next page 0 ends loading.
     */
    private void getMoreSameShopGoods(LoadState loadState, String shop_id) {
        RxHttpUtils.createApi(GoodsApiService.class)
                .getSameLikeGoodsList(goods_id, shop_id, mCurrentPage)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<HomeShopGoodsListDataModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<HomeShopGoodsListDataModel> homeShopGoodsListDataModelBaseModel) {
                        if (homeShopGoodsListDataModelBaseModel.isSuccess()) {
                            mCurrentPage = homeShopGoodsListDataModelBaseModel.getData().getNextPage();
                            getBinding().setListDataInfo(homeShopGoodsListDataModelBaseModel.getData());

                            if (REFRESH_LOAD == loadState) {
                                mHomeShopGoodsAdapter.setNewData(homeShopGoodsListDataModelBaseModel.getData().getItems());
                            } else if (LOAD_MORE == loadState) {
                                mHomeShopGoodsAdapter.addData(homeShopGoodsListDataModelBaseModel.getData().getItems());
                                mHomeShopGoodsAdapter.loadMoreComplete();
                            }

                            if (mCurrentPage == 0) {
                                mHomeShopGoodsAdapter.loadMoreEnd();
                            }
                        }
                    }

                });
    }

    /**
     * Resets the same-shop goods request to its first page.
     */
    private void resetData() {
        mCurrentPage = 1;
    }

    /**
     * Created lazily with no items. initData calls this first, so mHomeShopGoodsAdapter exists
     * before getMoreSameShopGoods uses the field directly.
     */
    public HomeShopGoodsAdapter getHomeGoodsAdapter() {
        if (mHomeShopGoodsAdapter == null) {
            mHomeShopGoodsAdapter = new HomeShopGoodsAdapter(null, mListener, 0);
        }

        return mHomeShopGoodsAdapter;
    }

    /**
     * Does nothing; the action button's behaviour lives in addButtonClickEvent.
     */
    @Override
    public void onClick(View v) {

    }

}
