// Stand-in for LiteAV's TXBeautyManager (the beauty filters run natively on the camera picture):
// keeps each setting it is given, which the pusher would apply to what it captures.
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Records each setter's argument in a map keyed by that setter's name, so getSetting reads back
 * the last value given and a repeated call overwrites the earlier one; no setter here changes any
 * picture, unlike LiteAV, where these setters alter the captured video.
 */
public class TXBeautyManager {
    private final Map<String, Object> settings = new HashMap<>();

    /** The value last given to the setter of that name (e.g. "setBeautyLevel"), or null. */
    public Object getSetting(String name) {
        return settings.get(name);
    }

    private void keep(String name, Object value) {
        settings.put(name, value);
    }

    public void setBeautyStyle(int style) { keep("setBeautyStyle", style); }
    public void setBeautyLevel(float level) { keep("setBeautyLevel", level); }
    public void setWhitenessLevel(float level) { keep("setWhitenessLevel", level); }
    public void setRuddyLevel(float level) { keep("setRuddyLevel", level); }
    public void setFilter(Bitmap image) { keep("setFilter", image); }
    public void setFilterStrength(float strength) { keep("setFilterStrength", strength); }
    public void setGreenScreenFile(String file) { keep("setGreenScreenFile", file); }
    public void setEyeScaleLevel(float level) { keep("setEyeScaleLevel", level); }
    public void setFaceSlimLevel(float level) { keep("setFaceSlimLevel", level); }
    public void setFaceVLevel(float level) { keep("setFaceVLevel", level); }
    public void setChinLevel(float level) { keep("setChinLevel", level); }
    public void setFaceShortLevel(float level) { keep("setFaceShortLevel", level); }
    public void setNoseSlimLevel(float level) { keep("setNoseSlimLevel", level); }
    public void setEyeLightenLevel(float level) { keep("setEyeLightenLevel", level); }
    public void setToothWhitenLevel(float level) { keep("setToothWhitenLevel", level); }
    public void setWrinkleRemoveLevel(float level) { keep("setWrinkleRemoveLevel", level); }
    public void setPounchRemoveLevel(float level) { keep("setPounchRemoveLevel", level); }
    public void setSmileLinesRemoveLevel(float level) { keep("setSmileLinesRemoveLevel", level); }
    public void setForeheadLevel(float level) { keep("setForeheadLevel", level); }
    public void setEyeDistanceLevel(float level) { keep("setEyeDistanceLevel", level); }
    public void setEyeAngleLevel(float level) { keep("setEyeAngleLevel", level); }
    public void setMouthShapeLevel(float level) { keep("setMouthShapeLevel", level); }
    public void setNoseWingLevel(float level) { keep("setNoseWingLevel", level); }
    public void setNosePositionLevel(float level) { keep("setNosePositionLevel", level); }
    public void setLipsThicknessLevel(float level) { keep("setLipsThicknessLevel", level); }
    public void setFaceBeautyLevel(float level) { keep("setFaceBeautyLevel", level); }
    public void setMotionTmpl(String tmplPath) { keep("setMotionTmpl", tmplPath); }
}
