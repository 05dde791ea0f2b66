/*
 * Stand-in for TUIKit's chat input bar (Tencent's IM UI kit, not served): a text box and a send
 * button. It offers no file or video actions, so disabling them leaves the bar as it is.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {

    /** Told of a text to send; the bar is cleared once it is sent. */
    public interface OnSendListener {
        void onSend(String text);
    }

    private final EditText inputText;
    private final Button sendButton;
    private boolean sendFileDisabled;
    private boolean videoRecordDisabled;

    public InputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        inputText = new EditText(context);
        inputText.setHint("输入消息");
        inputText.setHintTextColor(Color.GRAY);
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputText() {
        return inputText;
    }

    public Button getSendButton() {
        return sendButton;
    }

    /** Hands a non-blank text to the listener when send is tapped. */
    public void setOnSendListener(final OnSendListener listener) {
        sendButton.setOnClickListener(v -> {
            String text = inputText.getText().toString();
            if (!text.trim().isEmpty()) {
                listener.onSend(text);
            }
        });
    }

    public void disableSendFileAction(boolean disable) {
        sendFileDisabled = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        videoRecordDisabled = disable;
    }
}
