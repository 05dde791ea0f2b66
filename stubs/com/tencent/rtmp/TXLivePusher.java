// Stand-in for LiteAV's TXLivePusher (camera capture, encoding and RTMP push are native and need a
// device): keeps the pusher's state (preview, pushing, paused, muted, camera) and reports the push
// events the caller listens for on the main thread. No picture is captured or sent.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private TXCloudVideoView previewView;
    private String pushUrl;
    private boolean paused;
    private boolean mute;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
    }

    public boolean isCameraPreviewing() {
        return previewView != null;
    }

    /** Starts pushing to an rtmp:// URL: 0, then PUSH_EVT_CONNECT_SUCC and PUSH_EVT_PUSH_BEGIN; -1 for another URL. */
    public int startPusher(String url) {
        if (url == null || !url.trim().toLowerCase().startsWith("rtmp://")) {
            return -1;
        }
        pushUrl = url;
        paused = false;
        report(TXLiveConstants.PUSH_EVT_CONNECT_SUCC, "connected");
        report(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, "push begin");
        return 0;
    }

    public void stopPusher() {
        pushUrl = null;
        paused = false;
    }

    public boolean isPushing() {
        return pushUrl != null;
    }

    /** While paused the pusher sends the config's pause image and no sound. */
    public void pausePusher() {
        // Only the flag is set here and nothing is sent, unlike the SDK, which pushes the config's
        // pause image while paused.
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void switchCamera() {
        config.setFrontCamera(!config.getFrontCamera());
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    private void report(final int event, final String description) {
        mainHandler.post(() -> {
            ITXLivePushListener l = listener;
            if (l != null && pushUrl != null) {
                Bundle bundle = new Bundle();
                bundle.putString(TXLiveConstants.EVT_DESCRIPTION, description);
                l.onPushEvent(event, bundle);
            }
        });
    }
}
