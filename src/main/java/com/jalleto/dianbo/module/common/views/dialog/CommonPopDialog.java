/*
 * A centered confirmation popup with an optional title, a body text and up to two buttons,
 * configured through chained setters before it is shown. The setters only store values in fields,
 * and bindView later copies them onto the views of the layout binding, so changes made after
 * binding are not pushed to the views. Zero, empty or null values mean "keep what the layout
 * already has". Button clicks arrive in onClick, which dismisses the dialog (unless told not to
 * for the sure button) and then calls the matching listener.
 */
package com.jalleto.dianbo.module.common.views.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.databinding.DialogCommonPopBinding;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;

public class CommonPopDialog extends BaseFragmentDialog<DialogCommonPopBinding> {
    /**
     * Horizontal margin in dp, converted with UIUtil.dip2px and subtracted from the screen width
     * in getWidth.
     */
    private static final int MARGIN_WIDTH = 50;
    /**
     * Dim amount behind the dialog, returned by getDimAmount.
     */
    private static final float DIM = 0.4f;
    /**主标题 START **/
    @StringRes
    private int mTitleStrRes;
    /**
     * Used only when mTitleStrRes is 0, because the resource text is applied after it and
     * overwrites it.
     */
    private CharSequence mTitleContent;
    /**
     * A value of 0 here, or 0f in mTitleSize, is treated as unset and leaves the layout's color or
     * size; a fully transparent color (0) therefore cannot be applied.
     */
    private int mTitleColor;
    private float mTitleSize;
    /** 字体是否加粗*/
    private boolean mIsBoldStyle;
    // 是否显示主标题 默认显示
    private boolean mShowTitle = true;
    /**主标题 END **/

    /**内容 START **/
    @StringRes
    private int mBodyStrRes;
    /**
     * Parsed with Html.fromHtml when mShowHtmlText is set; replaced by mBodyStrRes when that is
     * non-zero.
     */
    private CharSequence mBodyMessage;
    @ColorInt
    private int mBodyColor;
    private float mBodySize;
    // 是否把文字转化为html
    private boolean mShowHtmlText;
    // 文字左、右边距
    private int mBodyPaddingLeft;
    /**
     * Both paddings are raw pixels passed to setPadding; 0 keeps the layout's padding for that
     * side.
     */
    private int mBodyPaddingRight;
    // 设置内容是否居中
    private boolean mGravityCenterl;
    /**内容 End **/

    /**取消按钮 START **/
    // 默认显示
    private boolean mShowCancelButton = true;
    private int mCancelStrRes;
    private CharSequence mCancelMessage;
    @ColorInt
    private int mCancelButtonColor;
    private float mCancelButtonSize;
    /**
     * Called after the dialog has been dismissed.
     */
    protected OnButtonClickListener mCancelButtonListener;
    /**取消按钮 END **/


    /**确定按钮 START **/
    private boolean mShowSureButton = true;
    @StringRes
    private int mSureStrRes;
    private CharSequence mSureMessage;
    @ColorInt
    private int mSureButtonColor;
    private float mSureButtonSize;
    protected OnButtonClickListener mSureButtonListener;
    /**
     * When false, a sure click still calls mSureButtonListener but leaves the dialog open; the
     * cancel button dismisses regardless.
     */
    private boolean sureColose=true;//点击按钮时是否关闭当前弹窗
    /**确定按钮 END **/
    private boolean mCancelable = true;
    private boolean mCancelOutside = true;
    private boolean mCanceBackPressed = true;


    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_common_pop;
    }

    @Override
    protected int getWidth() {
        // Example: if dip2px(50) gives 150 px on a 1080 px wide screen, the dialog is 930 px wide.
        return getResources().getDisplayMetrics().widthPixels - UIUtil.dip2px(MARGIN_WIDTH);
    }

    @Override
    protected void bindView() {
        // Each bind step reads only fields, so the steps are independent; executePendingBindings
        // then flushes pending data-binding work right away.
        bindVisibility();
        bindTitleView();
        bindBodyView();
        bindCancelButton();
        bindSureButton();
        mBinding.executePendingBindings();
        // Makes links in the body text, such as anchors produced by Html.fromHtml, respond to
        // taps.
        mBinding.commonPopDialogContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped link from being tinted.
        mBinding.commonPopDialogContent.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * 绑定可视性标记位
     */
    private void bindVisibility() {
        // 按钮分割线只有在取消和确定按钮两个都显示的时候才显示
        mBinding.dividerLine.setVisibility(mShowSureButton && mShowCancelButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogSureBtn.setVisibility(mShowSureButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogCancelBtn.setVisibility(mShowCancelButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogTitle.setVisibility(!mShowTitle ? View.GONE : View.VISIBLE);
    }

    /**
     * 绑定确定按钮相关属性
     * 优先级：strRes > charSequence
     */
    private void bindSureButton() {
        // The message is set first and the resource second, so the resource wins whenever both are
        // given, whatever order the setters were called in.
        if (!TextUtils.isEmpty(mSureMessage)) {
            mBinding.commonPopDialogSureBtn.setText(mSureMessage);
        }
        if (mSureStrRes != 0) {
            mBinding.commonPopDialogSureBtn.setText(mSureStrRes);
        }
        // TextView.setTextSize(float) interprets the value as sp.
        if (0.0F != mSureButtonSize) {
            mBinding.commonPopDialogSureBtn.setTextSize(mSureButtonSize);
        }
        if (mSureButtonColor != 0) {
            mBinding.commonPopDialogSureBtn.setTextColor(mSureButtonColor);
        }
    }
    /**
     * Reads mBinding, so it is only meaningful once the dialog's view has been bound.
     */
    public RoundButton getSureBtn(){
        return mBinding.commonPopDialogSureBtn;
    }
    /**
     * 绑定取消按钮相关属性
     * 优先级：strRes > charSequence
     */
    private void bindCancelButton() {
        // Same precedence as the sure button: a non-zero mCancelStrRes overwrites this text.
        if (!TextUtils.isEmpty(mCancelMessage)) {
            mBinding.commonPopDialogCancelBtn.setText(mCancelMessage);
        }

        if (mCancelStrRes != 0) {
            mBinding.commonPopDialogCancelBtn.setText(mCancelStrRes);
        }

        if (mCancelButtonColor != 0) {
            mBinding.commonPopDialogCancelBtn.setTextColor(mCancelButtonColor);
        }

        if (0.0F != mCancelButtonSize) {
            mBinding.commonPopDialogCancelBtn.setTextSize(mCancelButtonSize);
        }
    }

    /**
     * 绑定内容属性
     * 优先级：strRes > charSequence
     */
    private void bindBodyView() {
        // HTML parsing applies only to mBodyMessage; a body set from a string resource is shown as
        // that resource's text and overrides any message.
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

        if (0.0F != mBodySize) {
            mBinding.commonPopDialogContent.setTextSize(mBodySize);
        }

        // Each side is applied separately while keeping the others as they currently are;
        // setBodyPadding(40, 0), for example, changes only the left padding to 40 px.
        if (mBodyPaddingLeft != 0) {
            int paddingTop = mBinding.commonPopDialogContent.getPaddingTop();
            int paddingRight = mBinding.commonPopDialogContent.getPaddingRight();
            int paddingBottom = mBinding.commonPopDialogContent.getPaddingBottom();
            mBinding.commonPopDialogContent.setPadding(mBodyPaddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        if (mBodyPaddingRight != 0) {
            int paddingLeft = mBinding.commonPopDialogContent.getPaddingLeft();
            int paddingTop = mBinding.commonPopDialogContent.getPaddingTop();
            int paddingBottom = mBinding.commonPopDialogContent.getPaddingBottom();
            mBinding.commonPopDialogContent.setPadding(paddingLeft, paddingTop, mBodyPaddingRight, paddingBottom);
        }

        // Gravity is always set, so when not centered the body is forced to LEFT even if the
        // layout says otherwise.
        if (mGravityCenterl){
            mBinding.commonPopDialogContent.setGravity(Gravity.CENTER);
        }else {
            mBinding.commonPopDialogContent.setGravity(Gravity.LEFT);
        }
    }

    /**
     * 绑定标题内容
     * 优先级：strRes > charSequence
     */
    private void bindTitleView() {
        if (!TextUtils.isEmpty(mTitleContent)) {
            mBinding.commonPopDialogTitle.setText(mTitleContent);
        }

        if (mTitleStrRes != 0) {
            mBinding.commonPopDialogTitle.setText(mTitleStrRes);
        }

        if (0.0F != mTitleSize) {
            mBinding.commonPopDialogTitle.setTextSize(mTitleSize);
        }

        if (mTitleColor != 0) {
            mBinding.commonPopDialogTitle.setTextColor(mTitleColor);
        }

        // Only turns fake bold on; false leaves the paint untouched.
        if (mIsBoldStyle) {
            mBinding.commonPopDialogTitle.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    protected boolean getCancelable() {
        return mCancelable;
    }

    @Override
    protected boolean getCancelOutside() {
        return mCancelOutside;
    }

    @Override
    protected boolean getCancelBackPressed() {
        return mCanceBackPressed;
    }

    /**
     * Like every setter here, returns this so calls can be chained.
     */
    public CommonPopDialog setCancelEnable(boolean enable) {
        mCancelable = enable;
        return this;
    }

    public CommonPopDialog setCancelOutsideEnable(boolean enable) {
        mCancelOutside = enable;
        return this;
    }


    public CommonPopDialog setCancelBackPressEnable(boolean canceBackPressed) {
        this.mCanceBackPressed = canceBackPressed;
        return this;
    }

    /**
     * A non-zero resource here overrides setTitle(CharSequence) regardless of call order.
     */
    public CommonPopDialog setTitle(@StringRes int titleStrRes) {
        mTitleStrRes = titleStrRes;
        return this;
    }

    public CommonPopDialog titleIsBoldStyle(boolean isBoldStyle) {
        mIsBoldStyle = isBoldStyle;
        return this;
    }

    public CommonPopDialog setTitleColor(@ColorInt int titleColor) {
        mTitleColor = titleColor;
        return this;
    }

    public CommonPopDialog setTitleTextSize(float titleSize) {
        mTitleSize = titleSize;
        return this;
    }

    public CommonPopDialog setTitle(CharSequence title) {
        mTitleContent = title;
        return this;
    }

    /**
     * There is no setter that shows the title again once hidden.
     */
    public CommonPopDialog hideTitle() {
        mShowTitle = false;
        return this;
    }

    public CommonPopDialog setBodyMessage(@StringRes int bodyStrRes) {
        this.mBodyStrRes = bodyStrRes;
        return this;
    }

    public CommonPopDialog setBodyMessage(CharSequence bodyMessage) {
        this.mBodyMessage = bodyMessage;
        return this;
    }

    /**
     * Values are pixels, not dp; passing 0 for a side keeps the layout's padding for that side.
     */
    public CommonPopDialog setBodyPadding(int bodyPaddingLeft, int bodyPaddingRight) {
        this.mBodyPaddingLeft = bodyPaddingLeft;
        this.mBodyPaddingRight = bodyPaddingRight;
        return this;
    }

    public CommonPopDialog setBodyCenter(boolean gravityCenter) {
        this.mGravityCenterl = gravityCenter;
        return this;
    }

    public CommonPopDialog setBodyMessageSize(float bodySize) {
        this.mBodySize = bodySize;
        return this;
    }

    /**
     * Sets the HTML flag permanently, so a later setBodyMessage(CharSequence) is also parsed as
     * HTML.
     */
    public CommonPopDialog showHtmlText(CharSequence bodyMessage) {
        this.mShowHtmlText = true;
        this.mBodyMessage = bodyMessage;
        return this;
    }

    public CommonPopDialog setBodyMessageColor(@ColorInt int bodyColor) {
        this.mBodyColor = bodyColor;
        return this;
    }

    /**
     * Hiding either button also hides the divider between them.
     */
    public CommonPopDialog hideCancelButton() {
        mShowCancelButton = false;
        return this;
    }

    public CommonPopDialog setCancelContent(@StringRes int cancelContent) {
        this.mCancelStrRes = cancelContent;
        return this;
    }

    public CommonPopDialog setCancelContent(CharSequence cancelMessage) {
        this.mCancelMessage = cancelMessage;
        return this;
    }

    public CommonPopDialog setCancelContentSize(float mCancelButtonSize) {
        this.mCancelButtonSize = mCancelButtonSize;
        return this;
    }

    public CommonPopDialog setCancelContentColor(@ColorInt int cancelButtonColor) {
        this.mCancelButtonColor = cancelButtonColor;
        return this;
    }

    public CommonPopDialog setCancelButtonListener(OnButtonClickListener buttonListener) {
        mCancelButtonListener = buttonListener;
        return this;
    }

    public CommonPopDialog hideSureButton() {
        mShowSureButton = false;
        return this;
    }

    public CommonPopDialog setSureContent(@StringRes int sureContent) {
        this.mSureStrRes = sureContent;
        return this;
    }

    public CommonPopDialog setSureContent(CharSequence sureMessage) {
        this.mSureMessage = sureMessage;
        return this;
    }

    public CommonPopDialog setSureContentSize(float mSureButtonSize) {
        this.mSureButtonSize = mSureButtonSize;
        return this;
    }

    public CommonPopDialog setSureContentColor(@ColorInt int sureButtonColor) {
        this.mSureButtonColor = sureButtonColor;
        return this;
    }

    public CommonPopDialog setSureButtonListener(OnButtonClickListener buttonListener) {
        mSureButtonListener = buttonListener;
        return this;
    }

    /**
     * Static factory for starting a setter chain.
     */
    public static CommonPopDialog create() {
        return new CommonPopDialog();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; clicks from any other view are ignored.
        int id = v.getId();
        if (id == R.id.common_pop_dialog_cancel_btn) {
            // Dismissal comes first, so the listener runs while the dialog is already going away.
            dismiss();
            if (mCancelButtonListener != null) {
                mCancelButtonListener.onClick(v);
            }
        } else if (id == R.id.common_pop_dialog_sure_btn) {
            // Defaults to true; see setSureColose.
            if (sureColose) {
                dismiss();
            }
            if (mSureButtonListener != null) {
                mSureButtonListener.onClick(v);
            }
        }

    }

    /*点击确定按钮时是否关闭当前弹窗*/
    public void setSureColose(boolean sureColose) {
        // Returns void, unlike the other setters, so it cannot be part of a chain.
        this.sureColose = sureColose;
    }

    @Override
    protected float getDimAmount() {
        return DIM;
    }

    @Override
    protected int getGravity() {
        // Places the dialog in the middle of the screen.
        return Gravity.CENTER;
    }

    /**
     * Receives the clicked button view; set through setCancelButtonListener or
     * setSureButtonListener.
     */
    public interface OnButtonClickListener {
        void onClick(View view);
    }
}
