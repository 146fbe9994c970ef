/*
 * Exposes the toolbar, the search view and the services RecyclerView of activity_service_list as
 * non-null final fields, so screen code can wire the search query and the list without looking up
 * views. A binding is created by inflate, which inflates the layout, or by bind, which wraps a
 * view already inflated from it. Every overload that lacks a component argument delegates with
 * DataBindingUtil.getDefaultComponent(). The concrete subclass hands the views to the protected
 * constructor.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.R;

/**
 * Typed references to the three id'd views of activity_service_list (the service grid of one
 * payment category). There are no variables or included layouts.
 */
public abstract class ActivityServiceListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvServices;

  /**
   * This is android.widget.SearchView, not the AppCompat widget, so query listeners must implement
   * that class's interface.
   */
  @NonNull
  public final SearchView searchViewPayments;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views are assigned by position, in the alphabetical order of their field names.
   */
  protected ActivityServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvServices,
      SearchView searchViewPayments,
      Toolbar toolbar) {
    // The subclass shown passes 0 here, since no fields of this layout are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvServices = rvServices;
    this.searchViewPayments = searchViewPayments;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root comes back detached and the parent only contributes
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceListBinding>inflateInternal(inflater, R.layout.activity_service_list, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent, so its layout_* attributes get no parent params until
    // it is attached.
    return ViewDataBinding.<ActivityServiceListBinding>inflateInternal(inflater, R.layout.activity_service_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_service_list; other views are rejected.
   */
  public static ActivityServiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to ViewDataBinding's bind selects the subclass, and the cast assumes
    // the view came from that layout.
    return (ActivityServiceListBinding)bind(component, view, R.layout.activity_service_list);
  }
}
