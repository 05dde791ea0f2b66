/*
 * Stand-in for the private pickimage library (com.pick.pickimage, not available): a dialog that
 * holds a TakePictureVH's view at the given gravity and margins.
 */
package com.pick.pickimage.dialogView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.pick.pickimage.TakePictureVH;

public class DialogPlus {
    private final Dialog dialog;

    private DialogPlus(Builder builder) {
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(builder.cancelable);
        FrameLayout root = new FrameLayout(builder.context);
        View content = builder.holder.createView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity);
        lp.setMargins(builder.margin[0], builder.margin[1], builder.margin[2], builder.margin[3]);
        root.addView(content, lp);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(builder.gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static Builder newDialog(Context context) {
        return new Builder(context);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private TakePictureVH holder;
        private boolean cancelable = true;
        private final int[] margin = new int[4];
        private int gravity = Gravity.BOTTOM;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setContentHolder(TakePictureVH holder) {
            this.holder = holder;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMargin(int left, int top, int right, int bottom) {
            margin[0] = left;
            margin[1] = top;
            margin[2] = right;
            margin[3] = bottom;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogPlus create() {
            return new DialogPlus(this);
        }
    }
}
