/*
 * Contract for a banner page: createView builds the page's view, and onBind fills it with the data
 * at a position.
 */
package com.jalleto.dianbo.module.common.views.banner.loader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface BannerViewHolder<T> {
    View createView(ViewGroup parent, Context context);
    void onBind(View view, Context context, int position, T data);
}
