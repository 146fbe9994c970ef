/*
 * Abstract binding for activity_broker_payment that holds the fragment container and the nested
 * toolbar binding. It offers static factories that inflate the layout or bind an existing root
 * view to it.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.R;

/**
 * Views of the broker payment screen: the included toolbar and the container that holds
 * BrokerPaymentFragment.
 */
public abstract class ActivityBrokerPaymentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  /**
   * Registers the toolbar binding as contained only after storing it, so the child's rebind
   * requests go through this binding.
   */
  protected ActivityBrokerPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, LayoutToolbarBinding layoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.layoutToolbar = layoutToolbar;
    setContainedBinding(this.layoutToolbar);
  }

  @NonNull
  public static ActivityBrokerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrokerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: the parent supplies layout parameters and receives the root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityBrokerPaymentBinding>inflateInternal(inflater, R.layout.activity_broker_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrokerPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrokerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent.
    return ViewDataBinding.<ActivityBrokerPaymentBinding>inflateInternal(inflater, R.layout.activity_broker_payment, null, false, component);
  }

  public static ActivityBrokerPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrokerPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_broker_payment and casts the generic binding
    // to this type.
    return (ActivityBrokerPaymentBinding)bind(component, view, R.layout.activity_broker_payment);
  }
}
