/*
 * Holds typed, final references to the credit card form's views and the static ways to get a
 * binding for fragment_credit_card. The protected constructor sets every field once from the
 * subclass's view slots, so callers read views straight after inflate or bind with no lookups.
 * Overloads without a component argument supply DataBindingUtil's default component to their
 * deprecated twins, which pass the layout id to inflateInternal or bind.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.R;

/**
 * Views of the credit card payment form. The root CoordinatorLayout doubles as rootLayout, the
 * Snackbar anchor. There are no variables or included layouts.
 */
public abstract class FragmentCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final TextInputEditText etAmounts;

  @NonNull
  public final TextInputEditText etbankname;

  @NonNull
  public final TextInputEditText etCreditCardHolderName;

  @NonNull
  public final TextInputEditText etCreditCardNumber;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final LinearLayout lvCharge;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final LinearLayout rvInfo;

  @NonNull
  public final RecyclerView rvStaticPrice;

  @NonNull
  public final TextView schemecharge;

  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final TextInputLayout tlbankname;

  @NonNull
  public final WebView tvInfo;

  /**
   * Views arrive in alphabetical field order, not layout order; the subclass maps slots to them,
   * e.g. btnProceed from slot 11 and rootLayout from slot 0.
   */
  protected FragmentCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnProceed, TextInputEditText etAmounts, TextInputEditText etbankname, TextInputEditText etCreditCardHolderName, TextInputEditText etCreditCardNumber, TextInputEditText etRemarks, LinearLayout lvCharge, CoordinatorLayout rootLayout, LinearLayout rvInfo, RecyclerView rvStaticPrice, TextView schemecharge, AppCompatSpinner spinnerAccount, TextInputLayout tlbankname, WebView tvInfo) {
    // _localFieldCount is the number of observable fields the subclass tracks; here that is 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.etAmounts = etAmounts;
    this.etbankname = etbankname;
    this.etCreditCardHolderName = etCreditCardHolderName;
    this.etCreditCardNumber = etCreditCardNumber;
    this.etRemarks = etRemarks;
    this.lvCharge = lvCharge;
    // rootLayout is the same view that getRoot() returns.
    this.rootLayout = rootLayout;
    this.rvInfo = rvInfo;
    this.rvStaticPrice = rvStaticPrice;
    this.schemecharge = schemecharge;
    this.spinnerAccount = spinnerAccount;
    this.tlbankname = tlbankname;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentCreditCardBinding>inflateInternal(inflater, R.layout.fragment_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout params declared on the layout's root are not applied until the view
    // joins a container.
    return ViewDataBinding.<FragmentCreditCardBinding>inflateInternal(inflater, R.layout.fragment_credit_card, null, false, component);
  }

  public static FragmentCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated fragment_credit_card; the binding wraps those
    // views and inflates nothing new.
    return (FragmentCreditCardBinding)bind(component, view, R.layout.fragment_credit_card);
  }
}
