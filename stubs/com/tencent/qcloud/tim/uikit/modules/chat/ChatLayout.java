/*
 * Stand-in for TUIKit's ChatLayout (Tencent's IM UI kit, not served): a one-to-one chat over the
 * IM SDK. A title bar with the chat's name, the conversation's messages (its history first, then
 * what is sent and received while open, newest last) and an input bar that sends text messages
 * through V2TIMManager. While the chat is open and when it is left, the conversation is marked
 * read.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import java.util.List;

public class ChatLayout extends LinearLayout {

    private static final int HISTORY_COUNT = 20;

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    private boolean listening;

    /** Messages from the chat's other side, while it is open. */
    private final V2TIMSimpleMsgListener receiver = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            if (chatInfo != null && sender.getUserID().equals(chatInfo.getId())) {
                reload();
            }
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            if (chatInfo != null && sender.getUserID().equals(chatInfo.getId())) {
                reload();
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics())));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets up sending from the input bar and receiving the other side's messages. */
    public void initDefault() {
        inputLayout.setOnSendListener(this::send);
        if (!listening) {
            V2TIMManager.getInstance().addSimpleMsgListener(receiver);
            listening = true;
        }
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        titleBar.getMiddleTitle().setText(chatInfo.getChatName() != null ? chatInfo.getChatName() : chatInfo.getId());
        reload();
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /** Shows the newest messages of the conversation and marks them read. */
    private void reload() {
        final ChatInfo shown = chatInfo;
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(shown.getId(), HISTORY_COUNT, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> newestFirst) {
                        if (shown != chatInfo) {
                            return;
                        }
                        for (V2TIMMessage message : messageLayout.getMessages()) {
                            for (int i = newestFirst.size() - 1; i >= 0; i--) {
                                if (newestFirst.get(i).getMsgID().equals(message.getMsgID())) {
                                    newestFirst.remove(i);
                                }
                            }
                        }
                        if (messageLayout.getMessages().isEmpty()) {
                            messageLayout.addHistory(newestFirst);
                        } else {
                            for (int i = newestFirst.size() - 1; i >= 0; i--) {
                                messageLayout.addMessage(newestFirst.get(i));
                            }
                        }
                        markRead();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void send(String text) {
        if (chatInfo == null) {
            return;
        }
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                inputLayout.getInputText().setText("");
                messageLayout.addMessage(message);
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败：" + desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void markRead() {
        if (chatInfo != null && chatInfo.getId() != null) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }

    /** Leaving the chat: stop listening and mark the conversation read. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listening) {
            V2TIMManager.getInstance().removeSimpleMsgListener(receiver);
            listening = false;
        }
        markRead();
    }
}
