/*
 * Abstract binding for activity_credit_card that holds the container and the toolbar as final
 * fields. It offers static factories that inflate that layout or bind an existing root view.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.R;

/**
 * Views of activity_credit_card: the toolbar and the container that holds CreditCardFragment.
 * There are no variables or included layouts.
 */
public abstract class ActivityCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCreditCard;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views handed over by the subclass; nothing is contained, so no child binding is
   * registered.
   */
  protected ActivityCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flCreditCard, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCreditCard = flCreditCard;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent gives layout parameters and receives the root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCreditCardBinding>inflateInternal(inflater, R.layout.activity_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return ViewDataBinding.<ActivityCreditCardBinding>inflateInternal(inflater, R.layout.activity_credit_card, null, false, component);
  }

  public static ActivityCreditCardBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated activity_credit_card; the result of the generic bind is cast
    // to this type.
    return (ActivityCreditCardBinding)bind(component, view, R.layout.activity_credit_card);
  }
}
