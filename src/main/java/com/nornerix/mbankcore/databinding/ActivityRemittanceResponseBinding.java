/*
 * Holds typed references for the remittance response screen: the fragment container, and the
 * binding of the included toolbar rather than a raw view, so callers reach the toolbar through
 * toolbarSendmoney.toolbar. Instances come from the inflate overloads, which inflate
 * activity_remittance_response, or from bind on an existing root. Overloads without a component
 * use DataBindingUtil's default one. The subclass supplies both fields through the protected
 * constructor.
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
 * Typed references for activity_remittance_response: the included custom_toolbar1 and the
 * fragment container. There are no variables.
 */
public abstract class ActivityRemittanceResponseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * A child binding, not a View; the implementation class invalidates it, forwards the lifecycle
   * owner to it and runs its pending bindings.
   */
  @NonNull
  public final CustomToolbar1Binding toolbarSendmoney;

  /**
   * The arguments are positional, with the container first and then the toolbar binding.
   */
  protected ActivityRemittanceResponseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, CustomToolbar1Binding toolbarSendmoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.toolbarSendmoney = toolbarSendmoney;
  }

  @NonNull
  public static ActivityRemittanceResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; in either case root may supply
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemittanceResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemittanceResponseBinding>inflateInternal(inflater, R.layout.activity_remittance_response, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemittanceResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemittanceResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRemittanceResponseBinding>inflateInternal(inflater, R.layout.activity_remittance_response, null, false, component);
  }

  public static ActivityRemittanceResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemittanceResponseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_remittance_response.
    return (ActivityRemittanceResponseBinding)bind(component, view, R.layout.activity_remittance_response);
  }
}
