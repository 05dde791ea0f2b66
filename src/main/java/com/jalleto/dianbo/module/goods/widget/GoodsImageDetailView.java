/*
 * Shows one product detail image at full screen width, keeping its aspect ratio when the bean
 * gives both dimensions, then loads it with a loading placeholder.
 */
package com.jalleto.dianbo.module.goods.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GoodsDetailInfoModel;

//商品详情图片
public class GoodsImageDetailView  extends FrameLayout {
    private Context mContext;
    private ImageView img_detail;

    public GoodsImageDetailView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public GoodsImageDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public GoodsImageDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.goods_image_detail,this);
        img_detail=findViewById(R.id.img_detail);
    }

    public void setData(GoodsDetailInfoModel.DetailImgsBean detailImgsBean){
        // A null bean or an empty image URL does nothing, so the view keeps its previous image.
        if(detailImgsBean!=null && !EmptyUtil.isEmpty(detailImgsBean.getImgUrl())){
            //宽高比
            if(detailImgsBean.getHeight()!=0 && detailImgsBean.getWidth()!=0){
                // A zero in either dimension skips resizing. The float cast avoids integer
                // division; for example, 1000/750 would give 1 instead of about 1.33.
                float rate = detailImgsBean.getHeight()/(float)detailImgsBean.getWidth();
                // The cast requires img_detail's parent in goods_image_detail to be a
                // LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)img_detail.getLayoutParams();
                params.width= ViewGroup.LayoutParams.MATCH_PARENT;
                // Example: a 750x1500 image on a 1080 px wide screen gives a rate of 2.0 and a
                // height of 2160 px.
                params.height=(int) (UIUtil.getScreenWidth()*rate);
                img_detail.setLayoutParams(params);
            }
            BindingConfig.loadImage(img_detail, detailImgsBean.getImgUrl(), R.drawable.default_loading_pic,
                    0, 0, 0, 0);
        }
    }
}
