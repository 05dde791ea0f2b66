/*
 * Shows a picked local video in a cutter view, then generates the edited video, uploads it and
 * opens the uploaded result in a preview. The constructor wires the cutter and records a page-view
 * point. saveAndUpVideo registers a generate listener and starts generation. When an output path
 * arrives, it requests an upload token from the server with goods_id and type, and upVideoToTX
 * publishes the file using that token. On publish success the generated file and same-named
 * gallery entries are deleted, LiverPreviewActivity is popped from the stack, and
 * GoodsPreviewActivity opens with the returned URL before this activity finishes; pause and
 * destroy stop playback and release the cutter view.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.ActivityStackManager;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.utils.PopUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.activity.GoodsPreviewActivity;
import com.jalleto.dianbo.module.goods.activity.LiverPreviewActivity;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityVideoCutBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.model.VideoKeyModel;
import com.orhanobut.logger.Logger;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.VideoGenerateKit;
import com.tencent.qcloud.ugckit.module.cut.IVideoCutKit;
import com.tencent.qcloud.ugckit.module.picker.data.PickerManagerKit;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.module.upload.LoadListener;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoodsTCVideoCutViewModel extends BaseViewModel<GoodsActivityVideoCutBinding> {


    /**
     * Used as the log tag only by the cut listener below.
     */
    private String TAG = GoodsTCVideoCutViewModel.class.getSimpleName();

    /**
     * mVideoPath is handed to the cutter below Android Q and mVideoUri on Q and above; init
     * chooses between them.
     */
    private String mVideoPath;

    private String mVideoUri;

    private String goods_id;

    /**
     * Sent as from_page with the page-view point; the default is always replaced by the
     * constructor argument.
     */
    private String video_from="0";
    /**
     * Passed with goods_id to getUploadVideoKey when requesting the upload token.
     */
    private int type=1;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this view model;
     * upVideoToTX posts the publish work and view changes onto it.
     */
    private Handler mHandler = new Handler();
    private int mVideoResolution = -1;
    private int mCustomBitrate;
    /**
     * Recreated by every saveAndUpVideo call; it is dismissed on an empty output path, on a failed
     * token response, or once a successful token response arrives.
     */
    TipDialog tipDialog;

    /**
     * Fields are assigned before init and burryPointEvent because init reads the two paths and the
     * event reads video_from.
     */
    public GoodsTCVideoCutViewModel(GoodsActivityVideoCutBinding binding, String filepath, String fileUri, String goods_id,String video_from,int type) {
        super(binding);
        this.mVideoPath = filepath;
        this.mVideoUri = fileUri;
        this.goods_id = goods_id;
        this.video_from=video_from;
        this.type=type;
        init();
        burryPointEvent();
    }

    /**
     * @description 数据埋点
     */
    public void burryPointEvent() {
        Map<String, Object> map = new HashMap<>();
        map.put("from_page", video_from);
        DataBuryingPointUtils.buryingPoint("video_upload", "pv", "view", map);
    }

    public void init() {
        // On API 29 and above the content URI string goes to the cutter; below it the plain file
        // path does.
        String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? mVideoUri : mVideoPath;
        getBinding().videoCutterLayout.setVideoPath(path);
        getBinding().videoCutterLayout.getTitleBar().setOnBackClickListener(view -> ((Activity) getContext()).finish());

        // 10 * 1000 = 10000 ms, so the cutter will not allow a selection shorter than 10 seconds.
        int CUT_MIN_DURATION = 10 * 1000;
        getBinding().videoCutterLayout.setCutVideoMinTime(CUT_MIN_DURATION);
        getBinding().videoCutterLayout.setOnCutListener(mOnCutListener);
        // Playback starts as soon as the view model is built; pause stops it.
        getBinding().videoCutterLayout.startPlay();


    }

    /** 保存视频，并上传 */
    public void saveAndUpVideo() {
        tipDialog = PopUtils.getTipDialog(getContext());
        tipDialog.show();
        // The listener is set before startGenerate so the output path is not missed; an empty path
        // ends the flow and closes the tip dialog.
        VideoGenerateKit.getInstance().setVideoGenerateListener((outPutPath) -> {
                    if (!EmptyUtil.isEmpty(outPutPath)) {
                        Logger.e("视频合成后的地址---" + outPutPath);

                        // getUploadVideoKey(goods_id, type) yields the token that becomes the
                        // publish signature; switchSchedulers decides which threads the request
                        // and callback run on.
                        RxHttpUtils.createApi(GoodsApiService.class)
                                .getUploadVideoKey(goods_id, type)
                                .compose(CommonTransformer.switchSchedulers())
                                .subscribe(new AbstractCommonObserver<BaseModel<VideoKeyModel>>(mContext) {
                                    @Override
                                    protected void onSuccess(BaseModel<VideoKeyModel> signatureModel) {
                                        // On failure the server message is toasted and the tip
                                        // dialog is dismissed here.
                                        if (signatureModel.isSuccess()) {
                                            Logger.e("服务起的key--" + signatureModel.getData().getToken());

                                            // The dialog closes before the token is checked, so an
                                            // empty token ends the flow silently with no toast and
                                            // no upload.
                                            if(tipDialog!=null){
                                                tipDialog.dismiss();
                                            }

                                            if (!EmptyUtil.isEmpty(signatureModel.getData().getToken())) {
                                                upVideoToTX(signatureModel.getData().getToken(), outPutPath);
                                            }
                                        } else {
                                            if(tipDialog!=null){
                                                tipDialog.dismiss();
                                            }
                                            ToastUtils.showToast(signatureModel.getMessage());
                                        }
                                    }
                                });
                    } else if (tipDialog != null) {
                        tipDialog.dismiss();
                    }
                }
        );
        VideoGenerateKit.getInstance().startGenerate();
    }

    /**
     * Runs on mHandler's thread. It builds a fresh publisher and parameters with the token as
     * signature and the generated file as videoPath. The rlPrograss layout is shown before
     * publishing and hidden again in both the success and error callbacks.
     */
    final void upVideoToTX(String signature, String outPutUrl) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A new publisher is made for each upload, so no publish state carries over
                // between attempts.
                TXUGCPublish mVideoPublish = new TXUGCPublish(mContext, "independence_android");
                Logger.e("视频长传-upVideoToTX-"+signature+"\n----path---"+outPutUrl);
                TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                param.signature = signature;
                param.videoPath = outPutUrl;

                getBinding().rlPrograss.setVisibility(View.VISIBLE);
                mVideoPublish.publishVideo(param, new LoadListener() {
                    @Override
                    public void success(String fileId, String videoUrl, String coverUrl) {
                        getBinding().rlPrograss.setVisibility(View.GONE);
                        Logger.e("视频长传--success" + videoUrl+"封面--"+coverUrl);
                        ToastUtils.showToast(getString(R.string.goods_video_up_finish));

                        // 通知视频上传完成
                        EventBusUtils.sendEvent(new Event<>(65622));

                        // The name is read before deletion because deleteNativeCacheVideo matches
                        // gallery entries by file name after the file is gone.
                        File file = new File(outPutUrl);
                        String videoName = file.getName();
                        Logger.e("视频outPutUrl1"+outPutUrl+"文件名字--"+file.getName()+"coverUrl--"+coverUrl);

                        // The scan runs on the path just deleted, so the media store re-checks
                        // that path and can drop its entry.
                        if (file.exists()) {
                            Logger.e("视频outPutUrl2"+outPutUrl);
                            file.delete();
                            // 刷新系统相册
                            MediaScannerConnection.scanFile(getContext(), new String[]{outPutUrl}, null, null);
                        }
                        //移除缓存文件
                        deleteNativeCacheVideo(videoName);
                        //将发布成功后的视频地址传给下个页面播放
                        ActivityStackManager.getInstance().popActivityByClassNameInStack(LiverPreviewActivity.class.getSimpleName());
                        // LiverPreviewActivity is removed from the stack first, so going back from
                        // the preview does not return to it.
                        GoodsPreviewActivity.start(getContext(), videoUrl, true);
                        ((Activity)getContext()).finish();

                    }

                    @Override
                    public void onPublishProgress(long uploadBytes, long totalBytes) {
                        // Skipping a zero total avoids division by zero. Multiplying in long
                        // before dividing keeps precision: 3,000,000 of 12,000,000 bytes gives 100
                        // * 3,000,000 / 12,000,000 = 25.
                        if (uploadBytes == 0 || totalBytes == 0) return;
                        int prograss = (int) (100 * uploadBytes / totalBytes);
                        getBinding().prograssbar.setProgress(prograss);
                        Logger.e("视频长传--onPublishProgress---uploadBytes" + uploadBytes + "--totalBytes---" + totalBytes + "---prograss---" + prograss);
                    }

                    @Override
                    public void error(String errorMsg) {
                        // The tip dialog was already closed after the token arrived. Here only the
                        // progress layout is hidden, and the activity stays open so saveAndUpVideo
                        // can be called again.
                        getBinding().rlPrograss.setVisibility(View.GONE);
                        ToastUtils.showToast(getString(R.string.goods_video_up_error));
                        Logger.e("视频长传--error" + errorMsg);

                    }
                });
            }
        });
    }

    /*
     * 删除本地相册中同名的视频，需通过ContentResolver删除系统相册记录
     */
    private void deleteNativeCacheVideo(String videoName) {
        // Every video entry returned by the picker is checked, so each entry with the same name is
        // handled, not just the first.
        ArrayList<TCVideoFileInfo> videoFileInfos = PickerManagerKit.getInstance(getContext()).getAllVideo();

        for (int i = 0; i < videoFileInfos.size(); i++) {
            // Entries with an empty path are skipped, so no File is built from a blank path.
            if (videoFileInfos.get(i).getFileName().equals(videoName) && !EmptyUtil.isEmpty(videoFileInfos.get(i).getFilePath())) {
                File fileNative = new File(videoFileInfos.get(i).getFilePath());
                String filePath = videoFileInfos.get(i).getFilePath();

                if (fileNative.exists()) {
                    Logger.e("删除视频deleteNativeCacheVideo--" + videoName + "---file 路径--" + filePath);
                    //删除视频文件
                    File videoFile = new File(filePath);
                    //删除在相册中添加的媒体文件id
                    int result = getContext().getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{filePath});
                    //直接删除文件
                    if (result > 0) {
                        // The file is removed only when the media store deleted at least one row
                        // for that path; otherwise it stays on disk and only a log line is
                        // written.
                        videoFile.delete();
                    } else {
                        Logger.e("删除文件失败");
                    }
                }
            }
        }
    }


    // 视频裁剪回调
    private IVideoCutKit.OnCutListener mOnCutListener = new IVideoCutKit.OnCutListener() {
        // Both callbacks only log; generating and uploading are driven separately by
        // saveAndUpVideo.
        @Override
        public void onCutterCompleted(UGCKitResult result) {
            Log.i(TAG, "onCutterCompleted");
            int errorCode = result.errorCode;
        }

        @Override
        public void onCutterCanceled() {
            Log.i(TAG, "onCutterCanceled");
        }
    };

    /**
     * Stops playback and detaches the cut listener that init set; nothing in this class attaches
     * it again.
     */
    public void pause() {
        getBinding().videoCutterLayout.stopPlay();
        getBinding().videoCutterLayout.setOnCutListener(null);


    }

    /**
     * Frees the cutter layout; stopping playback is done separately in pause.
     */
    public void destroy() {
        getBinding().videoCutterLayout.release();

    }
}
