/*
 * Turns a parsed scheme link into navigation. A host and path matching the goods-detail resource
 * strings open the "/goods/commodity" route with the bean's id, and a pair matching the web and
 * active strings opens PromotionDetailActivity with the bean's url. Any other pair does nothing.
 */
package com.jalleto.dianbo.module.common.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.models.SchemeBean;

public class SchemeUtils {

    public static void startFromWebActivity(Context context, SchemeBean bean){
        // Because equals is called on the resource string, a null host or path simply does not
        // match.
        if (context.getResources().getString(R.string.goods_scheme_host_detail).equals(bean.getHost()) &&
                context.getResources().getString(R.string.goods_scheme_path_goods).equals(bean.getPath())){
            // FLAG_ACTIVITY_SINGLE_TOP reuses the route's activity if it is already on top,
            // instead of stacking a duplicate.
            ARouter.getInstance().build("/goods/commodity")
                    .withString("GoodsDetailActivity_gsId", bean.getId())
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(context);
        }else if (context.getResources().getString(R.string.goods_scheme_host_web).equals(bean.getHost()) &&
                context.getResources().getString(R.string.goods_scheme_path_active).equals(bean.getPath())){
            Intent intent = new Intent(context, PromotionDetailActivity.class);
            intent.putExtra("PromotionDetailActivity_activeUrl", bean.getUrl());
            context.startActivity(intent);
        }
    }

}
