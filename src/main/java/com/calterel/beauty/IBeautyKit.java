/*
 * Receives each setting chosen on the beauty panel, one setter per setting, and the live room
 * passes them on. The level setters take floats, while BeautyParams keeps the chosen levels as
 * ints.
 */
package com.calterel.beauty;

import android.graphics.Bitmap;

/**
 * 美颜设置的去处: the beauty panel hands every setting to it, the live room forwards them to its
 * pusher.
 */
public interface IBeautyKit {
    /**
     * BeautyParams uses a null filter bitmap for no filter; index is the filter's position, as
     * kept in mFilterIndex.
     */
    void setFilter(Bitmap filterImage, int index);

    void setFilterStrength(float strength);

    /**
     * BeautyParams keeps "" as its green screen value when none is chosen.
     */
    void setGreenScreenFile(String path);

    /**
     * The style values follow BeautyParams.mBeautyStyle: 0, 1 or 2.
     */
    void setBeautyStyle(int style);

    void setBeautyLevel(float level);

    void setWhitenessLevel(float level);

    void setRuddyLevel(float level);

    void setEyeScaleLevel(float level);

    void setFaceSlimLevel(float level);

    void setFaceVLevel(float level);

    void setChinLevel(float level);

    void setFaceShortLevel(float level);

    void setNoseSlimLevel(float level);

    void setEyeLightenLevel(float level);

    void setToothWhitenLevel(float level);

    void setWrinkleRemoveLevel(float level);

    void setPounchRemoveLevel(float level);

    void setSmileLinesRemoveLevel(float level);

    void setForeheadLevel(float level);

    void setEyeDistanceLevel(float level);

    void setEyeAngleLevel(float level);

    void setMouthShapeLevel(float level);

    void setNoseWingLevel(float level);

    void setNosePositionLevel(float level);

    void setLipsThicknessLevel(float level);

    void setFaceBeautyLevel(float level);

    /**
     * BeautyParams keeps "" as its motion template path when none is chosen.
     */
    void setMotionTmpl(String tmplPath);
}
