/*
 * Stand-in for com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil of Tencent's TUIKit, which is
 * not served: asks the InputMethodManager whether a field has the soft keyboard, and hides it (also
 * when a touch lands outside the focused input).
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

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

    /**
     * When the focused view is an EditText and the touch is outside it, the keyboard is hidden and
     * the input loses focus; any other touch leaves the keyboard as it is.
     */
    public static void hideKeyboard(MotionEvent event, View focused, Activity activity) {
        if (!(focused instanceof EditText) || activity == null) {
            return;
        }
        int[] location = new int[2];
        focused.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        boolean inside = x >= location[0] && x <= location[0] + focused.getWidth()
                && y >= location[1] && y <= location[1] + focused.getHeight();
        if (inside) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        focused.clearFocus();
    }
}
