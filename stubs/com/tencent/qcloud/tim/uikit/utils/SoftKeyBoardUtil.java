/*
 * Stand-in for com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil of Tencent's TUIKit, which is
 * not served: asks the InputMethodManager whether a field has the soft keyboard, and hides it.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyBoardUtil {

    private SoftKeyBoardUtil() {
    }

    /** True while the view is the input method's current target, i.e. the keyboard types into it. */
    public static boolean isSHowKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && view != null && imm.isActive(view);
    }

    public static void hideKeyBoard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
