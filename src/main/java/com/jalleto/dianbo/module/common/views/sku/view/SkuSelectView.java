/*
 * Turns a flat list of SKUs into one row of selectable values per attribute and tracks the current
 * choice per attribute. setSkuList collects attributes and values in first-seen order, builds the
 * rows and then computes which values can be picked; every later selection change rewrites
 * mSelected and recomputes those states before any listener call. When a click leaves a full
 * match, the first SKU carrying every chosen value is reported; otherwise partial choices and
 * removals are. The other public methods read or preset the same maps, so they reflect the last
 * setSkuList.
 */
package com.jalleto.dianbo.module.common.views.sku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.views.flowlayout.FlowLayout;
import com.jalleto.dianbo.module.common.views.sku.listener.OnSkuListener;
import com.jalleto.dianbo.module.common.views.sku.model.SkuAttributeModel;
import com.jalleto.dianbo.module.common.views.sku.model.SkuSelectModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 规格选择：每个属性（如“颜色”“尺码”）一行，行内是该属性的取值（SkuItemView）。
 * 选中一个取值后，与已选属性组合无库存的取值不可点；各属性都选定时回调选中的 sku。
 */
public class SkuSelectView extends LinearLayout {

    private OnSkuListener mListener;
    private List<SkuSelectModel> mSkuList = new ArrayList<>();
    /** 属性名 -> 取值（按 sku 出现的顺序） */
    private final Map<String, List<String>> mAttributes = new LinkedHashMap<>();
    /** 属性名 -> 已选取值（未选为 null） */
    private final Map<String, String> mSelected = new LinkedHashMap<>();
    /**
     * Per attribute, the item views of its row in the same order as its values; updateItemStates
     * walks this.
     */
    private final Map<String, List<SkuItemView>> mItemViews = new LinkedHashMap<>();

    public SkuSelectView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SkuSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(OnSkuListener listener) {
        mListener = listener;
    }

    public void setSkuList(List<SkuSelectModel> skuList) {
        // The list is kept, not copied; null becomes empty and leaves no rows.
        mSkuList = skuList == null ? new ArrayList<>() : skuList;
        // All derived state is cleared so a repeat call fully replaces the previous rows.
        mAttributes.clear();
        mSelected.clear();
        mItemViews.clear();
        removeAllViews();
        for (SkuSelectModel sku : mSkuList) {
            for (SkuAttributeModel attribute : sku.getAttributes()) {
                List<String> values = mAttributes.get(attribute.getKey());
                // A new key is also registered as unselected, so mSelected has one entry per
                // attribute in the same order.
                if (values == null) {
                    values = new ArrayList<>();
                    mAttributes.put(attribute.getKey(), values);
                    mSelected.put(attribute.getKey(), null);
                }
                // Duplicates are dropped: two SKUs that are both red give one red item.
                if (!values.contains(attribute.getValue())) {
                    values.add(attribute.getValue());
                }
            }
        }
        for (Map.Entry<String, List<String>> entry : mAttributes.entrySet()) {
            addAttributeRow(entry.getKey(), entry.getValue());
        }
        updateItemStates();
    }

    private void addAttributeRow(String key, List<String> values) {
        TextView title = new TextView(getContext());
        title.setText(key);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.black80));
        title.setPadding(0, UIUtil.dip2px(12), 0, UIUtil.dip2px(8));
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FlowLayout flowLayout = new FlowLayout(getContext());
        List<SkuItemView> items = new ArrayList<>();
        for (String value : values) {
            SkuItemView item = new SkuItemView(getContext());
            item.setAttributeValue(value);
            item.setOnClickListener(v -> onItemClick(key, value));
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, UIUtil.dip2px(10), UIUtil.dip2px(10));
            flowLayout.addView(item, params);
            items.add(item);
        }
        mItemViews.put(key, items);
        addView(flowLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void onItemClick(String key, String value) {
        // Resolved first so listeners get the attribute object from the data, with its image url,
        // when one exists.
        SkuAttributeModel attribute = attribute(key, value);
        // Clicking the chosen value clears it; states are recomputed before onUnselected is heard.
        if (value.equals(mSelected.get(key))) {
            mSelected.put(key, null);
            updateItemStates();
            if (mListener != null) {
                mListener.onUnselected(attribute);
            }
            return;
        }
        // If a full SKU matched before this change and none matches after, listeners hear
        // onUnselected for the clicked attribute and then onSelect.
        boolean wasComplete = selectedSku() != null;
        mSelected.put(key, value);
        updateItemStates();
        SkuSelectModel sku = selectedSku();
        if (mListener == null) {
            return;
        }
        if (sku != null) {
            mListener.onSkuSelected(sku);
        } else {
            if (wasComplete) {
                mListener.onUnselected(attribute);
            }
            mListener.onSelect(attribute);
        }
    }

    /** 带图片地址的属性（取第一个含该取值的 sku 的图片） */
    private SkuAttributeModel attribute(String key, String value) {
        for (SkuSelectModel sku : mSkuList) {
            for (SkuAttributeModel attribute : sku.getAttributes()) {
                if (key.equals(attribute.getKey()) && value.equals(attribute.getValue())) {
                    return attribute;
                }
            }
        }
        // No SKU has the pair, so a new model without image url is returned.
        SkuAttributeModel attribute = new SkuAttributeModel();
        attribute.setKey(key);
        attribute.setValue(value);
        return attribute;
    }

    /** 各属性都已选定时对应的 sku，否则 null */
    private SkuSelectModel selectedSku() {
        // Empty means no attributes at all; a null value means some attribute is still open.
        if (mSelected.isEmpty() || mSelected.containsValue(null)) {
            return null;
        }
        // The first SKU in list order wins, and stock is not checked here.
        for (SkuSelectModel sku : mSkuList) {
            if (matches(sku, mSelected, null)) {
                return sku;
            }
        }
        return null;
    }

    /** sku 是否符合已选取值（except 这个属性不比较） */
    private static boolean matches(SkuSelectModel sku, Map<String, String> selected, String except) {
        // Null selections and the excepted key are skipped, so with nothing selected every SKU
        // matches; a SKU lacking a selected key fails.
        for (Map.Entry<String, String> entry : selected.entrySet()) {
            if (entry.getValue() == null || entry.getKey().equals(except)) {
                continue;
            }
            boolean found = false;
            for (SkuAttributeModel attribute : sku.getAttributes()) {
                if (entry.getKey().equals(attribute.getKey()) && entry.getValue().equals(attribute.getValue())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** 取值可点：与其他已选属性组合后仍有有库存的 sku */
    private void updateItemStates() {
        for (Map.Entry<String, List<SkuItemView>> entry : mItemViews.entrySet()) {
            String key = entry.getKey();
            for (SkuItemView item : entry.getValue()) {
                String value = item.getAttributeValue();
                boolean available = false;
                // A value is enabled when some in-stock SKU has it and agrees with the other
                // attributes' choices; its own attribute is excluded so the alternatives in a row
                // stay clickable. With size S chosen, red is enabled only if an in-stock SKU is
                // both S and red.
                for (SkuSelectModel sku : mSkuList) {
                    if (sku.getStockNum() > 0 && matches(sku, mSelected, key) && hasValue(sku, key, value)) {
                        available = true;
                        break;
                    }
                }
                item.setSelected(value.equals(mSelected.get(key)));
                // The selected item stays enabled even when no in-stock SKU fits, so it can still
                // be clicked to clear it.
                item.setEnabled(available || item.isSelected());
            }
        }
    }

    private static boolean hasValue(SkuSelectModel sku, String key, String value) {
        for (SkuAttributeModel attribute : sku.getAttributes()) {
            if (key.equals(attribute.getKey()) && value.equals(attribute.getValue())) {
                return true;
            }
        }
        return false;
    }

    /** 是否有多个 sku 可选 */
    public boolean moreSku() {
        return mSkuList.size() > 1;
    }

    /** 已选的属性 */
    public List<SkuAttributeModel> getSelectSkuAttr() {
        // Only attributes with a value are returned, in attribute order, each resolved through
        // attribute() for its image url.
        List<SkuAttributeModel> selected = new ArrayList<>();
        for (Map.Entry<String, String> entry : mSelected.entrySet()) {
            if (entry.getValue() != null) {
                selected.add(attribute(entry.getKey(), entry.getValue()));
            }
        }
        return selected;
    }

    /** 第一个属性（带图片的属性）的名字 */
    public String getFirstUnSelectAttr() {
        // Returns the first attribute in first-seen order whether or not it is selected, or ""
        // with no SKUs.
        return mAttributes.isEmpty() ? "" : mAttributes.keySet().iterator().next();
    }

    /** 第一个还没选的属性的名字，都选了为 "" */
    public String getFirstUnelectedAttributeName() {
        for (Map.Entry<String, String> entry : mSelected.entrySet()) {
            if (entry.getValue() == null) {
                return entry.getKey();
            }
        }
        return "";
    }

    /** 选中这个 sku 的全部属性 */
    public void setSelectedSku(SkuSelectModel sku) {
        // Values are written without a stock check; a key not already present is added to
        // mSelected.
        for (SkuAttributeModel attribute : sku.getAttributes()) {
            mSelected.put(attribute.getKey(), attribute.getValue());
        }
        updateItemStates();
        if (mListener != null) {
            mListener.onSkuSelected(sku);
        }
    }

    public void resetSelectSkuList() {
        // Writing while iterating keySet is allowed, since put on an existing key is not a
        // structural change for this map.
        for (String key : mSelected.keySet()) {
            mSelected.put(key, null);
        }
        updateItemStates();
    }

    /** 只有一个 sku 时默认选中它 */
    public void oneSkuDefaultSelect() {
        // A single out-of-stock SKU stays unselected, and with several SKUs nothing happens.
        if (mSkuList.size() == 1 && mSkuList.get(0).getStockNum() > 0) {
            setSelectedSku(mSkuList.get(0));
        }
    }
}
