/*
 * Bundles one TXVodPlayer with its play URL, player view, int list position and begin flag. Fields
 * are public as well as exposed through accessors, so code reading playURL directly skips
 * getPlayURL, the only place that maps null to an empty string.
 */
package com.jalleto.dianbo.module.goods.model;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

public class PlayerInfoModel {
    public TXVodPlayer vodPlayer;
    public String playURL;
    public boolean isBegin;
    public View playerView;
    public int pos;

    public TXVodPlayer getVodPlayer() {
        return vodPlayer;
    }

    public void setVodPlayer(TXVodPlayer vodPlayer) {
        this.vodPlayer = vodPlayer;
    }

    public String getPlayURL() {
        return playURL == null ? "" : playURL;
    }

    public void setPlayURL(String playURL) {
        this.playURL = playURL;
    }

    public boolean isBegin() {
        return isBegin;
    }

    public void setBegin(boolean begin) {
        isBegin = begin;
    }

    public View getPlayerView() {
        return playerView;
    }

    public void setPlayerView(View playerView) {
        this.playerView = playerView;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
