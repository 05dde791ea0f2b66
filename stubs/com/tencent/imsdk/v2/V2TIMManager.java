/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMManager of the Tencent IM SDK (com.tencent.imsdk:imsdk).
 * The real SDK loads native libraries and talks to the vendor's cloud, so it can't run under
 * Robolectric. This one does the IM work inside the process: login records the logged-in user,
 * and C2C custom messages are kept in the receiver's inbox and handed to the registered message
 * listeners while the receiver is the logged-in user (at once, or when the receiver logs in).
 * Results and messages arrive on the main thread.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {

    /** Error code for a missing userID, userSig, receiver or payload. */
    static final int ERR_INVALID_PARAMETERS = 6017;
    /** Error code for a send before login. */
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static V2TIMManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<V2TIMMessage>> inboxes = new HashMap<>();
    private String loginUser;
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private long msgSeq;

    private V2TIMManager() {
    }

    public static synchronized V2TIMManager getInstance() {
        if (sInstance == null) {
            sInstance = new V2TIMManager();
        }
        return sInstance;
    }

    public void login(final String userID, final String userSig, final V2TIMCallback callback) {
        mainHandler.post(() -> {
            if (isEmpty(userID) || isEmpty(userSig)) {
                if (callback != null) {
                    callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                }
                return;
            }
            synchronized (V2TIMManager.this) {
                loginUser = userID;
            }
            if (callback != null) {
                callback.onSuccess();
            }
            deliverInbox();
        });
    }

    /** The logged-in user's id, or null before login. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    /**
     * Sends customData to userID from the logged-in user.
     *
     * @return the message id, or null when the message was refused (the callback gets the error)
     */
    public String sendC2CCustomMessage(byte[] customData, String userID,
                                       final V2TIMValueCallback<V2TIMMessage> callback) {
        final V2TIMMessage message;
        final int errorCode;
        final String errorDesc;
        synchronized (this) {
            if (loginUser == null) {
                message = null;
                errorCode = ERR_SDK_NOT_LOGGED_IN;
                errorDesc = "not logged in";
            } else if (isEmpty(userID) || customData == null) {
                message = null;
                errorCode = ERR_INVALID_PARAMETERS;
                errorDesc = "receiver or data is empty";
            } else {
                message = new V2TIMMessage(loginUser + "-" + (++msgSeq), loginUser, userID,
                        System.currentTimeMillis() / 1000, customData.clone());
                List<V2TIMMessage> inbox = inboxes.get(userID);
                if (inbox == null) {
                    inbox = new ArrayList<>();
                    inboxes.put(userID, inbox);
                }
                inbox.add(message);
                errorCode = 0;
                errorDesc = null;
            }
        }
        mainHandler.post(() -> {
            if (message == null) {
                if (callback != null) {
                    callback.onError(errorCode, errorDesc);
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(message);
            }
            deliverInbox();
        });
        return message == null ? null : message.getMsgID();
    }

    /** Hands the logged-in user's waiting messages to the listeners, in send order. */
    private void deliverInbox() {
        List<V2TIMMessage> received;
        synchronized (this) {
            received = loginUser == null ? null : inboxes.remove(loginUser);
        }
        if (received == null) {
            return;
        }
        for (V2TIMMessage message : received) {
            for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
                listener.onRecvC2CCustomMessage(message.getMsgID(),
                        new V2TIMUserInfo(message.getSender()),
                        message.getCustomElem().getData().clone());
            }
        }
    }

    /**
     * Changes the logged-in user's profile: the fields set in info (non-null) replace the kept
     * ones. Refused before login.
     */
    public void setSelfInfo(final V2TIMUserFullInfo info, final V2TIMCallback callback) {
        final boolean done;
        synchronized (this) {
            done = loginUser != null && info != null;
            if (done) {
                V2TIMUserFullInfo kept = profiles.get(loginUser);
                if (kept == null) {
                    kept = new V2TIMUserFullInfo();
                    profiles.put(loginUser, kept);
                }
                if (info.getFaceUrl() != null) {
                    kept.setFaceUrl(info.getFaceUrl());
                }
                if (info.getNickName() != null) {
                    kept.setNickname(info.getNickName());
                }
            }
        }
        mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (done) {
                callback.onSuccess();
            } else if (info == null) {
                callback.onError(ERR_INVALID_PARAMETERS, "info is null");
            } else {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
