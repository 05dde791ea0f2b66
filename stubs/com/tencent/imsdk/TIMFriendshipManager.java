/*
 * Stand-in for com.tencent.imsdk.TIMFriendshipManager of the Tencent IM SDK's older API
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * Reads users' profiles from the in-process IM stand-in (V2TIMManager), in the order asked.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** forceUpdate makes no difference here: the profiles are always the current ones. */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate,
                                final TIMValueCallBack<List<TIMUserProfile>> callback) {
        V2TIMManager.getInstance().getUsersInfo(identifiers, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                List<TIMUserProfile> profiles = new ArrayList<>();
                for (V2TIMUserFullInfo info : infos) {
                    profiles.add(new TIMUserProfile(info.getUserID(), info.getLevel()));
                }
                if (callback != null) {
                    callback.onSuccess(profiles);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
