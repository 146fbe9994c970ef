/*
 * Holds typed references to the views of the insurance-view layout resource, and offers static
 * factories that either inflate that layout or attach to a view already built from it. Every
 * inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_insurance_view. That helper yields an instance of a concrete subclass, whose
 * constructor fills each final field once. The included PIN layout is exposed as its own
 * ActivityPinBinding and registered as a child binding, so rebinding of the two is coordinated
 * through this object.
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
 * Abstract: instances come only from the static factories below, which return a subclass that
 * supplies the views to the protected constructor.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentInsuranceViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Every view field is final and declared non-null, because the constructor sets each one exactly
   * once and none changes afterward.
   */
  @NonNull
  public final LinearLayout accountSpinnerLayout;

  @NonNull
  public final TextView activeDate;

  @NonNull
  public final TextView agentCode;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnproceed;

  @NonNull
  public final CheckBox cbFavourite;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final ImageButton datePicker;

  @NonNull
  public final RelativeLayout detailsPart;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final TextView etDobError;

  @NonNull
  public final EditText etDocumentNo;

  @NonNull
  public final TextView etDocumentNoError;

  @NonNull
  public final TextView etPolicyError;

  @NonNull
  public final EditText etPolicyNumber;

  @NonNull
  public final ImageButton imageButtonShowInstructions;

  /**
   * Binding of the included PIN layout rather than a plain view; it keeps its own invalidation and
   * binding cycle, and the subclass forwards calls to it.
   */
  @NonNull
  public final ActivityPinBinding includedLayout;

  @NonNull
  public final MaterialCardView inqueryPart;

  @NonNull
  public final TextView installments;

  @NonNull
  public final TextView insurancePremium;

  @NonNull
  public final TextView interestAccrued;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView ivTitle1;

  @NonNull
  public final LinearLayout layoutActiveDate;

  @NonNull
  public final LinearLayout layoutAgentCode;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final LinearLayout layoutCustomerName;

  @NonNull
  public final LinearLayout layoutDueDate;

  @NonNull
  public final LinearLayout layoutInstallment;

  @NonNull
  public final LinearLayout layoutInsurancePremium;

  @NonNull
  public final LinearLayout layoutIntAccrued;

  @NonNull
  public final LinearLayout layoutPaymentMode;

  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final LinearLayout layoutPolicyNumber;

  @NonNull
  public final LinearLayout layoutTotalBalance;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout lvDateOfBirth;

  @NonNull
  public final LinearLayout lvOtherDetails;

  @NonNull
  public final TextView paymentMode;

  @NonNull
  public final TextView plan;

  /**
   * Top-level view of the layout; the subclass fills it from slot 0, the root view passed to the
   * constructor.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final TextInputLayout tilDob;

  @NonNull
  public final TextInputLayout tilDocumentNo;

  @NonNull
  public final TextInputLayout tilPolicyNo;

  @NonNull
  public final TextView totalBalance;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvDocumentNo;

  @NonNull
  public final TextView tvPolicyNumber;

  @NonNull
  public final TextView tvpolicynum1;

  /**
   * Parameters follow the field declaration order exactly, and the subclass passes its views by
   * position. Adding, removing or reordering a view therefore means changing this signature and
   * the caller's argument list together. A mismatch either fails to compile or, for two views of
   * the same type such as TextView, silently swaps them.
   */
  protected FragmentInsuranceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountSpinnerLayout, TextView activeDate, TextView agentCode, TextView amount,
      Button btnCancel, Button btnproceed, CheckBox cbFavourite, TextView customerName,
      ImageButton datePicker, RelativeLayout detailsPart, TextView dueDate, EditText etDob,
      TextView etDobError, EditText etDocumentNo, TextView etDocumentNoError, TextView etPolicyError,
      EditText etPolicyNumber, ImageButton imageButtonShowInstructions, ActivityPinBinding includedLayout,
      MaterialCardView inqueryPart, TextView installments, TextView insurancePremium,
      TextView interestAccrued, SimpleDraweeView ivImage, TextView ivTitle, TextView ivTitle1,
      LinearLayout layoutActiveDate, LinearLayout layoutAgentCode, LinearLayout layoutAmount,
      LinearLayout layoutBottom, LinearLayout layoutCheckbox, LinearLayout layoutCustomerName,
      LinearLayout layoutDueDate, LinearLayout layoutInstallment, LinearLayout layoutInsurancePremium,
      LinearLayout layoutIntAccrued, LinearLayout layoutPaymentMode, LinearLayout layoutPlan,
      LinearLayout layoutPolicyNumber, LinearLayout layoutTotalBalance, LinearLayout line1,
      LinearLayout line2, LinearLayout line3, LinearLayout linear, LinearLayout lvDateOfBirth,
      LinearLayout lvOtherDetails, TextView paymentMode, TextView plan, ScrollView rootLayout,
      AppCompatSpinner spinnerAccount, TextInputLayout tilDob, TextInputLayout tilDocumentNo,
      TextInputLayout tilPolicyNo, TextView totalBalance, TextView tvAccountNumber,
      TextView tvDateOfBirth, TextView tvDob, TextView tvDocumentNo, TextView tvPolicyNumber,
      TextView tvpolicynum1) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 1, for
    // the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSpinnerLayout = accountSpinnerLayout;
    this.activeDate = activeDate;
    this.agentCode = agentCode;
    this.amount = amount;
    this.btnCancel = btnCancel;
    this.btnproceed = btnproceed;
    this.cbFavourite = cbFavourite;
    this.customerName = customerName;
    this.datePicker = datePicker;
    this.detailsPart = detailsPart;
    this.dueDate = dueDate;
    this.etDob = etDob;
    this.etDobError = etDobError;
    this.etDocumentNo = etDocumentNo;
    this.etDocumentNoError = etDocumentNoError;
    this.etPolicyError = etPolicyError;
    this.etPolicyNumber = etPolicyNumber;
    this.imageButtonShowInstructions = imageButtonShowInstructions;
    this.includedLayout = includedLayout;
    // Must follow the assignment above, since it passes the field just set. It links the included
    // binding to this one, so a rebind requested on the child runs through this parent.
    setContainedBinding(this.includedLayout);
    this.inqueryPart = inqueryPart;
    this.installments = installments;
    this.insurancePremium = insurancePremium;
    this.interestAccrued = interestAccrued;
    this.ivImage = ivImage;
    this.ivTitle = ivTitle;
    this.ivTitle1 = ivTitle1;
    this.layoutActiveDate = layoutActiveDate;
    this.layoutAgentCode = layoutAgentCode;
    this.layoutAmount = layoutAmount;
    this.layoutBottom = layoutBottom;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutCustomerName = layoutCustomerName;
    this.layoutDueDate = layoutDueDate;
    this.layoutInstallment = layoutInstallment;
    this.layoutInsurancePremium = layoutInsurancePremium;
    this.layoutIntAccrued = layoutIntAccrued;
    this.layoutPaymentMode = layoutPaymentMode;
    this.layoutPlan = layoutPlan;
    this.layoutPolicyNumber = layoutPolicyNumber;
    this.layoutTotalBalance = layoutTotalBalance;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linear = linear;
    this.lvDateOfBirth = lvDateOfBirth;
    this.lvOtherDetails = lvOtherDetails;
    this.paymentMode = paymentMode;
    this.plan = plan;
    this.rootLayout = rootLayout;
    this.spinnerAccount = spinnerAccount;
    this.tilDob = tilDob;
    this.tilDocumentNo = tilDocumentNo;
    this.tilPolicyNo = tilPolicyNo;
    this.totalBalance = totalBalance;
    this.tvAccountNumber = tvAccountNumber;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDob = tvDob;
    this.tvDocumentNo = tvDocumentNo;
    this.tvPolicyNumber = tvPolicyNumber;
    this.tvpolicynum1 = tvpolicynum1;
  }

  /**
   * Passes the process-wide default binding component, which stays null unless the app has
   * installed one through DataBindingUtil.
   */
  @NonNull
  public static FragmentInsuranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters and the returned root view stays detached.
   */
  @Deprecated
  @NonNull
  public static FragmentInsuranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_insurance_view and looks up the binding class
    // mapped to that layout, so the result depends on the resource id matching this binding.
    return ViewDataBinding.<FragmentInsuranceViewBinding>inflateInternal(inflater, R.layout.fragment_insurance_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added somewhere.
   */
  @NonNull
  public static FragmentInsuranceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInsuranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload called with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentInsuranceViewBinding>inflateInternal(inflater, R.layout.fragment_insurance_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating new views.
   */
  public static FragmentInsuranceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInsuranceViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup choose the binding class for this layout; the cast assumes
    // view is the root of fragment_insurance_view.
    return (FragmentInsuranceViewBinding)bind(component, view, R.layout.fragment_insurance_view);
  }
}
