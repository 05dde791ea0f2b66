/*
 * Shows one product specification: a label, plus its values as tags in a flow layout. The view
 * inflates its layout into itself. setData fills the label and builds a tag adapter that inflates
 * one view per position from the bean's value list.
 */
package com.jalleto.dianbo.module.goods.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.views.flowlayout.FlowLayout;
import com.jalleto.dianbo.module.common.views.flowlayout.TagAdapter;
import com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemShopsDetailColorBinding;
import com.jalleto.dianbo.module.goods.model.GoodsDetailInfoModel;

//商品属性列表
public class GoodsAttributeView extends FrameLayout {
    private Context mContext;
    private TextView tv_goods_color;
    private TagFlowLayout attr_tf;


    public GoodsAttributeView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public GoodsAttributeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public GoodsAttributeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        View.inflate(getContext(),R.layout.goods_attr_view,this);
        tv_goods_color=findViewById(R.id.tv_goods_color);
        attr_tf=findViewById(R.id.attr_tf);
    }

    public void setData(final GoodsDetailInfoModel.SpecAttrsBean specAttrsBean) {
        // A null bean leaves the view unchanged.
        if(specAttrsBean==null){
            return;
        }
        // An empty label is skipped, leaving whatever text the view already shows.
        if(tv_goods_color!=null && !TextUtils.isEmpty(specAttrsBean.getLabel())){
            tv_goods_color.setText(specAttrsBean.getLabel());
        }
        // The adapter is replaced only when there is at least one value; an empty or null list
        // keeps the previous tags.
        if(attr_tf!=null && specAttrsBean.getValues()!=null && specAttrsBean.getValues().size()>0){
        attr_tf.setAdapter(new TagAdapter(specAttrsBean.getValues()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // getContext() here is cast to Activity, so this view must be created with an
                // Activity context or the cast fails.
                GoodsItemShopsDetailColorBinding binding = DataBindingUtil.bind(((Activity) getContext()).getLayoutInflater().inflate(R.layout.goods_item_shops_detail_color, null));
                // Each tag shows the value at its position; the Object argument is not used.
                binding.searchHistoryTv.setText(specAttrsBean.getValues().get(position));
                return binding.getRoot();
            }
        });
        }
    }
}
