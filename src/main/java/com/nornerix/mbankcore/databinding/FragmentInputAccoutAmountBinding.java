/*
 * Gives typed, final access to the six id'd views of fragment_input_accout_amount and the static
 * ways to get a binding for it. The protected constructor sets each field once; overloads without
 * a component argument pass DataBindingUtil's default component to their deprecated twins, which
 * hand the layout id to inflateInternal or bind. There is no root view field, so callers use
 * getRoot().
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.nornerix.mbankcore.R;

/**
 * Views of the account and amount bottom sheet. There are no variables or included layouts.
 */
public abstract class FragmentInputAccoutAmountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputEditText etAmounts;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final RecyclerView rvStaticPrice;

  @NonNull
  public final AppCompatSpinner spinnerAccount;

  /**
   * Views arrive in alphabetical field order; _localFieldCount is how many observable fields the
   * subclass tracks.
   */
  protected FragmentInputAccoutAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnProceed, Button cancelButton, TextInputEditText etAmounts, TextInputEditText etRemarks, RecyclerView rvStaticPrice, AppCompatSpinner spinnerAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.cancelButton = cancelButton;
    this.etAmounts = etAmounts;
    this.etRemarks = etRemarks;
    this.rvStaticPrice = rvStaticPrice;
    this.spinnerAccount = spinnerAccount;
  }

  @NonNull
  public static FragmentInputAccoutAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputAccoutAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the sheet's views to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentInputAccoutAmountBinding>inflateInternal(inflater, R.layout.fragment_input_accout_amount, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputAccoutAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputAccoutAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout params declared on the layout's root are not applied until it joins a
    // container.
    return ViewDataBinding.<FragmentInputAccoutAmountBinding>inflateInternal(inflater, R.layout.fragment_input_accout_amount, null, false, component);
  }

  public static FragmentInputAccoutAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputAccoutAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated fragment_input_accout_amount; the binding wraps
    // it and inflates nothing.
    return (FragmentInputAccoutAmountBinding)bind(component, view, R.layout.fragment_input_accout_amount);
  }
}
