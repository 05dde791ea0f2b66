/* Stand-in for TakePhoto (com.jph.takephoto, not served): one picked image. */
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String originalPath) {
        return new TImage(originalPath);
    }

    /** The local path of the picked or captured file. */
    public String getOriginalPath() {
        return originalPath;
    }
}
