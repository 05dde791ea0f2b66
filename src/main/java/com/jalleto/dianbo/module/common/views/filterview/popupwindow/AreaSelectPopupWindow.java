package com.jalleto.dianbo.module.common.views.filterview.popupwindow;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.filterview.FilterTabView;
import com.jalleto.dianbo.module.common.views.filterview.listener.OnFilterToViewListener;

import java.util.List;

/**
 * 区域单选弹窗：与单选列表相同，但总是挂在整个筛选栏下方
 */
public class AreaSelectPopupWindow extends SingleSelectPopupWindow {

    private final FilterTabView mFilterTabView;

    public AreaSelectPopupWindow(Context context, List conditions, int type, int index, OnFilterToViewListener viewListener,
                                 FilterTabView filterTabView, int textSelectColor, int textUnSelectColor) {
        super(context, conditions, type, index, viewListener, textSelectColor, textUnSelectColor,
                ContextCompat.getColor(context, R.color.white));
        mFilterTabView = filterTabView;
    }

    @Override
    public void show(View anchor) {
        super.show(mFilterTabView != null ? mFilterTabView : anchor);
    }
}
