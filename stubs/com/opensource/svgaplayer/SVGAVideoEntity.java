// Stand-in for SVGAPlayer's SVGAVideoEntity (SVGAPlayer-Android is not served): a decoded animation
// as far as the caller needs it, its frame count and frame rate (from the file's movie spec).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int frames;
    private final int fps;

    SVGAVideoEntity(int frames, int fps) {
        this.frames = frames;
        this.fps = fps;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}
