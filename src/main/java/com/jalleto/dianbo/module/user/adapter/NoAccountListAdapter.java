/*
 * List adapter for NoAccountModel items, with a row layout chosen by the caller and its own
 * MyViewHolder subclass. convert looks up the image view but sets nothing on it, so rows show the
 * layout as inflated.
 */
package com.jalleto.dianbo.module.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.NoAccountModel;

import java.util.List;

public class NoAccountListAdapter extends BaseQuickAdapter<NoAccountModel, NoAccountListAdapter.MyViewHolder> {

    /**
     * Inside this class, this private field hides the mContext inherited from the base adapter, so
     * code here reads the context passed to the constructor.
     */
    private Context mContext;

    public NoAccountListAdapter(int layoutResId, @Nullable List<NoAccountModel> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(MyViewHolder helper, NoAccountModel item) {
        ImageView ivImg = (ImageView) helper.getView(R.id.iv_image);


    }

    /**
     * Inner, non-static class that adds nothing beyond BaseViewHolder.
     */
    class MyViewHolder extends BaseViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
