package com.calterel.beauty;

/**
 * 动效素材: its id, name, download URL and, once downloaded, local path.
 */
public class MotionData {
    public String mMotionId;
    public String mMotionName;
    public String mMotionUrl;
    public String mMotionPath;

    /**
     * Fields are stored as given; none is checked for null.
     */
    public MotionData(String motionId, String motionName, String motionUrl, String motionPath) {
        mMotionId = motionId;
        mMotionName = motionName;
        mMotionUrl = motionUrl;
        mMotionPath = motionPath;
    }
}
