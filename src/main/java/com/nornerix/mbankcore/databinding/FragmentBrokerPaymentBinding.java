/*
 * Holds typed references to the broker payment form: six text inputs, an account spinner, a
 * proceed button, a text input layout and the nested binding for the included PIN layout. The
 * inflate overloads without a component fetch DataBindingUtil's default one and pass it on to
 * inflateInternal with fragment_broker_payment. bind wraps an existing root view. The constructor
 * registers includedLayout as a contained binding, so rebind requests from the nested binding are
 * forwarded to this one.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.R;

/**
 * Views of the broker payment form, with the PIN entry as the included activity_pin binding.
 * The root ScrollView is rootLayout, the Snackbar anchor.
 */
public abstract class FragmentBrokerPaymentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final TextInputEditText etAmounts;

  @NonNull
  public final TextInputEditText etClientId;

  @NonNull
  public final TextInputEditText etClientName;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final ActivityPinBinding includedLayout;

  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final TextInputLayout tlbankname;

  @NonNull
  public final TextInputEditText tvBrokerName;

  /**
   * Arguments are stored as given, so the subclass must pass the six TextInputEditText views in
   * exactly this order, or same-typed views swap without any error.
   */
  protected FragmentBrokerPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnProceed, TextInputEditText etAmounts, TextInputEditText etClientId, TextInputEditText etClientName, TextInputEditText etMobileNumber, TextInputEditText etRemarks, ActivityPinBinding includedLayout, ScrollView rootLayout, AppCompatSpinner spinnerAccount, TextInputLayout tlbankname, TextInputEditText tvBrokerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.etAmounts = etAmounts;
    this.etClientId = etClientId;
    this.etClientName = etClientName;
    this.etMobileNumber = etMobileNumber;
    this.etRemarks = etRemarks;
    this.includedLayout = includedLayout;
    this.rootLayout = rootLayout;
    this.spinnerAccount = spinnerAccount;
    this.tlbankname = tlbankname;
    this.tvBrokerName = tvBrokerName;
    // Runs after includedLayout is assigned, linking the nested PIN binding to this one as its
    // container.
    setContainedBinding(this.includedLayout);
  }

  @NonNull
  public static FragmentBrokerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was installed as the DataBindingUtil default, or none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrokerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot keeps its LayoutInflater meaning: with a root and false, the root only supplies
    // layout params.
    return ViewDataBinding.<FragmentBrokerPaymentBinding>inflateInternal(inflater, R.layout.fragment_broker_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrokerPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrokerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the ScrollView root gets layout params only once it is added to a
    // container.
    return ViewDataBinding.<FragmentBrokerPaymentBinding>inflateInternal(inflater, R.layout.fragment_broker_payment, null, false, component);
  }

  public static FragmentBrokerPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrokerPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_broker_payment; the cast assumes the
    // binding found for it is of this type.
    return (FragmentBrokerPaymentBinding)bind(component, view, R.layout.fragment_broker_payment);
  }
}
