/*
 * Declares the receipt layout's typed RecyclerView handle and the static ways to get a binding for
 * fragment_broker_payment_details. Each overload without a component argument supplies
 * DataBindingUtil's default component to its deprecated twin, which passes the layout id to
 * ViewDataBinding.inflateInternal or bind.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;

/**
 * Views of the broker receipt: the list of label/value rows. There are no variables or
 * included layouts.
 */
public abstract class FragmentBrokerPaymentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPaymentDetails;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the subclass passes 0.
   */
  protected FragmentBrokerPaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPaymentDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPaymentDetails = rvPaymentDetails;
  }

  @NonNull
  public static FragmentBrokerPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrokerPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentBrokerPaymentDetailsBinding>inflateInternal(inflater, R.layout.fragment_broker_payment_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrokerPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrokerPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the layout's root view are not applied until
    // the view is added to a container.
    return ViewDataBinding.<FragmentBrokerPaymentDetailsBinding>inflateInternal(inflater, R.layout.fragment_broker_payment_details, null, false, component);
  }

  public static FragmentBrokerPaymentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrokerPaymentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated fragment_broker_payment_details; the binding is
    // built on those views without inflating new ones.
    return (FragmentBrokerPaymentDetailsBinding)bind(component, view, R.layout.fragment_broker_payment_details);
  }
}
