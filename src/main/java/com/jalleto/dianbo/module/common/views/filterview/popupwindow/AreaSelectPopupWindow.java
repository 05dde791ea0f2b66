/*
 * A dark single-choice popup like SingleSelectPopupWindow, except that it can drop down under a
 * given FilterTabView rather than under the anchor passed to show.
 */
package com.jalleto.dianbo.module.common.views.filterview.popupwindow;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.filterview.BasePopupWindow;
import com.jalleto.dianbo.module.common.views.filterview.FilterTabView;
import com.jalleto.dianbo.module.common.views.filterview.listener.OnFilterToViewListener;

import java.util.List;

/**
 * 区域列表弹窗：单选区域，下拉在筛选栏下方
 */
public class AreaSelectPopupWindow extends BasePopupWindow {
    private final FilterTabView mFilterTabView;

    /**
     * The raw List is passed to a parameter typed List<BaseFilterModel>, so elements must be
     * BaseFilterModel instances or the popup fails when reading them.
     */
    public AreaSelectPopupWindow(Context context, List data, int type, int index, OnFilterToViewListener listener,
                                 FilterTabView filterTabView, int textSelectColor, int textUnSelectColor) {
        super(context, data, type, index, listener, textSelectColor, textUnSelectColor,
                ContextCompat.getColor(context, R.color.app_bg_black));
        mFilterTabView = filterTabView;
    }

    @Override
    public void show(android.view.View anchor) {
        // When a filter bar was supplied it always becomes the anchor, and the argument is used
        // only when it is null.
        super.show(mFilterTabView != null ? mFilterTabView : anchor);
    }
}
