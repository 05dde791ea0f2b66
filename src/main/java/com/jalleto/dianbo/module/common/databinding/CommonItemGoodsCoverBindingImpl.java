/*
 * Binds the cover layout to five variables: four corner radii and a LiveModel. Each setter sets
 * one dirty bit and asks for a rebind. executeBindings then takes and clears the bits under the
 * lock and updates only the views whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8 are top-left,
 * top-right, bottom-left and bottom-right, 0x10 is the model, and 0x20 is the full rebind set by
 * invalidateAll. The corner pass runs for mask 0x2f and the model pass for mask 0x30.
 */
package com.jalleto.dianbo.module.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalleto.dianbo.module.common.BR;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.models.LiveModel;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;

/**
 * Cover of a live/goods card: the image (model.coverUrl) with the given corner radii (dp), the
 * level badge (model.levelBg, model.score), the hot value and the distance, each pair hidden while
 * its value is empty.
 */
public class CommonItemGoodsCoverBindingImpl extends CommonItemGoodsCoverBinding {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is matched by id; mapBindings finds every bound view by its binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public CommonItemGoodsCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root FrameLayout at index 0 and six bound views at indexes 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonItemGoodsCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundButton) bindings[5]
            , (RoundButton) bindings[6]
            , (RadiusImageView) bindings[1]
            , (TextView) bindings[2]
            , (RoundButton) bindings[4]
            , (RoundButton) bindings[3]
            );
        // Clears the binding tags mapBindings used to find each view, so the views carry no tag
        // afterwards.
        this.distanceBg.setTag(null);
        this.distanceTv.setTag(null);
        this.goodsImgIv.setTag(null);
        this.levelTv.setTag(null);
        this.onlookNumLayout.setTag(null);
        this.onlookeBg.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings runs both the corner pass and the
        // model pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x20 alone, which matches both masks, 0x2f and
                // 0x30.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A value of the wrong type makes the cast throw
        // ClassCastException, while null is accepted.
        if (BR.radiusTopLeft == variableId) {
            setRadiusTopLeft((Integer) variable);
        }
        else if (BR.radiusTopRight == variableId) {
            setRadiusTopRight((Integer) variable);
        }
        else if (BR.radiusBottomLeft == variableId) {
            setRadiusBottomLeft((Integer) variable);
        }
        else if (BR.radiusBottomRight == variableId) {
            setRadiusBottomRight((Integer) variable);
        }
        else if (BR.model == variableId) {
            setModel((LiveModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRadiusTopLeft(@Nullable Integer RadiusTopLeft) {
        this.mRadiusTopLeft = RadiusTopLeft;
        synchronized(this) {
            // Bits are ORed, so setters called before the next frame merge into one pass. For
            // example, setModel followed by setRadiusTopLeft leaves 0x11, and both passes run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.radiusTopLeft);
        super.requestRebind();
    }
    @Override
    public void setRadiusTopRight(@Nullable Integer RadiusTopRight) {
        this.mRadiusTopRight = RadiusTopRight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.radiusTopRight);
        super.requestRebind();
    }
    @Override
    public void setRadiusBottomLeft(@Nullable Integer RadiusBottomLeft) {
        this.mRadiusBottomLeft = RadiusBottomLeft;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.radiusBottomLeft);
        super.requestRebind();
    }
    @Override
    public void setRadiusBottomRight(@Nullable Integer RadiusBottomRight) {
        this.mRadiusBottomRight = RadiusBottomRight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.radiusBottomRight);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable LiveModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observable fields (local field count 0), so no field change can
        // trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * A null radius gives 0 px; any other value is converted by UIUtil.dip2px.
     */
    private static int dp(Integer radius) {
        return radius == null ? 0 : UIUtil.dip2px(radius);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside the lock means a setter called during binding
            // sets fresh bits and schedules another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveModel model = mModel;
        java.lang.String modelCoverUrl = null;
        java.lang.String modelScore = null;
        java.lang.String modelHotValue = null;
        java.lang.String modelDistance = null;
        android.graphics.drawable.Drawable modelLevelBg = null;
        // Defaults to GONE, so a null model hides both the hot pair and the distance pair.
        int hotVisibility = View.GONE;
        int distanceVisibility = View.GONE;

        if ((dirtyFlags & 0x30L) != 0) {
                // With a null model every value stays null: the image is asked to load a null URL
                // and both texts are cleared.
                if (model != null) {
                    // read model.coverUrl
                    modelCoverUrl = model.getCoverUrl();
                    // read model.score
                    modelScore = model.getScore();
                    // read model.levelBg
                    modelLevelBg = model.getLevelBg();
                    // read model.hotValue
                    modelHotValue = model.getHotValue();
                    // read model.distance
                    modelDistance = model.getDistance();
                }
                // read TextUtils.isEmpty(model.hotValue) ? View.GONE : View.VISIBLE
                hotVisibility = android.text.TextUtils.isEmpty(modelHotValue) ? View.GONE : View.VISIBLE;
                // read TextUtils.isEmpty(model.distance) ? View.GONE : View.VISIBLE
                distanceVisibility = android.text.TextUtils.isEmpty(modelDistance) ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x2fL) != 0) {
            // A change to any one radius reapplies all four from the fields, so a corner never set
            // gets 0. The arguments go clockwise from top-left, so bottom-right comes before
            // bottom-left.
            this.goodsImgIv.setCornerRadii(dp(mRadiusTopLeft), dp(mRadiusTopRight), dp(mRadiusBottomRight), dp(mRadiusBottomLeft));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            BindingConfig.loadImage(this.goodsImgIv, modelCoverUrl, 0, false);
            ViewBindingAdapter.setBackground(this.levelTv, modelLevelBg);
            TextViewBindingAdapter.setText(this.levelTv, modelScore);
            // The background and the text of each pair share one visibility, so the pair appears
            // or disappears together.
            this.onlookeBg.setVisibility(hotVisibility);
            this.onlookNumLayout.setVisibility(hotVisibility);
            TextViewBindingAdapter.setText(this.onlookNumLayout, modelHotValue);
            this.distanceBg.setVisibility(distanceVisibility);
            this.distanceTv.setVisibility(distanceVisibility);
            TextViewBindingAdapter.setText(this.distanceTv, modelDistance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
