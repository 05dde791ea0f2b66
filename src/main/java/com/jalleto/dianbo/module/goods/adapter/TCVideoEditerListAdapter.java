/*
 * Shows local videos as a grid of thumbnails with durations, and keeps the selection in each
 * TCVideoFileInfo's selected flag rather than in the adapter. addAll replaces the data, clicks
 * call toggle with the holder's current adapter position, and getSingleSelected scans for the
 * first selected item. Single pick is the default. In that mode toggle clears every other selected
 * item, so at most one item is selected after any click.
 */
package com.jalleto.dianbo.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalleto.dianbo.module.goods.R;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 本地视频网格：封面、时长；点一下选中，单选时再点别的视频换选，再点同一个取消
 */
public class TCVideoEditerListAdapter extends RecyclerView.Adapter<TCVideoEditerListAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The adapter owns this list, and addAll copies entries into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final List<TCVideoFileInfo> mData = new ArrayList<>();
    private boolean mMultiplePick;

    public TCVideoEditerListAdapter(Context context) {
        mContext = context;
    }

    /**
     * This replaces the data rather than appending to it, and a null list throws in
     * ArrayList.addAll.
     */
    public void addAll(List<TCVideoFileInfo> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setMultiplePick(boolean multiplePick) {
        mMultiplePick = multiplePick;
    }

    /**
     * This returns the live list, and changes made through it are not announced to the
     * RecyclerView.
     */
    public List<TCVideoFileInfo> getData() {
        return mData;
    }

    /**
     * 选中的视频，没有选中为 null
     */
    public TCVideoFileInfo getSingleSelected() {
        // In multi-pick mode this returns the first selected item in list order and ignores the
        // rest.
        for (TCVideoFileInfo info : mData) {
            if (info.isSelected()) {
                return info;
            }
        }
        return null;
    }

    private void toggle(int position) {
        TCVideoFileInfo picked = mData.get(position);
        // The new state is computed before the others are cleared, so tapping the already selected
        // item deselects it.
        boolean select = !picked.isSelected();
        // In single-pick mode every other selected item is cleared and redrawn; with item 2
        // selected, tapping item 5 clears 2 and selects 5.
        if (!mMultiplePick) {
            for (int i = 0; i < mData.size(); i++) {
                if (i != position && mData.get(i).isSelected()) {
                    mData.get(i).setSelected(false);
                    notifyItemChanged(i);
                }
            }
        }
        picked.setSelected(select);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.goods_item_picker_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TCVideoFileInfo info = mData.get(position);
        // getDuration is in milliseconds: 75500 ms gives 75 s, shown as 01:15. Minutes are not
        // capped, so 7200 s shows as 120:00.
        long seconds = info.getDuration() / 1000;
        // Locale.ROOT keeps the digits ASCII whatever the device locale is.
        holder.duration.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        holder.selected.setVisibility(info.isSelected() ? View.VISIBLE : View.GONE);
        if (info.getFileUri() != null) {
            Glide.with(mContext).load(info.getFileUri()).centerCrop().into(holder.thumb);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, because items can move after binding, and
            // NO_POSITION during a pending layout makes the tap do nothing.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                toggle(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView duration;
        final View selected;

        ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            duration = itemView.findViewById(R.id.tv_duration);
            selected = itemView.findViewById(R.id.view_selected);
        }
    }
}
