/*
 * Gives the set-password screen typed access to its two PIN entry fields, the next button, the
 * back-to-login text and the root coordinator layout. The abstract class only stores the
 * references, which the subclass supplies. Callers obtain one from inflate, which creates the
 * views, or from bind, which wraps views already created from the layout. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.R;

/**
 * Typed references to the id'd views of activity_setup_password; the root CoordinatorLayout is
 * itself id'd (root_layout). There are no variables or included layouts.
 */
public abstract class ActivitySetupPasswordBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; it refers to the view with id back_to_login.
   */
  @NonNull
  public final TextView backToLogin;

  @NonNull
  public final Button btnNext;

  /**
   * The first PIN entry. Nothing in the binding compares it with etRepin.
   */
  @NonNull
  public final EditText etPin;

  /**
   * The repeated PIN entry, bound from the view with id et_repin.
   */
  @NonNull
  public final EditText etRepin;

  /**
   * The subclass fills this from binding slot 0, the layout root, so it is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Views are assigned by position, in the alphabetical order of their field names.
   */
  protected ActivitySetupPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backToLogin,
      Button btnNext,
      EditText etPin,
      EditText etRepin,
      CoordinatorLayout rootLayout) {
    // The subclass shown passes 0 as _localFieldCount, because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLogin = backToLogin;
    this.btnNext = btnNext;
    this.etPin = etPin;
    this.etRepin = etRepin;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivitySetupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the root is not added
    // to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetupPasswordBinding>inflateInternal(inflater, R.layout.activity_setup_password, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySetupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ActivitySetupPasswordBinding>inflateInternal(inflater, R.layout.activity_setup_password, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_setup_password; other views are rejected.
   */
  public static ActivitySetupPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetupPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_setup_password.
    return (ActivitySetupPasswordBinding)bind(component, view, R.layout.activity_setup_password);
  }
}
