/*
 * Abstract binding for activity_broker_list that holds the nested LayoutToolbarBinding, the list
 * and the search field. It also offers static factories that inflate that layout or bind an
 * existing root.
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
 * Views of the broker picker screen: the included toolbar, the search box and the list.
 */
public abstract class ActivityBrokerListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvBrokerList;

  @NonNull
  public final EditText searchViewPayments;

  /**
   * setContainedBinding makes this binding the container of the toolbar binding, so the toolbar's
   * rebind requests are routed through this one. It runs after the field is assigned because it
   * reads that field.
   */
  protected ActivityBrokerListBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding layoutToolbar, RecyclerView rvBrokerList, EditText searchViewPayments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.rvBrokerList = rvBrokerList;
    this.searchViewPayments = searchViewPayments;
    setContainedBinding(this.layoutToolbar);
  }

  @NonNull
  public static ActivityBrokerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrokerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent or only takes
    // its layout parameters.
    return ViewDataBinding.<ActivityBrokerListBinding>inflateInternal(inflater, R.layout.activity_broker_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrokerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrokerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and no container layout parameters are
    // applied.
    return ViewDataBinding.<ActivityBrokerListBinding>inflateInternal(inflater, R.layout.activity_broker_list, null, false, component);
  }

  public static ActivityBrokerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrokerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_broker_list; the generic result
    // is cast to this type.
    return (ActivityBrokerListBinding)bind(component, view, R.layout.activity_broker_list);
  }
}
