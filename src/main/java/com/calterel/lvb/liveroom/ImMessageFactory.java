package com.calterel.lvb.liveroom;

import com.calterel.lvb.ImMessage;
import com.calterel.lvb.ImMessageType;
import com.calterel.lvb.liveroom.roomutil.commondef.UserInfo;

/**
 * Module: ImMessage 即时通信消息体
 * <p>
 * Factory methods for building ImMessage instances.
 */

public class ImMessageFactory implements ImMessageType {

    /**
     * Only the text is set; sender and receiver stay null, and the type code is passed on as is.
     */
    public static ImMessage createDReceiveMsgTypeHotChangeMsg(String text) {
        return createMessage(text, null, null, 6);
    }

    public static ImMessage createAnchorExitMsg(String text) {
        return createMessage(text, null, null, 4);
    }

    public static ImMessage createTextNotice(String text) {
        return createMessage(text, null, null, 2);
    }

    /**
     * @param text     文字信息
     * @param fromUser 用户信息, set as the message receiver
     * @return ImMessage of type 1
     */
    public static ImMessage createText(String text, UserInfo fromUser) {
        return createMessage(text, null, fromUser, 1);
    }

    /**
     * create Message
     *
     * @param text 文字信息
     * @return ImMessage of type 1
     */
    public static ImMessage createText(String text) {
        return createMessage(text, null, null, 1);
    }


    /**
     * @param text     文字信息
     * @param sender   发送者
     * @param receiver 接收者
     * @param type     消息的回调解析类型
     * @return 即时通信消息体
     */
    private static ImMessage createMessage(String text, UserInfo sender, UserInfo receiver, int type) {
        // Each call builds a new ImMessage, so messages never share a sender or receiver object.
        ImMessage message = new ImMessage();
        message.setType(type);
        message.setMsg(text);
        // A null receiver or sender is stored as null without any check.
        message.setReceiver(receiver);
        message.setSender(sender);
        return message;
    }

    /**
     * create Message
     *
     * @param text       文字信息
     * @param senderName 发送者name
     * @param type       消息的回调解析类型
     * @return 即时通信消息体
     */
    public static ImMessage createMessage(String text, String senderName, int type) {
        // The sender is a new UserInfo with only its name set; its other fields keep their
        // defaults.
        UserInfo senderUser = new UserInfo();
        senderUser.setName(senderName);
        // The receiver is always null here, so this builds sender-side messages only.
        return createMessage(text, senderUser, null, type);
    }


}
