/*
 * Declares the typed handles for the broker list layout and the static factories that create them.
 * The inflate overloads without a component fetch DataBindingUtil's default component and pass it
 * to the overload that calls inflateInternal with fragment_broker_list. bind wraps a root that is
 * already inflated. The concrete subclass supplies the two views through the constructor.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;

/**
 * Views of the broker grid: the search box and the list. There are no variables or included
 * layouts.
 */
public abstract class FragmentBrokerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBrokerList;

  @NonNull
  public final EditText searchViewPayments;

  /**
   * The subclass passes the RecyclerView and the EditText found by mapBindings in this order;
   * _localFieldCount is the number of observed fields.
   */
  protected FragmentBrokerListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvBrokerList, EditText searchViewPayments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBrokerList = rvBrokerList;
    this.searchViewPayments = searchViewPayments;
  }

  @NonNull
  public static FragmentBrokerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrokerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params.
    return ViewDataBinding.<FragmentBrokerListBinding>inflateInternal(inflater, R.layout.fragment_broker_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrokerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrokerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no container layout params until it is added to
    // one.
    return ViewDataBinding.<FragmentBrokerListBinding>inflateInternal(inflater, R.layout.fragment_broker_list, null, false, component);
  }

  public static FragmentBrokerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrokerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding found for it is of
    // this type.
    return (FragmentBrokerListBinding)bind(component, view, R.layout.fragment_broker_list);
  }
}
