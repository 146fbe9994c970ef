/*
 * Holds typed references to the title and value TextViews of one customer-details row and offers
 * static factories to inflate the layout or bind an existing view. All inflate overloads end in
 * inflateInternal with R.layout.layout_customer_details, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once in the constructor.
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
 * Typed references to the two id'd views of layout_customer_details, one title/value row. There
 * are no variables or included layouts.
 */
public abstract class LayoutCustomerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * tvTitle and tvValue arrive already cast by the subclass, from slots 1 and 2.
   */
  protected LayoutCustomerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static LayoutCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomerDetailsBinding>inflateInternal(inflater, R.layout.layout_customer_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment: the root view's layout_ attributes are not applied until
    // the caller adds it to a parent.
    return ViewDataBinding.<LayoutCustomerDetailsBinding>inflateInternal(inflater, R.layout.layout_customer_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_customer_details.
   */
  public static LayoutCustomerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from layout_customer_details; no other
    // type is built here.
    return (LayoutCustomerDetailsBinding)bind(component, view, R.layout.layout_customer_details);
  }
}
