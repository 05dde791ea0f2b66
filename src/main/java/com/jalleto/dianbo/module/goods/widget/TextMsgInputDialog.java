/*
 * Provides a dialog for typing one text message. It inflates its layout and opens the keyboard on
 * the input field. On an accepted editor action it sends the trimmed text through
 * OnTextSendListener, then clears the field, hides the keyboard and dismisses itself. Clicking the
 * root view also hides the keyboard and dismisses. The danmu flag sent with each message is always
 * false here, since nothing assigns it after initialisation.
 */
package com.jalleto.dianbo.module.goods.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.goods.R;

public class TextMsgInputDialog extends Dialog {
    private static final String TAG = "TextMsgInputDialog";
    private RelativeLayout rlDlg;
    private EditText messageTextView;

    /**
     * The listener must be set before the user submits text, because the editor action calls it
     * without a null check.
     */
    public void setmOnTextSendListener(OnTextSendListener mOnTextSendListener) {
        this.mOnTextSendListener = mOnTextSendListener;
    }

    private OnTextSendListener mOnTextSendListener;
    private Context mContext;
    private int mLastDiff = 0;
    private InputMethodManager imm;
    private LinearLayout mConfirmArea;
    private LinearLayout mBarrageArea;

    private boolean mDanmuOpen = false;

    public TextMsgInputDialog(Context context, int themeResId) {
        super(context, themeResId);

        mContext = context;
        //初始化view
        View view = View.inflate(context, R.layout.goods_dialog_input_text, null);

        setContentView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtil.hideKeyboard(messageTextView);
                TextMsgInputDialog.this.dismiss();
            }
        });
        messageTextView = findViewById(R.id.et_input_message);

        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any of these values counts as a submit; other values return false so the editor
                // handles them as usual.
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED
                        || i == EditorInfo.IME_ACTION_SEND
                        || i == EditorInfo.IME_ACTION_DONE
                        || i == KeyEvent.KEYCODE_ENTER) {
                    //处理事件

                    String msg = messageTextView.getText().toString().trim();
                    // Blank or whitespace-only input shows a toast instead of calling the
                    // listener, but the field is still cleared and the dialog still closes.
                    if (!TextUtils.isEmpty(msg)) {
                        //interface回调
                        mOnTextSendListener.onTextSend(msg, mDanmuOpen);
                        //清空数据
                        messageTextView.setText("");
                    } else {
                        ToastUtils.showToast(R.string.goods_please_input_send_content);
                    }
                    messageTextView.setText(null);
                    UIUtil.hideKeyboard(messageTextView);
                    TextMsgInputDialog.this.dismiss();
                    return true;
                }


                return false;
            }
        });
        // Requests the keyboard while the dialog is still being constructed, before show() is
        // called.
        UIUtil.showKeyboard(messageTextView);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Resets the stored height difference on every dismiss, whichever path triggered it.
        mLastDiff = 0;
    }

    @Override
    public void show() {
        super.show();


    }

    /**
     * 文本发送回调接口
     */
    public interface OnTextSendListener {
        /**
         * 发送文本信息的回调
         *
         * @param msg 发送的文本数据
         */
        void onTextSend(String msg, boolean tanmuOpen);
    }


}
