/*
 * Callback for a tapped sort option, passing its model, list position and the list view.
 */
package com.jalleto.dianbo.module.common.views.sort.listener;

import android.view.View;

import com.jalleto.dianbo.module.common.views.sort.model.MultipleSortModel;

public interface SortClickListener {

    void onSortClick(MultipleSortModel model, int position, View view);
}
