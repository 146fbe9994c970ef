/*
 * Binding type for the fragment_internet_payment layout, with the same shape as
 * FragmentInternetPayment1Binding but without customerIdLayout, line3 and lvCustomerId. A subclass
 * constructor hands in already-cast views from the inflated tree, and they are stored once into
 * public final fields. includedLayout is registered as a contained child binding. The static
 * inflate and bind overloads target R.layout.fragment_internet_payment and route through
 * ViewDataBinding. Where no component is given, they substitute DataBindingUtil's default
 * component.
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

public abstract class FragmentInternetPaymentBinding extends ViewDataBinding {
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
  public final RelativeLayout detailsPart;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageButton imageButtonShowInstructions;

  /**
   * Holds a child binding for an included layout rather than a view, and it is the one field the
   * constructor also registers as contained.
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
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final LinearLayout layoutEtAmount;

  @NonNull
  public final LinearLayout layoutPayAmount;

  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout lvDetails;

  @NonNull
  public final LinearLayout packageLayout;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView paymentInfo;

  @NonNull
  public final TextView planePackage;

  /**
   * The outermost view of the layout, which getRoot returns for this binding.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final AppCompatSpinner spinnerPackages;

  @NonNull
  public final TextInputLayout tilUserName;

  @NonNull
  public final TextInputLayout tilamount;

  @NonNull
  public final TextView tvCustomername;

  @NonNull
  public final EditText username;

  /**
   * _localFieldCount is handed to ViewDataBinding and sizes the slots a subclass can observe. The
   * remaining arguments are assigned in declaration order, so a subclass must pass them in exactly
   * this sequence.
   */
  protected FragmentInternetPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountSpinnerLayout, TextView amount, Button btnCancel,
      Button btnproceed, CheckBox cbFavourite, RelativeLayout detailsPart, EditText etAmount,
      ImageButton imageButtonShowInstructions, ActivityPinBinding includedLayout,
      MaterialCardView inqueryPart, SimpleDraweeView ivImage, TextView ivTitle, TextView ivTitle1,
      LinearLayout layoutAmount, LinearLayout layoutBottom, LinearLayout layoutCheckbox,
      LinearLayout layoutEtAmount, LinearLayout layoutPayAmount, LinearLayout layoutPlan,
      RelativeLayout line1, LinearLayout line2, LinearLayout linear, LinearLayout lvDetails,
      LinearLayout packageLayout, TextView payAmount, TextView paymentInfo, TextView planePackage,
      ScrollView rootLayout, RecyclerView rvDetails, AppCompatSpinner spinnerAccount,
      AppCompatSpinner spinnerPackages, TextInputLayout tilUserName, TextInputLayout tilamount,
      TextView tvCustomername, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSpinnerLayout = accountSpinnerLayout;
    this.amount = amount;
    this.btnCancel = btnCancel;
    this.btnproceed = btnproceed;
    this.cbFavourite = cbFavourite;
    this.detailsPart = detailsPart;
    this.etAmount = etAmount;
    this.imageButtonShowInstructions = imageButtonShowInstructions;
    this.includedLayout = includedLayout;
    // Links the included binding to this parent, so rebinds that the child requests are
    // coordinated through this binding.
    setContainedBinding(this.includedLayout);
    this.inqueryPart = inqueryPart;
    this.ivImage = ivImage;
    this.ivTitle = ivTitle;
    this.ivTitle1 = ivTitle1;
    this.layoutAmount = layoutAmount;
    this.layoutBottom = layoutBottom;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutEtAmount = layoutEtAmount;
    this.layoutPayAmount = layoutPayAmount;
    this.layoutPlan = layoutPlan;
    this.line1 = line1;
    this.line2 = line2;
    this.linear = linear;
    this.lvDetails = lvDetails;
    this.packageLayout = packageLayout;
    this.payAmount = payAmount;
    this.paymentInfo = paymentInfo;
    this.planePackage = planePackage;
    this.rootLayout = rootLayout;
    this.rvDetails = rvDetails;
    this.spinnerAccount = spinnerAccount;
    this.spinnerPackages = spinnerPackages;
    this.tilUserName = tilUserName;
    this.tilamount = tilamount;
    this.tvCustomername = tvCustomername;
    this.username = username;
  }

  @NonNull
  public static FragmentInternetPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, returning a binding whose
    // root has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInternetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. When attachToRoot is false, root only provides layout
    // params, and the caller adds the view to its parent later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInternetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_internet_payment and binds the new tree. The explicit type
    // argument types the result as this abstract class, whatever subclass is actually built.
    return ViewDataBinding.<FragmentInternetPaymentBinding>inflateInternal(inflater, R.layout.fragment_internet_payment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInternetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Shorthand for the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentInternetPaymentBinding>inflateInternal(inflater, R.layout.fragment_internet_payment, null, false, component);
  }

  public static FragmentInternetPaymentBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternetPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view through the layout id, and the cast assumes the id yields a
    // binding of this type.
    return (FragmentInternetPaymentBinding)bind(component, view, R.layout.fragment_internet_payment);
  }
}
