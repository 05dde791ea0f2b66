/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMFriendshipManager of the Tencent IM SDK
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * Each user's IM blacklist, kept in the process for the logged-in user; results and the friend
 * listener's blacklist events arrive on the main thread.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMFriendshipManager {

    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Owner user id -> the user ids he has blacklisted. */
    private final Map<String, Set<String>> blackLists = new HashMap<>();
    private V2TIMFriendshipListener friendListener;

    private V2TIMFriendshipManager() {
    }

    /** Takes the users off the logged-in user's blacklist; one result per user (0 = done). */
    public void deleteFromBlackList(List<String> userIDList, final V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            post(() -> {
                if (callback != null) {
                    callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
            });
            return;
        }
        final List<V2TIMFriendOperationResult> results = new ArrayList<>();
        synchronized (this) {
            Set<String> blackList = blackLists.computeIfAbsent(owner, o -> new HashSet<>());
            for (String userID : userIDList) {
                blackList.remove(userID);
                results.add(new V2TIMFriendOperationResult(userID, 0));
            }
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess(results);
            }
            V2TIMFriendshipListener listener = friendListener;
            if (listener != null) {
                listener.onBlackListDeleted(new ArrayList<>(userIDList));
            }
        });
    }

    /** Whether the logged-in user has userID on his blacklist. */
    public synchronized boolean isInBlackList(String userID) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        Set<String> blackList = owner == null ? null : blackLists.get(owner);
        return blackList != null && blackList.contains(userID);
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void setFriendListener(V2TIMFriendshipListener listener) {
        friendListener = listener;
    }

    /** Puts the users on the logged-in user's blacklist; one result per user (0 = done). */
    public void addToBlackList(List<String> userIDList, final V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            post(() -> {
                if (callback != null) {
                    callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
            });
            return;
        }
        final List<V2TIMFriendOperationResult> results = new ArrayList<>();
        final List<V2TIMFriendInfo> added = new ArrayList<>();
        synchronized (this) {
            Set<String> blackList = blackLists.computeIfAbsent(owner, o -> new HashSet<>());
            for (String userID : userIDList) {
                blackList.add(userID);
                results.add(new V2TIMFriendOperationResult(userID, 0));
                added.add(new V2TIMFriendInfo(userID));
            }
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess(results);
            }
            V2TIMFriendshipListener listener = friendListener;
            if (listener != null) {
                listener.onBlackListAdd(added);
            }
        });
    }
}
