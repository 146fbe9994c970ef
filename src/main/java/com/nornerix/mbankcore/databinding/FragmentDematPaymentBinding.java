/*
 * Holds typed references to the demat payment layout's views and provides static factories that
 * inflate that layout or bind to a view already inflated from it. The constructor receives each
 * view already located by a concrete subclass and stores it in a final field. It also registers
 * the nested PIN binding so that binding's updates go through this one. The inflate overloads
 * without a component fetch the default component from DataBindingUtil and delegate to the
 * overloads that take one. Those overloads pass the fixed layout resource to inflateInternal, and
 * bind follows the same pattern for an existing view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.R;

/**
 * Declared abstract: inflateInternal and bind return an instance of a concrete subclass, and
 * callers use only the public fields and the static factories declared here.
 */
public abstract class FragmentDematPaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountSpinnerLayout;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnproceed;

  @NonNull
  public final CheckBox cbFavourite;

  @NonNull
  public final LinearLayout dematPackSpinnerLayout;

  @NonNull
  public final RelativeLayout detailsPart;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etDematAccount;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final ImageButton imageButtonShowInstructions;

  /**
   * Binding of the layout included inside this one, not a plain view, so it has its own fields,
   * lifecycle and pending bindings.
   */
  @NonNull
  public final ActivityPinBinding includedLayout;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView ivTitle1;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutAmtCharge;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final LinearLayout layoutCustomerName;

  @NonNull
  public final LinearLayout layoutDematAccount;

  @NonNull
  public final LinearLayout layoutDematType;

  @NonNull
  public final LinearLayout layoutMobileNumber;

  @NonNull
  public final LinearLayout layoutPayDetails;

  @NonNull
  public final LinearLayout layoutServiceCharge;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout lvDematRates;

  /**
   * The ScrollView is the root of the layout, so it is the view a host would attach to its
   * container.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final AppCompatSpinner spinnerDematDuration;

  @NonNull
  public final AppCompatSpinner spinnerType;

  @NonNull
  public final TextInputLayout tilCustomerName;

  @NonNull
  public final TextInputLayout tilDematAccount;

  @NonNull
  public final TextInputLayout tilMobileNUmber;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDematAccount;

  @NonNull
  public final TextView tvDematPack;

  @NonNull
  public final TextView tvDematType;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvServiceCharge;

  /**
   * Arguments must arrive in exactly this order. Many share a type, such as the LinearLayouts and
   * TextViews, so swapping two of them compiles but silently attaches each field to the wrong
   * view. _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected FragmentDematPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountSpinnerLayout, TextView amount, Button btnCancel, Button btnproceed,
      CheckBox cbFavourite, LinearLayout dematPackSpinnerLayout, RelativeLayout detailsPart,
      EditText etCustomerName, EditText etDematAccount, EditText etMobileNumber,
      ImageButton imageButtonShowInstructions, ActivityPinBinding includedLayout,
      SimpleDraweeView ivImage, TextView ivTitle1, LinearLayout layoutAmount,
      LinearLayout layoutAmtCharge, LinearLayout layoutBottom, LinearLayout layoutCheckbox,
      LinearLayout layoutCustomerName, LinearLayout layoutDematAccount,
      LinearLayout layoutDematType, LinearLayout layoutMobileNumber,
      LinearLayout layoutPayDetails, LinearLayout layoutServiceCharge, LinearLayout linear,
      LinearLayout lvDematRates, ScrollView rootLayout, RecyclerView rvDetails,
      AppCompatSpinner spinnerAccount, AppCompatSpinner spinnerDematDuration,
      AppCompatSpinner spinnerType, TextInputLayout tilCustomerName,
      TextInputLayout tilDematAccount, TextInputLayout tilMobileNUmber, TextView tvCustomerName,
      TextView tvDematAccount, TextView tvDematPack, TextView tvDematType, TextView tvMobileNumber,
      TextView tvServiceCharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSpinnerLayout = accountSpinnerLayout;
    this.amount = amount;
    this.btnCancel = btnCancel;
    this.btnproceed = btnproceed;
    this.cbFavourite = cbFavourite;
    this.dematPackSpinnerLayout = dematPackSpinnerLayout;
    this.detailsPart = detailsPart;
    this.etCustomerName = etCustomerName;
    this.etDematAccount = etDematAccount;
    this.etMobileNumber = etMobileNumber;
    this.imageButtonShowInstructions = imageButtonShowInstructions;
    this.includedLayout = includedLayout;
    // Must follow the assignment above because it needs the nested binding itself. It marks that
    // binding as contained in this one, so the nested binding's rebind requests are handled
    // through this binding and not scheduled on their own.
    setContainedBinding(this.includedLayout);
    this.ivImage = ivImage;
    this.ivTitle1 = ivTitle1;
    this.layoutAmount = layoutAmount;
    this.layoutAmtCharge = layoutAmtCharge;
    this.layoutBottom = layoutBottom;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutCustomerName = layoutCustomerName;
    this.layoutDematAccount = layoutDematAccount;
    this.layoutDematType = layoutDematType;
    this.layoutMobileNumber = layoutMobileNumber;
    this.layoutPayDetails = layoutPayDetails;
    this.layoutServiceCharge = layoutServiceCharge;
    this.linear = linear;
    this.lvDematRates = lvDematRates;
    this.rootLayout = rootLayout;
    this.rvDetails = rvDetails;
    this.spinnerAccount = spinnerAccount;
    this.spinnerDematDuration = spinnerDematDuration;
    this.spinnerType = spinnerType;
    this.tilCustomerName = tilCustomerName;
    this.tilDematAccount = tilDematAccount;
    this.tilMobileNUmber = tilMobileNUmber;
    this.tvCustomerName = tvCustomerName;
    this.tvDematAccount = tvDematAccount;
    this.tvDematPack = tvDematPack;
    this.tvDematType = tvDematType;
    this.tvMobileNumber = tvMobileNumber;
    this.tvServiceCharge = tvServiceCharge;
  }

  @NonNull
  public static FragmentDematPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent. With false, parent only
    // supplies layout parameters and the caller must add the root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDematPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A null component is accepted here. inflateInternal inflates R.layout.fragment_demat_payment
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentDematPaymentBinding>inflateInternal(inflater, R.layout.fragment_demat_payment, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDematPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDematPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with parent null and attachToParent false.
    return ViewDataBinding.<FragmentDematPaymentBinding>inflateInternal(inflater, R.layout.fragment_demat_payment, null, false, component);
  }

  public static FragmentDematPaymentBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDematPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_demat_payment layout. The cast relies on the
    // returned binding being of this type.
    return (FragmentDematPaymentBinding)bind(component, view, R.layout.fragment_demat_payment);
  }
}
