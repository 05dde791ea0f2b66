/*
 * Data-binding adapters that layouts call by attribute name to style price and count text with
 * spans, load images through the plugin ImageLoader or Glide, and adjust margins, size, weight,
 * corner radii and click listeners on views. Text adapters build a SpannableStringBuilder, often
 * through SpannableTextViewUtils, and set it on the TextView. Layout adapters cast the view's
 * existing LayoutParams, change one field and set them back so the view is laid out again. Several
 * adapters return early on empty input, which leaves the view's previous text or image in place.
 * The shorter loadImage overloads funnel into the annotated four-argument one.
 */
package com.jalleto.dianbo.module.common.bindingconfig;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.glide.RoundCornersBorderTF;
import com.jalleto.dianbo.module.common.utils.SpannableTextViewUtils;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.views.drawable.RoundButtonDrawable;
import com.jalleto.dianbo.plugin.imageloader.ImageConfigImpl;
import com.jalleto.dianbo.plugin.imageloader.ImageLoader;
import com.jalleto.dianbo.plugin.imageloader.glide.GlideJJ;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class BindingConfig {

    public static final String POINT = ".";

    public static final int POINT_SIZE = 10;

    @BindingAdapter(value = "textIntNumberRedColorStyle")
    public static void textIntNumberRedColorStyle(TextView textView, String content) {
        // Resolves red_bg through the view's own context on each bind, then hands content and that
        // colour to getIntNumberHighLightStyle.
        SpannableStringBuilder builder = SpannableTextViewUtils.getIntNumberHighLightStyle(content, ContextCompat.getColor(textView.getContext(),
                R.color.red_bg));
        textView.setText(builder);
    }

    /**
     * 上边距
     */
    @BindingAdapter("android:layout_marginTop")
    public static void setTopMargin(View view, float topMargin) {
        // The cast needs the parent to supply MarginLayoutParams, or it throws ClassCastException;
        // the float is rounded, so 12.6 becomes 13 px, and the other three margins are kept.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(lp.leftMargin, Math.round(topMargin), lp.rightMargin, lp.bottomMargin);
        view.setLayoutParams(lp);
    }

    /**
     * 将文本中的指定部分高亮为不同颜色
     */
    @BindingAdapter(value = {"lightValue", "label", "lightColor"}, requireAll = false)
    public static void changeMoneyColor(TextView view, String priceValue, String lightValue, int lightColor) {
        // Attributes map to parameters by position: lightValue fills priceValue, label fills
        // lightValue and lightColor fills lightColor. If either string is empty the view is left
        // unchanged.
        if (TextUtils.isEmpty(priceValue) || TextUtils.isEmpty(lightValue)) {
            return;
        }
        SpannableStringBuilder reText = SpannableTextViewUtils.getHighlightStyle(priceValue, lightValue, lightColor);
        view.setText(reText);
    }

    /**
     * 更改价格前面的符号和价格为不同颜色
     *
     * @param view textColor
     *             moneySignColor 人名币颜色
     *             moneySize 数字大小
     *             isMoneyBold 数字是否加粗
     */
    @BindingAdapter(value = {"textValue", "moneyColor", "moneySize", "moneySignColor", "isMoneyBold", "moneySignAfterTextColor", "moneySignSize", "pointSize"}, requireAll =
            false)
    public static void changeMoneySizeAndColor(TextView view, String textValue, int textColor, int moneySize, int moneySignColor, boolean isMoneyBold,
                                               int moneySignAfterTextColor, int moneySignSize, int pointSize) {
        // Attributes map by position, so moneyColor fills textColor; every colour and size option
        // treats 0 as not set. For "¥12.50" the sign sits at i = 0, moneySignColor spans [0,1) and
        // moneySignAfterTextColor spans [0,6).
        if (TextUtils.isEmpty(textValue)) {
            return;
        }
        try {
            SpannableStringBuilder reText = SpannableTextViewUtils.getIntNumberSpecStyle(textValue, textColor, moneySize, isMoneyBold);
            int i = textValue.indexOf("¥");
            // With no ¥ the styled text is set here, but execution continues with i = -1. Any
            // non-zero sign option then makes setSpan throw, and the catch below replaces it with
            // the plain string.
            if (i < 0) {
                view.setText(reText);
            }
            if (moneySignColor != 0) {
                reText.setSpan(new ForegroundColorSpan(moneySignColor), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (moneySignAfterTextColor != 0) {
                reText.setSpan(new ForegroundColorSpan(moneySignAfterTextColor), i, textValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (moneySignSize != 0) {
                // The true flag makes moneySignSize a dp value rather than px.
                reText.setSpan(new AbsoluteSizeSpan(moneySignSize, true), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (pointSize != 0) {
                SpannableTextViewUtils.setCentSpannableSize(reText, pointSize);
            }
            view.setText(reText);
        } catch (IndexOutOfBoundsException e) {
            e.fillInStackTrace();
            // On any span range error the view falls back to the unstyled textValue.
            view.setText(textValue);
        }

    }

    /**
     * 更改人名币符号大小
     *
     * @param view
     * @param priceValue
     * @param mFlagSize  ¥大小
     */
    @BindingAdapter(value = {"textValue", "moneySignSize"}, requireAll = true)
    public static void changeMoneySignSize(TextView view, String priceValue, int mFlagSize) {
        // requireAll is true, so this adapter only runs when both textValue and moneySignSize are
        // present.
        if (TextUtils.isEmpty(priceValue)) {
            return;
        }
        if (!priceValue.contains("¥")) {
            // A missing sign is prepended, so "9.9" becomes "¥9.9" before sizing.
            priceValue = "¥" + priceValue;
        }
        SpannableStringBuilder reText = new SpannableStringBuilder(priceValue);
        // Every ¥ in the string gets its own dp-sized span, not only the first.
        for (int i = 0, l = priceValue.length(); i < l; i++) {
            if (priceValue.substring(i, i + 1).equals("¥")) {
                reText.setSpan(new AbsoluteSizeSpan(mFlagSize, true), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(reText);
    }

    /**
     * 更改价格前面的符号为不同的大小
     *
     * @param view
     * @param textValue
     * @param sizeSpan  需要设置的尺寸
     * @param isBold    是否加粗
     * @param pointSize 小数点尺寸
     */
    @BindingAdapter(value = {"sizeSpan", "smallTextSize", "isBold", "pointSize"}, requireAll = false)
    public static void textSizeSpan(TextView view, String textValue, int sizeSpan, boolean isBold, int pointSize) {
        if (textValue == null || textValue.length() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(textValue);
        // Attributes map by position: sizeSpan fills textValue and smallTextSize fills sizeSpan.
        // start stays -1 without a ¥, so the next span covers [0,0) and sizes nothing.
        int start = sb.indexOf("¥");
        start = start < 0 ? -1 : start;
        int e = sb.indexOf("/");
        SpannableStringBuilder sp = new SpannableStringBuilder(sb.toString());
        AbsoluteSizeSpan yuan = new AbsoluteSizeSpan(sizeSpan, true);
        // Covers everything up to and including the first ¥. For "¥99/件" this is [0,1), and the
        // unit span below covers [3,5).
        sp.setSpan(yuan, 0, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The test is > 0, so a slash at index 0 gets no unit span.
        if (e > 0) {
            AbsoluteSizeSpan unit = new AbsoluteSizeSpan(sizeSpan, true);
            sp.setSpan(unit, e, textValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isBold) {
            // 粗体
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, textValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Unlike changeMoneySizeAndColor, this requires pointSize to be positive rather than
        // merely non-zero.
        if (pointSize > 0) {
            SpannableTextViewUtils.setCentSpannableSize(sp, pointSize);
        }

        view.setText(sp);
    }

    @BindingAdapter(value = {"imageUrl", "defaultImage", "isCircle"}, requireAll = false)
    public static void loadImage(ImageView imageView, String imageUrl, @DrawableRes int defaultImage, boolean isCircle) {
        // Skips only when there is neither a url nor a default; defaultImage serves as both
        // placeholder and error image, and isCircle is false when the attribute is absent.
        if (TextUtils.isEmpty(imageUrl) && defaultImage == 0) {
            return;
        }
        ImageLoader.instance().loadImage(imageView.getContext(), ImageConfigImpl.builder()
                .placeholder(defaultImage).isCircle(isCircle)
                .errorPic(defaultImage)
                .url(imageUrl)
                .imageView(imageView)
                .build());
    }

    /**
     * This overload has no empty check, and Uri.parse throws on a null url. The radius, colour,
     * border size and type go straight to RoundCornersBorderTF and the request goes through
     * GlideJJ.
     */
    public static void loadImage(ImageView imageView, String imageUrl, @DrawableRes int defaultImage, int radius, int color, int borderSize, int type) {
        RoundCornersBorderTF corners = new RoundCornersBorderTF(radius, color, borderSize, type);
        RequestOptions options = RequestOptions.bitmapTransform(corners);
        GlideJJ.with(imageView.getContext()).load(Uri.parse(imageUrl)).placeholder(defaultImage).apply(options).into(imageView);

    }

    @BindingAdapter(value = {"imageRadiuUrl", "defaultImage", "radiuSize"}, requireAll = false)
    public static void loadRadiuImage(ImageView imageView, String imageUrl, @DrawableRes int defaultImage, float radiuSize) {
        // defaultImage only gates this early return; it is never passed to the request as a
        // placeholder.
        if (TextUtils.isEmpty(imageUrl) && defaultImage == 0) {
            return;
        }

        // radiuSize is in dp and converted to px by UIUtil.dip2px before Glide rounds the corners.
        RoundedCorners corners = new RoundedCorners(UIUtil.dip2px(radiuSize));
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(corners);
        RequestOptions requestOptions = new RequestOptions();
        // 通过RequestOptions扩展功能
        requestOptions = RequestOptions.bitmapTransform(multi);
        // Loading with the application context ties the request to the application lifecycle
        // rather than to the hosting screen.
        Glide.with(BaseApplication.getAppInstance().getApplicationContext())
                .load(imageUrl).apply(requestOptions).into(imageView);
    }

    /**
     * 左边距
     */
    @BindingAdapter(value = "android:layout_marginLeft")
    public static void setLeftMargin(View view, float leftMargin) {
        // Same contract as setTopMargin: MarginLayoutParams are required, and only the left margin
        // changes, rounded to whole px.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(Math.round(leftMargin), lp.topMargin, lp.rightMargin, lp.bottomMargin);
        view.setLayoutParams(lp);
    }

    /**
     * 设置图片
     *
     * @param imageView
     * @param imageUrl
     * @param defaultImage
     */
    public static void loadImage(ImageView imageView, String imageUrl, @DrawableRes int defaultImage) {
        // Delegates with isCircle false, so the image is never cropped to a circle.
        loadImage(imageView, imageUrl, defaultImage, false);
    }

    public static void loadImageWithIcDefault(ImageView imageView, String imageUrl) {
        // Uses the module's default picture as both the placeholder and the error image.
        loadImage(imageView, imageUrl, R.drawable.maven_picture_ic_default_image, false);
    }

    /**
     * 设置图片
     *
     * @param imageView
     * @param imageUrl
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        // -1 is non-zero, so the four-argument overload's early return never fires and an empty
        // url still reaches ImageLoader.
        loadImage(imageView, imageUrl, -1, false);
    }

    @BindingAdapter(value = {"addOnViewClickListener"})
    public static void addOnViewClickListener(View rootView, View.OnClickListener listener) {
        // The listener is passed through unchanged, including null.
        rootView.setOnClickListener(listener);
    }

    /**
     * 添加RecyclerView的分割线
     */
    @BindingAdapter(value = "addItemDecoration")
    public static void addItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        if (itemDecoration == null) {
            return;
        }
        // Each bind appends to the RecyclerView's decoration list; nothing here removes an earlier
        // one.
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * 设置LinerLayout的布局权重
     */
    @BindingAdapter(value = "layout_weight")
    public static void setWeight(View view, float weight) {
        // Needs LinearLayout.LayoutParams, so the view must sit in a LinearLayout or the cast
        // throws.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = weight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置view的宽度
     */
    @BindingAdapter(value = "layout_width")
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The value is raw px; MATCH_PARENT and WRAP_CONTENT constants are also accepted.
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置view的高度
     */
    @BindingAdapter(value = "layout_height")
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = {"addBetweenLine", "isSign"}, requireAll = false)
    public static void addBetweenLine(TextView view, String text, boolean isSign) {
        // setFlags replaces all paint flags with strike-through alone, which is why anti-aliasing
        // is switched back on next.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        view.getPaint().setAntiAlias(true);//抗锯齿
        // With isSign and a null text the result reads "¥null", by string concatenation.
        view.setText(isSign ? "¥" + text : text);
    }

    @BindingAdapter("htmlText")
    public static void setHtmlText(TextView view, String htmlText) {
        // Empty html leaves the current text instead of clearing it.
        if (!StringUtils.isEmpty(htmlText)) {
            view.setText(Html.fromHtml(htmlText));
        }
    }

    @BindingAdapter(value = {"text", "integerColor"})
    public static void setIntegerColor(TextView view, String text, int color) {
        // requireAll defaults to true here, so both text and integerColor must be bound for this
        // adapter to run.
        if (!StringUtils.isEmpty(text)) {
            SpannableStringBuilder builder = SpannableTextViewUtils.getIntNumberHighLightStyle(text, color);
            view.setText(builder);
        }


    }

    @BindingAdapter("android:layout_marginRight")
    public static void setBottomMargin(View view, float rightMargin) {
        // Replaces only the right margin, rounded to px, keeping the other three.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(lp.leftMargin, lp.topMargin, Math.round(rightMargin), lp.bottomMargin);
        view.setLayoutParams(lp);
    }

    @BindingAdapter(value = {"radiusTopLeft", "radiusTopRight", "radiusBottomLeft", "radiusBottomRight"},
            requireAll = false)
    public static void setViewRadius(View view, int radiusTopLeft, int radiusTopRight, int radiusBottomLeft, int radiusBottomRight) {
        // The background must already be a RoundButtonDrawable. A null background fails only once
        // a radius is positive.
        RoundButtonDrawable drawable = (RoundButtonDrawable) view.getBackground();
        // With all four radii at 0 the drawable is left as it was, so this cannot reset corners to
        // square.
        if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0) {
            // x/y pairs in clockwise order: top-left, top-right, bottom-right, bottom-left, so
            // bottom-right precedes bottom-left.
            float[] radius = {radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight,
                    radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft};
            drawable.setCornerRadii(radius);
            UIUtil.setBackgroundKeepingPadding(view, drawable);
        }
    }

    public static void setMineFansCount(TextView textView, String describeText, String suffixText, int wordColor, int suffixTextSize) {

        if (TextUtils.isEmpty(describeText)) {
            // Empty counts show as "0"; a null suffixText would append "null".
            describeText = "0";
        }
        SpannableStringBuilder amount = new SpannableStringBuilder(describeText + suffixText);

        if (wordColor != 0) {
            // Both spans cover only describeText. For "12" + "万", colour and dp size apply to "12"
            // and the suffix keeps the view's own style.
            amount.setSpan(new ForegroundColorSpan(wordColor), 0,
                    describeText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        if (suffixTextSize != 0) {
            amount.setSpan(new AbsoluteSizeSpan(suffixTextSize, true), 0,
                    describeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(amount);
    }
}
