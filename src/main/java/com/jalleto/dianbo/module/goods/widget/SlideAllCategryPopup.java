/*
 * Shows a bottom-anchored popup listing goods categories as toggleable tags in a flow layout, with
 * reset and confirm buttons. Which tags are chosen is kept only in each GoodsCategory's selected
 * flag, inside the list passed to the constructor. Choices therefore stay in that list after
 * dismissal, and the adapter reads them whenever tags are rebuilt. A tag tap restyles the tapped
 * view and flips its flag; reset clears all flags and redraws; confirm joins the selected ids and
 * passes them to the listener before closing.
 */
package com.jalleto.dianbo.module.goods.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.views.flowlayout.FlowLayout;
import com.jalleto.dianbo.module.common.views.flowlayout.TagAdapter;
import com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsAllCategryPopItemBinding;
import com.jalleto.dianbo.module.goods.listener.ViewClickListener;
import com.jalleto.dianbo.module.goods.model.GoodsCategory;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

import razerdp.basepopup.BaseLazyPopupWindow;

public class SlideAllCategryPopup extends BaseLazyPopupWindow {
    private List<GoodsCategory> mList;


    private TextView tv_reset;
    private TextView tv_sure;
    private TagFlowLayout attr_tf;


    private Context mContext;
    private ViewClickListener mlistener;
    /**
     * Rebuilt on each confirm as comma-terminated ids, e.g. "3,7," when ids 3 and 7 are selected.
     */
    private String content_id = "";
    private String content_str = "";
    /**
     * Refers to the last tag view built; the tag click handler only checks that it is non-null.
     */
    private GoodsAllCategryPopItemBinding binding;

    /**
     * The confirm callback under the name GoodsSelectViewModel uses: content_id gets the ids.
     */
    public interface ContentClickListen extends ViewClickListener {
        void content_id(String content_id);

        /**
         * Confirm calls onclick, and this default forwards the joined ids to content_id, so
         * implementers supply only that method.
         */
        @Override
        default void onclick(String type) {
            content_id(type);
        }
    }

    public SlideAllCategryPopup(Context context, List<GoodsCategory> list, ViewClickListener listener) {
        super(context);
        this.mList = list;
        mContext = context;
        mlistener = listener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.goods_pop_categry);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        //底部对齐
        setPopupGravity(Gravity.BOTTOM);
        tv_reset = findViewById(R.id.tv_reset);
        tv_sure = findViewById(R.id.tv_sure);
        attr_tf = findViewById(R.id.attr_tf);
        attr_tf.setAdapter(new TagAdapter(mList) {

            @Override
            public View getView(FlowLayout floatLay, int position, Object o) {

                // Each call inflates a new tag view with no parent, so tags are not reused.
                binding = DataBindingUtil.bind(getContext().getLayoutInflater().inflate(R.layout.goods_all_categry_pop_item, null));
                binding.searchHistoryTv.setText(mList.get(position).getName());
                // Styling follows the model flag, which is what lets reset's notifyDataChanged
                // restore the unselected look on every tag.
                if (mList.get(position).isSelected()) {
                    Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.goods_cat_select);
                    binding.searchHistoryTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
                    binding.searchHistoryTv.setCompoundDrawablePadding(DensityUtil.dp2px(4));
                    binding.searchHistoryTv.setTextColor(mContext.getResources().getColor(R.color.goods_tab_select));
                    binding.rlRound.setBackgroundResource(R.drawable.goods_cat_item_selete_bg);
                } else {
                    binding.searchHistoryTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    binding.rlRound.setBackgroundResource(R.drawable.goods_cat_item_unselete_bg);
                }
                return binding.getRoot();
            }
        });
        attr_tf.setOnTagClickListener((view, position, parent) -> {
            if (binding != null) {
                // Children are looked up on the tapped view because the binding field points only
                // at the last-built tag.
                TextView tv = view.findViewById(R.id.search_history_tv);
                RelativeLayout rlRound = view.findViewById(R.id.rl_round);
                Logger.e("attr_tf---" + position);
                // Styles by the state before the toggle, so an unselected item gets the selected
                // look; the flag is flipped afterwards.
                if (!mList.get(position).isSelected()) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.goods_cat_select), null);
                    tv.setCompoundDrawablePadding(DensityUtil.dp2px(4));
                    tv.setTextColor(mContext.getResources().getColor(R.color.goods_tab_select));
                    rlRound.setBackgroundResource(R.drawable.goods_cat_item_selete_bg);
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    rlRound.setBackgroundResource(R.drawable.goods_cat_item_unselete_bg);
                    tv.setTextColor(mContext.getResources().getColor(R.color.white50));
                }
                mList.get(position).setSelected(!mList.get(position).isSelected());
            }
            return false;
        });

        tv_reset.setOnClickListener(v -> {
            Logger.e("SlideAllCategryPopup---tv_reset");
            // Clears every flag and redraws from the model; the popup stays open and the listener
            // is not called.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelected(false);
            }
            attr_tf.getAdapter().notifyDataChanged();
            content_id = "";
        });
        tv_sure.setOnClickListener(v -> {
            // Cleared before joining so repeated confirms don't carry ids from earlier ones.
            content_id = "";
            Logger.e("SlideAllCategryPopup---tv_sure");
            if (mlistener != null) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelected()) {
                        // Ids follow list order, each followed by a comma including the last; with
                        // none selected the listener gets an empty string.
                        content_id += mList.get(i).getId() + ",";
                    }
                }
                Logger.e("SlideAllCategryPopup---content_id----" + content_id);

                mlistener.onclick(content_id);
            }
            dismiss();
        });
    }
}
