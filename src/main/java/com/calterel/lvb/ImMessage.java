package com.calterel.lvb;

import com.calterel.lvb.liveroom.roomutil.commondef.UserInfo;

/**
 * 直播间消息体: carried as the JSON body of room (group) and C2C custom IM messages.
 *
 * @param <T> the goods type carried in {@link ExtModel}
 */
public class ImMessage<T> {

    /** 消息类型, see {@link ImMessageType}. */
    private int type;
    /**
     * For TYPE_QUEUE_POSITION it holds the count of people ahead. For TYPE_HOT_VALUE it holds the
     * heat added.
     */
    private String msg;
    private String cmd;
    private UserInfo sender;
    /**
     * The target user of C2C types.
     */
    private UserInfo receiver;
    /**
     * Null unless the type carries goods, a gift, room info or a cart.
     */
    private ExtModel<T> ext;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public UserInfo getSender() {
        return sender;
    }

    public void setSender(UserInfo sender) {
        this.sender = sender;
    }

    public UserInfo getReceiver() {
        return receiver;
    }

    public void setReceiver(UserInfo receiver) {
        this.receiver = receiver;
    }

    public ExtModel<T> getExt() {
        return ext;
    }

    public void setExt(ExtModel<T> ext) {
        this.ext = ext;
    }
}
