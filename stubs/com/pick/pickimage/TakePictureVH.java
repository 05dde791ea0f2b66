/*
 * Stand-in for the private pickimage library (com.pick.pickimage, not available): the content of
 * the "take a photo / choose from album / cancel" sheet shown in a DialogPlus.
 */
package com.pick.pickimage;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pick.pickimage.dialogView.DialogPlus;

public class TakePictureVH {

    public interface ICameraAndPhotoListener {
        void takePhoto();

        void selectAlbum();

        void cancel();
    }

    private final Context context;
    private ICameraAndPhotoListener listener;
    private boolean finish;
    private DialogPlus dialog;

    public TakePictureVH(Context context) {
        this.context = context;
    }

    /** true: a choice also closes the sheet. */
    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setCameraAndPhotoListener(ICameraAndPhotoListener listener) {
        this.listener = listener;
    }

    /** Called by DialogPlus.create(): the sheet's view, wired to this holder. */
    public View createView(DialogPlus dialog) {
        this.dialog = dialog;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(item("拍照", 0));
        layout.addView(item("从相册选择", 1));
        layout.addView(item("取消", 2));
        return layout;
    }

    private TextView item(String text, final int which) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setOnClickListener(v -> {
            if (finish || which == 2) {
                dialog.dismiss();
            }
            if (listener == null) {
                return;
            }
            if (which == 0) {
                listener.takePhoto();
            } else if (which == 1) {
                listener.selectAlbum();
            } else {
                listener.cancel();
            }
        });
        return view;
    }
}
