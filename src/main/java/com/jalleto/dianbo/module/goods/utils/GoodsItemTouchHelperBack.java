/*
 * Drives long-press drag reordering of a goods list in a RecyclerView through ItemTouchHelper.
 * Each drag step moves the item in the shared backing list and tells the adapter, so both keep the
 * same order; the held item gets a highlight color while dragged and another color on release. The
 * position at drag start is kept and compared with the position at release, and the move listener
 * learns whether the item ended somewhere else. Swiping is turned off.
 */
package com.jalleto.dianbo.module.goods.utils;

import android.graphics.Canvas;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.goods.adapter.GoodsMoveAdapter;
import com.jalleto.dianbo.module.goods.listener.ImoveListener;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.orhanobut.logger.Logger;

import java.util.List;

public class GoodsItemTouchHelperBack extends ItemTouchHelper.Callback {
    private List<GoodsInfoModel> mlist;
    private GoodsMoveAdapter mAdapter;
    private ImoveListener mListener;

    public void setMoveListener(ImoveListener listener) {
        this.mListener = listener;
    }

    public GoodsItemTouchHelperBack(GoodsMoveAdapter adapter, List<GoodsInfoModel> list) {
        this.mAdapter = adapter;
        this.mlist = list;
    }


    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // Grid layouts are checked first because GridLayoutManager extends LinearLayoutManager and
        // would otherwise fall into the vertical-only branch; any other layout gets no drag.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager
                || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {//布局是网格布局或者是瀑布流布局
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        } else {
            dragFlags = 0;
        }
        // Swipe flags are 0, so a swipe never starts and onSwiped has nothing to handle.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // The backing list moves the item on every step of the drag, the same way the adapter
        // shifts the range, and so keeps the list in step with the adapter.
        int fromPos = source.getAdapterPosition();
        int toPos = target.getAdapterPosition();
        if (mlist != null) {
            // Remove-then-insert keeps the other items in order: [A, B, C] moving 0 to 2 gives [B,
            // C, A].
            mlist.add(toPos, mlist.remove(fromPos));
        }
        if (mAdapter != null) {
            mAdapter.notifyItemMoved(fromPos, toPos);
        }
        Logger.e("onMove--from:" + fromPos + "---to:" + toPos);
        return true;
    }


    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    //长按选中Item的时候开始调用
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            Logger.e("onSelectedChanged1--:" + viewHolder.getAdapterPosition());
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#1E1F30"));
            startPos=viewHolder.getAdapterPosition();
        }

    }

    /**
     * startPos is set when a drag starts and endPos when the item is released; both are adapter
     * positions, so endPos reflects every move made in between.
     */
    private int startPos,endPos;

    //手指松开的时候还原颜色（完成拖动）
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(Color.parseColor("#161723"));
        Logger.e("onSelectedChanged2--:" + viewHolder.getAdapterPosition());
        endPos=viewHolder.getAdapterPosition();
        if(mListener!=null){
            // Dropping at 3 after starting at 1 gives true; dragging away and back to 1 gives
            // false.
            if(startPos!=endPos){
                mListener.dragMove(true);
            }else{
                mListener.dragMove(false);
            }

        }
    }

    //允许长按拖动
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    //滑动选中的Item的时候
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Logger.e("屏幕宽度---"+ UIUtil.getScreenWidth() );
            // Alpha falls with horizontal offset: dX of 100 on a 400-pixel-wide item gives 0.75,
            // while a purely vertical drag with dX 0 keeps it at 1.
            viewHolder.itemView.setAlpha(1 - Math.abs(dX) / viewHolder.itemView.getWidth());
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }


}
