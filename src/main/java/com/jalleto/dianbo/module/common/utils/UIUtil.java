/*
 * Static helpers for screen metrics, unit conversion, the soft keyboard, vibration, view
 * backgrounds and RecyclerView setup. Several read resources or services through
 * BaseApplication.getAppInstance() instead of a passed Context. The int conversions add 0.5 before
 * the cast, which rounds non-negative results to the nearest pixel.
 */
package com.jalleto.dianbo.module.common.utils;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.base.BaseApplication;

public class UIUtil {
    /**
     * Added before truncating to int so positive results round to nearest; negative results still
     * truncate toward zero.
     */
    private static final float CONVERT_VALUE = 0.5f;
    private static final float TWENTY_FIVE_POINT_FOUR = 25.4f;
    private static final int VIBRATOR_TIME = 200;
    private static final int DEFAULT_WIDTH = 73;
    private static final int SEVENTY_TWO = 72;


    public final static int SCROLL_POSITION = 24;

    /**
     * 设置颜色
     */
    public static int getParseColor(String colorValue, int defaultColor) {
        // Color.parseColor throws on null or unrecognised strings; any exception falls back to
        // defaultColor.
        int color;
        try {
            color = Color.parseColor(colorValue);
        } catch (Exception e) {
            e.printStackTrace();
            color = defaultColor;
        }
        return color;
    }

    public static DisplayMetrics getScreenMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Converts a value in the given TypedValue unit to pixels using the supplied metrics, for
     * example 10 dp at density 2.0 gives 20.0.
     */
    public static float applyDimension(int unit, float value, DisplayMetrics metrics) {
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_PX:
                return value;
            case TypedValue.COMPLEX_UNIT_DIP:
                return value * metrics.density;
            case TypedValue.COMPLEX_UNIT_SP:
                return value * metrics.scaledDensity;
            case TypedValue.COMPLEX_UNIT_PT:
                // A point is 1/72 inch, so the horizontal dpi is scaled by that fraction;
                // millimetres below use 25.4 per inch the same way.
                return value * metrics.xdpi * (1.0f / 72);
            case TypedValue.COMPLEX_UNIT_IN:
                return value * metrics.xdpi;
            case TypedValue.COMPLEX_UNIT_MM:
                return value * metrics.xdpi * (1.0f / TWENTY_FIVE_POINT_FOUR);
        }
        // Any unit not handled above converts to 0.
        return 0;
    }


    public static int dip2px(float dpValue) {
        final float scale = BaseApplication.getAppInstance().getResources().getDisplayMetrics().density;
        // Example: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, cast to 5.
        return (int) (dpValue * scale + CONVERT_VALUE);
    }

    /**
     * A null context returns 0 instead of reading metrics.
     */
    public static int sp2px(Context context, int sp) {
        if (context == null) {
            return 0;
        }
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + CONVERT_VALUE);
    }

    /**
     * Divides by scaledDensity, the inverse of sp2px, so the user's font scale is taken into
     * account.
     */
    public static int px2sp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity + CONVERT_VALUE);
    }

    public static int px2dip(float pxValue) {
        final float scale = BaseApplication.getAppInstance().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + CONVERT_VALUE);
    }

    /**
     * Returns 0 when the application instance is empty, so callers get no pixel size before it
     * exists.
     */
    public static int getDimensionPixelSize(@DimenRes int id) {
        return EmptyUtil.isNotEmpty(BaseApplication.getAppInstance()) ?
                BaseApplication.getAppInstance().getResources().getDimensionPixelSize(id)
                : 0;
    }

    /**
     * 震动
     */
    public static void vibrate(Context context) {
        // The service can be absent, hence the null check; the vibration lasts VIBRATOR_TIME, 200
        // ms.
        Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        if (vib != null) {
            vib.vibrate(VIBRATOR_TIME);
        }
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static int getScreenWidth() {
        return BaseApplication.getAppInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return BaseApplication.getAppInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Formats as width*height in pixels, for example "1080*1920".
     */
    public static String getResolution() {
        return getScreenWidth() + "*" + getScreenHeight();
    }

    /**
     * View.setBackground needs API 16. It can replace the padding with the drawable's own padding,
     * so the four sides are read first and restored afterwards.
     */
    @TargetApi(16)
    public static void setBackgroundKeepingPadding(View view, Drawable drawable) {
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();

        int[] sidesPadding = new int[]{paddingLeft, paddingTop, paddingRight, paddingBottom};

        view.setBackground(drawable);
        view.setPadding(sidesPadding[0], sidesPadding[1], sidesPadding[2], sidesPadding[3]);
    }

    /**
     * Square layout params for three pictures in a row after 73 dp of total spacing. For example,
     * at 1080 px wide and density 3.0, spacing is 219 px and each side is (1080 - 219) / 3 = 287.
     */
    public static LinearLayout.LayoutParams getReturnPicHeight(){
        int dipSpacing = UIUtil.dip2px(UIUtil.DEFAULT_WIDTH);
        int picWidth = (int) (((float)getScreenWidth() - dipSpacing)/3);
        return new LinearLayout.LayoutParams(picWidth, picWidth);
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout on item updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    public static void hideKeyboard(View v) {
        hideKeyboard(BaseApplication.getAppInstance(), v);
    }

    public static int touchSlop() {
        return ViewConfiguration.get(BaseApplication.getAppInstance()).getScaledTouchSlop();
    }

    public static void setGridLayoutManage(RecyclerView recyclerView, int orientation, int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        gridLayoutManager.setOrientation(orientation);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Scrolls the list to the top with animation. When the first visible item lies beyond
     * scrollPosition, it first jumps to scrollPosition so the animation covers at most that many
     * items. For example, with item 100 visible and scrollPosition 24, it jumps to 24 and then
     * glides to 0.
     */
    public static void scrollToTop(RecyclerView recyclerView,int scrollPosition){
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int firstVisibleItemPosition = 0;
        // GridLayoutManager extends LinearLayoutManager, so both branches call the same method;
        // any other manager leaves the position at 0 and only the smooth scroll runs.
        if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        }
        if(firstVisibleItemPosition > scrollPosition){
            recyclerView.scrollToPosition(scrollPosition);
        }
        recyclerView.smoothScrollToPosition(0);

    }


    public static void setLinearLayoutManager(RecyclerView recyclerView, int orientation){
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext()) {
        };
        manager.setOrientation(orientation);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Lets several lists share one RecycledViewPool. Detached children are recycled into that
     * pool, and initialPrefetchItemCount sets how many items are prefetched when this list is
     * nested.
     */
    public static void setLinearLayoutManagerByRecycledViewPool(RecyclerView recyclerView, int orientation,RecyclerView.RecycledViewPool recycledViewPool, int initialPrefetchItemCount){

        recyclerView.setRecycledViewPool(recycledViewPool);
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        manager.setOrientation(orientation);
        manager.setRecycleChildrenOnDetach(true);
        manager.setInitialPrefetchItemCount(initialPrefetchItemCount);


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
    }

    public static void setLinearLayoutManager(RecyclerView recyclerView, int orientation,int initialPrefetchItemCount){

        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        manager.setOrientation(orientation);
        manager.setInitialPrefetchItemCount(initialPrefetchItemCount);


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
    }

    public static void setLinearLayoutManager(RecyclerView recyclerView){
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext()) {
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * The keyboard is only requested when the view actually takes focus; SHOW_IMPLICIT asks for it
     * without forcing it.
     */
    public static void showKeyboard(@NonNull View editText) {
        if (editText.requestFocus()) {
            if (EmptyUtil.isNotEmpty(editText)) {
                getIMMService(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private static InputMethodManager getIMMService(@NonNull View v) {
        return (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
