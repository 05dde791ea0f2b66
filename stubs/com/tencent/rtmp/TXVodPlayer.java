/*
 * Stand-in for LiteAV's TXVodPlayer (the SDK decodes and renders video natively; not runnable here).
 * It decodes nothing and its view shows nothing, but it keeps the player's state and reports the
 * events the code listens for, in order, on the main thread: startPlay loads the URL and reports
 * PLAY_EVT_VOD_PLAY_PREPARED; the first time it plays (auto-play, or resume during or after the load) it
 * reports PLAY_EVT_RCV_FIRST_I_FRAME then PLAY_EVT_PLAY_BEGIN. An empty URL reports
 * PLAY_ERR_NET_DISCONNECT instead. stopPlay ends it; events of a stopped load are dropped.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener mListener;
    private TXCloudVideoView mPlayerView;
    private TXVodPlayConfig mConfig;
    private boolean mAutoPlay = true;
    private boolean mLoop;
    private boolean mMute;
    private boolean mHardwareDecode = true;
    private int mRenderMode;
    private int mRenderRotation;
    private String mUrl;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mBegun;
    /** Plays once loaded: auto-play, or resumed while loading (and not paused since). */
    private boolean mPlayWhenPrepared;
    private int mPosition;
    /** Counts loads, so the events of a load that was stopped are dropped. */
    private int mLoad;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        mListener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        mConfig = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void enableHardwareDecode(boolean enable) {
        mHardwareDecode = enable;
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    /** Loads the URL; 0 when started, -1 for an empty URL (reported as an error event). */
    public int startPlay(String url) {
        final int load = ++mLoad;
        mUrl = url;
        mPrepared = false;
        mBegun = false;
        mPlaying = false;
        mPosition = 0;
        mPlayWhenPrepared = mAutoPlay;
        if (url == null || url.isEmpty()) {
            post(load, TXLiveConstants.PLAY_ERR_NET_DISCONNECT);
            return -1;
        }
        mHandler.post(() -> {
            if (load != mLoad) {
                return;
            }
            mPrepared = true;
            report(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
            if (mPlayWhenPrepared) {
                play(load);
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mLoad++;
        mPrepared = false;
        mPlaying = false;
        mBegun = false;
        mUrl = null;
        return 0;
    }

    public void pause() {
        mPlaying = false;
        mPlayWhenPrepared = false;
    }

    public void resume() {
        if (mUrl == null) {
            return;
        }
        if (mPrepared) {
            play(mLoad);
        } else {
            // Not loaded yet: it plays once the load is done.
            mPlayWhenPrepared = true;
        }
    }

    /**
     * Only the position is kept and nothing is played, so getCurrentPlaybackTime stays at the last
     * seek (0 after startPlay), unlike the SDK, where it advances during playback.
     */
    public void seek(int seconds) {
        mPosition = seconds;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isMute() {
        return mMute;
    }

    public boolean isLoop() {
        return mLoop;
    }

    public String getPlayURL() {
        return mUrl;
    }

    public TXCloudVideoView getPlayerView() {
        return mPlayerView;
    }

    public TXVodPlayConfig getConfig() {
        return mConfig;
    }

    public float getCurrentPlaybackTime() {
        return mPosition;
    }

    private void play(int load) {
        mPlaying = true;
        if (!mBegun) {
            mBegun = true;
            post(load, TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
            // No progress or PLAY_EVT_PLAY_END events ever follow, unlike the SDK, which reports
            // them as playback reaches the end.
            post(load, TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        }
    }

    private void post(int load, int event) {
        mHandler.post(() -> {
            if (load == mLoad) {
                report(event);
            }
        });
    }

    private void report(int event) {
        if (mListener != null) {
            mListener.onPlayEvent(this, event, new Bundle());
        }
    }
}
