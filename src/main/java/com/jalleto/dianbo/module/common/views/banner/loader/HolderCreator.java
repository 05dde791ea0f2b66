/*
 * Factory interface that returns a banner view holder of type VH.
 */
package com.jalleto.dianbo.module.common.views.banner.loader;

public interface HolderCreator<VH extends BannerViewHolder> {
    VH createViewHolder();
}
