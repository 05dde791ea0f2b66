// Stand-in for LiteAV's TXLivePushConfig: the pusher's settings (the image pushed while paused).
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    private Bitmap pauseImg;
    private boolean frontCamera = true;

    public void setPauseImg(Bitmap pauseImg) {
        this.pauseImg = pauseImg;
    }

    public Bitmap getPauseImg() {
        return pauseImg;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public boolean getFrontCamera() {
        return frontCamera;
    }
}
