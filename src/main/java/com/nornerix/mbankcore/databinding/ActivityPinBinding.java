/*
 * Abstract binding for activity_pin that exposes the PIN EditText and its TextInputLayout wrapper.
 * It offers static factories that inflate that layout or bind an existing root.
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

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.R;

/**
 * The mPIN box that the payment screens include as includedLayout. There are no variables
 * or included layouts.
 */
public abstract class ActivityPinBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEnterPin;

  @NonNull
  public final TextInputLayout tilEnterPin;

  /**
   * Stores the two views found by the subclass and passes the local field count to ViewDataBinding
   * unchanged; nothing is contained, so no child binding is registered.
   */
  protected ActivityPinBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etEnterPin, TextInputLayout tilEnterPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEnterPin = etEnterPin;
    this.tilEnterPin = tilEnterPin;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard inflater rules apply: the parent supplies layout parameters, and the root is added
    // to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityPinBinding>inflateInternal(inflater, R.layout.activity_pin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityPinBinding>inflateInternal(inflater, R.layout.activity_pin, null, false, component);
  }

  public static ActivityPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated activity_pin and casts the generic binding to this type.
    return (ActivityPinBinding)bind(component, view, R.layout.activity_pin);
  }
}
