/*
 * Binds the user's own shelf goods and sets up the video actions on each row. convert fills the
 * row through data binding. It then toggles the select and bottom views from isShowSelectView, the
 * top spacer from the row position, and the divider from the from value. It then derives the video
 * buttons, the audit label and the exception reason from status strings on the item. The video
 * button starts GoodVideoActivity with the current data list plus the page and sort stored through
 * the setters. The style button opens a bottom sheet and reports the goods id to GoodsIdListener.
 */
package com.jalleto.dianbo.module.goods.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.activity.GoodVideoActivity;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemMyGoodsStoreBinding;
import com.jalleto.dianbo.module.goods.listener.GoodsIdListener;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.goods.utils.BoottomShetDialogUtils;

import java.util.List;

/**
 * 类描述：我的货架
 */
public class MyGoodsStroeAdapter extends BaseQuickAdapter<GoodsInfoModel, BaseViewHolder> {

    /**
     * Public and read on each bind. When true the select icon shows and the bottom bar hides; when
     * false it is the reverse.
     */
    public boolean isShowSelectView;
    private GoodsIdListener mListener;
    /**
     * 0 shows the divider under each row, any other value hides it.
     */
    private int from;

    /**
     * Page and sort are kept only to pass to GoodVideoActivity on a video tap. They start at page
     * 1 and an empty sort.
     */
    private int mCurrentPage = 1;
    private String mCurrentSort = "";


    public MyGoodsStroeAdapter(@Nullable List<GoodsInfoModel> data, GoodsIdListener listener, int from) {
        super(R.layout.goods_item_my_goods_store, data);
        mListener = listener;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoModel item) {

        GoodsItemMyGoodsStoreBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
        binding.executePendingBindings();
        if (isShowSelectView) {
            binding.imgSelect.setVisibility(View.VISIBLE);
            binding.rlBottom.setVisibility(View.GONE);
        } else {
            binding.imgSelect.setVisibility(View.GONE);
            binding.rlBottom.setVisibility(View.VISIBLE);
        }
        // The first row hides its top spacer; every other row shows it.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.view_top).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_top).setVisibility(View.VISIBLE);

        }


        if (from == 0) {
            binding.viewDivider.setVisibility(View.VISIBLE);
        } else {
            binding.viewDivider.setVisibility(View.GONE);
        }


        // A non-empty video status always shows the video area. Status "-2" shows only the style
        // button. Status "-1" shows both buttons with the store and style texts. Statuses "0", "1"
        // and "2" show the my-video and shoot-again texts with the grey seller background. Any
        // other non-empty value keeps the buttons as last bound.
        if (!EmptyUtil.isEmpty(item.getGoodsVideoStatus())) {
            binding.rlVideo.setVisibility(View.VISIBLE);
            if (item.getGoodsVideoStatus().equals("-2")) {
                binding.tvBusinessmanVideo.setVisibility(View.GONE);
                binding.tvSelfStyleVideo.setVisibility(View.VISIBLE);
                binding.tvSelfStyleVideo.setText(mContext.getResources().getText(R.string.goods_store_style_video));
                binding.tvSelfStyleVideo.setBackgroundResource(R.drawable.goods_add_bg);
                binding.tvSelfStyleVideo.setTextColor(mContext.getResources().getColor(R.color.btn_start_color));

            } else if (item.getGoodsVideoStatus().equals("-1")) {
                binding.tvBusinessmanVideo.setVisibility(View.VISIBLE);
                binding.tvSelfStyleVideo.setVisibility(View.VISIBLE);
                binding.tvBusinessmanVideo.setText(mContext.getResources().getText(R.string.goods_store_video));
                binding.tvSelfStyleVideo.setText(mContext.getResources().getText(R.string.goods_store_style_video));
                binding.tvSelfStyleVideo.setBackgroundResource(R.drawable.goods_add_bg);
                binding.tvSelfStyleVideo.setTextColor(mContext.getResources().getColor(R.color.btn_start_color));
            } else if (item.getGoodsVideoStatus().equals("0") || item.getGoodsVideoStatus().equals("1") || item.getGoodsVideoStatus().equals("2")) {
                binding.tvBusinessmanVideo.setVisibility(View.VISIBLE);
                binding.tvSelfStyleVideo.setVisibility(View.VISIBLE);
                binding.tvBusinessmanVideo.setText(mContext.getResources().getText(R.string.goods_my_video));
                binding.tvSelfStyleVideo.setText(mContext.getResources().getText(R.string.goods_video_again));
                binding.tvSelfStyleVideo.setBackgroundResource(R.drawable.goods_seller_video_bg);
                binding.tvSelfStyleVideo.setTextColor(mContext.getResources().getColor(R.color.white50));
                //状态 0 和 2 显示审核提示
                if (item.getGoodsVideoStatus().equals("0") || item.getGoodsVideoStatus().equals("2")) {
                    binding.tvVerify.setVisibility(View.VISIBLE);
                    // Status "0" uses white80 text and status "2" uses goods_tab_select. The audit
                    // text replaces the label only when it is non-empty.
                    if (item.getGoodsVideoStatus().equals("0")) {
                        binding.tvVerify.setTextColor(mContext.getResources().getColor(R.color.white80));
                    } else if (item.getGoodsVideoStatus().equals("2")) {
                        binding.tvVerify.setTextColor(mContext.getResources().getColor(R.color.goods_tab_select));
                    }
                    if (!EmptyUtil.isEmpty(item.getGoodsVideoAuditText())) {
                        binding.tvVerify.setText(item.getGoodsVideoAuditText());
                    }
                } else {
                    binding.tvVerify.setVisibility(View.GONE);
                }
            }

        } else {
            binding.rlVideo.setVisibility(View.GONE);
        }


        //如果有审核意见,进行显示
        if (!EmptyUtil.isEmpty(item.getGoodsVideoAuditText())) {
            // Runs after the status block and overrides its visibility, so tvVerify ends visible
            // only when the audit text is non-empty, whatever the status. For example, status "0"
            // with empty audit text ends hidden, while status "-2" with audit text ends visible.
            binding.tvVerify.setVisibility(View.VISIBLE);
        } else {
            binding.tvVerify.setVisibility(View.GONE);
        }


        // A null or empty status hides the reason view; unmatched values keep the old text.
        if (!EmptyUtil.isEmpty(item.getExceptionalStatus())) {
            binding.tvReason.setVisibility(View.VISIBLE);
            // Status "0" maps to goods_reason_4, while "1" to "3" map to the reason resource with
            // the same number.
            if (item.getExceptionalStatus().equals("0")) {
                binding.tvReason.setText(mContext.getResources().getString(R.string.goods_reason_4));
            } else if (item.getExceptionalStatus().equals("1")) {
                binding.tvReason.setText(mContext.getResources().getString(R.string.goods_reason_1));
            } else if (item.getExceptionalStatus().equals("2")) {
                binding.tvReason.setText(mContext.getResources().getString(R.string.goods_reason_2));
            } else if (item.getExceptionalStatus().equals("3")) {
                binding.tvReason.setText(mContext.getResources().getString(R.string.goods_reason_3));
            }
        } else {
            binding.tvReason.setVisibility(View.GONE);
        }

        // Opens GoodVideoActivity with the full current data list, the tapped goods id, and the
        // stored page and sort, all read at tap time.
        binding.tvBusinessmanVideo.setOnClickListener(v -> {

            if (mContext != null) {

                GoodVideoActivity.start(mContext, getData(), item.getGoodsId(), getCurrentPage(), getCurrentSort());
            }
        });
        // Opens the bottom sheet for this goods id with the fixed arguments 0, 1, 10 and 15, then
        // passes the goods id to the listener. The listener call runs even when mContext is null.
        binding.tvSelfStyleVideo.setOnClickListener(v -> {

            if (mContext != null) {

                BoottomShetDialogUtils.showBottomSheetDialog(mContext, item.getGoodsId(), 0, 1, 10, 15);
            }

            if (mListener != null) {
                mListener.onclicked(item.getGoodsId());
            }

        });
    }


    /**
     * The page and sort values are read only by the video button's click handler, so a new value
     * applies from the next tap on.
     */
    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentSort(String currentSort) {
        mCurrentSort = currentSort;
    }

    public String getCurrentSort() {
        return mCurrentSort;
    }
}
