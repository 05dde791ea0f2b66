// Stand-in for LiteAV's TXLivePlayer (decoding and rendering are native): keeps what is played and
// reports the play events the caller listens for on the main thread. No picture is shown.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    private String playUrl;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * Plays an rtmp:// stream or an http(s) .flv stream: 0, then PLAY_EVT_CONNECT_SUCC,
     * PLAY_EVT_RTMP_STREAM_BEGIN and PLAY_EVT_PLAY_BEGIN; -1 for a URL of another kind.
     */
    public int startPlay(String url, int type) {
        String u = url == null ? "" : url.trim().toLowerCase();
        boolean valid = u.startsWith("rtmp://") || ((u.startsWith("http://") || u.startsWith("https://")) && u.contains(".flv"));
        if (!valid) {
            return -1;
        }
        playUrl = url;
        report(TXLiveConstants.PLAY_EVT_CONNECT_SUCC);
        report(TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN);
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playUrl = null;
        return 0;
    }

    public boolean isPlaying() {
        return playUrl != null;
    }

    private void report(final int event) {
        mainHandler.post(() -> {
            ITXLivePlayListener l = listener;
            if (l != null && playUrl != null) {
                l.onPlayEvent(event, new Bundle());
            }
        });
    }
}
