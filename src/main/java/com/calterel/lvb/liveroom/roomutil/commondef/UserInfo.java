package com.calterel.lvb.liveroom.roomutil.commondef;

/**
 * 消息发送者/接收者信息, carried in ImMessage.
 */
public class UserInfo {

    /** Names longer than this show their last characters in the chat (getNameEnd). */
    private static final int NAME_END_LENGTH = 8;

    private String userId;
    private String name;
    private String headUrl;
    private int level;
    /** 消费金额, the audience list's sort key. */
    private int cost;
    private boolean online;
    private boolean allowReceiveLink;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 名字结尾: the name followed by a colon, long names shortened to "…" and their last characters.
     */
    public String getNameEnd() {
        // A null name shows as the colon alone.
        String shown = name == null ? "" : name;
        if (shown.length() > NAME_END_LENGTH) {
            // Example: "abcdefghij" (10 characters) keeps its last 8 and shows "…cdefghij：". A
            // name of exactly 8 stays whole.
            shown = "…" + shown.substring(shown.length() - NAME_END_LENGTH);
        }
        // The colon is full-width.
        return shown + "：";
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isAllowReceiveLink() {
        return allowReceiveLink;
    }

    public void setAllowReceiveLink(boolean allowReceiveLink) {
        this.allowReceiveLink = allowReceiveLink;
    }
}
