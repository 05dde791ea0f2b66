/*
 * Shows each shopping-guide category as a row with its name, a cart-count badge and a selected or
 * normal style. The selection flag and the badge count are stored on the CategoryModel items
 * themselves. updateSelectStatus and updateCategoryBadge change those items and then redraw the
 * whole list. convert reads the values back each time a row is bound.
 */
package com.jalleto.dianbo.module.goods.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.CategoryModel;

import java.util.List;

public class ShoppingGuideClassifyAdapter extends BaseQuickAdapter<CategoryModel, BaseViewHolder> {

    public ShoppingGuideClassifyAdapter(@Nullable List<CategoryModel> data) {
        super(R.layout.goods_dialog_item_live_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryModel item) {
        helper.setText(R.id.classify_name_rb, item.getName());
        // A category with id -1 never shows a badge, whatever its count.
        if (item.getId() == -1) {
            helper.setVisible(R.id.classify_num_rb, false);
        } else {
            helper.setText(R.id.classify_num_rb, item.getShoppingCartCount() + "");
            // The badge shows only for a count above zero, so a count of 0 or a negative count
            // hides it.
            helper.setVisible(R.id.classify_num_rb, item.getShoppingCartCount() > 0);
        }
        helper.setTextColor(R.id.classify_name_rb, ContextCompat.getColor(mContext, item.isChecked() ? R.color.red : R.color.white));
        helper.setBackgroundDrawable(R.id.classify_name_rb, ContextCompat.getDrawable(mContext, item.isChecked() ? R.drawable.goods_shape_classify_bg_select : R.drawable.goods_shape_classify_bg_normal));
    }

    /**
     * Afterwards only the item at position is checked. A position outside 0..size-1 unchecks every
     * item.
     */
    public void updateSelectStatus(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setChecked(position == i);
        }
        notifyDataSetChanged();
    }

    // type: 1 = add, 2 = subtract, 3 = clear all badges
    public void updateCategoryBadge(int type, int subCategoryId, int num){
        for (CategoryModel category : getData()) {
            // Type 3 zeroes every item's count and ignores subCategoryId and num.
            if (type == 3) {
                category.setShoppingCartCount(0);
            } else {
                // For types 1 and 2 only the first item whose id matches is changed, then the loop
                // stops. For example, a count of 2 with type 1 and num 3 becomes 5. Any other type
                // changes nothing but still redraws.
                if (category.getId() == subCategoryId) {
                    if (type == 1) {
                        category.setShoppingCartCount(category.getShoppingCartCount() + num);
                    } else if (type == 2) {
                        category.setShoppingCartCount(category.getShoppingCartCount() - num);
                    }
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

}
