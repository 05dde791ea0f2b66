/*
 * Implements the personal-info binding by mapping the inflated view tree into one array once, then
 * pushing variable changes into views lazily. Setters record which variable changed as a bit in
 * mDirtyFlags and call requestRebind. executeBindings later takes and clears those bits under the
 * instance lock and updates only the affected views. A listener change rewires click handlers on
 * every clickable view through two small reusable adapters. A model change rewrites the nickname
 * text.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.PersonInfoModel;
import com.jalleto.dianbo.module.user.viewmodel.PersonalInfoViewModel;

public class UserActivityPersonalInfoBindingImpl extends UserActivityPersonalInfoBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rl_live_cover_img, 12);
    sViewsWithIds.put(R.id.tv_play_cover, 13);
    sViewsWithIds.put(R.id.user_audit_marketing, 14);
    sViewsWithIds.put(R.id.user_exchange_marketing, 15);
    sViewsWithIds.put(R.id.rl_live_up_video, 16);
    sViewsWithIds.put(R.id.tv_up_video, 17);
    sViewsWithIds.put(R.id.rl_video_has_up, 18);
    sViewsWithIds.put(R.id.user_audit_video, 19);
    sViewsWithIds.put(R.id.user_exchange_video, 20);
    sViewsWithIds.put(R.id.img_add_video, 21);
    sViewsWithIds.put(R.id.tv_add, 22);
    sViewsWithIds.put(R.id.tv_add_video_tips, 23);
    sViewsWithIds.put(R.id.tv_live_title, 24);
    sViewsWithIds.put(R.id.user_marketing_rl, 25);
    sViewsWithIds.put(R.id.user_edit_titile, 26);
    sViewsWithIds.put(R.id.user_marketing_title_et, 27);
    sViewsWithIds.put(R.id.view_line, 28);
    sViewsWithIds.put(R.id.tv_user_infomation, 29);
    sViewsWithIds.put(R.id.user_icon, 30);
    sViewsWithIds.put(R.id.user_audit_icon, 31);
    sViewsWithIds.put(R.id.user_exchange_icon, 32);
    sViewsWithIds.put(R.id.tv_nickname, 33);
    sViewsWithIds.put(R.id.user_nickname_forword_tv, 34);
    sViewsWithIds.put(R.id.user_sex_rl, 35);
    sViewsWithIds.put(R.id.tv_gender, 36);
    sViewsWithIds.put(R.id.user_sex_tv, 37);
    sViewsWithIds.put(R.id.tv_birthday, 38);
    sViewsWithIds.put(R.id.user_birthday_forword_tv, 39);
    sViewsWithIds.put(R.id.user_birthday_tv, 40);
    sViewsWithIds.put(R.id.user_tag_label, 41);
    sViewsWithIds.put(R.id.user_tag_forword_tv, 42);
    sViewsWithIds.put(R.id.user_tag, 43);
    sViewsWithIds.put(R.id.user_personality_label, 44);
    sViewsWithIds.put(R.id.user_personality_label_forword_tv, 45);
    sViewsWithIds.put(R.id.user_personality_label_tv, 46);
  }
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  // cached listener adapters, reused across rebinds
  private ViewOnClickListenerImpl commonClickListenerImpl;
  private OnClickListenerImpl androidClickListenerImpl;

  public UserActivityPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 47 must equal the highest slot index plus one. Slots run 0–46, so adding a
    // mapped view means raising this number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }
  /**
   * Each bindings[i] cast must match the type and position the parent constructor expects. Zero
   * local fields are passed because no observable field is tracked, which matches onFieldChange
   * always returning false.
   */
  private UserActivityPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[21]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[40]
        , (com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar) bindings[1]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.EditText) bindings[27]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[44]
        , (android.widget.ImageView) bindings[45]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[35]
        , (android.widget.TextView) bindings[37]
        , (com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout) bindings[43]
        , (android.widget.ImageView) bindings[42]
        , (android.widget.TextView) bindings[41]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[28]
        );
    // Clearing the tags on bound views, whose slots are 0–11, leaves them with no binding marker
    // after mapping. setRootTag then records this binding on the root, so a later bind on that
    // view can find it.
    this.imgFirstVideoC.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rlVideoNoUp.setTag(null);
    this.userBirthdayRl.setTag(null);
    this.userCommontitlebar.setTag(null);
    this.userIconRl.setTag(null);
    this.userMarketingIconIv.setTag(null);
    this.userNicknameRl.setTag(null);
    this.userNicknameTv.setTag(null);
    this.userPersonalityLabelRl.setTag(null);
    this.userSaveTv.setTag(null);
    this.userTagRl.setTag(null);
    setRootTag(root);
    // The constructor ends here so that the first binding pass is scheduled. Without this call, no
    // listener or nickname would reach the views until a setter ran.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 belongs to both masks used in executeBindings, 0x9 and 0xa. For example, 0x8 &
        // 0x9 = 0x8 and 0x8 & 0xa = 0x8, so a full invalidation runs both the click section and
        // the nickname section.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // mDirtyFlags is read under the same lock the setters use, so a bit set on another thread is
    // seen. Any non-zero mask means a pass is still owed.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.listener == variableId) {
      setListener((ViewOnClickListener) variable);
    }
    else if (BR.personInfoModel == variableId) {
      setPersonInfoModel((PersonInfoModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((PersonalInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x1, fires the property-change notification for listeners of this binding, then
   * schedules executeBindings. The field is written before the bit, so the next pass sees the new
   * value.
   */
  public void setListener(@Nullable ViewOnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  /**
   * Sets bit 0x2, which falls inside mask 0xa, so only the nickname section reruns for this
   * change.
   */
  public void setPersonInfoModel(@Nullable PersonInfoModel PersonInfoModel) {
    this.mPersonInfoModel = PersonInfoModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.personInfoModel);
    super.requestRebind();
  }
  /**
   * Stores the view model without setting a dirty bit or requesting a rebind. executeBindings
   * never reads mViewModel, so this value affects only getViewModel.
   */
  public void setViewModel(@Nullable PersonalInfoViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and zeroed inside the lock. A setter called during this pass therefore
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ViewOnClickListener listener = mListener;
    PersonInfoModel personInfoModel = mPersonInfoModel;
    java.lang.String personInfoModelNickname = null;
    ViewOnClickListenerImpl commonClickListenerImpl = null;
    OnClickListenerImpl androidClickListenerImpl = null;

    // Mask 0x9 covers the listener bit and the full-invalidation bit. If listener is null, both
    // adapters stay null, and the section below installs null click handlers, which removes any
    // earlier ones.
    if ((dirtyFlags & 0x9L) != 0) {
        if (listener != null) {
            // read commonClick.setValue(listener)
            commonClickListenerImpl = (this.commonClickListenerImpl == null) ? (this.commonClickListenerImpl = new ViewOnClickListenerImpl()) : this.commonClickListenerImpl;
            // setValue returns the adapter itself for a non-null listener. Because it is only
            // reached with a non-null listener, the local always ends up as the cached instance.
            commonClickListenerImpl = commonClickListenerImpl.setValue(listener);
            // read androidClick.setValue(listener)
            androidClickListenerImpl = (this.androidClickListenerImpl == null) ? (this.androidClickListenerImpl = new OnClickListenerImpl()) : this.androidClickListenerImpl;
            androidClickListenerImpl = androidClickListenerImpl.setValue(listener);
        }
    }
    // Mask 0xa is 0x2 | 0x8. A null model leaves personInfoModelNickname null, so the text view is
    // cleared rather than keeping the old name.
    if ((dirtyFlags & 0xaL) != 0) {
        if (personInfoModel != null) {
            // read personInfoModel.nickname
            personInfoModelNickname = personInfoModel.getNickname();
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.imgFirstVideoC.setOnClickListener(androidClickListenerImpl);
        this.rlVideoNoUp.setOnClickListener(androidClickListenerImpl);
        this.userBirthdayRl.setOnClickListener(androidClickListenerImpl);
        // The title bar receives the ViewOnClickListener-typed adapter, because
        // addChildClickListener takes that interface rather than View.OnClickListener.
        this.userCommontitlebar.addChildClickListener(commonClickListenerImpl);
        this.userIconRl.setOnClickListener(androidClickListenerImpl);
        this.userMarketingIconIv.setOnClickListener(androidClickListenerImpl);
        this.userNicknameRl.setOnClickListener(androidClickListenerImpl);
        this.userPersonalityLabelRl.setOnClickListener(androidClickListenerImpl);
        this.userSaveTv.setOnClickListener(androidClickListenerImpl);
        this.userTagRl.setOnClickListener(androidClickListenerImpl);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Runs only when the model bit or the full-invalidation bit is set. A listener-only change
        // leaves the nickname untouched.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNicknameTv, personInfoModelNickname);
    }
  }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null value, so callers install no handler instead of a wrapper
            // that would forward to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards each click to the wrapped listener. In executeBindings, value is set only
            // from a non-null listener before this adapter is installed.
            this.value.onClick(view); 
        }
    }
    /**
     * Same forwarding as OnClickListenerImpl, but typed as ViewOnClickListener so it can be passed
     * to CommonTitleBar.addChildClickListener.
     */
    public static class ViewOnClickListenerImpl implements com.jalleto.dianbo.module.common.listener.ViewOnClickListener{
        private ViewOnClickListener value;
        public ViewOnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the listener stored by the most recent setValue. Because the adapter is
            // cached, one instance follows listener changes without being reinstalled on the title
            // bar.
            this.value.onClick(view); 
        }
    }
    // dirty flags: 0x1L listener, 0x2L personInfoModel, 0x8L set by invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
