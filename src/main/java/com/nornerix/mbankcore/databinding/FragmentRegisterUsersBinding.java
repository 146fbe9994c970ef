/*
 * Holds the account number and mobile number fields and the next button of
 * fragment_register_users, with static factories that inflate or bind that layout. Each overload
 * passes R.layout.fragment_register_users on to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the shorter overloads add DataBindingUtil's default component.
 * FragmentRegisterUsersBindingImpl casts the mapped views and calls the protected constructor,
 * which stores them in final fields.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.R;

/**
 * Typed references to the three id'd views of fragment_register_users. There are no variables or
 * included layouts.
 */
public abstract class FragmentRegisterUsersBinding extends ViewDataBinding {
  /**
   * This field is filled from slot 2 of the mapped views, while mobileNumber comes from slot 1, so
   * the two EditTexts are told apart only by position.
   */
  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText mobileNumber;

  /**
   * Views are assigned by position, in the alphabetical order of their field names.
   */
  protected FragmentRegisterUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountNumber,
      Button btnNext,
      EditText mobileNumber) {
    // FragmentRegisterUsersBindingImpl passes 0 local fields, because the layout has nothing
    // observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumber = accountNumber;
    this.btnNext = btnNext;
    this.mobileNumber = mobileNumber;
  }

  @NonNull
  public static FragmentRegisterUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent may be null; the inflated root is added to it only when attachToParent is true.
    return ViewDataBinding.<FragmentRegisterUsersBinding>inflateInternal(inflater, R.layout.fragment_register_users, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRegisterUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached.
    return ViewDataBinding.<FragmentRegisterUsersBinding>inflateInternal(inflater, R.layout.fragment_register_users, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_register_users; other views are rejected.
   */
  public static FragmentRegisterUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a binding of this layout.
    return (FragmentRegisterUsersBinding)bind(component, view, R.layout.fragment_register_users);
  }
}
