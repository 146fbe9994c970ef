/*
 * Holds typed references to the widgets of the insurance-view fragment layout, so callers reach
 * each one as a final field instead of looking it up by id. The static inflate methods create the
 * layout from its resource, and the bind methods wrap a view that was already inflated. Each
 * method without a component argument passes DataBindingUtil's default component to the deprecated
 * form that takes one. A subclass supplies every view object through the protected constructor,
 * which stores them once, so the set of views is fixed for the life of the binding. The nested
 * pin-entry layout is exposed as its own binding and is registered as contained, so its updates
 * are handled together with this one.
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
 * Abstract because dirty tracking and the binding pass live in a subclass; this type only fixes
 * the public fields and the factory methods.
 */
public abstract class FragmentInsuranceViewPrabhuNonLifeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountSpinnerLayout;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnproceed;

  @NonNull
  public final CheckBox cbFavourite;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final RelativeLayout detailsPart;

  @NonNull
  public final TextView documentNo;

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
   * A nested binding for the included activity_pin layout rather than a plain view; the widgets
   * inside that include are reached through its own fields.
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
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBranchName;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final LinearLayout layoutClassName;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutCustomerName;

  @NonNull
  public final LinearLayout layoutDepartmentName;

  @NonNull
  public final LinearLayout layoutDocumentNo;

  @NonNull
  public final LinearLayout layoutPolicyNumber;

  @NonNull
  public final LinearLayout layoutSumInsuredAmount;

  @NonNull
  public final LinearLayout layoutTotalPremium;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout lvOtherDetails;

  /**
   * The outermost view of the layout, the same object that getRoot() returns.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final TextView sumInsuredAmount;

  @NonNull
  public final TextInputLayout tilDocumentNo;

  @NonNull
  public final TextInputLayout tilPolicyNo;

  @NonNull
  public final TextView totalPremium;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvDocumentNo;

  @NonNull
  public final TextView tvDocumentNumber;

  @NonNull
  public final TextView tvPolicyNumber;

  @NonNull
  public final TextView tvpolicynum1;

  /**
   * The subclass fills these parameters from one array of mapped views, so their order must match
   * its argument order exactly. Swapping two parameters of the same type, such as two TextViews,
   * would still compile but would wire fields to the wrong widgets. _localFieldCount is the number
   * of observed slots the base class reserves for change listeners.
   */
  protected FragmentInsuranceViewPrabhuNonLifeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountSpinnerLayout, TextView address, TextView branchName,
      Button btnCancel, Button btnproceed, CheckBox cbFavourite, TextView className,
      TextView contact, TextView customerName, TextView departmentName,
      RelativeLayout detailsPart, TextView documentNo, EditText etDocumentNo,
      TextView etDocumentNoError, TextView etPolicyError, EditText etPolicyNumber,
      ImageButton imageButtonShowInstructions, ActivityPinBinding includedLayout,
      MaterialCardView inqueryPart, SimpleDraweeView ivImage, TextView ivTitle, TextView ivTitle1,
      LinearLayout layoutAddress, LinearLayout layoutBottom, LinearLayout layoutBranchName,
      LinearLayout layoutCheckbox, LinearLayout layoutClassName, LinearLayout layoutContact,
      LinearLayout layoutCustomerName, LinearLayout layoutDepartmentName,
      LinearLayout layoutDocumentNo, LinearLayout layoutPolicyNumber,
      LinearLayout layoutSumInsuredAmount, LinearLayout layoutTotalPremium, LinearLayout line1,
      LinearLayout line2, LinearLayout line3, LinearLayout linear, LinearLayout lvOtherDetails,
      ScrollView rootLayout, AppCompatSpinner spinnerAccount, TextView sumInsuredAmount,
      TextInputLayout tilDocumentNo, TextInputLayout tilPolicyNo, TextView totalPremium,
      TextView tvAccountNumber, TextView tvDocumentNo, TextView tvDocumentNumber,
      TextView tvPolicyNumber, TextView tvpolicynum1) {
    // Passes the root view and the observed-slot count to ViewDataBinding, which sizes its
    // listener storage from that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSpinnerLayout = accountSpinnerLayout;
    this.address = address;
    this.branchName = branchName;
    this.btnCancel = btnCancel;
    this.btnproceed = btnproceed;
    this.cbFavourite = cbFavourite;
    this.className = className;
    this.contact = contact;
    this.customerName = customerName;
    this.departmentName = departmentName;
    this.detailsPart = detailsPart;
    this.documentNo = documentNo;
    this.etDocumentNo = etDocumentNo;
    this.etDocumentNoError = etDocumentNoError;
    this.etPolicyError = etPolicyError;
    this.etPolicyNumber = etPolicyNumber;
    this.imageButtonShowInstructions = imageButtonShowInstructions;
    this.includedLayout = includedLayout;
    // Marks this binding as the container of the included one. A rebind requested by the pin
    // layout is then routed to this parent and handled in the parent's pass.
    setContainedBinding(this.includedLayout);;
    this.inqueryPart = inqueryPart;
    this.ivImage = ivImage;
    this.ivTitle = ivTitle;
    this.ivTitle1 = ivTitle1;
    this.layoutAddress = layoutAddress;
    this.layoutBottom = layoutBottom;
    this.layoutBranchName = layoutBranchName;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutClassName = layoutClassName;
    this.layoutContact = layoutContact;
    this.layoutCustomerName = layoutCustomerName;
    this.layoutDepartmentName = layoutDepartmentName;
    this.layoutDocumentNo = layoutDocumentNo;
    this.layoutPolicyNumber = layoutPolicyNumber;
    this.layoutSumInsuredAmount = layoutSumInsuredAmount;
    this.layoutTotalPremium = layoutTotalPremium;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linear = linear;
    this.lvOtherDetails = lvOtherDetails;
    this.rootLayout = rootLayout;
    this.spinnerAccount = spinnerAccount;
    this.sumInsuredAmount = sumInsuredAmount;
    this.tilDocumentNo = tilDocumentNo;
    this.tilPolicyNo = tilPolicyNo;
    this.totalPremium = totalPremium;
    this.tvAccountNumber = tvAccountNumber;
    this.tvDocumentNo = tvDocumentNo;
    this.tvDocumentNumber = tvDocumentNumber;
    this.tvPolicyNumber = tvPolicyNumber;
    this.tvpolicynum1 = tvpolicynum1;
  }

  /**
   * Uses the default component. The root supplies layout params, and attachToRoot decides whether
   * the new view is added to it; inflate(inflater, container, false) takes its params from
   * container but leaves the view detached.
   */
  @NonNull
  public static FragmentInsuranceViewPrabhuNonLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentInsuranceViewPrabhuNonLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding built for it; the type
    // argument only sets the return type.
    return ViewDataBinding.<FragmentInsuranceViewPrabhuNonLifeBinding>inflateInternal(inflater, R.layout.fragment_insurance_view_prabhu_non_life, root, attachToRoot, component);
  }

  /**
   * For use without a parent: no container supplies layout params and nothing attaches the view,
   * so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentInsuranceViewPrabhuNonLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentInsuranceViewPrabhuNonLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentInsuranceViewPrabhuNonLifeBinding>inflateInternal(inflater, R.layout.fragment_insurance_view_prabhu_non_life, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component. The lookup is
   * keyed by this layout's id, so the view must come from that layout.
   */
  public static FragmentInsuranceViewPrabhuNonLifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentInsuranceViewPrabhuNonLifeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding; the cast relies on the layout id choosing
    // which binding class is built.
    return (FragmentInsuranceViewPrabhuNonLifeBinding)bind(component, view, R.layout.fragment_insurance_view_prabhu_non_life);
  }
}
