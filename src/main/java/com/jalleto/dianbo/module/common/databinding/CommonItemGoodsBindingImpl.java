/*
 * Provides the concrete binding for the goods item layout. mapBindings fills eight slots: the root
 * in 0, nameTv in 1, the included cover binding in 2 and the id-mapped views in 3 through 7. Three
 * dirty bits drive executeBindings: 0x1 marks a change reported by the cover, 0x2 marks a new
 * model and 0x4 marks a full invalidation; the long starts as all ones. On a model or full
 * invalidation, the pass pushes the model into the cover and the title into nameTv. Only on a full
 * invalidation does it set the left corner radii to 8. Every pass ends by running the cover
 * binding's own pending bindings.
 */
package com.jalleto.dianbo.module.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.jalleto.dianbo.module.common.BR;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.models.LiveModel;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.common.views.drawable.RoundConstraintLayout;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;

public class CommonItemGoodsBindingImpl extends CommonItemGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the eight slots. Index 0 means the include sits inside the root view. The
        // layout tag "common_item_goods_cover" maps to slot 2 and to the cover layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_item_goods_cover"},
            new int[] {2},
            new int[] {R.layout.common_item_goods_cover});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 7. nameTv (slot 1) is missing here because it is found through its
        // binding tag, which the constructor clears.
        sViewsWithIds.put(R.id.goods_item1_image_iv, 3);
        sViewsWithIds.put(R.id.goods_item1_name_tv, 4);
        sViewsWithIds.put(R.id.goods_item2_image_iv, 5);
        sViewsWithIds.put(R.id.goods_item2_name_tv, 6);
        sViewsWithIds.put(R.id.link_micphone_bt, 7);
    }
    // views
    @NonNull
    private final RoundConstraintLayout mboundView0;

    public CommonItemGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count and must match the IncludedLayouts size and the highest slot
        // index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonItemGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers one local field. onFieldChange treats local field 0 as the cover binding.
        super(bindingComponent, root, 1
            , (CommonItemGoodsCoverBinding) bindings[2]
            , (RadiusImageView) bindings[3]
            , (TextView) bindings[4]
            , (RadiusImageView) bindings[5]
            , (RoundButton) bindings[6]
            , (RoundButton) bindings[7]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // nameTv carries a binding tag from mapping, so it is cleared like the root's.
        this.nameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits, because a full invalidation makes both
                // update blocks in executeBindings run anyway.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the cover, so its views are recomputed in the same cycle.
        goodsCoverInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the cover counts as pending for this binding, since executeBindings runs
        // the cover's bindings too.
        if (goodsCoverInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Other ids return false.
        if (BR.model == variableId) {
            setModel((LiveModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LiveModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs 0x2 in, so an earlier 0x4 or 0x1 is kept rather than lost.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the cover, so both bindings follow one lifecycle.
        goodsCoverInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the cover binding, has a handler. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsCoverInclude((CommonItemGoodsCoverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsCoverInclude(CommonItemGoodsCoverBinding GoodsCoverInclude, int fieldId) {
        // Only a BR._all change sets 0x1. A flag of 0x1 alone skips both update blocks in
        // executeBindings and only reaches executeBindingsOn(goodsCoverInclude).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTitle = null;
        LiveModel model = mModel;

        // 0x6 is 0x2 or 0x4. For example, after setModel alone the flags are 0x2: the title and
        // model are pushed, and the radius block (0x4) is skipped. A null model leaves modelTitle
        // null, so setText receives null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The cover receives the same model reference, even when it is null.
            this.goodsCoverInclude.setModel(model);
            TextViewBindingAdapter.setText(this.nameTv, modelTitle);
        }
        // Runs only on a full invalidation, such as the constructor's first pass. It sets the
        // top-left and bottom-left radii to 8; this class never sets the right-side radii.
        if ((dirtyFlags & 0x4L) != 0) {

            this.goodsCoverInclude.setRadiusBottomLeft(8);
            this.goodsCoverInclude.setRadiusTopLeft(8);
        }
        // Runs the cover's bindings within this pass, so the cover shows the new model before this
        // call returns.
        executeBindingsOn(goodsCoverInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
