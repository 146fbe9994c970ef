/*
 * Gives typed access to the one amount TextView of item_row_amount and offers static factories
 * that inflate the layout or bind an existing view. Every overload ends in inflateInternal or
 * ViewDataBinding.bind with R.layout.item_row_amount, and uses the default binding component when
 * none is given.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.R;

/**
 * One preset amount chip. There are no variables or included layouts.
 */
public abstract class ItemRowAmountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  /**
   * Receives tvAmount from the subclass after view mapping and passes the local field count
   * through to ViewDataBinding.
   */
  protected ItemRowAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
  }

  @NonNull
  public static ItemRowAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRowAmountBinding>inflateInternal(inflater, R.layout.item_row_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemRowAmountBinding>inflateInternal(inflater, R.layout.item_row_amount, null, false, component);
  }

  public static ItemRowAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_row_amount.
    return (ItemRowAmountBinding)bind(component, view, R.layout.item_row_amount);
  }
}
