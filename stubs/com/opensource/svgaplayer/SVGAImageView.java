// Stand-in for SVGAPlayer's SVGAImageView (not served): an ImageView that "plays" its SVGADrawable
// for the animation's length (frames / fps), telling the callback each frame's step and the finish
// on the main thread. Nothing is drawn.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private boolean animating;
    private int frame;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * This stub plays the frames once and never calls onRepeat or onPause. SVGAPlayer's view, with
     * its default loops of 0, repeats the animation indefinitely and calls onRepeat at the start
     * of each new pass.
     */
    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        final SVGAVideoEntity video = ((SVGADrawable) getDrawable()).getVideoItem();
        final int frames = Math.max(1, video.getFrames());
        final long frameMs = 1000L / Math.max(1, video.getFPS());
        handler.removeCallbacksAndMessages(null);
        animating = true;
        frame = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!animating) {
                    return;
                }
                if (callback != null) {
                    callback.onStep(frame, (frame + 1) / (double) frames);
                }
                frame++;
                if (frame < frames) {
                    handler.postDelayed(this, frameMs);
                } else {
                    animating = false;
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            }
        });
    }

    public void stopAnimation() {
        animating = false;
        handler.removeCallbacksAndMessages(null);
    }
}
