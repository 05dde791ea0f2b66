/* Stand-in for uCrop (com.yalantis.ucrop, not served): one crop ratio offered to the user. */
package com.yalantis.ucrop.model;

/**
 * Not Parcelable, unlike uCrop's AspectRatio, which is.
 */
public class AspectRatio {
    private final String title;
    private final float x;
    private final float y;

    /** title null shows "x:y". */
    public AspectRatio(String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }

    public String getTitle() {
        return title;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
