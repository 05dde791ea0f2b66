/*
 * Declares the typed binding for the chat screen layout. It exposes the layout's chat widget and a
 * text view as public final fields, and holds two bindable variables: a click listener and a chat
 * view model. The static inflate and bind overloads get instances through DataBindingUtil for the
 * chat layout resource. A concrete subclass supplies the setters and the bind pass, so callers
 * inflate or bind first and then assign variables through the setters.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.ChatViewModel;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class UserActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final TextView tvCanChat;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * The view arguments arrive already located by the subclass in the inflated tree;
   * _localFieldCount is passed on to the base class for observable-field tracking.
   */
  protected UserActivityChatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ChatLayout chatLayout, TextView tvCanChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.tvCanChat = tvCanChat;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Passing root lets the inflater resolve the root's layout parameters against that parent even
    // when attachToRoot is false.
    return DataBindingUtil.<UserActivityChatBinding>inflate(inflater, R.layout.user_activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return DataBindingUtil.<UserActivityChatBinding>inflate(inflater, R.layout.user_activity_chat, null, false, component);
  }

  public static UserActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityChatBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated chat layout, because the cast assumes
    // DataBindingUtil produced this binding type for that layout id.
    return (UserActivityChatBinding)bind(component, view, R.layout.user_activity_chat);
  }
}
