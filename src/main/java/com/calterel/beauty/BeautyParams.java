package com.calterel.beauty;

import android.graphics.Bitmap;

/**
 * 美颜参数: the levels (0..9) chosen on the beauty panel, kept for the whole process, and the
 * filter, green screen, style and sticker of one panel.
 */
public class BeautyParams {
    /**
     * Static, so every panel and BeautyParams instance shares these levels. Unless set below, they
     * start at 0.
     */
    public static int mFilterIndex;
    /**
     * Defaults a new process starts from: filter strength 5, beauty level 4, white level 1.
     */
    public static int mFilterStrength = 5;
    public static int mBeautyLevel = 4;
    public static int mWhiteLevel = 1;
    public static int mRuddyLevel;
    public static int mBigEyeLevel;
    public static int mFaceSlimLevel;
    public static int mFaceVLevel;
    public static int mChinSlimLevel;
    public static int mFaceShortLevel;
    public static int mNoseSlimLevel;
    public static int mEyeLightenLevel;
    public static int mToothWhitenLevel;
    public static int mWrinkleRemoveLevel;
    public static int mPounchRemoveLevel;
    public static int mSmileLinesRemoveLevel;
    public static int mForeheadLevel;
    public static int mEyeDistanceLevel;
    public static int mEyeAngleLevel;
    public static int mMouthShapeLevel;
    public static int mNoseWingLevel;
    public static int mNosePositionLevel;
    public static int mLipsThicknessLevel;
    public static int mFaceBeautyLevel;

    /** 滤镜图, null for none */
    public Bitmap mFilterBmp;
    /** 绿幕文件, "" for none */
    public String mGreenFile = "";
    /** 美颜风格: 0 光滑, 1 自然, 2 天天P图 */
    public int mBeautyStyle;
    /** 动效素材路径, "" for none */
    public String mMotionTmplPath = "";
}
