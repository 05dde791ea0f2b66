/* Stand-in for TakePhoto (com.jph.takephoto, not served): the outcome of one pick. */
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    /** The picked image; null in a failed result. */
    public TImage getImage() {
        return image;
    }
}
