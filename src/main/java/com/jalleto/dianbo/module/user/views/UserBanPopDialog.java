/*
 * Builds a centered, dimmed confirmation popup with a title, a secondary title text, a body title,
 * a body text and up to two buttons. The chained setters only record values in fields, and nothing
 * touches the views until bindView runs. Each bind method then copies the recorded values into the
 * data-binding views, treating zero, false or empty as "keep the layout's default". Clicks on the
 * cancel and sure buttons go through onClick, which calls the matching listener and then always
 * dismisses. The base dialog reads width, gravity, dim amount and both cancel flags through the
 * overridden getters.
 */
package com.jalleto.dianbo.module.user.views;

import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.views.dialog.BaseFragmentDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserDialogPopBinding;

public class UserBanPopDialog extends BaseFragmentDialog<UserDialogPopBinding> {
    /**
     * Background dim returned by getDimAmount, on the scale from 0 (no dim) to 1 (opaque).
     */
    private static final float DIM = 0.4f;
    /**
     * Total horizontal margin in dp that getWidth takes off the screen width.
     */
    private static final int MARGIN_WIDTH = 50;
    /**
     * Both cancel flags default to true and reach the base dialog through getCancelable and
     * getCancelOutside.
     */
    private boolean mCancelable = true;
    /**
     * Each text has two sources, a CharSequence and a string resource id. When both are set, the
     * bind methods apply the resource last, so it wins whatever order the setters were called in.
     */
    private CharSequence mTitleContent;
    private int mTitleStrRes;
    private CharSequence mBodyMessage;
    private int mBodyStrRes;
    private int mSureStrRes;
    private CharSequence mSureMessage;
    private int mCancelStrRes;
    private CharSequence mCancelMessage;
    /**
     * Colors and sizes use 0 as "not set". The bind methods skip 0, so an explicit color 0 or size
     * 0 cannot be applied and the layout value stays.
     */
    private int mTitleColor;
    private float mTitleSize;
    private int mBodyColor;
    private float mBodySize;
    private int mCancelButtonColor;
    private float mCancelButtonSize;
    private int mSureButtonColor;
    private float mSureButtonSize;
    private boolean mCancelOutside = true;
    /**
     * Visibility switches that only the hide methods change, so once a part is hidden it stays
     * hidden for this instance.
     */
    private boolean mShowTitle = true;
    private boolean mShowBodyTitle = true;
    private boolean mShowSureButton = true;
    private boolean mShowCancelButton = true;
    private boolean mIsBoldStyle;
    private boolean mBodyIsBoldStyle;
    /**
     * Shared by setTitleMessage and showTitleHtmlText, so whichever of them runs last supplies the
     * text.
     */
    private CharSequence mTitleMessage;
    private int mTitleBodyColor;
    private float mTitlBodySize;
    /**
     * Once true, these HTML flags are never cleared, so a later setBodyMessage(CharSequence) or
     * setTitleMessage text is also parsed as HTML.
     */
    private boolean mShowHtmlText;
    private boolean mTitleShowHtmlText;
    /**
     * Padding in pixels as passed to View.setPadding; 0 keeps the layout padding for that side.
     */
    private int mBodyPaddingLeft;
    private int mBodyPaddingRight;
    private int mBodyTitleColor;
    private float mBodyTitleSize;
    private CharSequence mBodyTitleContent;
    private int mBodyTitleStrRes;
    private int mTitleBodyPaddingLeft;
    private int mTitleBodyPaddingRight;
    private int mTitleBodyStrRes;

    public UserBanPopDialog setCancelEnable(boolean enable) {
        mCancelable = enable;
        return this;
    }

    public UserBanPopDialog setCancelOutsideEnable(boolean enable) {
        mCancelOutside = enable;
        return this;
    }

    /**
     * The stored id is applied after any CharSequence title, so it overrides
     * setTitle(CharSequence) even if that is called later.
     */
    public UserBanPopDialog setTitle(@StringRes int strRes) {
        mTitleStrRes = strRes;
        return this;
    }


    /**
     * 打开加粗
     */
    public UserBanPopDialog titleIsBoldStyle(boolean isBoldStyle) {
        mIsBoldStyle = isBoldStyle;
        return this;
    }

    public UserBanPopDialog setTitleColor(@ColorInt int color) {
        mTitleColor = color;
        return this;
    }

    /**
     * The value is later passed to TextView.setTextSize(float), so it is in sp; 0 keeps the layout
     * size.
     */
    public UserBanPopDialog setTitleTextSize(float size) {
        mTitleSize = size;
        return this;
    }

    public UserBanPopDialog setTitle(CharSequence message) {
        mTitleContent = message;
        return this;
    }

    /**
     * Hides userPopDialogTitle; the title text is still bound, just not visible.
     */
    public UserBanPopDialog hideTitle() {
        mShowTitle = false;
        return this;
    }

    public UserBanPopDialog setBodyTitle(@StringRes int strRes) {
        mBodyTitleStrRes = strRes;
        return this;
    }

    /**
     * 打开加粗
     */
    public UserBanPopDialog bodyTitleIsBoldStyle(boolean isBoldStyle) {
        mBodyIsBoldStyle = isBoldStyle;
        return this;
    }

    public UserBanPopDialog setBodyTitleColor(@ColorInt int color) {
        mBodyTitleColor = color;
        return this;
    }

    public UserBanPopDialog setBodyTitleTextSize(float size) {
        mBodyTitleSize = size;
        return this;
    }

    public UserBanPopDialog setBodyTitle(CharSequence message) {
        mBodyTitleContent = message;
        return this;
    }

    /**
     * Controls the visibility of userPopDialogTitleContent, the view filled by setTitleMessage,
     * showTitleHtmlText and setTitleBodyMessage. userPopDialogContentTitle, which setBodyTitle
     * fills, has no visibility switch in this class.
     */
    public UserBanPopDialog hideBodyTitle() {
        mShowBodyTitle = false;
        return this;
    }

    public UserBanPopDialog setTitleBodyMessage(@StringRes int strRes) {
        mTitleBodyStrRes = strRes;
        return this;
    }

    public UserBanPopDialog setTitleMessage(CharSequence message) {
        mTitleMessage = message;
        return this;
    }

    /**
     * Left and right are applied independently in bindTitleBodyView, and passing 0 for a side
     * keeps that side's layout padding.
     */
    public UserBanPopDialog setTitleBodyPadding(int left, int right) {
        mTitleBodyPaddingLeft = left;
        mTitleBodyPaddingRight = right;
        return this;
    }

    public UserBanPopDialog setTitleBodyMessageSize(float size) {
        mTitlBodySize = size;
        return this;
    }


    /**
     * Marks the title-body text as HTML and stores it for Html.fromHtml in bindTitleBodyView. A
     * string resource set through setTitleBodyMessage still replaces it.
     */
    public UserBanPopDialog showTitleHtmlText(CharSequence messageHtml) {
        mTitleShowHtmlText = true;
        mTitleMessage = messageHtml;
        return this;
    }

    public UserBanPopDialog setTitleBodyMessageColor(@ColorInt int color) {
        mTitleBodyColor = color;
        return this;
    }

    public UserBanPopDialog setBodyMessage(@StringRes int strRes) {
        mBodyStrRes = strRes;
        return this;
    }

    public UserBanPopDialog setBodyMessage(CharSequence message) {
        mBodyMessage = message;
        return this;
    }

    public UserBanPopDialog setBodyPadding(int left, int right) {
        mBodyPaddingLeft = left;
        mBodyPaddingRight = right;
        return this;
    }

    public UserBanPopDialog setBodyMessageSize(float size) {
        mBodySize = size;
        return this;
    }


    /**
     * Works like showTitleHtmlText but for the main body text; setBodyMessage(int) still overrides
     * it.
     */
    public UserBanPopDialog showHtmlText(CharSequence messageHtml) {
        mShowHtmlText = true;
        mBodyMessage = messageHtml;
        return this;
    }

    public UserBanPopDialog setBodyMessageColor(@ColorInt int color) {
        mBodyColor = color;
        return this;
    }

    public UserBanPopDialog hideCancelButton() {
        mShowCancelButton = false;
        return this;
    }

    public UserBanPopDialog setCancelContent(@StringRes int strRes) {
        mCancelStrRes = strRes;
        return this;
    }

    /**
     * 设置取消按钮文案显示
     */
    public UserBanPopDialog setCancelContent(CharSequence message) {
        mCancelMessage = message;
        return this;
    }

    public UserBanPopDialog setCancelContentSize(float size) {
        mCancelButtonSize = size;
        return this;
    }


    public UserBanPopDialog setCancelContentColor(@ColorInt int color) {
        mCancelButtonColor = color;
        return this;
    }

    /**
     * The listener runs before the dialog dismisses itself; with a null listener the button just
     * dismisses.
     */
    public UserBanPopDialog setCancelButtonListener(OnButtonClickListener buttonListener) {
        mCancelButtonListener = buttonListener;
        return this;
    }

    public UserBanPopDialog hideSureButton() {
        mShowSureButton = false;
        return this;
    }


    public UserBanPopDialog setSureContent(@StringRes int strRes) {
        mSureStrRes = strRes;
        return this;
    }

    /**
     * 设置确定按钮文案显示
     */
    public UserBanPopDialog setSureContent(CharSequence message) {
        mSureMessage = message;
        return this;
    }

    public UserBanPopDialog setSureContentSize(float size) {
        mSureButtonSize = size;
        return this;
    }

    public UserBanPopDialog setSureContentColor(@ColorInt int color) {
        mSureButtonColor = color;
        return this;
    }

    public UserBanPopDialog setSureButtonListener(OnButtonClickListener buttonListener) {
        mSureButtonListener = buttonListener;
        return this;
    }

    /**
     * Both listeners may stay null, because onClick checks each one before calling it.
     */
    protected OnButtonClickListener mCancelButtonListener;
    protected OnButtonClickListener mSureButtonListener;

    public interface OnButtonClickListener {
        void onClick(View v);
    }



    /**
     * Static entry point for the chained setters, e.g. create().setTitle(...).hideCancelButton().
     */
    public static UserBanPopDialog create() {
        return new UserBanPopDialog();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.user_dialog_pop;
    }

    @Override
    protected int getWidth() {
        // The width is the screen width in pixels minus MARGIN_WIDTH run through UIUtil.dip2px. If
        // dip2px(50) returns 150 on a 1080 px wide screen, the dialog is 930 px wide.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.widthPixels - UIUtil.dip2px(MARGIN_WIDTH);
    }

    @Override
    protected void bindView() {
        // Visibility is bound first, and the later bind methods still fill hidden views. Each bind
        // method writes only its own views, so their relative order does not change the result.
        bindVisibility();
        bindTitleView();
        bindBodyView();
        bindCancelButton();
        bindSureButton();
        bindBodyTitleView();
        bindTitleBodyView();
        // Forces any pending data-binding expressions of the layout to run now rather than on the
        // next frame.
        mBinding.executePendingBindings();
    }

    private void bindVisibility() {
        // The divider appears only when both buttons are shown; hiding either button hides it.
        mBinding.dividerLine.setVisibility(mShowSureButton && mShowCancelButton ? View.VISIBLE : View.GONE);
        mBinding.userPopDialogSureBtn.setVisibility(mShowSureButton ? View.VISIBLE : View.GONE);
        mBinding.userPopDialogCancelBtn.setVisibility(mShowCancelButton ? View.VISIBLE : View.GONE);
        mBinding.userPopDialogTitle.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        mBinding.userPopDialogTitleContent.setVisibility(mShowBodyTitle ? View.VISIBLE : View.GONE);
    }

    private void bindSureButton() {
        // A non-empty CharSequence is set first and a non-zero string resource second, so the
        // resource wins when both exist. With neither set, the layout text stays.
        if (!TextUtils.isEmpty(mSureMessage)) {
            mBinding.userPopDialogSureBtn.setText(mSureMessage);
        }
        if (mSureStrRes != 0) {
            mBinding.userPopDialogSureBtn.setText(mSureStrRes);
        }

        if (0 != mSureButtonSize) {
            mBinding.userPopDialogSureBtn.setTextSize(mSureButtonSize);
        }
        if (mSureButtonColor != 0) {
            mBinding.userPopDialogSureBtn.setTextColor(mSureButtonColor);
        }
    }


    private void bindCancelButton() {
        if (!TextUtils.isEmpty(mCancelMessage)) {
            mBinding.userPopDialogCancelBtn.setText(mCancelMessage);
        }
        if (mCancelStrRes != 0) {
            mBinding.userPopDialogCancelBtn.setText(mCancelStrRes);
        }
        if (mCancelButtonColor != 0) {
            mBinding.userPopDialogCancelBtn.setTextColor(mCancelButtonColor);
        }
        if (0 != mCancelButtonSize) {
            mBinding.userPopDialogCancelBtn.setTextSize(mCancelButtonSize);
        }
    }


    private void bindBodyView() {
        if (!TextUtils.isEmpty(mBodyMessage)) {
            // Only the CharSequence path honours the HTML flag. For example,
            // showHtmlText("<b>Ban</b>") displays a bold "Ban", while a string resource set below
            // is shown as it is.
            if (mShowHtmlText) {
                mBinding.userPopDialogContent.setText(Html.fromHtml(mBodyMessage.toString()));
            } else {
                mBinding.userPopDialogContent.setText(mBodyMessage);

            }
        }
        if (mBodyStrRes != 0) {
            mBinding.userPopDialogContent.setText(mBodyStrRes);
        }
        if (mBodyColor != 0) {
            mBinding.userPopDialogContent.setTextColor(mBodyColor);
        }
        if (0 != mBodySize) {
            mBinding.userPopDialogContent.setTextSize(mBodySize);
        }
        // Each side reads the view's current other paddings before setting, so applying left then
        // right keeps both. With left 20 and right 30, the first call sets (20, top, oldRight,
        // bottom), and the second reads left 20 and sets (20, top, 30, bottom).
        if (mBodyPaddingLeft != 0) {
            int top = mBinding.userPopDialogContent.getPaddingTop();
            int right = mBinding.userPopDialogContent.getPaddingRight();
            int bottom = mBinding.userPopDialogContent.getPaddingBottom();
            mBinding.userPopDialogContent.setPadding(mBodyPaddingLeft, top, right, bottom);
        }
        if (mBodyPaddingRight != 0) {
            int left = mBinding.userPopDialogContent.getPaddingLeft();
            int top = mBinding.userPopDialogContent.getPaddingTop();
            int bottom = mBinding.userPopDialogContent.getPaddingBottom();
            mBinding.userPopDialogContent.setPadding(left, top, mBodyPaddingRight, bottom);
        }
    }


    private void bindTitleView() {
        if (!TextUtils.isEmpty(mTitleContent)) {
            mBinding.userPopDialogTitle.setText(mTitleContent);
        }
        if (mTitleStrRes != 0) {
            mBinding.userPopDialogTitle.setText(mTitleStrRes);
        }
        if (0 != mTitleSize) {
            mBinding.userPopDialogTitle.setTextSize(mTitleSize);
        }
        if (mTitleColor != 0) {
            mBinding.userPopDialogTitle.setTextColor(mTitleColor);
        }
        // Fake bold is applied only when requested; false leaves the paint as the layout made it.
        if (mIsBoldStyle) {
            mBinding.userPopDialogTitle.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Fills userPopDialogContentTitle, whose visibility bindVisibility does not touch.
     */
    private void bindBodyTitleView() {
        if (!TextUtils.isEmpty(mBodyTitleContent)) {
            mBinding.userPopDialogContentTitle.setText(mBodyTitleContent);
        }
        if (mBodyTitleStrRes != 0) {
            mBinding.userPopDialogContentTitle.setText(mBodyTitleStrRes);
        }
        if (0 != mBodyTitleSize) {
            mBinding.userPopDialogContentTitle.setTextSize(mBodyTitleSize);
        }
        if (mBodyTitleColor != 0) {
            mBinding.userPopDialogContentTitle.setTextColor(mBodyTitleColor);
        }
        if (mBodyIsBoldStyle) {
            mBinding.userPopDialogContentTitle.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Fills userPopDialogTitleContent, whose visibility follows hideBodyTitle. It uses the same
     * precedence, HTML and padding rules as bindBodyView.
     */
    private void bindTitleBodyView() {
        if (!TextUtils.isEmpty(mTitleMessage)) {
            if (mTitleShowHtmlText) {
                mBinding.userPopDialogTitleContent.setText(Html.fromHtml(mTitleMessage.toString()));
            } else {
                mBinding.userPopDialogTitleContent.setText(mTitleMessage);

            }
        }
        if (mTitleBodyStrRes != 0) {
            mBinding.userPopDialogTitleContent.setText(mTitleBodyStrRes);
        }
        if (mTitleBodyColor != 0) {
            mBinding.userPopDialogTitleContent.setTextColor(mTitleBodyColor);
        }
        if (0 != mTitlBodySize) {
            mBinding.userPopDialogTitleContent.setTextSize(mTitlBodySize);
        }
        if (mTitleBodyPaddingLeft != 0) {
            int top = mBinding.userPopDialogTitleContent.getPaddingTop();
            int right = mBinding.userPopDialogTitleContent.getPaddingRight();
            int bottom = mBinding.userPopDialogTitleContent.getPaddingBottom();
            mBinding.userPopDialogTitleContent.setPadding(mTitleBodyPaddingLeft, top, right, bottom);
        }
        if (mTitleBodyPaddingRight != 0) {
            int left = mBinding.userPopDialogTitleContent.getPaddingLeft();
            int top = mBinding.userPopDialogTitleContent.getPaddingTop();
            int bottom = mBinding.userPopDialogTitleContent.getPaddingBottom();
            mBinding.userPopDialogTitleContent.setPadding(left, top, mTitleBodyPaddingRight, bottom);
        }

    }


    /**
     * Hands the recorded cancel flags to the base dialog.
     */
    @Override
    protected boolean getCancelable() {
        return mCancelable;
    }

    @Override
    protected boolean getCancelOutside() {
        return mCancelOutside;
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled, and any other id has no effect. In both handled
        // cases the listener runs first, and the dialog is dismissed even when no listener is set.
        int id = v.getId();
        if (id == R.id.user_pop_dialog_cancel_btn) {
            if (mCancelButtonListener != null) {
                mCancelButtonListener.onClick(v);
            }
            dismiss();
        } else if (id == R.id.user_pop_dialog_sure_btn) {
            if (mSureButtonListener != null) {
                mSureButtonListener.onClick(v);
            }
            dismiss();
        }
    }


    @Override
    protected float getDimAmount() {
        return DIM;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
