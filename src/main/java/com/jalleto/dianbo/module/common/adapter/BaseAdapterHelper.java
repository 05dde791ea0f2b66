/*
 * Per-row holder for QuickAdapter. get inflates a new row only when the recycled view carries no
 * helper in its tag; otherwise it reuses that helper after updating its position.
 */
package com.jalleto.dianbo.module.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * {@link QuickAdapter} 一行的持有者：行的根视图挂在自身的 tag 上，复用时取回
 */
public class BaseAdapterHelper {

    private final View mView;
    private int mPosition;

    private BaseAdapterHelper(View view) {
        mView = view;
        // Tagging the view with its holder is what lets get find and reuse the holder when the
        // list recycles the row.
        mView.setTag(this);
    }

    /**
     * convertView 为空时按 layoutId 新建一行，否则复用它的持有者
     */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        BaseAdapterHelper helper;
        // A recycled view whose tag is not a helper is not reused; a fresh row is inflated
        // instead.
        if (convertView == null || !(convertView.getTag() instanceof BaseAdapterHelper)) {
            helper = new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false));
        } else {
            helper = (BaseAdapterHelper) convertView.getTag();
        }
        helper.mPosition = position;
        return helper;
    }

    /**
     * 行的根视图
     */
    public View getView() {
        return mView;
    }

    public int getPosition() {
        return mPosition;
    }
}
