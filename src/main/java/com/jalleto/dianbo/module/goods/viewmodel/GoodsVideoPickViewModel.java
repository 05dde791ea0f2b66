/*
 * Lists local videos in a four-column grid, in the reverse of the order getAllVideo returns, with
 * single selection. doSelect takes the chosen video and rejects it if it is damaged or its length
 * in seconds falls outside min_time to max_time. Otherwise it opens GoodsTCVideoCutActivity with
 * the file path, URI, goods_id, video_from and type, then finishes. The time error dialog is kept
 * in the static dialogCustom, which disMissDialog dismisses and clears.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.DialogCustom;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.activity.GoodsTCVideoCutActivity;
import com.jalleto.dianbo.module.goods.adapter.TCVideoEditerListAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityViedeoPickerBinding;
import com.orhanobut.logger.Logger;
import com.tencent.qcloud.ugckit.module.picker.data.PickerManagerKit;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.utils.VideoChecker;

import java.util.ArrayList;
import java.util.Collections;

public class GoodsVideoPickViewModel extends BaseViewModel<GoodsActivityViedeoPickerBinding> {

    private TCVideoEditerListAdapter mVideoPickAdapter;
    private String goods_id;
    /**
     * Forwarded unchanged to the cut activity.
     */
    private int video_from = 0;//视频来源
    private int type;
    /**
     * min_time and max_time are in seconds and are compared inclusively against the selected
     * video's duration in doSelect.
     */
    private int min_time;
    private int max_time;

    public GoodsVideoPickViewModel(GoodsActivityViedeoPickerBinding binding, String goods_id, int video_from,int type,int min_time,int max_time) {
        super(binding);
        this.goods_id = goods_id;
        this.type=type;
        this.video_from=video_from;
        this.min_time = min_time;
        this.max_time = max_time;
        loadVideoList();
    }

    public void loadVideoList() {
        // 获取本地视频列表
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        getBinding().recyclerView.setAdapter(getVideoAdapter());
        ArrayList<TCVideoFileInfo> list = PickerManagerKit.getInstance(getContext()).getAllVideo();
        Collections.reverse(list);
        // getVideoAdapter above has already created the adapter, so this branch always runs.
        if (mVideoPickAdapter != null) {
            mVideoPickAdapter.addAll(list);
            mVideoPickAdapter.setMultiplePick(false);
        }
    }

    /*选择视频*/
    public void doSelect() {

        // Returns null when nothing is chosen; the method then returns without any message.
        TCVideoFileInfo selectedList = mVideoPickAdapter.getSingleSelected();
        if (selectedList == null) {
            return;
        }


        if (VideoChecker.isVideoDamaged(getContext(), selectedList)) {
            ToastUtils.showToast("该视频文件已经损坏");
            VideoChecker.showErrorDialog(getContext(), "该视频文件已经损坏");
        } else {
            // The duration is divided by 1000 before the float cast. With min_time 10 and max_time
            // 15, a 12-second video passes and a 16-second one gets the time error dialog.
            float duration= (float) (selectedList.getDuration()/1000);
            Logger.e("当前视频时间"+duration);
            if(duration>max_time||duration<min_time){
              showTimeErrorDialog(getContext());
            }else {

                GoodsTCVideoCutActivity.start(getContext(), selectedList.getFilePath(), selectedList.getFileUri().toString(), goods_id,video_from,type);
                ((Activity)getContext()).finish();
            }

        }
    }

    public void showTimeErrorDialog(Context context) {
        String errorTip;

        // The message depends only on whether max_time is above 15; both texts are fixed and not
        // built from min_time or max_time.
        if (max_time>15) {
            errorTip = "所选视频控制在10秒-2分钟范围内";
        } else {
            errorTip = "所选视频需在10～15秒之间";
        }
        // The context is cast to Activity, so callers must pass an Activity; nothing is shown
        // while it is finishing.
        if (!((Activity) context).isFinishing()) {
            // The sure button is hidden, leaving only the cancel button labelled with goods_sure.
            // Both listeners are empty, and touches outside do not close the dialog.
            dialogCustom = DialogCustom.create(context);
            dialogCustom.setBodyMessage(errorTip)
                    .setTitleTextSize(17)
                    .setTitleColor(ContextCompat.getColor(context, R.color.black))
                    .hideTitle()
                    .setCancelOutsideEnable(false)
                    .setSureContent("")
                    .hideSureButton()
                    .setSureContentColor(ContextCompat.getColor(context, R.color.dark_red_color))
                    .setCancelContentColor(ContextCompat.getColor(context, R.color.goods_tab_select))
                    .setCancelContent(context.getString(R.string.goods_sure))
                    .setBodyCenter(true)
                    .setCancelButtonListener(v -> {
                    }).setSureButtonListener(v -> {
                    }).show();
        }
    }

    /**
     * Static, so one dialog reference is shared by every instance; disMissDialog dismisses it and
     * sets it back to null.
     */
    public static DialogCustom dialogCustom;

    public void disMissDialog() {
        if (dialogCustom != null) {
            dialogCustom.dismiss();
        }
        dialogCustom = null;
    }

    public TCVideoEditerListAdapter getVideoAdapter() {
        if (mVideoPickAdapter == null) {
            mVideoPickAdapter = new TCVideoEditerListAdapter(getContext());
        }
        return mVideoPickAdapter;
    }
}
