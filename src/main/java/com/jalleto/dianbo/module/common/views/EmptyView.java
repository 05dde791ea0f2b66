/*
 * Empty-state view with two alternative layouts: a plain image and message, and a variant with
 * image, message and a clickable button. XML attributes fill in the images and texts of both once
 * the layout is inflated. updateEmptyType switches which layout is shown, and chained setters that
 * each return this change images, texts and the button's click handler afterwards.
 */
package com.jalleto.dianbo.module.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmptyView extends FrameLayout {
    private Context mContext;

    private View mEmptyNoClickLayout;// 不能点击
    private ImageView mIvEmptyDataIcon;// 图片
    private TextView mEmptyNoClickTextView;// 不可点击textview

    private View mEmptyClickLayout;// 可以点击
    private TextView mTvEmptyClickTextView;// 点击textview
    private ImageView mIvEmptyClick;// 点击图片
    private RoundButton mClickButton;// 点击按钮

    /**
     * Resource ids from XML, where 0 means the attribute was not given; bindView then leaves that
     * view as the layout defined it.
     */
    private int mEmptyClickImages = 0;// 可点击的空布局 图片默认icon
    private int mEmptyStrRes = 0;// 可点击的 按钮的文本内容

    private int mEmptyNoClickStrRes = 0;// 不可点击的文本内容
    private int mEmptyNoClickImaRes = 0;// 不可点击的图片

    /**
     * Allowed values for updateEmptyType; lint checks them, and the annotation is kept in source
     * only.
     */
    @IntDef(value = {GONE_BUTTON_EMPTY_VIEW, VISIBLE_BUTTON_EMPTY_VIEW})
    @Retention(RetentionPolicy.SOURCE)
    @interface EmptyType {
    }

    /**
     * Shows the layout without a button and hides the clickable one.
     */
    public final static int GONE_BUTTON_EMPTY_VIEW = 0X1F;

    /**
     * Shows the clickable layout with the button and hides the other one.
     */
    public final static int VISIBLE_BUTTON_EMPTY_VIEW = 0X2F;

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attributes are read before initView because bindView applies them right after it finds
        // the views.
        getAttrArray(attrs);
        initView();
    }

    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 获取自定义属性
    private void getAttrArray(AttributeSet attrs) {
        final TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        mEmptyClickImages = typedArray.getResourceId(R.styleable.EmptyView_click_image_res, 0);
        mEmptyStrRes = typedArray.getResourceId(R.styleable.EmptyView_click_str_res, 0);
        mEmptyNoClickStrRes = typedArray.getResourceId(R.styleable.EmptyView_no_click_str_res, 0);
        mEmptyNoClickImaRes = typedArray.getResourceId(R.styleable.EmptyView_no_click_image_res, 0);
        typedArray.recycle();
    }

    private void initView() {
        // Attaches the layout as a child of this FrameLayout, which the findViewById calls in
        // bindView rely on.
        LayoutInflater.from(mContext).inflate(R.layout.empty_layout, this);
        bindView();
    }

    // 绑定view
    private void bindView() {
        // The no-click views are the targets of the GoneButton setters, and the click views those
        // of the VisibleButton setters.
        mEmptyNoClickLayout = findViewById(R.id.empty_data_layout);
        mIvEmptyDataIcon = findViewById(R.id.iv_empty_data_icon);
        mEmptyNoClickTextView = findViewById(R.id.tv_empty_data_content);

        mEmptyClickLayout = findViewById(R.id.empty_data_layout_click);
        mIvEmptyClick = findViewById(R.id.iv_empty_data_click_icon);
        mTvEmptyClickTextView = findViewById(R.id.tv_empty_data_click_content);
        mClickButton = findViewById(R.id.empty_click_button);

        // 添加属性值
        if (mEmptyClickImages != 0) {
            setVisibleButtonIconImageRes(mEmptyClickImages);
        }

        if (mEmptyStrRes != 0) {
            setVisibleButtonClickTextContent(mEmptyStrRes);
        }

        if (mEmptyNoClickImaRes != 0) {
            setGoneButtonImageRes(mEmptyNoClickImaRes);
        }

        if (mEmptyNoClickStrRes != 0) {
            setGoneButtonTextContent(mEmptyNoClickStrRes);
        }
    }

    // 更新空布局的类型
    public EmptyView updateEmptyType(@EmptyType int type) {
        // Any other value leaves the visibility of both layouts unchanged and still returns this.
        switch (type) {
            case GONE_BUTTON_EMPTY_VIEW:
                mEmptyClickLayout.setVisibility(GONE);
                mEmptyNoClickLayout.setVisibility(VISIBLE);
                break;
            case VISIBLE_BUTTON_EMPTY_VIEW:
                mEmptyClickLayout.setVisibility(VISIBLE);
                mEmptyNoClickLayout.setVisibility(GONE);
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * 设置EmptyView 不可点击的情况时候的icon
     *
     * @param resId 图片资源
     * @return 本对象
     */
    public EmptyView setGoneButtonImageRes(@DrawableRes int resId) {
        mIvEmptyDataIcon.setImageResource(resId);
        return this;
    }

    public EmptyView setGoneButtonParentHeightWrapContent() {
        if (mEmptyNoClickLayout != null) {
            // Edits only the height inside the existing params object; width and the other fields
            // stay as they were.
            mEmptyNoClickLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
        return this;
    }

    /**
     * 设置EmptyView 不可点击的情况时候的提示内容
     *
     * @param resId 资源id
     * @return 本对象
     */
    public EmptyView setGoneButtonTextContent(@StringRes int resId) {
        // Resolves the string through the context and reuses the CharSequence overload, as the
        // other resource-id setters do.
        setGoneButtonTextContent(mContext.getString(resId));
        return this;
    }

    /**
     * 设置EmptyView 不可点击的情况时候的提示内容
     *
     * @param content 提示文字
     * @return 本对象
     */
    public EmptyView setGoneButtonTextContent(CharSequence content) {
        mEmptyNoClickTextView.setText(content);
        return this;
    }

    /**
     * 设置EmptyView 可点击的情况时候的icon
     *
     * @return 本对象
     */
    public EmptyView setVisibleButtonIconImageRes(@DrawableRes int resId) {
        mIvEmptyClick.setImageResource(resId);
        return this;
    }

    /**
     * 设置EmptyView 可点击的情况时候的提示内容，在图片和按钮中间
     *
     * @param resId 资源id
     * @return 本对象
     */
    public EmptyView setVisibleButtonClickTextContent(@StringRes int resId) {
        setVisibleButtonClickTextContent(mContext.getString(resId));
        return this;
    }

    /**
     * 设置EmptyView 可点击的情况时候的提示内容，在图片和按钮中间
     *
     * @param content 提示文字
     * @return 本对象
     */
    public EmptyView setVisibleButtonClickTextContent(CharSequence content) {
        mTvEmptyClickTextView.setText(content);
        return this;
    }

    /**
     * 设置EmptyView 可点击的情时候按钮的文字内容
     *
     * @param resId 资源id
     * @return 本对象
     */
    public EmptyView setVisibleButtonTextContent(@StringRes int resId) {
        setVisibleButtonTextContent(mContext.getString(resId));
        return this;
    }

    /**
     * 设置EmptyView 可点击的情时候按钮的文字内容
     *
     * @param content 提示文字
     * @return 本对象
     */
    public EmptyView setVisibleButtonTextContent(CharSequence content) {
        mClickButton.setText(content);
        return this;
    }

    /**
     * 设置EmptyView 可点击的情时候 按钮的点击事件
     *
     * @param listener 点击监听器
     * @return 本对象
     */
    public EmptyView setEmptyButtonClickListener(final EmptyButtonClickListener listener) {
        // A null listener is ignored, which keeps any handler set earlier; the wrapper passes the
        // clicked button view to emptyButtonClick.
        if (null != listener) {
            mClickButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.emptyButtonClick(v);
                }
            });
        }
        return this;
    }

    // 点击监听器
    public interface EmptyButtonClickListener {
        /**
         * Receives the button view that was clicked.
         */
        void emptyButtonClick(View view);
    }
}
