package com.jalleto.dianbo.module.common.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 提示音播放: one looping sound at a time (the link-mic ring).
 */
public class MusicUtils {

    private static MusicUtils sInstance;
    private MediaPlayer mPlayer;

    public static synchronized MusicUtils getInstance() {
        if (sInstance == null) {
            sInstance = new MusicUtils();
        }
        return sInstance;
    }

    /** Plays the raw resource in a loop, in place of what played before. */
    public void playMusic(Context context, int rawResId) {
        // Stops and releases the previous player first, so only one sound plays at a time.
        stopMusic();
        // create returns null when the resource cannot be played; then nothing plays and isPlaying
        // stays false.
        mPlayer = MediaPlayer.create(context, rawResId);
        if (mPlayer != null) {
            mPlayer.setLooping(true);
            mPlayer.start();
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void pauseMusic() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void stopMusic() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            // A released player cannot be reused; null makes the next playMusic create a new one.
            mPlayer = null;
        }
    }
}
