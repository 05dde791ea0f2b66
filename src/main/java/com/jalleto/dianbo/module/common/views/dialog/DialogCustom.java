/*
 * Builds a confirm-style dialog with a title, a body text and up to two buttons, all set through
 * chained setters. Each setter only stores a value in a field. bindView later copies those fields
 * onto the bound views in a fixed order: visibility, title, body, cancel button, then sure button.
 * A zero or empty field leaves the layout's own value in place. Both buttons dismiss the dialog
 * first and then call the listener registered for them, if there is one.
 */
package com.jalleto.dianbo.module.common.views.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.base.BaseDialog;
import com.jalleto.dianbo.module.common.databinding.DialogCustomBinding;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;

public class DialogCustom extends BaseDialog<DialogCustomBinding> {

    /**
     * Horizontal margin that getWidth passes through UIUtil.dip2px and then subtracts from the
     * screen width.
     */
    private static final int MARGIN_WIDTH = 60;
    private static final float DIM = 0.5f;
    /**
     * When true the body text is centered. When false bindBodyView sets it to left gravity, so the
     * layout's own gravity is replaced in both cases.
     */
    private boolean            mGravityCenterl;
    private int                mBodyPaddingLeft;
    private int                mBodyPaddingRight;
    private int mSureButtonColor;
    private boolean            mSureButtonBoldStyle;
    /**
     * Set by showHtmlText and never cleared, so a later setBodyMessage(CharSequence) on the same
     * instance is also parsed as HTML.
     */
    private boolean mShowHtmlText;
    private int mCancelButtonColor;
    private boolean mIsBoldStyle;
    private float mBodySize;
    private int mBodyColor;
    private int mTitleStrRes;
    /**
     * The three show flags start as true and only the hide methods switch them off; bindVisibility
     * reads them.
     */
    private boolean mShowSureButton = true;
    private boolean mShowCancelButton = true;
    private float mTitleSize;
    private int mTitleColor;
    private boolean mShowTitle = true;
    private int mSureStrRes;
    private float mSureButtonSize;
    private int mCancelStrRes;
    private float mCancelButtonSize;
    private CharSequence mSureMessage;
    private CharSequence mCancelMessage;
    private CharSequence mBodyMessage;
    private CharSequence mTitleContent;
    private int                mBodyStrRes;

    /**
     * Both start as true and reach the base class through getCancelable and getCancelOutside.
     */
    private boolean            mCancelable     = true;
    private boolean            mCancelOutside  = true;

    public DialogCustom(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_custom;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        // Width is the screen width in pixels minus the converted margin. For example, if dip2px
        // returns 180 on a 1080-pixel-wide screen, the dialog is 900 pixels wide.
        return getContext().getResources().getDisplayMetrics().widthPixels - UIUtil.dip2px(MARGIN_WIDTH);
    }

    @Override
    protected float getDimAmount() {
        return DIM;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // No view model is supplied to the base class for this dialog.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBaseData();
    }

    /**
     * Factory that starts a setter chain, e.g. create(ctx).setTitles(...).hideCancelButton().
     */
    public static DialogCustom create(Context context) {
        return new DialogCustom(context);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // The bind steps read fields filled by the chained setters, so a setter has effect only if
        // it is called before this method runs.
        bindVisibility();
        bindTitleView();
        bindBodyView();
        bindCancelButton();
        bindSureButton();
        // Flushes pending data-binding updates so the bound values are applied now, before the
        // movement method and highlight color are set on the body view.
        mBinding.executePendingBindings();
        // LinkMovementMethod lets taps on link spans in the body be handled, such as anchors made
        // by Html.fromHtml. The transparent highlight on the next line keeps a tapped link from
        // being painted with a highlight color.
        mBinding.commonPopDialogContent.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.commonPopDialogContent.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected boolean getCancelable() {
        return mCancelable;
    }

    @Override
    protected boolean getCancelOutside() {
        return mCancelOutside;
    }

    public DialogCustom setCancelEnable(boolean isCancelEnable) {
        this.mCancelable = isCancelEnable;
        return this;
    }

    public DialogCustom setCancelOutsideEnable(boolean isCancelOutsideEnable) {
        this.mCancelOutside = isCancelOutsideEnable;
        return this;

    }

    /**
     * 标题数据
     *
     * @param titleContent
     * @return
     */
    public DialogCustom setTitles(CharSequence titleContent) {
        this.mTitleContent = titleContent;
        return this;

    }

    public DialogCustom setTitles(@StringRes int strRes) {
        this.mTitleStrRes = strRes;
        return this;

    }

    /**
     * 标题颜色
     *
     * @param titleColor
     * @return
     */
    public DialogCustom setTitleColor(@ColorInt int titleColor) {
        this.mTitleColor = titleColor;
        return this;

    }

    /**
     * 标题size
     *
     * @param titleSize
     * @return
     */
    public DialogCustom setTitleTextSize(float titleSize) {
        this.mTitleSize = titleSize;
        return this;

    }

    /**
     * 隐藏标题
     *
     * @return
     */
    public DialogCustom hideTitle() {
        this.mShowTitle = false;
        return this;

    }

    public DialogCustom titleIsBoldStyle(boolean isBoldStyle) {
        this.mIsBoldStyle = isBoldStyle;
        return this;
    }

    /**
     * If both a CharSequence title and a string resource are set, the resource wins because it is
     * applied second. A size or color of 0 counts as unset and keeps the layout's value.
     */
    private void bindTitleView() {
        if (!TextUtils.isEmpty(mTitleContent)) {
            mBinding.commonPopDialogTitle.setText(mTitleContent);
        }
        if (mTitleStrRes != 0) {
            mBinding.commonPopDialogTitle.setText(mTitleStrRes);
        }
        if (0 != mTitleSize) {
            // setTextSize(float) reads the value in scaled pixels (sp).
            mBinding.commonPopDialogTitle.setTextSize(mTitleSize);
        }
        if (mTitleColor != 0) {
            mBinding.commonPopDialogTitle.setTextColor(mTitleColor);
        }
        // Bold is faked by the paint rather than set through a bold typeface. Passing false just
        // skips this step and leaves the paint as the layout made it.
        if (mIsBoldStyle) {
            mBinding.commonPopDialogTitle.getPaint().setFakeBoldText(true);
        }
    }

    public DialogCustom setBodyMessage(CharSequence bodyMessage) {
        this.mBodyMessage = bodyMessage;
        return this;
    }

    public DialogCustom setBodyMessage(@StringRes int contentRes) {
        this.mBodyStrRes = contentRes;
        return this;

    }

    public DialogCustom setBodyPadding(int left, int Right) {
        this.mBodyPaddingLeft = left;
        this.mBodyPaddingRight = Right;
        return this;

    }

    public DialogCustom setBodyCenter(boolean isGravityCenter) {
        this.mGravityCenterl = isGravityCenter;
        return this;

    }

    public DialogCustom setBodyMessageSize(float bodyTextSize) {
        this.mBodySize = bodyTextSize;
        return this;

    }

    public DialogCustom showHtmlText(CharSequence bodyMessage) {
        this.mShowHtmlText = true;
        this.mBodyMessage = bodyMessage;
        return this;
    }

    public DialogCustom setBodyMessageColor(@ColorInt int bodyTextColor) {
        this.mBodyColor = bodyTextColor;
        return this;

    }

    /**
     * Same precedence as the title: the string resource is applied after the message and replaces
     * it. HTML parsing applies only to the CharSequence message and goes through its toString, so
     * any spans already on it are dropped before parsing.
     */
    private void bindBodyView() {
        if (!TextUtils.isEmpty(mBodyMessage)) {
            if (mShowHtmlText) {
                mBinding.commonPopDialogContent.setText(Html.fromHtml(mBodyMessage.toString()));
            } else {
                mBinding.commonPopDialogContent.setText(mBodyMessage);
            }
        }
        if (mBodyStrRes != 0) {
            mBinding.commonPopDialogContent.setText(mBodyStrRes);
        }
        if (mBodyColor != 0) {
            mBinding.commonPopDialogContent.setTextColor(mBodyColor);
        }
        if (0 != mBodySize) {
            mBinding.commonPopDialogContent.setTextSize(mBodySize);
        }
        // Left and right padding are set in two separate calls, and each call reads the other
        // current paddings back from the view. Setting only one side keeps the layout's value on
        // the other side; e.g. setBodyPadding(40, 0) sets the left padding to 40 pixels and leaves
        // top, right and bottom unchanged.
        if (mBodyPaddingLeft != 0) {
            int top = mBinding.commonPopDialogContent.getPaddingTop();
            int right = mBinding.commonPopDialogContent.getPaddingRight();
            int bottom = mBinding.commonPopDialogContent.getPaddingBottom();
            mBinding.commonPopDialogContent.setPadding(mBodyPaddingLeft, top, right, bottom);
        }
        if (mBodyPaddingRight != 0) {
            int left = mBinding.commonPopDialogContent.getPaddingLeft();
            int top = mBinding.commonPopDialogContent.getPaddingTop();
            int bottom = mBinding.commonPopDialogContent.getPaddingBottom();
            mBinding.commonPopDialogContent.setPadding(left, top, mBodyPaddingRight, bottom);
        }

        if (mGravityCenterl) {
            mBinding.commonPopDialogContent.setGravity(Gravity.CENTER);
        } else {
            mBinding.commonPopDialogContent.setGravity(Gravity.LEFT);
        }


    }

    public DialogCustom hideCancelButton() {
        this.mShowCancelButton = false;
        return this;

    }

    public DialogCustom setCancelContent(@StringRes int contentRes) {
        this.mCancelStrRes = contentRes;
        return this;

    }

    public DialogCustom setCancelContent(CharSequence message) {
        this.mCancelMessage = message;
        return this;

    }

    public DialogCustom setCancelContentSize(float textSize) {
        this.mCancelButtonSize = textSize;
        return this;

    }

    public DialogCustom setCancelContentColor(@ColorInt int textColor) {
        this.mCancelButtonColor = textColor;
        return this;

    }

    /**
     * Text precedence matches the title. A size of 0 or a color of 0 means the layout default is
     * kept.
     */
    private void bindCancelButton() {
        if (!TextUtils.isEmpty(mCancelMessage)) {
            mBinding.commonPopDialogCancelBtn.setText(mCancelMessage);
        }
        if (mCancelStrRes != 0) {
            mBinding.commonPopDialogCancelBtn.setText(mCancelStrRes);
        }
        if (mCancelButtonColor != 0) {
            mBinding.commonPopDialogCancelBtn.setTextColor(mCancelButtonColor);
        }
        if (0 != mCancelButtonSize) {
            mBinding.commonPopDialogCancelBtn.setTextSize(mCancelButtonSize);
        }
    }

    public DialogCustom hideSureButton() {
        this.mShowSureButton = false;
        return this;

    }

    public DialogCustom setSureContent(@StringRes int contentRes) {
        this.mSureStrRes = contentRes;
        return this;

    }

    public DialogCustom setSureContent(CharSequence message) {
        this.mSureMessage = message;
        return this;

    }

    public DialogCustom setSureContentSize(float textSize) {
        this.mSureButtonSize = textSize;
        return this;

    }

    /**
     * Uses the same fake-bold paint flag as the title.
     */
    public DialogCustom SureContentIsBoldStyle(boolean isBoldStyle) {
        this.mSureButtonBoldStyle = isBoldStyle;
        return this;

    }

    public DialogCustom setSureContentColor(@ColorInt int textColor) {
        this.mSureButtonColor = textColor;
        return this;

    }

    /**
     * Same rules as bindCancelButton, plus optional fake bold.
     */
    private void bindSureButton() {
        if (!TextUtils.isEmpty(mSureMessage)) {
            mBinding.commonPopDialogSureBtn.setText(mSureMessage);
        }
        if (mSureStrRes != 0) {
            mBinding.commonPopDialogSureBtn.setText(mSureStrRes);
        }
        if (0 != mSureButtonSize) {
            mBinding.commonPopDialogSureBtn.setTextSize(mSureButtonSize);
        }
        if (mSureButtonColor != 0) {
            mBinding.commonPopDialogSureBtn.setTextColor(mSureButtonColor);
        }
        if (mSureButtonBoldStyle) {
            mBinding.commonPopDialogSureBtn.getPaint().setFakeBoldText(true);
        }

    }

    private void bindVisibility() {
        // The divider between the buttons shows only when both buttons are visible. Hiding either
        // button removes it, so a single button has no separator next to it.
        mBinding.dividerLine.setVisibility(mShowSureButton && mShowCancelButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogSureBtn.setVisibility(mShowSureButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogCancelBtn.setVisibility(mShowCancelButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogTitle.setVisibility(!mShowTitle? View.GONE:View.VISIBLE);
    }

    /**
     * Callback for the two buttons; it receives the button view that was clicked.
     */
    public interface OnButtonClickListener {
        void onClick(View view);
    }

    protected OnButtonClickListener mSureButtonListener;

    protected OnButtonClickListener mCancelButtonListener;

    public DialogCustom setSureButtonListener(OnButtonClickListener sureButtonListener) {
        this.mSureButtonListener = sureButtonListener;
        return this;

    }

    public DialogCustom setCancelButtonListener(OnButtonClickListener cancelButtonListener) {
        this.mCancelButtonListener = cancelButtonListener;
        return this;

    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id do nothing here.
        int viewID = v.getId();
        if (viewID == R.id.common_pop_dialog_cancel_btn) {
            // dismiss runs before the listener, so the listener's work happens after this dialog
            // has been dismissed.
            dismiss();
            if (null != mCancelButtonListener) {
                mCancelButtonListener.onClick(v);
            }
        } else if (viewID == R.id.common_pop_dialog_sure_btn) {
            dismiss();
            if (null != mSureButtonListener) {
                mSureButtonListener.onClick(v);
            }
        }
    }


}
