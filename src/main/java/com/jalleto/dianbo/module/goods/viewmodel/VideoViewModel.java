/*
 * Drives a looping Tencent VOD player bound to the fragment's video view, with an on-disk cache
 * for played videos. The player is created and given the URL in the constructor; startPlay rewinds
 * and resumes it, and resetData stops it and drops it, after which neither startPlay nor playVideo
 * can be used.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.os.Bundle;
import android.os.Environment;

import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentVideoBinding;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

public class VideoViewModel extends BaseViewModel<GoodsFragmentVideoBinding> implements ITXVodPlayListener {
    /**
     * Upper bound on the number of cached videos passed to the player config.
     */
    private static final int MAX_CACHE_ITEM = 5;

    // 视频缓存目录
    private static final String VIDEO_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/txCache";

    private TXVodPlayer mVodPlayer;

    private String mVideoUrl;

    public VideoViewModel(GoodsFragmentVideoBinding binding, String url, boolean isFullScreen) {
        super(binding);
        mVideoUrl = url;
        initPlayConfig(isFullScreen);
    }

    /**
     * 视频播放配置
     */
    private void initPlayConfig(boolean isFullScreen) {
        mVodPlayer = new TXVodPlayer(getContext());
        mVodPlayer.setPlayerView(getBinding().videoView);
        mVodPlayer.setLoop(true);
        mVodPlayer.enableHardwareDecode(false);
        mVodPlayer.setRenderRotation(0);
        mVodPlayer.setRenderMode(1);
        // 配置播放器参数
        TXVodPlayConfig config = new TXVodPlayConfig();
        config.setCacheFolderPath(VIDEO_CACHE_PATH);
        config.setMaxCacheItems(MAX_CACHE_ITEM);
        mVodPlayer.setVodListener(this);
        // The config is applied before the first startPlay call below, so the cache settings cover
        // the initial load.
        mVodPlayer.setConfig(config);
        // Only full-screen use starts playback on load; otherwise the URL is still loaded below,
        // and playback waits for the resume in startPlay().
        mVodPlayer.setAutoPlay(isFullScreen);
        playVideo(mVideoUrl);
    }

    public void playVideo(String playUrl) {
        mVodPlayer.startPlay(playUrl);
    }

    public TXVodPlayer getVodPlayer() {
        return mVodPlayer;
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {

    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    public void resetData() {
        if (EmptyUtil.isNotEmpty(mVodPlayer)) {
            mVodPlayer.stopPlay(true);
            mVodPlayer = null;
        }
        // The video view is destroyed even when the player is already gone.
        getBinding().videoView.onDestroy();
    }

    public void startPlay() {
        // resetData must not have run before this, because it nulls mVodPlayer. Rewinding to 0 and
        // reattaching the view before resume make a paused or preloaded video play from the start.
        mVodPlayer.seek(0);
        mVodPlayer.setPlayerView(getBinding().videoView);
        mVodPlayer.resume();
    }
}
