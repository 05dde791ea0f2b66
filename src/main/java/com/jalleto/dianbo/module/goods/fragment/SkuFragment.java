/*
 * Lets the user pick one SKU of a product and a purchase quantity, then hands a copy of the
 * product carrying that SKU to a callback. The GoodsModel and the OnChooseSkuListener arrive as
 * serializable arguments. onCreateView inflates the binding, registers this fragment as the sku
 * list's listener and as the layout's click listener, then calls setData. The sku list view
 * reports progress through onSelect, onSkuSelected and onUnselected, which update mSelectedSku,
 * the price, image, prompt text, submit alpha and quantity buttons. onClick routes the minus,
 * plus, submit and image views, and submit only passes a result after onSkuSelected has enabled
 * it.
 */
package com.jalleto.dianbo.module.goods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.BR;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.models.GoodsModel;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.views.sku.listener.OnSkuListener;
import com.jalleto.dianbo.module.common.views.sku.model.SkuAttributeModel;
import com.jalleto.dianbo.module.common.views.sku.model.SkuModel;
import com.jalleto.dianbo.module.common.views.sku.model.SkuSelectModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogItemProductSkuBinding;

import java.io.Serializable;
import java.util.List;

/**
 * 商品的属性选择
 */
public class SkuFragment extends Fragment implements ViewOnClickListener, OnSkuListener {
    /**
     * These are the argument keys under which newInstance stores the serialized model and
     * callback, and under which onCreateView reads them back.
     */
    public static final String GOODS_MODEL = "goods_model";
    public static final String CALL_BACK = "call";
    /**
     * The button alpha values. A faded submit button stays clickable, and submit() decides what a
     * click does.
     */
    private static final float ENABLE_TRUE = 1f;
    private static final float ENABLE_FALSE = 0.6f;
    private GoodsDialogItemProductSkuBinding mBinding;
    private OnChooseSkuListener mOnChooseSkuListener;
    private Context mContext;
    private SkuModel mProduct;
    /**
     * Holds the SKU the list reports as fully selected, and is null otherwise; the quantity
     * buttons, submit and position lookups all depend on it.
     */
    private SkuSelectModel mSelectedSku;
    private GoodsModel goodsModel;
    private SkuAttributeModel mSelectSkuAttributeModel;//记录用户选择的选中图片的属性
    private boolean mSubmitEnable;//是否可以确定提交
    @Nullable
    private List<SkuSelectModel> mSkuList;
    private GoodsImageClickListener mImageClickListener;
    /**
     * Set to true after the first valid submit and never reset, so isAddSuccess tells whether this
     * fragment has passed a choice out.
     */
    private boolean mAddSuccess = false;

    public SkuFragment() {
    }

    public static SkuFragment newInstance(GoodsModel goodsModel,OnChooseSkuListener clickListener) {
        SkuFragment fragment = new SkuFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(GOODS_MODEL, goodsModel);
        // The callback can travel in the Bundle only because OnChooseSkuListener extends
        // Serializable.
        bundle.putSerializable(CALL_BACK,clickListener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Inflated without a parent; the returned root is both this fragment's view and what
        // getItemView hands to callers.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.goods_dialog_item_product_sku, null, false);
        //1保证skulist的监听是唯一的
        mBinding.scrollSkuList.setListener(this);
        //2注入监听的事件
        mBinding.setVariable(BR.listener, this);
        // Flushing the pending bindings applies the listener variable at once, before setData
        // starts writing to the views.
        mBinding.executePendingBindings();

        goodsModel = (GoodsModel) getArguments().getSerializable(GOODS_MODEL);
        OnChooseSkuListener clickListener = (OnChooseSkuListener)getArguments().getSerializable(CALL_BACK);
        // setData uses mBinding and mContext, so it must run after both are assigned above.
        setData(goodsModel.getSkuModel(),clickListener);
        return mBinding.getRoot();
    }

    public void setImageClickListener(GoodsImageClickListener imageClickListener) {
        this.mImageClickListener = imageClickListener;
    }

    public boolean isAddSuccess() {
        return mAddSuccess;
    }

    private void setAddSuccess() {
        this.mAddSuccess = true;
    }

    public void setData(SkuModel product, OnChooseSkuListener onClickListener) {
        mProduct = product;
        mSkuList = product.getSkus();
        mOnChooseSkuListener = onClickListener;
        updateSkuData();
        // When no SKU is selected, this disables both quantity buttons whatever the number.
        updateQuantityOperator(1);
    }

    /**
     * 更新sku数据
     */
    private void updateSkuData() {
        // Starts from the unselected state (faded submit, default image, base product price),
        // which later selection callbacks replace.
        updateSubmitButtonAlpha(false);//1首先更新购买按钮颜色
        updateGoodsImage(mProduct.getDefaultImageUrl());//2更新图片
        updateSkuPrice(StringUtils.priceFormat(mProduct.getPrice(),false));//3更新价格
        mBinding.goodsNameTv.setText(mProduct.getGoodsName());//4设置商品名称
        // INVISIBLE rather than GONE keeps the space reserved for physical goods, and the expiry
        // text below is filled in either way.
        mBinding.expirationDateTv.setVisibility(mProduct.isVirtualGoods() ? View.VISIBLE : View.INVISIBLE);//６非实体商品需要显示过期时间
        mBinding.expirationDateTv.setText(String.format(getString(R.string.goods_order_valid_date_format), mProduct.getExpireTime()));/////预购商品过期时间显示
        updateScrollSkuList();//5　更新属性列表
        // Must run after updateScrollSkuList, because it asks the freshly filled list whether
        // moreSku() holds and which attribute is first unselected.
        updateDefaultUnSelectSku();
    }

    private void updateDefaultUnSelectSku() {
        if (EmptyUtil.isNotEmpty(mSkuList)) {
            SkuSelectModel skuSelectModel = mSkuList.get(0);
            // The prompt appears only when the first SKU has attributes, moreSku() is true and
            // nothing is selected yet.
            if (EmptyUtil.isNotEmpty(skuSelectModel.getAttributes()) && mBinding.scrollSkuList.moreSku() && EmptyUtil.isEmpty(mBinding.scrollSkuList.getSelectSkuAttr())) {
                updateGoodsChooseAttr(String.format(mContext.getString(R.string.goods_please_select_sku), mBinding.scrollSkuList.getFirstUnSelectAttr()));
            }
        }

    }

    /**
     * 更新数量加减按钮的状态
     *
     * @param number
     */
    private void updateQuantityOperator(int number) {
        if (mSelectedSku == null) {//如果没有选中按钮就全部设置为false
            mBinding.skuReduceBtn.setEnabled(false);
            mBinding.skuGoodsAdd.setEnabled(false);
        } else {
            // With stock 5, a number of 1 disables minus, 5 or more disables plus, and 3 enables
            // both. A stock of 1 takes the first branch and leaves plus enabled, and skuGoodsAdd
            // then rejects the increase with a toast. Only the minus button's alpha changes here.
            if (number <= 1) {
                mBinding.skuReduceBtn.setAlpha(ENABLE_FALSE);
                mBinding.skuReduceBtn.setEnabled(false);
                mBinding.skuGoodsAdd.setEnabled(true);
            } else if (number >= mSelectedSku.getStockNum()) {
                mBinding.skuReduceBtn.setEnabled(true);
                mBinding.skuReduceBtn.setAlpha(ENABLE_TRUE);
                mBinding.skuGoodsAdd.setEnabled(false);
            } else {
                mBinding.skuReduceBtn.setEnabled(true);
                mBinding.skuReduceBtn.setAlpha(ENABLE_TRUE);
                mBinding.skuGoodsAdd.setEnabled(true);
            }
        }
    }

    /**
     * 更新属性列表
     */
    private void updateScrollSkuList() {
        if (EmptyUtil.isNotEmpty(mProduct)) {
            mBinding.scrollSkuList.setSkuList(mProduct.getSkus());
        }
    }

    /**
     * 通过Sku得到产品图片
     *
     * @param goodsImage
     */
    private void updateGoodsImage(String goodsImage) {
        // The URL is also kept as the view's tag, and onClick forwards image clicks only when that
        // tag is a String. An empty URL leaves both the previous image and the previous tag in
        // place.
        if (!TextUtils.isEmpty(goodsImage)) {
            mBinding.skuImageIv.setTag(goodsImage);
            BindingConfig.loadImage(mBinding.skuImageIv, goodsImage);
        }
    }

    /***
     * 更新Sku金额
     */
    private void updateSkuPrice(String price) {
        // An empty formatted price leaves the price already shown in place.
        if(!TextUtils.isEmpty(price)){
            BindingConfig.changeMoneySignSize(mBinding.skuGoodsPrice, StringUtils.getPrice(price), 12);
        }
    }

    /**
     * 更新购买按钮背景
     *
     * @param enable
     */
    private void updateSubmitButtonAlpha(boolean enable) {
        mSubmitEnable = enable;
        // Only the alpha reflects the state. The button stays clickable, and submit() reads
        // mSubmitEnable to choose between submitting and showing the prompt.
        mBinding.btnSubmit.setAlpha(enable ? ENABLE_TRUE : ENABLE_FALSE);
    }

    /**
     * 更新选择属性
     *
     * @param msg
     */
    private void updateGoodsChooseAttr(String msg) {
        // An empty message is ignored and the previous prompt remains, and submit() later shows
        // this same text as a toast.
        if (!TextUtils.isEmpty(msg)) {
            mBinding.chooseAttrTv.setText(msg);
        }
    }

    /**
     * 点击事件实现
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        //1减少按钮
        if (viewId == R.id.sku_reduce_btn) {
            reduceGoodsNumber();
            //加号按钮
        } else if (viewId == R.id.sku_goods_add) {
            skuGoodsAdd();
            //提交按钮
        } else if (viewId == R.id.btnSubmit) {
            submit();
        } else if (viewId == R.id.sku_image_iv) {
            // The tag check ties the click to updateGoodsImage having set a URL. Without a
            // listener registered through setImageClickListener, the click does nothing.
            if (EmptyUtil.isNotEmpty(mImageClickListener) && EmptyUtil.isNotEmpty(v.getTag()) && v.getTag() instanceof String) {
                mImageClickListener.imageClick(v);
            }
        }
    }

    private void submit() {
        if (mSubmitEnable) {
            submitSku();
        } else {
            // When no complete SKU is selected, the current prompt text is shown as a toast
            // instead of submitting.
            String tip = mBinding.chooseAttrTv.getText().toString();
            if (!TextUtils.isEmpty(tip)) {
                ToastUtils.showToast(tip);
            }
        }
    }

    /**
     * 1减少商品购买数量
     */
    private void reduceGoodsNumber() {
        String quantityString = mBinding.skuGoodsNumber.getText().toString();
        if (TextUtils.isEmpty(quantityString)) {
            return;
        }
        // The count is read back from the displayed text, so that view is the only store of the
        // current quantity.
        int quantity = Integer.parseInt(quantityString);
        // From 3 the count becomes 2 and the buttons are refreshed, while at 1 the count stays and
        // a toast explains the minimum.
        if (quantity > 1) {
            quantity--;
            quantityString = String.valueOf(quantity);
            mBinding.skuGoodsNumber.setText(quantityString);
            updateQuantityOperator(quantity);
        } else {
            ToastUtils.showToast(R.string.goods_one_sale);
        }
    }

    /**
     * 2增加商品个数
     */
    private void skuGoodsAdd() {
        String quantityString = mBinding.skuGoodsNumber.getText().toString();
        // Adding needs a selected SKU because the ceiling is that SKU's stock.
        if (TextUtils.isEmpty(quantityString) || mSelectedSku == null) {
            return;
        }
        int quantity = Integer.parseInt(quantityString);
        // With stock 4, a count of 3 becomes 4, and at 4 a toast reports the limit instead.
        if (quantity < mSelectedSku.getStockNum()) {
            quantity++;
            quantityString = String.valueOf(quantity);
            mBinding.skuGoodsNumber.setText(quantityString);
            updateQuantityOperator(quantity);
        } else {
            ToastUtils.showToast(R.string.goods_exceed_sku);
        }
    }

    /**
     * 提交Sku
     */
    private void submitSku() {
        String quantityString = mBinding.skuGoodsNumber.getText().toString();
        if (TextUtils.isEmpty(quantityString)) {
            return;
        }
        int quantity = Integer.parseInt(quantityString);
        // The range is checked again because selecting another SKU does not change the displayed
        // count: choose 5, then switch to a SKU with stock 3, and submit shows a toast.
        if (quantity <= 0 || quantity > mSelectedSku.getStockNum()) {
            ToastUtils.showToast(R.string.goods_exceed_sku);
        } else {
            if (mOnChooseSkuListener != null) {
                // The clone takes the chosen SKU's id, format, image and price, so each later
                // submit with a different SKU starts again from the argument model.
                GoodsModel goodsModel = this.goodsModel.clone();
                goodsModel.setSpecId(mSelectedSku.getId());
                goodsModel.setSelectSkuFormat(mSelectedSku.getSelectSkuFormat());
                goodsModel.setCoverUrl(mSelectedSku.getImgUrl());
                goodsModel.setPrice(mSelectedSku.getPrice());
               //通过回调给activity赋值选择的商品属性信息的数据 这里千万不要把goodsModel的数据改变了，因为这个是数据修改后为后续的商品数据提供原始
                // 数据，千万别搞错了这里。
                mOnChooseSkuListener.onChooseSku(goodsModel, quantity);
            }
            // Success is recorded even when no listener is set, because only the quantity check
            // decides it.
            setAddSuccess();
        }
    }

    private void resetImage(SkuAttributeModel skuAttribute) {
        //如果skuAttribute是空的有可能是用户一个属性都没有选,这时候图片应该是显示最后选择的一个图片属性
        if (EmptyUtil.isEmpty(skuAttribute)) {
            return;
        }
        //当用户更改选中的图片属性时,就需要判断修改的是不是第一个属性(图片属性),不是的话就不需要重置选择的图片了
        if (selectFirstAttr(skuAttribute)) {
            resetSelectAttr();
        }
    }

    /**
     * Returns a 1-based position in mSkuList, with 0 meaning no match. It looks up the selected
     * SKU's id when one exists, and otherwise the image attribute chosen so far.
     */
    public int getSelectSkuPosition() {
        if (EmptyUtil.isEmpty(mSelectedSku)) {
            return locationSkuPosition();
        } else {
            return getSkuIndex();
        }
    }

    private int getSkuIndex() {
        if (EmptyUtil.isEmpty(mSelectedSku) || EmptyUtil.isEmpty(mSkuList)) {
            return 0;
        }
        // If the selected id matches the third entry, i is 2 and 3 is returned.
        for (int i = 0, size = mSkuList.size(); i < size; i++) {
            SkuSelectModel skuSelectModel = mSkuList.get(i);
            if (mSelectedSku.getId().equals(skuSelectModel.getId())) {
                return i + 1;
            }
        }
        return 0;
    }

    private int locationSkuPosition() {
        if (EmptyUtil.isEmpty(mSkuList) || EmptyUtil.isEmpty(mSelectSkuAttributeModel)) {
            return 0;
        }
        //1先遍历所有sku
        for (int i = 0, size = mSkuList.size(); i < size; i++) {
            //如果skuSelectModel的图片和用户点击的图片的选中属性的图片属性相同的话,那就需要比较下面的属性了
            SkuSelectModel skuSelectModel = mSkuList.get(i);
            // A SKU matches when its image URL equals the remembered attribute's image and one of
            // its attributes has the same key. The first match wins, so a match at index 0 returns
            // 1.
            if (skuSelectModel.getImgUrl().equals(mSelectSkuAttributeModel.getGoodsImageUrl())) {
                //遍历所有属性
                for (int index = 0, size1 = skuSelectModel.getAttributes().size(); index < size1; index++) {
                    SkuAttributeModel skuAttributeModel = skuSelectModel.getAttributes().get(index);
                    //如果哪一个属性和selectSkuAttributeModel的属性相同的话,就直接使用这个属性的位置
                    if (mSelectSkuAttributeModel.getKey().equals(skuAttributeModel.getKey())) {
                        return ++i;
                    }
                }
            }
        }
        return 0;
    }


    private void resetSelectSku(SkuSelectModel selectedSku) {
        mSelectedSku = selectedSku;
    }

    /**
     * 根据规格id选中Sku
     *
     * @param skuId
     */
    public void setSelectedSku(String skuId) {
        SkuSelectModel skuSelectModel = getSelectSkuModelBySpecId(skuId);
        if (EmptyUtil.isNotEmpty(skuSelectModel)) {
            // A known id is handed to the list view to select.
            mBinding.scrollSkuList.setSelectedSku(skuSelectModel);
        } else if (EmptyUtil.isNotEmpty(mSelectedSku) && mBinding.scrollSkuList.moreSku()) {
            mBinding.scrollSkuList.resetSelectSkuList();
            onUnselected(null);
            resetSelectAttr();
        }else if(EmptyUtil.isEmpty(mSelectedSku)&&!mBinding.scrollSkuList.moreSku()){
            mBinding.scrollSkuList.oneSkuDefaultSelect();
        }
    }


    /**
     * 重置数量
     */
    private void updateQuantity() {
        String quantityString = mBinding.skuGoodsNumber.getText().toString();
        if (!TextUtils.isEmpty(quantityString)) {
            updateQuantityOperator(Integer.valueOf(quantityString));
        } else {
            // An empty field counts as 0, which with a selected SKU falls into the number <= 1
            // branch and disables minus.
            updateQuantityOperator(0);
        }
    }

    private boolean selectFirstAttr(SkuAttributeModel skuAttribute) {
        // Compares against the key of the first unselected attribute as the list reports it at
        // call time.
        return mBinding.scrollSkuList.getFirstUnSelectAttr().equals(skuAttribute.getKey());
    }

    @Override
    public void onUnselected(SkuAttributeModel skuAttribute) {
        // mSelectedSku is cleared before updateQuantity runs, so the quantity buttons see no
        // selection and both are disabled, and the price falls back to the product's base price.
        resetImage(skuAttribute);
        resetSelectSku(null);
        updateGoodsChooseAttr(String.format(mContext.getString(R.string.goods_please_select_sku), mBinding.scrollSkuList.getFirstUnelectedAttributeName()));
        updateSubmitButtonAlpha(false);
        updateQuantity();
        updateSkuPrice(StringUtils.priceFormat(mProduct.getPrice(),false));
    }

    @Override
    public void onSkuSelected(SkuSelectModel skuSelect) {
        // Stored first because jointChooseAttr reads mSelectedSku to build the quoted values, and
        // updateQuantity needs it for the stock ceiling.
        resetSelectSku(skuSelect);
        updateGoodsChooseAttr(String.format(mContext.getString(R.string.goods_already_select_sku), jointChooseAttr().toString()));
        if (EmptyUtil.isNotEmpty(skuSelect)) {
            updateSkuPrice(StringUtils.priceFormat(skuSelect.getPrice(),false));
            updateGoodsImage(skuSelect.getImgUrl());
        }
        updateSubmitButtonAlpha(true);
        updateQuantity();
    }

    @Override
    public void onSelect(SkuAttributeModel skuAttribute) {
        // Only a choice on the list's first unselected attribute is remembered for
        // locationSkuPosition. The image URL of any chosen attribute is still shown, and
        // updateGoodsImage ignores an empty one.
        if (selectFirstAttr(skuAttribute)) {
            mSelectSkuAttributeModel = skuAttribute;
        }
        String unelectedAttribute = mBinding.scrollSkuList.getFirstUnelectedAttributeName();
        updateGoodsChooseAttr(String.format(mContext.getString(R.string.goods_please_select_sku), unelectedAttribute));
        updateGoodsImage(skuAttribute.getGoodsImageUrl());
    }


    private SkuSelectModel getSelectSkuModelBySpecId(String skuId) {
        if (EmptyUtil.isEmpty(mSkuList) || TextUtils.isEmpty(skuId)) {
            return null;
        }
        if (TextUtils.isEmpty(skuId)) {
            return null;
        }
        // A linear search that returns the first SKU with an equal id, or null.
        for (SkuSelectModel model : mSkuList) {
            if (skuId.equals(model.getId())) {
                return model;
            }
        }
        return null;
    }

    @NonNull
    private StringBuilder jointChooseAttr() {
        if (EmptyUtil.isEmpty(mSelectedSku)) {
            return new StringBuilder();
        }
        List<SkuAttributeModel> skuAttributeModels = mSelectedSku.getAttributes();
        int size = skuAttributeModels.size();
        StringBuilder chooseString = new StringBuilder();
        // Each value is quoted and the values are joined by a full-width space, so Red and XL
        // become "Red", a full-width space, then "XL".
        for (int i = 0; i < size; i++) {
            if (i != 0) {
                chooseString.append("　");
            }
            SkuAttributeModel model = skuAttributeModels.get(i);
            chooseString.append("\"").append(model.getValue()).append("\"");
        }
        return chooseString;
    }

    private void resetSelectAttr() {
        mSelectSkuAttributeModel = null;
        // Clearing the remembered attribute makes locationSkuPosition return 0 until a new one is
        // chosen.
        updateGoodsImage(mProduct.getDefaultImageUrl());
    }

    /**
     * 在viewPager里面的时候只会有一个是显示的，那这样就走只有一个是可见的这样回调的数据也是一个购买的数据，所以这里我
     * 们单独给他抽出来，在dilog中拿到这个数据之后始终去控制显示哪个商品属性选择vierw
     * @return
     */
    public View getItemView() {
        return mBinding.getRoot();
    }

    /**
     * 添加到购物车回调
     */
  public  interface OnChooseSkuListener extends Serializable {
        /**
         * Receives a clone of the product carrying the chosen SKU and a quantity between 1 and
         * that SKU's stock.
         */
        void onChooseSku(GoodsModel goodsModel, int quantity);
    }

    /**
     * 商品图片点击接口
     */
    public interface GoodsImageClickListener {
        /**
         * Called with the image view whose tag holds the current image URL.
         */
        void imageClick(View view);
    }
}
