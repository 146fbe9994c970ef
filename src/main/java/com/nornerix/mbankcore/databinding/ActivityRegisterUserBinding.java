/*
 * Gives screen code typed, non-null access to the back-to-login text and the frame container of
 * the register-user layout. It builds those references either by inflating the layout or by
 * wrapping a view that was already inflated from it. Each inflate or bind overload without a
 * component argument fetches DataBindingUtil's default component and hands off to its deprecated
 * counterpart, which is the only overload that names the layout id. The concrete subclass fills
 * the final fields through the protected constructor.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.R;

/**
 * Typed references to the two id'd views of activity_register_user. There are no variables or
 * included layouts.
 */
public abstract class ActivityRegisterUserBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned; it refers to the view with id
   * back_to_login.
   */
  @NonNull
  public final TextView backToLogin;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Views are assigned by position, in the alphabetical order of their field names.
   */
  protected ActivityRegisterUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backToLogin,
      FrameLayout frameContainer) {
    // The subclass shown passes 0 as _localFieldCount, since this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLogin = backToLogin;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the returned root is
    // not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterUserBinding>inflateInternal(inflater, R.layout.activity_register_user, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout params until
    // it is added somewhere.
    return ViewDataBinding.<ActivityRegisterUserBinding>inflateInternal(inflater, R.layout.activity_register_user, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_register_user; other views are rejected.
   */
  public static ActivityRegisterUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_register_user.
    return (ActivityRegisterUserBinding)bind(component, view, R.layout.activity_register_user);
  }
}
