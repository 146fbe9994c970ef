package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.R;

/**
 * Typed references to the two id'd views of item_row_services (one tile of the service grid).
 * There are no variables or included layouts.
 */
public abstract class ItemRowServicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final TextView iconText;

  /**
   * Views are assigned by position, in the alphabetical order of their field names.
   */
  protected ItemRowServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconMenu,
      TextView iconText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconMenu = iconMenu;
    this.iconText = iconText;
  }

  @NonNull
  public static ItemRowServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRowServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRowServicesBinding>inflateInternal(inflater, R.layout.item_row_services, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRowServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRowServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRowServicesBinding>inflateInternal(inflater, R.layout.item_row_services, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_row_services; other views are rejected.
   */
  public static ItemRowServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowServicesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRowServicesBinding)bind(component, view, R.layout.item_row_services);
  }
}
