/*
 * Adapts the beauty panel's IBeautyKit calls to the live room: every setter looks up the room's
 * TXBeautyManager through manager() and forwards its argument. setFilterStrength is the only one
 * that rescales its value, and setFilter drops the index it receives. Every other value passes
 * through unchanged, so the accepted ranges are whatever TXBeautyManager accepts.
 */
package com.calterel.lvb.liveroom.ui.fragment;

import android.graphics.Bitmap;

import com.calterel.beauty.IBeautyKit;
import com.calterel.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.beauty.TXBeautyManager;

/**
 * 直播间美颜: hands every setting of the beauty panel to the live room's pusher (its beauty
 * manager).
 */
public class LiveRoomBeautyKit implements IBeautyKit {

    /**
     * The room whose beauty manager receives every setting. It must be non-null, because manager()
     * dereferences it on each call.
     */
    private final MLVBLiveRoom mLiveRoom;

    public LiveRoomBeautyKit(MLVBLiveRoom liveRoom) {
        mLiveRoom = liveRoom;
    }

    /**
     * Fetched afresh on each call rather than cached, so a setting goes to whatever beauty manager
     * the room returns at that moment.
     */
    private TXBeautyManager manager() {
        return mLiveRoom.getBeautyManager();
    }

    @Override
    public void setFilter(Bitmap filterImage, int index) {
        // Only the bitmap is forwarded; index is not used here.
        manager().setFilter(filterImage);
    }

    @Override
    public void setGreenScreenFile(String path) {
        manager().setGreenScreenFile(path);
    }

    @Override
    public void setBeautyStyle(int style) {
        manager().setBeautyStyle(style);
    }

    @Override
    public void setMotionTmpl(String tmplPath) {
        manager().setMotionTmpl(tmplPath);
    }

    @Override
    public void setFilterStrength(float strength) {
        // The panel strength is divided by ten before it reaches the manager: a panel value of 5
        // becomes 0.5, and 10 becomes 1.0.
        manager().setFilterStrength(strength / 10f);
    }

    @Override
    public void setBeautyLevel(float level) {
        // This and the level setters below forward the value without scaling, unlike
        // setFilterStrength.
        manager().setBeautyLevel(level);
    }

    @Override
    public void setWhitenessLevel(float level) {
        manager().setWhitenessLevel(level);
    }

    @Override
    public void setRuddyLevel(float level) {
        manager().setRuddyLevel(level);
    }

    @Override
    public void setEyeScaleLevel(float level) {
        manager().setEyeScaleLevel(level);
    }

    @Override
    public void setFaceSlimLevel(float level) {
        manager().setFaceSlimLevel(level);
    }

    @Override
    public void setFaceVLevel(float level) {
        manager().setFaceVLevel(level);
    }

    @Override
    public void setChinLevel(float level) {
        manager().setChinLevel(level);
    }

    @Override
    public void setFaceShortLevel(float level) {
        manager().setFaceShortLevel(level);
    }

    @Override
    public void setNoseSlimLevel(float level) {
        manager().setNoseSlimLevel(level);
    }

    @Override
    public void setEyeLightenLevel(float level) {
        manager().setEyeLightenLevel(level);
    }

    @Override
    public void setToothWhitenLevel(float level) {
        manager().setToothWhitenLevel(level);
    }

    @Override
    public void setWrinkleRemoveLevel(float level) {
        manager().setWrinkleRemoveLevel(level);
    }

    @Override
    public void setPounchRemoveLevel(float level) {
        manager().setPounchRemoveLevel(level);
    }

    @Override
    public void setSmileLinesRemoveLevel(float level) {
        manager().setSmileLinesRemoveLevel(level);
    }

    @Override
    public void setForeheadLevel(float level) {
        manager().setForeheadLevel(level);
    }

    @Override
    public void setEyeDistanceLevel(float level) {
        manager().setEyeDistanceLevel(level);
    }

    @Override
    public void setEyeAngleLevel(float level) {
        manager().setEyeAngleLevel(level);
    }

    @Override
    public void setMouthShapeLevel(float level) {
        manager().setMouthShapeLevel(level);
    }

    @Override
    public void setNoseWingLevel(float level) {
        manager().setNoseWingLevel(level);
    }

    @Override
    public void setNosePositionLevel(float level) {
        manager().setNosePositionLevel(level);
    }

    @Override
    public void setLipsThicknessLevel(float level) {
        manager().setLipsThicknessLevel(level);
    }

    @Override
    public void setFaceBeautyLevel(float level) {
        manager().setFaceBeautyLevel(level);
    }
}
