/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMManager of the Tencent IM SDK (com.tencent.imsdk:imsdk).
 * The real SDK loads native libraries and talks to the vendor's cloud, so it can't run under
 * Robolectric. This one does the IM work inside the process: login records the logged-in user,
 * and C2C custom messages are kept in the receiver's inbox and handed to the registered message
 * listeners while the receiver is the logged-in user (at once, or when the receiver logs in).
 * Each message also updates both sides' C2C conversations (newest message, the receiver's unread
 * count), which the conversation and message managers list, mark read and delete for the
 * logged-in user; users' profiles (nickname, avatar) are kept as they set them. C2C text messages
 * travel the same way, and each side keeps the history of its conversations.
 * Results, messages and conversation changes arrive on the main thread.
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

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** One user's side of a C2C conversation. */
    private static final class ConversationRecord {
        V2TIMMessage lastMessage;
        int unreadCount;
        /** Raised on each new message: orders conversations whose messages share a second. */
        long order;
    }

    private static V2TIMManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<V2TIMMessage>> inboxes = new HashMap<>();
    private String loginUser;
    private boolean loggingIn;
    private long msgSeq;
    /** Owner user id -> peer user id -> the owner's record of the conversation. */
    private final Map<String, Map<String, ConversationRecord>> conversations = new HashMap<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private V2TIMConversationListener conversationListener;
    /** Owner user id -> peer user id -> the owner's messages with peer, in send order. */
    private final Map<String, Map<String, List<V2TIMMessage>>> histories = new HashMap<>();

    private V2TIMManager() {
    }

    public static synchronized V2TIMManager getInstance() {
        if (sInstance == null) {
            sInstance = new V2TIMManager();
        }
        return sInstance;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    public void login(final String userID, final String userSig, final V2TIMCallback callback) {
        synchronized (this) {
            loggingIn = true;
        }
        mainHandler.post(() -> {
            if (isEmpty(userID) || isEmpty(userSig)) {
                synchronized (V2TIMManager.this) {
                    loggingIn = false;
                }
                if (callback != null) {
                    callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                }
                return;
            }
            synchronized (V2TIMManager.this) {
                loginUser = userID;
                loggingIn = false;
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

    /** V2TIM_STATUS_LOGINED, V2TIM_STATUS_LOGINING (a login under way) or V2TIM_STATUS_LOGOUT. */
    public synchronized int getLoginStatus() {
        if (loggingIn) {
            return V2TIM_STATUS_LOGINING;
        }
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    /** The profiles of the users asked for; a user who never set one has only his id. */
    public void getUsersInfo(List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        final List<V2TIMUserFullInfo> infos = new ArrayList<>();
        synchronized (this) {
            if (userIDList != null) {
                for (String userID : userIDList) {
                    infos.add(profile(userID).copy());
                }
            }
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onSuccess(infos);
            }
        });
    }

    /** Keeps the nickname and avatar given (those not null) in the logged-in user's profile. */
    public void setSelfInfo(V2TIMUserFullInfo info, final V2TIMCallback callback) {
        final boolean done;
        synchronized (this) {
            done = loginUser != null && info != null;
            if (done) {
                profile(loginUser).merge(info);
            }
        }
        mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (done) {
                callback.onSuccess();
            } else {
                callback.onError(loginUser == null ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_PARAMETERS,
                        loginUser == null ? "not logged in" : "info is null");
            }
        });
    }

    private V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo profile = profiles.get(userID);
        if (profile == null) {
            profile = new V2TIMUserFullInfo(userID);
            profiles.put(userID, profile);
        }
        return profile;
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
                message = new V2TIMMessage(loginUser + "-" + (++msgSeq), msgSeq, loginUser, userID,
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
        return finishSend(message, userID, errorCode, errorDesc, callback);
    }

    /**
     * After a C2C send: puts an accepted message in both sides' conversations, then tells the
     * callback (the error for a refused one), the conversation listeners and the receiver's inbox.
     */
    private String finishSend(final V2TIMMessage message, final String userID, final int errorCode,
                              final String errorDesc, final V2TIMValueCallback<V2TIMMessage> callback) {
        final boolean newForSender = message != null && record(message.getSender(), userID, message, false);
        final boolean newForReceiver = message != null && record(userID, message.getSender(), message, true);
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
            notifyConversation(message.getSender(), userID, newForSender);
            notifyConversation(userID, message.getSender(), newForReceiver);
            deliverInbox();
        });
        return message == null ? null : message.getMsgID();
    }

    /** Puts the message in owner's conversation with peer; true when that conversation is new. */
    private synchronized boolean record(String owner, String peer, V2TIMMessage message, boolean unread) {
        Map<String, ConversationRecord> byPeer = conversations.get(owner);
        if (byPeer == null) {
            byPeer = new HashMap<>();
            conversations.put(owner, byPeer);
        }
        ConversationRecord record = byPeer.get(peer);
        boolean isNew = record == null;
        if (isNew) {
            record = new ConversationRecord();
            byPeer.put(peer, record);
        }
        record.lastMessage = message;
        record.order = message.getSeq();
        histories.computeIfAbsent(owner, o -> new HashMap<>()).computeIfAbsent(peer, p -> new ArrayList<>()).add(message);
        if (unread) {
            record.unreadCount++;
        }
        return isNew;
    }

    /** Tells the conversation listener of owner's changed conversation with peer, when owner is logged in. */
    private void notifyConversation(String owner, String peer, boolean isNew) {
        V2TIMConversation conversation;
        V2TIMConversationListener listener;
        synchronized (this) {
            conversation = owner.equals(loginUser) ? snapshot(owner, peer) : null;
            listener = conversationListener;
        }
        if (conversation == null || listener == null) {
            return;
        }
        List<V2TIMConversation> changed = new ArrayList<>();
        changed.add(conversation);
        if (isNew) {
            listener.onNewConversation(changed);
        } else {
            listener.onConversationChanged(changed);
        }
    }

    private V2TIMConversation snapshot(String owner, String peer) {
        Map<String, ConversationRecord> byPeer = conversations.get(owner);
        ConversationRecord record = byPeer == null ? null : byPeer.get(peer);
        if (record == null) {
            return null;
        }
        V2TIMUserFullInfo profile = profiles.get(peer);
        String nickName = profile == null ? null : profile.getNickName();
        return new V2TIMConversation(V2TIMConversationManager.C2C_PREFIX + peer, V2TIMConversation.V2TIM_C2C,
                peer, isEmpty(nickName) ? peer : nickName, profile == null ? null : profile.getFaceUrl(),
                record.unreadCount, record.lastMessage);
    }

    synchronized void setConversationListener(V2TIMConversationListener listener) {
        conversationListener = listener;
    }

    /** The logged-in user's conversations, newest message first, from index nextSeq on. */
    void getConversationList(final long nextSeq, final int count,
                             final V2TIMValueCallback<V2TIMConversationResult> callback) {
        mainHandler.post(() -> {
            V2TIMConversationResult result = null;
            synchronized (V2TIMManager.this) {
                if (loginUser != null) {
                    Map<String, ConversationRecord> byPeer = conversations.get(loginUser);
                    List<String> peers = byPeer == null ? new ArrayList<>() : new ArrayList<>(byPeer.keySet());
                    final Map<String, ConversationRecord> records = byPeer;
                    peers.sort((a, b) -> {
                        ConversationRecord ra = records.get(a);
                        ConversationRecord rb = records.get(b);
                        int byTime = Long.compare(rb.lastMessage.getTimestamp(), ra.lastMessage.getTimestamp());
                        return byTime != 0 ? byTime : Long.compare(rb.order, ra.order);
                    });
                    int from = (int) Math.min(Math.max(nextSeq, 0), peers.size());
                    int to = (int) Math.min((long) from + Math.max(count, 0), peers.size());
                    List<V2TIMConversation> page = new ArrayList<>();
                    for (String peer : peers.subList(from, to)) {
                        page.add(snapshot(loginUser, peer));
                    }
                    result = new V2TIMConversationResult(to, to >= peers.size(), page);
                }
            }
            if (callback == null) {
                return;
            }
            if (result == null) {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                callback.onSuccess(result);
            }
        });
    }

    /** Removes the logged-in user's conversation; the other side keeps his. */
    void deleteConversation(final String conversationID, final V2TIMCallback callback) {
        mainHandler.post(() -> {
            int errorCode = 0;
            synchronized (V2TIMManager.this) {
                String peer = conversationID != null && conversationID.startsWith(V2TIMConversationManager.C2C_PREFIX)
                        ? conversationID.substring(V2TIMConversationManager.C2C_PREFIX.length()) : null;
                Map<String, ConversationRecord> byPeer = loginUser == null ? null : conversations.get(loginUser);
                if (loginUser == null) {
                    errorCode = ERR_SDK_NOT_LOGGED_IN;
                } else if (peer == null || byPeer == null || byPeer.remove(peer) == null) {
                    errorCode = ERR_INVALID_PARAMETERS;
                }
            }
            if (callback == null) {
                return;
            }
            if (errorCode == 0) {
                callback.onSuccess();
            } else {
                callback.onError(errorCode, errorCode == ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "no such conversation");
            }
        });
    }

    /** Clears the unread count of the logged-in user's conversation with userID. */
    void markC2CMessageAsRead(final String userID, final V2TIMCallback callback) {
        mainHandler.post(() -> {
            String owner;
            boolean changed = false;
            synchronized (V2TIMManager.this) {
                owner = loginUser;
                Map<String, ConversationRecord> byPeer = owner != null ? conversations.get(owner) : null;
                ConversationRecord record = byPeer == null || userID == null ? null : byPeer.get(userID);
                if (record != null && record.unreadCount > 0) {
                    record.unreadCount = 0;
                    changed = true;
                }
            }
            if (callback != null) {
                if (owner != null) {
                    callback.onSuccess();
                } else {
                    callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
            }
            if (changed) {
                notifyConversation(owner, userID, false);
            }
        });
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
            if (message.getGroupID() != null) {
                deliverGroupMessage(message);
                continue;
            }
            for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
                if (message.getTextElem() != null) {
                    listener.onRecvC2CTextMessage(message.getMsgID(), new V2TIMUserInfo(message.getSender()),
                            message.getTextElem().getText());
                    continue;
                }
                listener.onRecvC2CCustomMessage(message.getMsgID(),
                        new V2TIMUserInfo(message.getSender()),
                        message.getCustomElem().getData().clone());
            }
        }
    }

    /**
     * Sends a text to userID from the logged-in user, as sendC2CCustomMessage does.
     *
     * @return the message id, or null when the message was refused (the callback gets the error)
     */
    public String sendC2CTextMessage(String text, String userID, final V2TIMValueCallback<V2TIMMessage> callback) {
        final V2TIMMessage message;
        final int errorCode;
        final String errorDesc;
        synchronized (this) {
            if (loginUser == null) {
                message = null;
                errorCode = ERR_SDK_NOT_LOGGED_IN;
                errorDesc = "not logged in";
            } else if (isEmpty(userID) || isEmpty(text)) {
                message = null;
                errorCode = ERR_INVALID_PARAMETERS;
                errorDesc = "receiver or text is empty";
            } else {
                message = new V2TIMMessage(loginUser + "-" + (++msgSeq), msgSeq, loginUser, userID,
                        System.currentTimeMillis() / 1000, text);
                inboxes.computeIfAbsent(userID, u -> new ArrayList<>()).add(message);
                errorCode = 0;
                errorDesc = null;
            }
        }
        return finishSend(message, userID, errorCode, errorDesc, callback);
    }

    /** Up to count of the logged-in user's messages with userID sent before lastMsg (null: the newest), newest first. */
    void getC2CHistoryMessageList(final String userID, final int count, final V2TIMMessage lastMsg,
                                  final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        mainHandler.post(() -> {
            List<V2TIMMessage> page = null;
            synchronized (V2TIMManager.this) {
                if (loginUser != null) {
                    Map<String, List<V2TIMMessage>> byPeer = histories.get(loginUser);
                    List<V2TIMMessage> all = byPeer == null || userID == null || byPeer.get(userID) == null
                            ? new ArrayList<>() : byPeer.get(userID);
                    page = new ArrayList<>();
                    for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                        if (lastMsg == null || all.get(i).getSeq() < lastMsg.getSeq()) {
                            page.add(all.get(i));
                        }
                    }
                }
            }
            if (callback == null) {
                return;
            }
            if (page == null) {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                callback.onSuccess(page);
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // ---- Groups (live rooms): created, joined, left and dismissed in the process. A group message
    // goes to each member's inbox but the sender's and reaches a member's listeners while he is the
    // logged-in user, like a C2C message; it touches no C2C conversation.

    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";
    /** Error code for a group that does not exist. */
    public static final int ERR_GROUP_NOT_FOUND = 10015;
    /** Error code for a send to a group the sender is not a member of. */
    public static final int ERR_NOT_GROUP_MEMBER = 10007;

    /** Group id -> its members' user ids, owner first. */
    private final Map<String, List<String>> groups = new HashMap<>();
    private final Map<String, String> groupOwners = new HashMap<>();
    private V2TIMGroupListener groupListener;

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    /** Creates groupID with the logged-in user as owner and member; the callback gets the id. */
    public void createGroup(String groupType, final String groupID, String groupName,
                            final V2TIMValueCallback<String> callback) {
        final int errorCode;
        synchronized (this) {
            if (loginUser == null) {
                errorCode = ERR_SDK_NOT_LOGGED_IN;
            } else if (isEmpty(groupID)) {
                // An empty groupID is refused here; the real SDK has the server assign an id.
                errorCode = ERR_INVALID_PARAMETERS;
            } else if (groups.containsKey(groupID)) {
                errorCode = 10025; // group id in use
            } else {
                // groupType and groupName are ignored here; the real SDK creates the group with
                // that type and name.
                List<String> members = new ArrayList<>();
                members.add(loginUser);
                groups.put(groupID, members);
                groupOwners.put(groupID, loginUser);
                errorCode = 0;
            }
        }
        mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (errorCode == 0) {
                callback.onSuccess(groupID);
            } else {
                callback.onError(errorCode, errorCode == 10025 ? "group id in use" : "cannot create group");
            }
        });
    }

    /** Adds the logged-in user to groupID. */
    public void joinGroup(String groupID, String message, final V2TIMCallback callback) {
        final int errorCode;
        synchronized (this) {
            List<String> members = groupID == null ? null : groups.get(groupID);
            if (loginUser == null) {
                errorCode = ERR_SDK_NOT_LOGGED_IN;
            } else if (members == null) {
                errorCode = ERR_GROUP_NOT_FOUND;
            } else {
                if (!members.contains(loginUser)) {
                    members.add(loginUser);
                }
                errorCode = 0;
            }
        }
        postResult(callback, errorCode, errorCode == ERR_GROUP_NOT_FOUND ? "group not found" : "not logged in");
    }

    /** Takes the logged-in user out of groupID. */
    public void quitGroup(String groupID, final V2TIMCallback callback) {
        final int errorCode;
        synchronized (this) {
            List<String> members = groupID == null ? null : groups.get(groupID);
            if (loginUser == null) {
                errorCode = ERR_SDK_NOT_LOGGED_IN;
            } else if (members == null || !members.remove(loginUser)) {
                errorCode = ERR_NOT_GROUP_MEMBER;
            } else {
                errorCode = 0;
            }
        }
        postResult(callback, errorCode, "not a member");
    }

    /** The owner dismisses groupID; its members' group listeners are told while logged in. */
    public void dismissGroup(final String groupID, final V2TIMCallback callback) {
        final int errorCode;
        final String owner;
        synchronized (this) {
            owner = groupID == null ? null : groupOwners.get(groupID);
            if (loginUser == null) {
                errorCode = ERR_SDK_NOT_LOGGED_IN;
            } else if (owner == null) {
                errorCode = ERR_GROUP_NOT_FOUND;
            } else if (!owner.equals(loginUser)) {
                errorCode = 10004; // no permission
            } else {
                groups.remove(groupID);
                groupOwners.remove(groupID);
                errorCode = 0;
            }
        }
        postResult(callback, errorCode, "cannot dismiss group");
        if (errorCode == 0) {
            mainHandler.post(() -> {
                V2TIMGroupListener listener = groupListener;
                if (listener != null) {
                    listener.onGroupDismissed(groupID, new V2TIMGroupMemberInfo(owner, profiles.get(owner)));
                }
            });
        }
    }

    /** Whether userID is a member of groupID. */
    public synchronized boolean isGroupMember(String groupID, String userID) {
        List<String> members = groupID == null ? null : groups.get(groupID);
        return members != null && members.contains(userID);
    }

    /** Sends customData from the logged-in user to every other member of groupID. */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                         final V2TIMValueCallback<V2TIMMessage> callback) {
        final V2TIMMessage message;
        final int errorCode;
        synchronized (this) {
            List<String> members = groupID == null ? null : groups.get(groupID);
            if (loginUser == null) {
                message = null;
                errorCode = ERR_SDK_NOT_LOGGED_IN;
            } else if (members == null) {
                message = null;
                errorCode = ERR_GROUP_NOT_FOUND;
            } else if (!members.contains(loginUser)) {
                message = null;
                errorCode = ERR_NOT_GROUP_MEMBER;
            } else if (customData == null) {
                message = null;
                errorCode = ERR_INVALID_PARAMETERS;
            } else {
                message = new V2TIMMessage(loginUser + "-" + (++msgSeq), msgSeq, loginUser, groupID,
                        System.currentTimeMillis() / 1000, customData.clone(), true);
                for (String member : members) {
                    if (!member.equals(loginUser)) {
                        inboxes.computeIfAbsent(member, m -> new ArrayList<>()).add(message);
                    }
                }
                errorCode = 0;
            }
        }
        mainHandler.post(() -> {
            if (message == null) {
                if (callback != null) {
                    callback.onError(errorCode, "cannot send to group");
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

    private void deliverGroupMessage(V2TIMMessage message) {
        V2TIMGroupMemberInfo sender;
        synchronized (this) {
            sender = new V2TIMGroupMemberInfo(message.getSender(), profiles.get(message.getSender()));
        }
        for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
            listener.onRecvGroupCustomMessage(message.getMsgID(), message.getGroupID(), sender,
                    message.getCustomElem().getData().clone());
        }
    }

    private void postResult(final V2TIMCallback callback, final int errorCode, final String desc) {
        mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (errorCode == 0) {
                callback.onSuccess();
            } else {
                callback.onError(errorCode, desc);
            }
        });
    }
}
