/*
 * Offers a bottom sheet whose one option asks for storage permissions and then opens the goods
 * video picker, and checks a chosen video before it goes on to the cut screen.
 * jump2VideoCutActivity takes the name and size from the media store, the duration from the file
 * via getPlayTime, and asks VideoChecker whether the file is damaged. Only a video of 10 to 15
 * whole seconds and at most 120 MB passes on to GoodsTCVideoCutActivity; anything else gets an
 * error dialog. The dialog helpers cast the context to AppCompatActivity, so callers must pass
 * one.
 */
package com.jalleto.dianbo.module.goods.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.activity.GoodsTCVideoCutActivity;
import com.jalleto.dianbo.module.goods.activity.GoodsVideoPickerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.orhanobut.logger.Logger;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.utils.VideoChecker;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;

public class BoottomShetDialogUtils {
    /**
     * Request code sent with the chooser in chooseFile, so the activity's onActivityResult can
     * tell this pick apart.
     */
    public final static int REQUESTCODE = 1;
    private static final Uri uris = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    /**
     * Tapping the select-video item starts the permission request and then closes the sheet, while
     * a back press or outside tap just cancels it; the other arguments go to the picker unchanged.
     */
    public static void showBottomSheetDialog(Context mContext,String goodsId,int mode,int mMinDuration,int mMaxDuration,int limit) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.goods_BottomSheetDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.goods_bottom_sheet_dialog, null);
        bottomSheetDialog.setContentView(inflate);
        inflate.findViewById(R.id.tv_select_video).setOnClickListener(v -> {
            requestLocationPermission(mContext,goodsId,mode,mMinDuration,mMaxDuration,limit);
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * Asks for write and read external storage together; only a granted callback is registered, so
     * the picker opens only once both are given.
     */
    private static void requestLocationPermission(Context mActivity,String goodsId,int mode,int mMinDuration,int mMaxDuration,int limit) {
        AndPermission
                .with(mActivity)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        //存储权限获取成功后进入视频选择页
                        GoodsVideoPickerActivity.start(mActivity,goodsId,mode,mMinDuration,mMaxDuration,limit);
                    }
                })
                .start();

    }

  
    /**
     * Opens the system picker for external videos inside a chooser; the context must be an
     * Activity, and the pick comes back to its onActivityResult with REQUESTCODE.
     */
    private static void chooseFile(Context context) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        Intent chooserIntent = Intent.createChooser(intent, null);

        ((Activity) context).startActivityForResult(chooserIntent, REQUESTCODE);
    }

   
    /**
     * Does nothing for a null URI. The path comes from FileUtils and the duration from getPlayTime
     * on that path, so a path that cannot be read gives an empty duration, stored as 0.
     */
    public static void jump2VideoCutActivity(Context mContext, Uri data, String goodsId,String from) {
        if (data == null) {
            return;
        }
        long size = 0;
        // 选择本地视频
        TCVideoFileInfo fileInfo = null;
        String mFilePath = null;
        String mName = null;
            // fileInfo is created before the query, so it is non-null even when the cursor is null
            // or has no row, and then keeps its unset fields.
            fileInfo = new TCVideoFileInfo();

        Cursor cursor = mContext.getContentResolver().query(data, new String[]{MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION}, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // 路径
                mFilePath = FileUtils.getRealPathFromUri(mContext,data);
                // 视频名称：MediaStore.Video.Media.DISPLAY_NAME
                mName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                //时长(毫秒ms)
                String playTime = getPlayTime(mFilePath);
                Logger.e("fileInfo.getDuration()222--" + playTime);
                //大小
                size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                fileInfo.setFileUri(data);
                fileInfo.setFilePath(mFilePath);
                fileInfo.setFileName(mName);
                // A null or empty duration string becomes 0; text that is not a number makes
                // parseLong throw NumberFormatException.
                fileInfo.setDuration(TextUtils.isEmpty(playTime) ? 0 : Long.parseLong(playTime));
                fileInfo.setSize(size);
            }
            cursor.close();
        }

       // The damage check comes before the limits, so a damaged file shows a toast and an error
       // dialog and never reaches the duration or size check.
       boolean isVideoDamaged = VideoChecker.isVideoDamaged(mContext,fileInfo);
        //判断文件是否可以读取
        if(isVideoDamaged) {
            ToastUtils.showToast("该视频文件已经损坏");
            VideoChecker.showErrorDialog(mContext,"该视频文件已经损坏");
            return;
        }

            Logger.e("fileInfo.getDuration()--" + fileInfo.getDuration());
            // Duration is in milliseconds and integer division gives whole seconds: 12500 ms gives
            // 12. Under one second, such as 500 ms, gives 0 and falls back to the raw 500, which
            // then fails the range check.
            long durationT = fileInfo.getDuration() / 1000;
            if (durationT < 1) {
                durationT = fileInfo.getDuration();
            }

            //大于15S或小于10S
            if (durationT > 15 || durationT < 10) {
                showTimeErrorDialog(mContext);
            } else {
                //大于120M
                if (fileInfo.getSize() / 1024 / 1024 > 120) {
                    showSizeErrorDialog(mContext);
                } else {

                    // The cut screen gets the path, the URI as a string, the goods id and the
                    // caller's from tag, under the keys in ConstantUtil.
                    Intent intent = new Intent(mContext, GoodsTCVideoCutActivity.class);
                    intent.putExtra(ConstantUtil.VIDEO_PATH, fileInfo.getFilePath());
                    intent.putExtra(ConstantUtil.VIDEO_URI, fileInfo.getFileUri().toString());
                    intent.putExtra(ConstantUtil.VIDEO_GOODS_ID, goodsId);
                    intent.putExtra(ConstantUtil.VIDEO_FROM, from);
                    mContext.startActivity(intent);
                }
            }


    }

    /**
     * Returns the duration in milliseconds as text, read by MediaMetadataRetriever; any exception
     * is logged and leaves an empty string, and the retriever is released in every case.
     */
    private static String getPlayTime(String filePath) {

        String  bitmap = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {

            if (filePath != null) {
                HashMap<String, String> headers = null;
                if (headers == null) {
                    headers = new HashMap<String, String>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                }
                // The file is opened as a stream and its descriptor handed to the retriever, so a
                // plain filesystem path is needed here, not a content URI.
                retriever.setDataSource(new FileInputStream(new File(filePath).getAbsolutePath()).getFD());
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            }
            bitmap = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        } catch (Exception ex) {
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
            }
        }
        return bitmap;
    }
    /**
     * 跳出选择视频长度不对提示框
     *
     * @param mContext
     */
    public static void showTimeErrorDialog(Context mContext) {
        // Shows a message-only dialog: title and sure button are hidden, so the one visible button
        // is the cancel one labelled with goods_sure, and an outside tap does not close it.
        CommonPopDialog.create()
                .setBodyMessage(mContext.getString(R.string.goods_send_video_time))
                .setTitleTextSize(17)
                .setTitleColor(mContext.getColor(R.color.black))
                .hideTitle()
                .setCancelOutsideEnable(false)
                .setSureContent("")
                .hideSureButton()
                .setSureContentColor(mContext.getColor(R.color.dark_red_color))
                .setCancelContentColor(mContext.getColor(R.color.goods_tab_select))
                .setCancelContent(mContext.getString(R.string.goods_sure))
                .setBodyCenter(true)
                .setCancelButtonListener(view -> {
                })
                .setSureButtonListener(view -> {
                })
                .show(((AppCompatActivity)mContext).getSupportFragmentManager());
    }
/**
     * 跳出选择视频大小不对提示框
     *
     * @param mContext
     */
    public static void showSizeErrorDialog(Context mContext) {
        // Same dialog setup as showTimeErrorDialog, with the size-limit message as body.
        CommonPopDialog.create()
                .setBodyMessage(mContext.getString(R.string.goods_send_video_size_error))
                .setTitleTextSize(17)
                .setTitleColor(mContext.getColor(R.color.black))
                .hideTitle()
                .setCancelOutsideEnable(false)
                .setSureContent("")
                .hideSureButton()
                .setSureContentColor(mContext.getColor(R.color.dark_red_color))
                .setCancelContentColor(mContext.getColor(R.color.goods_tab_select))
                .setCancelContent(mContext.getString(R.string.goods_sure))
                .setBodyCenter(true)
               .setCancelButtonListener(view -> {
                })
                .setSureButtonListener(view -> {
                })
                .show(((AppCompatActivity)mContext).getSupportFragmentManager());
    }

}
