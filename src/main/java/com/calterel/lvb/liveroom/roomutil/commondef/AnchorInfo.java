/*
 * Holds an anchor's or room's identity, display fields and accelerated pull-stream URL, and lets
 * Android pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * form a pair: the constructor reads four strings back in exactly the order they were written, and
 * CREATOR calls that constructor when unparcelling.
 */
package com.calterel.lvb.liveroom.roomutil.commondef;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主播/房间 信息
 */

public class AnchorInfo implements Parcelable {

    /**
     * The read order must match writeToParcel field for field; because all four are strings,
     * swapping two reads would silently put values into the wrong fields.
     */
    protected AnchorInfo(Parcel in) {
        userID = in.readString();
        userName = in.readString();
        accelerateURL = in.readString();
        userAvatar = in.readString();
    }

    public static final Creator<AnchorInfo> CREATOR = new Creator<AnchorInfo>() {
        @Override
        public AnchorInfo createFromParcel(Parcel in) {
            return new AnchorInfo(in);
        }

        @Override
        public AnchorInfo[] newArray(int size) {
            return new AnchorInfo[size];
        }
    };

    public String userID;
    public String userName;
    public String accelerateURL;    //加速拉流地址
    public String userAvatar;       //用户头像地址
    public int userLevel;   //级别

    public AnchorInfo() {

    }

    public AnchorInfo(String userID, String userName, String userAvatar, String accelerateURL, int userLevel) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
        this.userLevel = userLevel;
    }

    @Override
    public int hashCode() {
        // Depends on userID alone, so userID must be non-null before the object is hashed, for
        // example as a set or map key.
        return userID.hashCode();
    }

    @Override
    public String toString() {
        return "AnchorInfo{" +
                "userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", accelerateURL='" + accelerateURL + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(userName);
        dest.writeString(accelerateURL);
        dest.writeString(userAvatar);
    }
}
