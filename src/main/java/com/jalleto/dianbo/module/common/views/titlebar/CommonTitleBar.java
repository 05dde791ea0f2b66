/*
 * Builds a title bar entirely in code. The constructor reads the ctb_* attributes and adds three
 * views: a left view that is either an icon or text, a centered single-line title, and an optional
 * right view. Clicks go through one shared listener field, which updateClickListeners assigns to
 * every child that has an id, except the title. When that listener is null, the left view instead
 * finishes the hosting Activity. onFinishInflate repeats the walk so children declared in XML get
 * the listener too, and onMeasure pins the height to the minimum height unless the parent gives an
 * exact one.
 */
package com.jalleto.dianbo.module.common.views.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;

/**
 * 通用标题栏：左侧返回（图标或文字），居中标题，右侧可选文字/图标。
 * 属性见 CommonTitleBar 属性集（ctb_*）；左右两侧 view 的 id 可用 ctb_left_id / ctb_right_id 指定，
 * 以便页面的 onClick 按 id 区分。布局里写在标题栏内的子 view 同样参与 addChildClickListener。
 * 没有设置点击监听时，左侧返回直接关闭所在的 Activity。
 */
public class CommonTitleBar extends RelativeLayout {

    private final ImageView mLeftIcon;
    private final TextView mLeftText;
    private final TextView mTitle;
    private final TextView mRightText;
    private final ImageView mRightIcon;
    /**
     * Holds whichever of mLeftIcon or mLeftText was added to the bar; the other is never attached.
     */
    private final View mLeftView;

    /**
     * Shared by every child that has an id; null makes the left view fall back to finishing the
     * Activity.
     */
    private OnClickListener mChildClickListener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar, defStyleAttr, 0);
        String title = a.getString(R.styleable.CommonTitleBar_ctb_title);
        int titleColor = a.getColor(R.styleable.CommonTitleBar_ctb_title_color,
                ContextCompat.getColor(context, R.color.title_color));
        boolean titleBold = a.getBoolean(R.styleable.CommonTitleBar_ctb_title_bold, false);
        // The default ids let a page tell left and right clicks apart even without ctb_left_id or
        // ctb_right_id.
        int leftId = a.getResourceId(R.styleable.CommonTitleBar_ctb_left_id, R.id.common_title_back);
        String leftText = a.getString(R.styleable.CommonTitleBar_ctb_left_text);
        Drawable leftIcon = a.getDrawable(R.styleable.CommonTitleBar_ctb_left_icon);
        boolean leftVisible = a.getBoolean(R.styleable.CommonTitleBar_ctb_left_visible, true);
        int rightId = a.getResourceId(R.styleable.CommonTitleBar_ctb_right_id, R.id.common_title_right);
        String rightText = a.getString(R.styleable.CommonTitleBar_ctb_right_text);
        Drawable rightIcon = a.getDrawable(R.styleable.CommonTitleBar_ctb_right_icon);
        // Side text and icon tint fall back to the title color when ctb_side_text_color is not
        // set.
        int sideColor = a.getColor(R.styleable.CommonTitleBar_ctb_side_text_color, titleColor);
        a.recycle();

        // Defaults fill only what XML or a style left unset: an existing background is kept, and a
        // minimum height of 0 becomes 48dp.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
        int sidePadding = dp(15);

        mLeftIcon = new ImageView(context);
        mLeftIcon.setImageDrawable(leftIcon != null ? leftIcon
                : ContextCompat.getDrawable(context, R.drawable.common_title_back_icon));
        // The tint applies to a custom ctb_left_icon as well as to the default back icon.
        mLeftIcon.setColorFilter(sideColor);
        mLeftIcon.setScaleType(ImageView.ScaleType.CENTER);
        mLeftIcon.setPadding(sidePadding, 0, sidePadding, 0);
        mLeftText = createSideText(context, leftText, sideColor, sidePadding);
        // Text takes priority: a non-empty ctb_left_text shows mLeftText, otherwise the icon is
        // shown.
        mLeftView = TextUtils.isEmpty(leftText) ? mLeftIcon : mLeftText;
        mLeftView.setId(leftId);
        mLeftView.setVisibility(leftVisible ? VISIBLE : GONE);
        // MATCH_PARENT height makes the full bar height tappable; onMeasure keeps that height at
        // the minimum height.
        LayoutParams leftLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftLp.addRule(ALIGN_PARENT_LEFT);
        leftLp.addRule(CENTER_VERTICAL);
        addView(mLeftView, leftLp);

        mTitle = new TextView(context);
        mTitle.setId(R.id.common_title_text);
        mTitle.setTextColor(titleColor);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Reserves 140dp for the side views, e.g. a 1080px-wide screen at density 3 gives 1080 −
        // 420 = 660px; longer titles end with an ellipsis.
        mTitle.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(140));
        mTitle.setText(title);
        // Must run after mTitle is created, since the style method sets its typeface.
        setCommonTitleTextStyle(titleBold);
        LayoutParams titleLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleLp);

        mRightText = createSideText(context, rightText, sideColor, sidePadding);
        mRightIcon = new ImageView(context);
        mRightIcon.setScaleType(ImageView.ScaleType.CENTER);
        mRightIcon.setPadding(sidePadding, 0, sidePadding, 0);
        // Text beats icon on the right too; with neither, nothing is added, and
        // getRightTextView/getRightImageView return views that are not in the bar.
        View rightView = null;
        if (!TextUtils.isEmpty(rightText)) {
            rightView = mRightText;
        } else if (rightIcon != null) {
            mRightIcon.setImageDrawable(rightIcon);
            rightView = mRightIcon;
        }
        if (rightView != null) {
            rightView.setId(rightId);
            LayoutParams rightLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rightLp.addRule(ALIGN_PARENT_RIGHT);
            rightLp.addRule(CENTER_VERTICAL);
            addView(rightView, rightLp);
        }
        // At this point only the views built here exist; children from XML are covered later by
        // onFinishInflate.
        updateClickListeners();
    }

    private TextView createSideText(Context context, String text, int color, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    /**
     * Rounds to the nearest pixel, e.g. dp(15) at density 2.75 gives 41.25 + 0.5 = 41.75,
     * truncated to 41.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 两侧 view 撑满高度：wrap_content 时标题栏取最小高度，而不是父布局给的全部高度
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局中写在标题栏里的子 view 也要接上已设置的监听
        updateClickListeners();
    }

    public void setCommonTitleText(String title) {
        mTitle.setText(title);
    }

    public void setCommonTitleText(int resId) {
        mTitle.setText(resId);
    }

    /**
     * @param isBold 标题是否加粗
     */
    public void setCommonTitleTextStyle(boolean isBold) {
        // defaultFromStyle uses the default font family, replacing any custom typeface previously
        // set on the title.
        mTitle.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public TextView getTitleView() {
        return mTitle;
    }

    public View getLeftView() {
        return mLeftView;
    }

    public TextView getRightTextView() {
        return mRightText;
    }

    public ImageView getRightImageView() {
        return mRightIcon;
    }

    /**
     * 给标题栏里带 id 的子 view（标题除外）设置点击监听；传 null 时左侧返回恢复为关闭页面
     */
    public void addChildClickListener(final ViewOnClickListener listener) {
        // Wraps the project listener so it fits the single OnClickListener field; a null argument
        // stays null.
        mChildClickListener = listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        };
        // Reassigns every child each time, so a new listener replaces the old one, and null clears
        // the clicks of every child that has an id.
        updateClickListeners();
    }

    public void addChildClickListener(OnClickListener listener) {
        mChildClickListener = listener;
        updateClickListeners();
    }

    /**
     * 页面自身作监听（BaseBindingActivity 同时是两种点击接口，走这里避免重载歧义）
     */
    public void addChildClickListener(BaseBindingActivity<?> activity) {
        // The cast selects the OnClickListener overload explicitly.
        addChildClickListener((OnClickListener) activity);
    }

    private void updateClickListeners() {
        // The walk runs first, so the left view's null listener is then overwritten by the finish
        // fallback.
        for (int i = 0; i < getChildCount(); i++) {
            setClickListener(getChildAt(i));
        }
        if (mChildClickListener == null) {
            // Set only when no listener exists; with a listener, the page must handle the left id
            // itself or back does nothing.
            mLeftView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = findActivity(getContext());
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        }
    }

    /**
     * Recursive: nested groups are searched too, and a group with an id gets the listener while
     * its children are still visited. Views without an id keep whatever listener they already had.
     */
    private void setClickListener(View view) {
        if (view == mTitle) {
            return;
        }
        if (view.getId() != NO_ID) {
            view.setOnClickListener(mChildClickListener);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setClickListener(group.getChildAt(i));
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity; for a non-Activity base, such as
     * an application context, it returns null and the back click does nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
