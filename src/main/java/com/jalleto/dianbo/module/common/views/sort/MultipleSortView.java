/*
 * Shows a list of sort options in a LinearListView inflated from its own layout, and tracks which
 * option is selected and, for options with arrow images, which direction each one sorts. setSorts
 * binds the given list to a QuickAdapter and installs the tap handler, so it must be called before
 * any tap can be handled. A tap marks that option selected, flips its direction, redraws the list
 * and then reports the option to the SortClickListener. Every redraw takes each item's text color
 * and arrow image from its model's select and direction flags.
 */
package com.jalleto.dianbo.module.common.views.sort;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.adapter.BaseAdapterHelper;
import com.jalleto.dianbo.module.common.adapter.QuickAdapter;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.views.LinearListView;
import com.jalleto.dianbo.module.common.views.sort.listener.SortClickListener;
import com.jalleto.dianbo.module.common.views.sort.model.MultipleSortModel;

import java.util.List;

/**
 * 选项列表
 * 可封装列表类型排序
 * <p>
 * 1. mSorts 是要显示的数据
 * 2. mSorts 每个子项中如果包含 @mSortImsRes 将可进行箭头方向切换
 */
public class MultipleSortView extends FrameLayout {
    private LinearListView mSortLv;
    /**
     * This is the same list the adapter draws, so tap positions index straight into it, and the
     * models are changed in place.
     */
    private List<MultipleSortModel> mSorts;
    private QuickAdapter<MultipleSortModel> mQuickAdapter;

    public void setOnItemClickListener(SortClickListener sortClickListener) {
        this.mSortClickListener = sortClickListener;
    }

    /**
     * This also gates selection: until a listener is set, taps change neither selection nor
     * direction.
     */
    private SortClickListener mSortClickListener;

    public MultipleSortView(Context context) {
        this(context, null);
    }

    public MultipleSortView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleSortView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates directly into this FrameLayout, so the list becomes a child of this view.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_multiple_sort_view, this);
        mSortLv = (LinearListView) findViewById(R.id.sort_lv);
    }

    public void setSorts(List<MultipleSortModel> sorts) {
        // A list that EmptyUtil reports as empty is ignored, and any earlier list and adapter stay
        // in place.
        if (EmptyUtil.isEmpty(sorts))
            return;

        mSorts = sorts;
        mQuickAdapter = new QuickAdapter<MultipleSortModel>(getContext(), R.layout.item_multiple_sort_view, mSorts) {
            @Override
            protected void convert(BaseAdapterHelper helper, MultipleSortModel item) {
                // The helper's view is cast to TextView, so the item layout must provide a
                // TextView there.
                TextView info = (TextView) helper.getView();
                info.setTextColor(ContextCompat.getColor(MultipleSortView.this.getContext(),
                        item.isSelect() ? R.color.yellow_bg : R.color.title_color));
                info.setText(item.getSortName());
                // Items with no empty-arrow image show only text and color, and get no drawable
                // set.
                if (item.getSortImsRes() == 0)
                    return;
                Drawable drawable;
                // Unselected arrow items show the neutral image and rest sorting down, however
                // often they are redrawn, so selecting one always starts it sorting up.
                if (!item.isSelect()) {
                    drawable = ContextCompat.getDrawable(MultipleSortView.this.getContext(), item.getSortImsRes());
                    if (!item.isSortDown()) {
                        item.resetSort();
                    }
                } else {
                    drawable = ContextCompat.getDrawable(MultipleSortView.this.getContext(), item.isSortDown() ? item.getSortDownImgRes() : item.getSortUpImgRes());
                }
                info.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        };
        mSortLv.setAdapter(mQuickAdapter);
        mSortLv.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                MultipleSortModel sortModel = mSorts.get(position);
                if (mSortClickListener != null) {
                    // This runs before the callback so the listener reads the updated selection
                    // and direction; for example, the price option resting down is flipped up and
                    // reports sort type 2.
                    changeSortSelect(sortModel);
                    mSortClickListener.onSortClick(sortModel, position, parent);
                }
            }
        });
    }

    private void changeSortSelect(MultipleSortModel sortModel) {
        // Flips the direction up front: an unselected arrow item rests sorting down, so its first
        // click sorts up and a repeat click toggles it.
        sortModel.resetSort();
        for (MultipleSortModel model : mSorts) {
            // Options are matched by name, so every option sharing the tapped name is selected and
            // all others are cleared.
            model.setSelect(sortModel.getSortName().equals(model.getSortName()));
        }

        // The redraw also returns previously selected arrow items to their resting direction
        // through convert.
        mQuickAdapter.notifyDataSetChanged();
    }
}
