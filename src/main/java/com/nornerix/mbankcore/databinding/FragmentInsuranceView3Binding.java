/*
 * Holds typed references to the views of the insurance layout `fragment_insurance_view3` and gives
 * the static entry points that inflate or bind that layout. Each `inflate` or `bind` overload
 * either supplies the default binding component from `DataBindingUtil` or passes one through, then
 * hands off to `ViewDataBinding`, which builds the concrete binding object. That object's
 * constructor receives every view in a fixed parameter order and stores each one in a final field.
 * The `includedLayout` field is itself a nested binding rather than a view, and it is registered
 * with the base class so that changes in it reach this binding.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.R;

/**
 * Abstract, so callers get an instance only through `inflate` or `bind`. Every field is assigned
 * once in the constructor and marked non-null.
 */
public abstract class FragmentInsuranceView3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountSpinnerLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnproceed;

  @NonNull
  public final CheckBox cbFavourite;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final RelativeLayout detailsPart;

  @NonNull
  public final TextView etPolicyError;

  @NonNull
  public final EditText etPolicyNumber;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final ImageButton imageButtonShowInstructions;

  /**
   * A nested binding for an included layout, not a single view. The constructor registers it as
   * contained, so its own pending bindings and lifecycle are driven from this binding.
   */
  @NonNull
  public final ActivityPinBinding includedLayout;

  @NonNull
  public final MaterialCardView inqueryPart;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView ivTitle1;

  @NonNull
  public final LinearLayout layoutAccountNumber;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final LinearLayout layoutClassName;

  @NonNull
  public final LinearLayout layoutCustomerName;

  @NonNull
  public final LinearLayout layoutExpiryDate;

  @NonNull
  public final LinearLayout layoutPolicyNumber;

  @NonNull
  public final LinearLayout layoutProformaNo;

  @NonNull
  public final LinearLayout layoutSumInsuredAmount;

  @NonNull
  public final LinearLayout layoutTotalPremium;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView proformaNo;

  /**
   * The ScrollView at the root of the layout. It is the same view that `getRoot()` returns for an
   * inflated instance.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final TextView sumInsuredAmount;

  @NonNull
  public final TextInputLayout tilPolicyNo;

  @NonNull
  public final TextView totalPremium;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvPolicyNumber;

  @NonNull
  public final TextView tvpolicynum1;

  /**
   * Subclasses must pass the views in exactly this parameter order. Several parameters share a
   * type, such as the many `LinearLayout` and `TextView` arguments, so swapping two of them still
   * compiles but wires the wrong views. `_localFieldCount` tells the base class how many
   * observable slots to track.
   */
  protected FragmentInsuranceView3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountSpinnerLayout, Button btnCancel, Button btnproceed, CheckBox cbFavourite,
      TextView className, TextView customerName, RelativeLayout detailsPart,
      TextView etPolicyError, EditText etPolicyNumber, TextView expiryDate,
      ImageButton imageButtonShowInstructions, ActivityPinBinding includedLayout,
      MaterialCardView inqueryPart, SimpleDraweeView ivImage, TextView ivTitle, TextView ivTitle1,
      LinearLayout layoutAccountNumber, LinearLayout layoutBottom, LinearLayout layoutCheckbox,
      LinearLayout layoutClassName, LinearLayout layoutCustomerName, LinearLayout layoutExpiryDate,
      LinearLayout layoutPolicyNumber, LinearLayout layoutProformaNo,
      LinearLayout layoutSumInsuredAmount, LinearLayout layoutTotalPremium, LinearLayout line1,
      LinearLayout line2, LinearLayout linear, TextView proformaNo, ScrollView rootLayout,
      AppCompatSpinner spinnerAccount, TextView sumInsuredAmount, TextInputLayout tilPolicyNo,
      TextView totalPremium, TextView tvAccountNumber, TextView tvPolicyNumber, TextView tvpolicynum1) {
    // Must run first, because Java requires it and because `setContainedBinding` below relies on
    // base state set up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSpinnerLayout = accountSpinnerLayout;
    this.btnCancel = btnCancel;
    this.btnproceed = btnproceed;
    this.cbFavourite = cbFavourite;
    this.className = className;
    this.customerName = customerName;
    this.detailsPart = detailsPart;
    this.etPolicyError = etPolicyError;
    this.etPolicyNumber = etPolicyNumber;
    this.expiryDate = expiryDate;
    this.imageButtonShowInstructions = imageButtonShowInstructions;
    this.includedLayout = includedLayout;
    // Registers the nested binding as observed local field 0. Without this call, changes in the
    // included layout would not mark this binding dirty. It has to come after the assignment just
    // above, because it reads the field.
    setContainedBinding(this.includedLayout);
    this.inqueryPart = inqueryPart;
    this.ivImage = ivImage;
    this.ivTitle = ivTitle;
    this.ivTitle1 = ivTitle1;
    this.layoutAccountNumber = layoutAccountNumber;
    this.layoutBottom = layoutBottom;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutClassName = layoutClassName;
    this.layoutCustomerName = layoutCustomerName;
    this.layoutExpiryDate = layoutExpiryDate;
    this.layoutPolicyNumber = layoutPolicyNumber;
    this.layoutProformaNo = layoutProformaNo;
    this.layoutSumInsuredAmount = layoutSumInsuredAmount;
    this.layoutTotalPremium = layoutTotalPremium;
    this.line1 = line1;
    this.line2 = line2;
    this.linear = linear;
    this.proformaNo = proformaNo;
    this.rootLayout = rootLayout;
    this.spinnerAccount = spinnerAccount;
    this.sumInsuredAmount = sumInsuredAmount;
    this.tilPolicyNo = tilPolicyNo;
    this.totalPremium = totalPremium;
    this.tvAccountNumber = tvAccountNumber;
    this.tvPolicyNumber = tvPolicyNumber;
    this.tvpolicynum1 = tvpolicynum1;
  }

  /**
   * Delegates to the four-argument overload using the application-wide default component, which
   * may be null if none was set.
   */
  @NonNull
  public static FragmentInsuranceView3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid is being a compile time dependency.
   * DataBindingComponent must be passed in when there are two-way bindings in the
   * layout.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentInsuranceView3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource under `root`, attaching it only when `attachToRoot` is true.
    // When `root` is null, LayoutInflater ignores the `layout_*` attributes of the top-level view,
    // so passing the intended parent keeps those attributes.
    return ViewDataBinding.<FragmentInsuranceView3Binding>inflateInternal(inflater, R.layout.fragment_insurance_view3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInsuranceView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant that also uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid is being a compile time dependency.
   * DataBindingComponent must be passed in when there are two-way bindings in the
   * layout.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static FragmentInsuranceView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching, so the caller must add `getRoot()` to a parent
    // itself.
    return ViewDataBinding.<FragmentInsuranceView3Binding>inflateInternal(inflater, R.layout.fragment_insurance_view3, null, false, component);
  }

  /**
   * For a view that is already inflated, which must be the root view of
   * `fragment_insurance_view3`.
   */
  public static FragmentInsuranceView3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid is being a compile time dependency.
   * DataBindingComponent must be passed in when there are two-way bindings in the
   * layout.
   * @deprecated Use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentInsuranceView3Binding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for this view and layout id, and the result is cast to
    // this type. Unlike the inflate methods, the return value carries no non-null annotation.
    return (FragmentInsuranceView3Binding)bind(component, view, R.layout.fragment_insurance_view3);
  }
}
