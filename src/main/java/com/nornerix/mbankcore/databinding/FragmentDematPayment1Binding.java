/*
 * Holds typed, non-null references to the views of the fragment_demat_payment1 layout, plus static
 * inflate and bind factories for it. Each factory hands this layout id to the data binding base
 * class, and a concrete subclass such as FragmentDematPayment1BindingImpl maps the view tree and
 * passes each view into the protected constructor. The constructor stores them in final fields and
 * registers the included PIN binding so its change notices reach the subclass.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.R;

public abstract class FragmentDematPayment1Binding extends ViewDataBinding {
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

  /**
   * Filled by the subclass from slot 19, the view mapped from the et_customer_name id.
   */
  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etDematAccount;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final TextView etPolicyError;

  @NonNull
  public final ImageButton imageButtonShowInstructions;

  /**
   * A child binding rather than a view; the included activity_pin views are reached through it.
   */
  @NonNull
  public final ActivityPinBinding includedLayout;

  /**
   * The only card view here, filled from slot 3 (inquery_part) by the subclass.
   */
  @NonNull
  public final MaterialCardView inqueryPart;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView ivTitle;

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
  public final LinearLayout layoutDematType;

  @NonNull
  public final LinearLayout layoutMobileNumber;

  @NonNull
  public final LinearLayout layoutPayDetails;

  @NonNull
  public final LinearLayout layoutServiceCharge;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout lvDematRates;

  /**
   * Filled from slot 0 of the mapped array in the subclass.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final RecyclerView rvDetails;

  /**
   * The three spinners come from slots 26, 32 and 29 in the subclass, matching spinner_Account,
   * spinner_demat_duration and spinnerType.
   */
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
   * Parameters arrive in the same order as the fields, alphabetical by name rather than layout
   * order, so a subclass must pass views in exactly this sequence; _localFieldCount tells the base
   * class how many observed fields the subclass tracks, 1 in FragmentDematPayment1BindingImpl.
   */
  protected FragmentDematPayment1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountSpinnerLayout, TextView amount, Button btnCancel, Button btnproceed,
      CheckBox cbFavourite, LinearLayout dematPackSpinnerLayout, RelativeLayout detailsPart,
      EditText etCustomerName, EditText etDematAccount, EditText etMobileNumber,
      TextView etPolicyError, ImageButton imageButtonShowInstructions,
      ActivityPinBinding includedLayout, MaterialCardView inqueryPart, SimpleDraweeView ivImage,
      TextView ivTitle, LinearLayout layoutAmount, LinearLayout layoutAmtCharge,
      LinearLayout layoutBottom, LinearLayout layoutCheckbox, LinearLayout layoutCustomerName,
      LinearLayout layoutDematType, LinearLayout layoutMobileNumber, LinearLayout layoutPayDetails,
      LinearLayout layoutServiceCharge, LinearLayout line1, LinearLayout line2,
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
    this.etPolicyError = etPolicyError;
    this.imageButtonShowInstructions = imageButtonShowInstructions;
    this.includedLayout = includedLayout;
    // Registers the child with the base class so its change notices come back through the
    // subclass's onFieldChange as local field 0; it must follow the assignment because it passes
    // the field's value.
    setContainedBinding(this.includedLayout);
    this.inqueryPart = inqueryPart;
    this.ivImage = ivImage;
    this.ivTitle = ivTitle;
    this.layoutAmount = layoutAmount;
    this.layoutAmtCharge = layoutAmtCharge;
    this.layoutBottom = layoutBottom;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutCustomerName = layoutCustomerName;
    this.layoutDematType = layoutDematType;
    this.layoutMobileNumber = layoutMobileNumber;
    this.layoutPayDetails = layoutPayDetails;
    this.layoutServiceCharge = layoutServiceCharge;
    this.line1 = line1;
    this.line2 = line2;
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

  /**
   * Uses the default component from DataBindingUtil, which may be null; root supplies layout
   * parameters, and attachToRoot decides whether the new view is also added to it.
   */
  @NonNull
  public static FragmentDematPayment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDematPayment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_demat_payment1 and returns its binding, typed here by the
    // explicit type argument.
    return ViewDataBinding.<FragmentDematPayment1Binding>inflateInternal(inflater, R.layout.fragment_demat_payment1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDematPayment1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDematPayment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<FragmentDematPayment1Binding>inflateInternal(inflater, R.layout.fragment_demat_payment1, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static FragmentDematPayment1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDematPayment1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id goes with the view so the base class can build this layout's binding; the
    // result is cast to this type.
    return (FragmentDematPayment1Binding)bind(component, view, R.layout.fragment_demat_payment1);
  }
}
