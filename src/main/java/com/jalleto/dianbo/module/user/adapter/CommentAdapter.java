/*
 * Binds one review per row: the reviewer's identity, a level badge, the time, an overall score,
 * and three star ratings that each have a text label. Rows marked hidden show the default avatar
 * and a fixed anonymous name instead of the reviewer's own. Text fields get a blank fallback on
 * each bind because the base adapter reuses row views.
 */
package com.jalleto.dianbo.module.user.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.EvaluationModel;
import com.jalleto.dianbo.module.user.views.RatingBar;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<EvaluationModel.ListBean, BaseViewHolder> {


    /**
     * The list is raw, so its elements must be EvaluationModel.ListBean; any other element fails
     * with a cast error when convert is reached.
     */
    public CommentAdapter(@Nullable List data) {
        super(R.layout.user_enter_manager_item2, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationModel.ListBean item) {
        // Only the value 1 hides the reviewer; any other value shows the avatar and nickname.
        if (item.getIsHide() == 1) {
            // Hidden reviewers get an empty image address with the default avatar resource, plus
            // the anonymous-user label.
            BindingConfig.loadImage((ImageView) helper.getView(R.id.iv_header), "", R.mipmap.user_default_avatar, DensityUtil.dp2px(8), 0, 0, 0);
            helper.setText(R.id.tv_name, "匿名用户");
        } else {
            // Empty avatar or nickname falls back to the default avatar and a blank name, so a
            // recycled row does not keep the previous item's values.
            if (!EmptyUtil.isEmpty(item.getAvatar())) {
                BindingConfig.loadImage((ImageView) helper.getView(R.id.iv_header), item.getAvatar(), R.mipmap.user_default_avatar, true);
            } else {
                BindingConfig.loadImage((ImageView) helper.getView(R.id.iv_header), "", R.mipmap.user_default_avatar, true);
            }
            if (!EmptyUtil.isEmpty(item.getNickname())) {
                helper.setText(R.id.tv_name, item.getNickname());
            } else {
                helper.setText(R.id.tv_name, "");
            }
        }

        // Badge text is the level number; its background and left icon both come from CommonUtil
        // for that level.
        helper.setText(R.id.user_level, item.getLevel() + "");
        helper.setBackgroundDrawable(R.id.user_level, CommonUtil.getUserLevelBg(item.getLevel()));
        // Example: level 7 gets 2 dp between icon and number, and level 12 gets 0 dp.
        if (item.getLevel() < 10) { //两位数和一位数等级显示调整距离
            ((TextView)helper.getView(R.id.user_level)).setCompoundDrawablePadding(UIUtil.dip2px(2));
        } else {
            ((TextView)helper.getView(R.id.user_level)).setCompoundDrawablePadding(UIUtil.dip2px(0));
        }
        Drawable drawable = CommonUtil.getUserLevelLeft(item.getLevel());
        // setCompoundDrawables draws nothing without bounds, so the bounds are set here to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView)helper.getView(R.id.user_level)).setCompoundDrawables(drawable, null, null, null);


        if (!EmptyUtil.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_time, item.getCreateTime());
        } else {
            helper.setText(R.id.tv_time, "");
        }
        if (!EmptyUtil.isEmpty(item.getScore())) {
            helper.setText(R.id.tv_grade, item.getScore());
        } else {
            helper.setText(R.id.tv_grade, "");
        }
        RatingBar ratingBar1 = (RatingBar) helper.getView(R.id.ratingBar);
        if (!EmptyUtil.isEmpty(item.getPatientScore() + "")) {
            // The score is divided by 10 and rounded down for the stars: 45 becomes 4.5, and the
            // bar shows 4 stars. The label text is chosen from the unrounded 4.5.
            ratingBar1.setStar((float) Math.floor(item.getPatientScore() / 10f));
            helper.setText(R.id.tv_nx_msg, EmptyUtil.scoreMsg(item.getPatientScore() / 10f));
        }
        // The second and third bars repeat the same divide-by-10 and floor steps for the attitude
        // and special scores, each with its own label view.
        RatingBar ratingBar2 = (RatingBar) helper.getView(R.id.ratingBar2);
        if (!EmptyUtil.isEmpty(item.getAttitudeScore() + "")) {
            ratingBar2.setStar((float) Math.floor(item.getAttitudeScore() / 10f));
            helper.setText(R.id.tv_td_msg, EmptyUtil.scoreMsg(item.getAttitudeScore() / 10f));
        }
        RatingBar ratingBar3 = (RatingBar) helper.getView(R.id.ratingBar3);
        if (!EmptyUtil.isEmpty(item.getSpecialScore() + "")) {
            ratingBar3.setStar((float) Math.floor(item.getSpecialScore() / 10f));
            helper.setText(R.id.tv_zyx_msg, EmptyUtil.scoreMsg(item.getSpecialScore() / 10f));
        }
    }


}
