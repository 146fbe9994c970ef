/*
 * Binds the custom_toolbar1 layout to a single typed Toolbar reference. It can be inflated on its
 * own or bound to an existing view, and the remittance response binding obtains it as an include.
 * Overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated ones, which carry the layout id.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.R;

/**
 * The toolbar that the remittance response screen includes as toolbarSendmoney. There are
 * no variables or included layouts.
 */
public abstract class CustomToolbar1Binding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; the included layout's toolbar is reached through this field.
   */
  @NonNull
  public final Toolbar toolbar;

  protected CustomToolbar1Binding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static CustomToolbar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToolbar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the toolbar is not added to
    // it.
    return ViewDataBinding.<CustomToolbar1Binding>inflateInternal(inflater, R.layout.custom_toolbar1, root, attachToRoot, component);
  }

  @NonNull
  public static CustomToolbar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToolbar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root comes back detached.
    return ViewDataBinding.<CustomToolbar1Binding>inflateInternal(inflater, R.layout.custom_toolbar1, null, false, component);
  }

  public static CustomToolbar1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomToolbar1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from custom_toolbar1.
    return (CustomToolbar1Binding)bind(component, view, R.layout.custom_toolbar1);
  }
}
