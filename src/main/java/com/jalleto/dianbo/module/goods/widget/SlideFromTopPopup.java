/*
 * Shows a bottom-anchored popup holding a vertical RecyclerView of goods categories rendered by
 * SlidePopAdapter, with item taps passed straight to the listener given at construction. The
 * adapter is created only when the content view is built, so notifyChange does nothing before
 * then. After that, callers change the list instance they passed in and call notifyChange to
 * redraw it.
 */
package com.jalleto.dianbo.module.goods.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.SlidePopAdapter;
import com.jalleto.dianbo.module.goods.model.GoodsCategory;

import java.util.List;

import razerdp.basepopup.BaseLazyPopupWindow;

public class SlideFromTopPopup extends BaseLazyPopupWindow {
    private List<GoodsCategory> mList;
    private SlidePopAdapter mAdapter;


    private RecyclerView mRecycler;
    private Context mContext;
    private BaseQuickAdapter.OnItemClickListener mListener;

    public SlideFromTopPopup(Context context, List<GoodsCategory> list, BaseQuickAdapter.OnItemClickListener listener) {
        super(context);
        this.mList = list;
        mContext = context;
        mListener = listener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.goods_pop_default);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        //底部对齐
        setPopupGravity(Gravity.BOTTOM);
        mRecycler = findViewById(R.id.recycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(mLayoutManager);
        mAdapter = new SlidePopAdapter(mList);
        mRecycler.setAdapter(mAdapter);
        // The listener is attached here rather than in the constructor because the adapter does
        // not exist until now.
        mAdapter.setOnItemClickListener(mListener);
    }

    /**
     * Guard covers calls made before onViewCreated has created the adapter.
     */
    public void notifyChange() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
