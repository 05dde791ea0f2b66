/*
 * Room description passed between components as a Parcelable. The parcel carries roomID, roomInfo,
 * roomName, roomCreator, mixedPlayURL, the pusher list and audienceCount, in that order.
 * audiences, address, startTime and leaveSeconds are not written, so a copy read back from a
 * parcel has them as null, null, 0 and 0.
 */
package com.calterel.lvb.liveroom.roomutil.commondef;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间信息
 */

public class RoomInfo implements Parcelable {

    public String roomID;
    public String roomInfo;
    public String roomName;
    public String roomCreator;
    public String mixedPlayURL;
    public List<AnchorInfo> pushers;
    public int audienceCount;
    /** 观众列表, sent with the room's audience sync (type 18); not parcelled. */
    public List<UserInfo> audiences;
    /** 主播位置 */
    public String address;
    /** 开播时间 (ms) */
    public long startTime;
    /** 暂离剩余秒数, 0 while the anchor is there */
    public int leaveSeconds;

    public RoomInfo() {

    }

    public RoomInfo(String roomID, String roomInfo, String roomName, String roomCreator, String mixedPlayURL, List<AnchorInfo> pushers) {
        this.roomID = roomID;
        this.roomInfo = roomInfo;
        this.roomName = roomName;
        this.roomCreator = roomCreator;
        this.mixedPlayURL = mixedPlayURL;
        this.pushers = pushers;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go at the
     * same position in both methods, or every later value is read shifted.
     */
    protected RoomInfo(Parcel in) {
        roomID = in.readString();
        roomInfo = in.readString();
        roomName = in.readString();
        roomCreator = in.readString();
        mixedPlayURL = in.readString();
        pushers = in.createTypedArrayList(AnchorInfo.CREATOR);
        audienceCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomID);
        dest.writeString(roomInfo);
        dest.writeString(roomName);
        dest.writeString(roomCreator);
        dest.writeString(mixedPlayURL);
        // A null pusher list is written as an empty one, so createTypedArrayList on the reading
        // side yields an empty list rather than null.
        dest.writeTypedList(pushers == null ? new ArrayList<AnchorInfo>() : pushers);
        dest.writeInt(audienceCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel in) {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };
}
