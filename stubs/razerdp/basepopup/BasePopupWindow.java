/*
 * Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow), which is not served. Only the
 * members this project calls, over android.widget.PopupWindow.
 *
 * A subclass supplies its content in onCreateContentView() (usually createPopupById(layout)) and
 * finds its views in onViewCreated(View). showPopupWindow(anchor) shows the content below the
 * anchor (popup gravity BOTTOM; other gravities place it in the window) over a dimmed background;
 * a tap on the dimmed background or the back key dismisses it. With setAlignBackground(true) the
 * dimmed background starts at the anchor's bottom edge, so the anchor stays undimmed.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    /** Called once the popup has been dismissed. */
    public interface OnDismissListener {
        void onDismiss();
    }

    private static final int DIM_COLOR = Color.argb(0x99, 0, 0, 0);

    private final Activity mActivity;
    private View mContentView;
    private PopupWindow mPopupWindow;
    private int mPopupGravity = Gravity.CENTER;
    private boolean mAlignBackground;
    private OnDismissListener mOnDismissListener;

    /** lazy: the content is created on first show instead of here. */
    BasePopupWindow(Context context, boolean lazy) {
        mActivity = findActivity(context);
        if (!lazy) {
            createContent();
        }
    }

    public BasePopupWindow(Context context) {
        this(context, false);
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalArgumentException("A popup needs an Activity context");
    }

    /** The popup's content view. */
    public abstract View onCreateContentView();

    /** The content has been created; find its views here. */
    public void onViewCreated(View contentView) {
    }

    void createContent() {
        if (mContentView != null) {
            return;
        }
        mContentView = onCreateContentView();
        onViewCreated(mContentView);
    }

    /** Inflates a layout as the popup's content. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mActivity).inflate(layoutId, new FrameLayout(mActivity), false);
    }

    public Activity getContext() {
        return mActivity;
    }

    public View getContentView() {
        return mContentView;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : mContentView.<T>findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        mPopupGravity = gravity;
        return this;
    }

    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        mAlignBackground = alignBackground;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /** Shows the popup at the anchor (below it for gravity BOTTOM). */
    public void showPopupWindow(View anchor) {
        createContent();
        if (isShowing()) {
            return;
        }
        boolean below = (mPopupGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        View root = anchor.getRootView();
        int[] anchorOnScreen = new int[2];
        anchor.getLocationOnScreen(anchorOnScreen);
        int[] rootOnScreen = new int[2];
        root.getLocationOnScreen(rootOnScreen);
        int anchorBottom = anchorOnScreen[1] - rootOnScreen[1] + anchor.getHeight();

        FrameLayout background = new FrameLayout(mActivity);
        background.setBackgroundColor(DIM_COLOR);
        background.setOnClickListener(v -> dismiss());
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        ViewGroup.LayoutParams contentParams = mContentView.getLayoutParams();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                contentParams != null ? contentParams.width : ViewGroup.LayoutParams.MATCH_PARENT,
                contentParams != null ? contentParams.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentView.setClickable(true);

        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (below) {
            lp.gravity = Gravity.TOP;
            if (mAlignBackground && root.getHeight() > anchorBottom) {
                height = root.getHeight() - anchorBottom;
            } else if (!mAlignBackground) {
                lp.topMargin = anchorBottom;
            }
        } else {
            lp.gravity = mPopupGravity;
        }
        background.addView(mContentView, lp);

        mPopupWindow = new PopupWindow(background, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(() -> {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
        if (below && mAlignBackground) {
            mPopupWindow.showAsDropDown(anchor, 0, 0);
        } else {
            mPopupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
