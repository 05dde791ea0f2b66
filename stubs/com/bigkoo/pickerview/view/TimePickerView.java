/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a bottom dialog with
 * year/month/day spinners limited to the range; "确定" hands the shown date to the listener,
 * "取消" closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener, Calendar date,
                          Calendar start, Calendar end, int subCalSize) {
        // A platform Dialog here, whereas by default the library adds its picker to the activity's
        // decor view and only uses a dialog when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The Holo theme gives the DatePicker its spinner (wheel) mode.
        final DatePicker picker = new DatePicker(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light));
        // The date is picked on the platform DatePicker's spinners, not on the library's own wheel
        // views, so the look and the scrolling differ from the library's picker.
        picker.setCalendarViewShown(false);
        if (start != null) {
            picker.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            picker.setMaxDate(end.getTimeInMillis());
        }
        Calendar shown = date != null ? date : Calendar.getInstance();
        picker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", subCalSize, Gravity.START | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView confirm = button(context, "确定", subCalSize, Gravity.END | Gravity.CENTER_VERTICAL);
        confirm.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            dialog.dismiss();
            if (listener != null) {
                listener.onTimeSelect(picked.getTime(), v);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(picker);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context context, String text, int sizeSp, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(Color.parseColor("#057dff"));
        view.setGravity(gravity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void show() {
        dialog.show();
    }
}
