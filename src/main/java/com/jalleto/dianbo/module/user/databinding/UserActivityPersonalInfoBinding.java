/*
 * Gives typed access to the views of the user_activity_personal_info layout and to three bindable
 * variables: a click listener, a personal-info view model and a person-info model. The constructor
 * receives every view reference at once and stores each in a public final field. Callers obtain an
 * instance only through the static inflate and bind methods, which delegate to DataBindingUtil.
 * The abstract setters are left to a subclass, which turns a set variable into view updates. The
 * getters return whatever the last setter stored.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.PersonInfoModel;
import com.jalleto.dianbo.module.user.viewmodel.PersonalInfoViewModel;

/**
 * Subclasses must implement the three setters. The view fields stay fixed for the binding's
 * lifetime because they are final and assigned once in the constructor.
 */
public abstract class UserActivityPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgAddVideo;

  @NonNull
  public final ImageView imgFirstVideoC;

  @NonNull
  public final RelativeLayout rlLiveCoverImg;

  @NonNull
  public final RelativeLayout rlLiveUpVideo;

  @NonNull
  public final RelativeLayout rlVideoHasUp;

  @NonNull
  public final RelativeLayout rlVideoNoUp;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddVideoTips;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlayCover;

  @NonNull
  public final TextView tvUpVideo;

  @NonNull
  public final TextView tvUserInfomation;

  @NonNull
  public final TextView userAuditIcon;

  @NonNull
  public final TextView userAuditMarketing;

  @NonNull
  public final TextView userAuditVideo;

  @NonNull
  public final ImageView userBirthdayForwordTv;

  @NonNull
  public final RelativeLayout userBirthdayRl;

  @NonNull
  public final TextView userBirthdayTv;

  @NonNull
  public final CommonTitleBar userCommontitlebar;

  @NonNull
  public final TextView userEditTitile;

  @NonNull
  public final TextView userExchangeIcon;

  @NonNull
  public final TextView userExchangeMarketing;

  @NonNull
  public final TextView userExchangeVideo;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final RelativeLayout userIconRl;

  @NonNull
  public final RadiusImageView userMarketingIconIv;

  @NonNull
  public final RelativeLayout userMarketingRl;

  @NonNull
  public final EditText userMarketingTitleEt;

  @NonNull
  public final ImageView userNicknameForwordTv;

  @NonNull
  public final RelativeLayout userNicknameRl;

  @NonNull
  public final TextView userNicknameTv;

  @NonNull
  public final TextView userPersonalityLabel;

  @NonNull
  public final ImageView userPersonalityLabelForwordTv;

  @NonNull
  public final RelativeLayout userPersonalityLabelRl;

  @NonNull
  public final TextView userPersonalityLabelTv;

  @NonNull
  public final TextView userSaveTv;

  @NonNull
  public final RelativeLayout userSexRl;

  @NonNull
  public final TextView userSexTv;

  @NonNull
  public final TagFlowLayout userTag;

  @NonNull
  public final ImageView userTagForwordTv;

  @NonNull
  public final TextView userTagLabel;

  @NonNull
  public final RelativeLayout userTagRl;

  @NonNull
  public final TextView viewLine;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected PersonalInfoViewModel mViewModel;

  @Bindable
  protected PersonInfoModel mPersonInfoModel;

  /**
   * The long parameter list must stay in the same order as the field assignments below, because
   * the subclass passes views positionally from its bindings array. Swapping two parameters of the
   * same type compiles, but it silently wires the wrong view to a field. _localFieldCount is
   * handed to ViewDataBinding and sizes its tracking of observable fields.
   */
  protected UserActivityPersonalInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imgAddVideo, ImageView imgFirstVideoC, RelativeLayout rlLiveCoverImg,
      RelativeLayout rlLiveUpVideo, RelativeLayout rlVideoHasUp, RelativeLayout rlVideoNoUp,
      TextView tvAdd, TextView tvAddVideoTips, TextView tvBirthday, TextView tvGender,
      TextView tvLiveTitle, TextView tvNickname, TextView tvPlayCover, TextView tvUpVideo,
      TextView tvUserInfomation, TextView userAuditIcon, TextView userAuditMarketing,
      TextView userAuditVideo, ImageView userBirthdayForwordTv, RelativeLayout userBirthdayRl,
      TextView userBirthdayTv, CommonTitleBar userCommontitlebar, TextView userEditTitile,
      TextView userExchangeIcon, TextView userExchangeMarketing, TextView userExchangeVideo,
      ImageView userIcon, RelativeLayout userIconRl, RadiusImageView userMarketingIconIv,
      RelativeLayout userMarketingRl, EditText userMarketingTitleEt, ImageView userNicknameForwordTv,
      RelativeLayout userNicknameRl, TextView userNicknameTv, TextView userPersonalityLabel,
      ImageView userPersonalityLabelForwordTv, RelativeLayout userPersonalityLabelRl,
      TextView userPersonalityLabelTv, TextView userSaveTv, RelativeLayout userSexRl,
      TextView userSexTv, TagFlowLayout userTag, ImageView userTagForwordTv, TextView userTagLabel,
      RelativeLayout userTagRl, TextView viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAddVideo = imgAddVideo;
    this.imgFirstVideoC = imgFirstVideoC;
    this.rlLiveCoverImg = rlLiveCoverImg;
    this.rlLiveUpVideo = rlLiveUpVideo;
    this.rlVideoHasUp = rlVideoHasUp;
    this.rlVideoNoUp = rlVideoNoUp;
    this.tvAdd = tvAdd;
    this.tvAddVideoTips = tvAddVideoTips;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvLiveTitle = tvLiveTitle;
    this.tvNickname = tvNickname;
    this.tvPlayCover = tvPlayCover;
    this.tvUpVideo = tvUpVideo;
    this.tvUserInfomation = tvUserInfomation;
    this.userAuditIcon = userAuditIcon;
    this.userAuditMarketing = userAuditMarketing;
    this.userAuditVideo = userAuditVideo;
    this.userBirthdayForwordTv = userBirthdayForwordTv;
    this.userBirthdayRl = userBirthdayRl;
    this.userBirthdayTv = userBirthdayTv;
    this.userCommontitlebar = userCommontitlebar;
    this.userEditTitile = userEditTitile;
    this.userExchangeIcon = userExchangeIcon;
    this.userExchangeMarketing = userExchangeMarketing;
    this.userExchangeVideo = userExchangeVideo;
    this.userIcon = userIcon;
    this.userIconRl = userIconRl;
    this.userMarketingIconIv = userMarketingIconIv;
    this.userMarketingRl = userMarketingRl;
    this.userMarketingTitleEt = userMarketingTitleEt;
    this.userNicknameForwordTv = userNicknameForwordTv;
    this.userNicknameRl = userNicknameRl;
    this.userNicknameTv = userNicknameTv;
    this.userPersonalityLabel = userPersonalityLabel;
    this.userPersonalityLabelForwordTv = userPersonalityLabelForwordTv;
    this.userPersonalityLabelRl = userPersonalityLabelRl;
    this.userPersonalityLabelTv = userPersonalityLabelTv;
    this.userSaveTv = userSaveTv;
    this.userSexRl = userSexRl;
    this.userSexTv = userSexTv;
    this.userTag = userTag;
    this.userTagForwordTv = userTagForwordTv;
    this.userTagLabel = userTagLabel;
    this.userTagRl = userTagRl;
    this.viewLine = viewLine;
  }

  /**
   * The implementation marks this variable dirty and asks for a rebind, so click wiring changes on
   * the next binding pass, not immediately.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * The setter only stores the value. Callers should not expect views to refresh from a new view
   * model.
   */
  public abstract void setViewModel(@Nullable PersonalInfoViewModel viewModel);

  @Nullable
  public PersonalInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Setting this model drives the nickname text in the subclass. Passing null clears that text on
   * the next pass.
   */
  public abstract void setPersonInfoModel(@Nullable PersonInfoModel personInfoModel);

  @Nullable
  public PersonInfoModel getPersonInfoModel() {
    return mPersonInfoModel;
  }

  @NonNull
  public static UserActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent. Use the overload with an explicit
    // component when custom binding adapters must be supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes DataBindingUtil returns the binding class registered for this layout id. If
    // the layout were mapped to another binding class, this would throw ClassCastException.
    return (UserActivityPersonalInfoBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false. The root view is returned detached, and no
    // parent-supplied layout params are applied.
    return (UserActivityPersonalInfoBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_personal_info, null, false, component);
  }

  public static UserActivityPersonalInfoBinding bind(@NonNull View view) {
    // bind attaches a binding to an already inflated view, rather than creating a new view
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityPersonalInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Calls ViewDataBinding's protected static bind with this layout id. The view must come from
    // that layout for the resulting binding to match.
    return (UserActivityPersonalInfoBinding)bind(component, view, R.layout.user_activity_personal_info);
  }
}
