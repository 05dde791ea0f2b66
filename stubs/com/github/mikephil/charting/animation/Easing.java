/*
 * Stand-in for MPAndroidChart (not served): the easing functions the app's charts animate with.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    /**
     * Unlike MPAndroidChart's, this interface is not a TimeInterpolator.
     */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };
}
