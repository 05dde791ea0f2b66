/*
 * Plays a single video URL in a looping player bound to the binding's videoView, with a small
 * on-disk cache. Whether playback starts automatically comes from the constructor flag. The
 * constructor also records a page-view point. onpause pauses the player and destroy stops it and
 * tears down the view; the player callbacks are left empty.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.os.Bundle;
import android.os.Environment;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.utils.NetworkUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsVideoPreviewBinding;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.HashMap;
import java.util.Map;

public class GoodsVideoPreviewViewModel extends BaseViewModel<GoodsVideoPreviewBinding> implements ITXVodPlayListener {


    /**
     * The cache lives in a txCache folder under external storage and holds at most MAX_CACHE_ITEM
     * (5) entries.
     */
    private static final String VIDEO_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/txCache";
    private static final int MAX_CACHE_ITEM = 5;
    private TXVodPlayer mVodPlayer;
    private String mVideoUrl;

    /**
     * bool is passed to setAutoPlay in initPlayConfig; url is played straight away.
     */
    public GoodsVideoPreviewViewModel(GoodsVideoPreviewBinding binding, String url,boolean bool) {
        super(binding);
        mVideoUrl = url;
        initPlayConfig(bool);
        burryPointEvent();
    }

    /** 数据埋点
     */
    public void burryPointEvent() {
        Map<String, Object> map = new HashMap<>();
        map.put("from_page", "1");
        DataBuryingPointUtils.buryingPoint("browse_video", "pv", "view", map);
    }
    private void initPlayConfig(boolean bool) {
        mVodPlayer = new TXVodPlayer(getContext());
        mVodPlayer.setPlayerView(getBinding().videoView);
        mVodPlayer.setLoop(true);
        // Hardware decoding is turned off, so the player decodes in software.
        mVodPlayer.enableHardwareDecode(false);
        mVodPlayer.setRenderRotation(0);
        mVodPlayer.setRenderMode(1);
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        mPlayConfig.setCacheFolderPath(VIDEO_CACHE_PATH);
        mPlayConfig.setMaxCacheItems(MAX_CACHE_ITEM);
        // The listener and config are set before playVideo at the end of this method, so they
        // apply to the first playback.
        mVodPlayer.setVodListener(this);
        mVodPlayer.setConfig(mPlayConfig);
        if(bool) {
            mVodPlayer.setAutoPlay(true);
        }else {
            mVodPlayer.setAutoPlay(false);
        }
        playVideo(mVideoUrl);

    }


    public void playVideo(String url) {
        // On a 4G connection the user only gets a toast; playback still starts.
        if (NetworkUtils.is4G()){
            ToastUtils.showToast(getString(R.string.goods_not_wifi));
        }
        mVodPlayer.startPlay(url);
    }


    public void onpause() {
        mVodPlayer.pause();

    }

    /**
     * stopPlay(true) stops the player before the bound view's onDestroy is called.
     */
    public void destroy() {
        mVodPlayer.stopPlay(true);
        getBinding().videoView.onDestroy();
    }


    /**
     * Both player callbacks are empty, so play events and network status are ignored.
     */
    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {

    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }
}
