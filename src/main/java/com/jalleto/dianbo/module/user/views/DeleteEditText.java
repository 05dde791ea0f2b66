/*
 * Adds a clear button to an edit field by drawing an icon as the end compound drawable and testing
 * each tap against its position. Visibility is worked out again on every text change and every
 * focus change, so the icon shows only while the field is focused and not empty.
 * setClearIconVisible replaces only the end slot and leaves the other three drawables as they
 * were.
 */
package com.jalleto.dianbo.module.user.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.user.R;

/**
 * EditText with a clear icon at its end: the icon shows while the field has focus and text, and a
 * tap on it empties the field.
 */
public class DeleteEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public DeleteEditText(Context context) {
        this(context, null);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform EditText look; a default style of 0 would drop
        // it.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.user_edit_delete_icon);
        // setCompoundDrawables draws with the drawable's own bounds, so without this line the icon
        // would have zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checking hasFocus() keeps text set from code on an unfocused field from showing
                // the icon.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that ends on the icon clears the text instead of moving the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Example: a width of 600, right padding of 20 and a 48-pixel icon give a hit band
            // from x 532 to 580.
            int iconStart = getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                // Emptying the text also fires onTextChanged, which then hides the icon.
                setText("");
                // Consuming the event keeps the tap from moving the cursor.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
