/*
 * Bottom-sheet dialog for picking one SKU of a product and a quantity, then handing both to a
 * Callback. setData loads the product, fills the header and passes the SKU list to the scrolling
 * attribute view. That view reports back through the OnSkuListener methods as attributes are
 * picked or cleared. Those callbacks keep mSelectedSku, the prompt text, price, image, submit
 * alpha and the plus/minus buttons in step. The quantity lives only as text in skuGoodsNumber and
 * is parsed on each click. setData must run before any click or listener callback, since those
 * read mProduct, mSkuList and mCallback.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.BR;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.views.sku.listener.OnSkuListener;
import com.jalleto.dianbo.module.common.views.sku.model.SkuAttributeModel;
import com.jalleto.dianbo.module.common.views.sku.model.SkuModel;
import com.jalleto.dianbo.module.common.views.sku.model.SkuSelectModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogItemProductSkuBinding;

import java.util.List;

public class SkuSizeDialog extends Dialog implements ViewOnClickListener, OnSkuListener {
    /**
     * Alpha values for enabled and dimmed controls; the reduce and submit buttons are dimmed with
     * ENABLE_FALSE rather than hidden.
     */
    private static final float ENABLE_TRUE = 1.0f;
    private static final float ENABLE_FALSE = 0.6f;
    /**
     * Set once submitSku has passed a valid quantity to the callback; nothing sets it back to
     * false, so a reused dialog keeps reporting true.
     */
    private boolean mAddSuccess = false;
    private Context mContext;
    private GoodsDialogItemProductSkuBinding mBinding;
    @Nullable
    private List<SkuSelectModel> mSkuList;
    private SkuModel mProduct;
    private SkuSelectModel mSelectedSku;
    /**
     * Attribute recorded in onSelect when it was the first unselected one; locationSkuPosition
     * uses its key and image to find a position before a full SKU is chosen.
     */
    private SkuAttributeModel mSelectSkuAttributeModel;
    private Callback mCallback;
    /**
     * Mirrors the submit button's alpha; submit either forwards the SKU or only shows the prompt,
     * depending on this flag.
     */
    private boolean mSubmitEnable;
    private GoodsImageClickListener mImageClickListener;


    /**
     * Builds the layout at once, so setData and setSelectedSku can use mBinding as soon as the
     * dialog exists.
     */
    private SkuSizeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    public SkuSizeDialog(@NonNull Context context) {
        this(context, R.style.anim_pop_bottombar);
    }

    public void setImageClickListener(GoodsImageClickListener imageClickListener) {
        mImageClickListener = imageClickListener;
    }

    private void initView() {
        // Inflated with no parent; setContentView then places it in the dialog window.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.goods_dialog_item_product_sku, null, false);
        setContentView(mBinding.getRoot());
        // The dialog listens to the SKU view and is also the click listener bound in the layout.
        mBinding.scrollSkuList.setListener(this);
        mBinding.setVariable(BR.listener, this);
        mBinding.executePendingBindings();
    }

    public boolean isAddSuccess() {
        return mAddSuccess;
    }

    private void setAddSuccess() {
        mAddSuccess = true;
    }

    /**
     * Resets the header and SKU view from the product, then calls updateQuantityOperator(1), which
     * disables both quantity buttons while no SKU is selected.
     */
    public void setData(SkuModel product, Callback callback) {
        mProduct = product;
        mSkuList = product.getSkus();
        mCallback = callback;
        updateSkuData();
        updateQuantityOperator(1);
    }

    private void updateSkuData() {
        updateSubmitButtonAlpha(false);
        updateGoodsImage(mProduct.getDefaultImageUrl());
        updateSkuPrice(StringUtils.priceFormat(mProduct.getPrice(), true));
        mBinding.goodsNameTv.setText(mProduct.getGoodsName());
        updateScrollSkuList();
        updateDefaultUnSelectSku();
    }

    /**
     * Shows the select-attribute prompt only when the SKU view's moreSku() is true and nothing is
     * chosen yet; if the first SKU has no attributes, the prompt text is left as it is.
     */
    private void updateDefaultUnSelectSku() {
        if (EmptyUtil.isNotEmpty(mSkuList) && EmptyUtil.isNotEmpty(mSkuList.get(0).getAttributes())) {
            if (mBinding.scrollSkuList.moreSku() && EmptyUtil.isEmpty(mBinding.scrollSkuList.getSelectSkuAttr())) {
                String firstUnSelectSku = mBinding.scrollSkuList.getFirstUnSelectAttr();
                updateGoodsChooseAttr(String.format(mContext.getString(R.string.goods_please_select_sku), firstUnSelectSku));
            }
        }
    }

    /**
     * Enables plus and minus around the stock limit, checking the lower bound first. With stock 5:
     * number 1 dims minus and leaves plus on, number 5 turns plus off, and number 3 enables both.
     * With no SKU, both are disabled and their alpha is left unchanged.
     */
    private void updateQuantityOperator(int number) {
        if (mSelectedSku == null) {
            mBinding.skuReduceBtn.setEnabled(false);
            mBinding.skuGoodsAdd.setEnabled(false);
            return;
        }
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

    private void updateScrollSkuList() {
        if (EmptyUtil.isNotEmpty(mProduct)) {
            mBinding.scrollSkuList.setSkuList(mProduct.getSkus());
        }
    }

    /**
     * The URL is stored as the view's tag, which the image click handler checks; an empty URL
     * keeps the previous image.
     */
    private void updateGoodsImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        mBinding.skuImageIv.setTag(imageUrl);
        BindingConfig.loadImage(mBinding.skuImageIv, imageUrl);
    }

    private void updateSkuPrice(String priceFormat) {
        if (!TextUtils.isEmpty(priceFormat)) {
            // Passes 12 as the size argument for the money sign in the formatted price.
            BindingConfig.changeMoneySignSize(mBinding.skuGoodsPrice, StringUtils.getPrice(priceFormat), 12);
        }
    }

    private void updateSubmitButtonAlpha(boolean enable) {
        mSubmitEnable = enable;
        mBinding.btnSubmit.setAlpha(enable ? ENABLE_TRUE : ENABLE_FALSE);
    }

    private void updateGoodsChooseAttr(String chooseAttr) {
        if (TextUtils.isEmpty(chooseAttr)) {
            return;
        }
        mBinding.chooseAttrTv.setText(chooseAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateWindAttr();
    }

    /**
     * Applies bottom gravity and the slide animation on each attach. Width -1 and height -2 are
     * MATCH_PARENT and WRAP_CONTENT, and zero decor padding lets the sheet reach both screen
     * edges.
     */
    private void updateWindAttr() {
        Window window = getWindow();
        if (EmptyUtil.isNotEmpty(window)) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_pop_bottombar);
            window.setLayout(-1, -2);
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Any bound view other than the four handled ids dismisses the dialog.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sku_reduce_btn) {
            reduceGoodsNumber();
        } else if (id == R.id.sku_goods_add) {
            skuGoodsAdd();
        } else if (id == R.id.btnSubmit) {
            submit();
        } else if (id == R.id.sku_image_iv) {
            // Image clicks are forwarded only after updateGoodsImage has stored a String URL as
            // the tag.
            if (EmptyUtil.isNotEmpty(mImageClickListener) && EmptyUtil.isNotEmpty(view.getTag()) && view.getTag() instanceof String) {
                mImageClickListener.imageClick(view);
            }
        } else {
            dismiss();
        }
    }

    /**
     * With no full SKU selected, the prompt currently shown in chooseAttrTv is repeated as a toast
     * instead of submitting.
     */
    private void submit() {
        if (mSubmitEnable) {
            submitSku();
        } else {
            String selectSkuAttr = mBinding.chooseAttrTv.getText().toString();
            if (TextUtils.isEmpty(selectSkuAttr)) {
                return;
            }
            ToastUtils.showToast(selectSkuAttr);
        }
    }

    /**
     * The quantity is read back from the text view each time; at 1, a toast explains the minimum
     * instead of going to 0.
     */
    private void reduceGoodsNumber() {
        String numberStr = mBinding.skuGoodsNumber.getText().toString();
        if (TextUtils.isEmpty(numberStr)) {
            return;
        }
        int number = Integer.parseInt(numberStr);
        if (number > 1) {
            number--;
            String numberDecrease = String.valueOf(number);
            mBinding.skuGoodsNumber.setText(numberDecrease);
            updateQuantityOperator(number);
        } else {
            ToastUtils.showToast(R.string.goods_one_sale);
        }
    }

    /**
     * Increments up to the selected SKU's stock; with no SKU selected, the click does nothing.
     */
    private void skuGoodsAdd() {
        String numberStr = mBinding.skuGoodsNumber.getText().toString();
        if (TextUtils.isEmpty(numberStr) || mSelectedSku == null) {
            return;
        }
        int number = Integer.parseInt(numberStr);
        if (number < mSelectedSku.getStockNum()) {
            number++;
            String numberIncrease = String.valueOf(number);
            mBinding.skuGoodsNumber.setText(numberIncrease);
            updateQuantityOperator(number);
        } else {
            ToastUtils.showToast(R.string.goods_exceed_sku);
        }
    }

    private void submitSku() {
        String numberStr = mBinding.skuGoodsNumber.getText().toString();
        if (TextUtils.isEmpty(numberStr)) {
            return;
        }
        int number = Integer.parseInt(numberStr);
        // The quantity must lie in 1..stock. On success the callback runs before the dialog is
        // dismissed, and the success flag is set so isAddSuccess can be checked afterwards.
        if (number > 0 && number <= mSelectedSku.getStockNum()) {
            mCallback.onAdded(mSelectedSku, Integer.parseInt(numberStr));
            setAddSuccess();
            dismiss();
        } else {
            ToastUtils.showToast(R.string.goods_exceed_sku);
        }
    }

    /**
     * When the cleared attribute is the first unselected one reported by the SKU view, the stored
     * attribute is dropped and the image goes back to the product default.
     */
    private void resetImage(SkuAttributeModel skuAttributeModel) {
        if (EmptyUtil.isEmpty(skuAttributeModel)) {
            return;
        }
        if (selectFirstAttr(skuAttributeModel)) {
            resetSelectAttr();
        }
    }

    /**
     * Returns a 1-based position in the SKU list, or 0 when nothing matches; with no full SKU, it
     * falls back to the partial attribute choice.
     */
    public int getSelectSkuPosition() {
        if (EmptyUtil.isEmpty(mSelectedSku)) {
            return locationSkuPosition();
        }
        return getSkuIndex();
    }

    /**
     * Matches by id; for a list [A, B, C] with B selected, the result is 2.
     */
    private int getSkuIndex() {
        if (EmptyUtil.isEmpty(mSelectedSku) || EmptyUtil.isEmpty(mSkuList)) {
            return 0;
        }
        int size = mSkuList.size();
        for (int i = 0; i < size; i++) {
            SkuSelectModel skuSelectModel = mSkuList.get(i);
            if (mSelectedSku.getId().equals(skuSelectModel.getId())) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Finds the first SKU whose image URL equals the stored attribute's image and which carries an
     * attribute with the same key, and returns its index plus one.
     */
    private int locationSkuPosition() {
        if (EmptyUtil.isEmpty(mSkuList) || EmptyUtil.isEmpty(mSelectSkuAttributeModel)) {
            return 0;
        }
        int size = mSkuList.size();
        for (int i = 0; i < size; i++) {
            SkuSelectModel skuSelectModel = mSkuList.get(i);
            String imgUrl = skuSelectModel.getImgUrl();
            if (!imgUrl.equals(mSelectSkuAttributeModel.getGoodsImageUrl())) {
                continue;
            }
            List<SkuAttributeModel> skuAttributeModelList = skuSelectModel.getAttributes();
            int skuAttributeModelListSize = skuAttributeModelList.size();
            for (int j = 0; j < skuAttributeModelListSize; j++) {
                SkuAttributeModel skuAttributeModel = skuSelectModel.getAttributes().get(j);
                if (mSelectSkuAttributeModel.getKey().equals(skuAttributeModel.getKey())) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    private void resetSelectSku(SkuSelectModel sku) {
        mSelectedSku = sku;
    }

    /**
     * If the id is found, that SKU is selected in the SKU view. Otherwise, with a current
     * selection and moreSku() true, everything is cleared and the default image restored. With no
     * selection and moreSku() false, the view picks its default.
     */
    public void setSelectedSku(String selectSkuId) {
        SkuSelectModel skuSelectModel = getSelectSkuModelBySpecId(selectSkuId);
        if (EmptyUtil.isNotEmpty(skuSelectModel)) {
            mBinding.scrollSkuList.setSelectedSku(skuSelectModel);
        } else if (EmptyUtil.isNotEmpty(mSelectedSku) && mBinding.scrollSkuList.moreSku()) {
            mBinding.scrollSkuList.resetSelectSkuList();
            onUnselected(null);
            resetSelectAttr();
        } else if (EmptyUtil.isEmpty(mSelectedSku) && !mBinding.scrollSkuList.moreSku()) {
            mBinding.scrollSkuList.oneSkuDefaultSelect();
        }

    }

    /**
     * An empty quantity field counts as 0, which updateQuantityOperator treats like 1 for the
     * buttons.
     */
    private void updateQuantity() {
        String numberStr = mBinding.skuGoodsNumber.getText().toString();
        if (!TextUtils.isEmpty(numberStr)) {
            updateQuantityOperator(Integer.valueOf(numberStr));
        } else {
            updateQuantityOperator(0);
        }
    }

    /**
     * True when the given attribute's key equals the SKU view's first unselected attribute.
     */
    private boolean selectFirstAttr(SkuAttributeModel skuAttributeModel) {
        return mBinding.scrollSkuList.getFirstUnSelectAttr().equals(skuAttributeModel.getKey());
    }

    @Override
    public void onUnselected(SkuAttributeModel skuAttributeModel) {
        resetImage(skuAttributeModel);
        resetSelectSku(null);
        updateGoodsChooseAttr(String.format(mContext.getString(R.string.goods_please_select_sku), mBinding.scrollSkuList.getFirstUnelectedAttributeName()));
        updateSubmitButtonAlpha(false);
        updateQuantity();
        updateSkuPrice(StringUtils.priceFormat(mProduct.getPrice(), true));
    }

    @Override
    public void onSkuSelected(SkuSelectModel skuSelect) {
        resetSelectSku(skuSelect);
        updateGoodsChooseAttr(String.format(mContext.getString(R.string.goods_already_select_sku), jointChooseAttr().toString()));
        if (EmptyUtil.isNotEmpty(skuSelect)) {
            updateSkuPrice(StringUtils.priceFormat(skuSelect.getPrice(), true));
            updateGoodsImage(skuSelect.getImgUrl());
        }
        updateSubmitButtonAlpha(true);
        updateQuantity();

    }

    @Override
    public void onSelect(SkuAttributeModel skuAttributeModel) {
        if (selectFirstAttr(skuAttributeModel)) {
            mSelectSkuAttributeModel = skuAttributeModel;
        }
        String stillSelectSku = mBinding.scrollSkuList.getFirstUnelectedAttributeName();
        updateGoodsChooseAttr(String.format(mContext.getString(R.string.goods_please_select_sku), stillSelectSku));
        updateGoodsImage(skuAttributeModel.getGoodsImageUrl());
    }

    /**
     * Linear search by id; returns null for an empty list, an empty id or no match.
     */
    private SkuSelectModel getSelectSkuModelBySpecId(String selectSkuId) {
        if (EmptyUtil.isEmpty(mSkuList) || TextUtils.isEmpty(selectSkuId)) {
            return null;
        }
        if (TextUtils.isEmpty(selectSkuId)) {
            return null;
        }
        for (SkuSelectModel skuSelectModel : mSkuList) {
            if (selectSkuId.equals(skuSelectModel.getId())) {
                return skuSelectModel;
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
        StringBuilder buttonString = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if (i != 0) {
                buttonString.append("　");
            }
            SkuAttributeModel sku = skuAttributeModels.get(i);
            buttonString.append("\"");
            buttonString.append(sku.getValue());
            buttonString.append("\"");
        }
        return buttonString;
    }

    private void resetSelectAttr() {
        mSelectSkuAttributeModel = null;
        updateGoodsImage(mProduct.getDefaultImageUrl());
    }

    /**
     * Receives the chosen SKU and its quantity from submitSku.
     */
    public interface Callback {
        void onAdded(SkuSelectModel skuSelectModel, int count);
    }

    /**
     * Receives the image view whose tag holds the current image URL.
     */
    public interface GoodsImageClickListener {
        void imageClick(View view);
    }
}
