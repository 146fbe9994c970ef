/*
 * Declares the view holder for the data pack payment layout: its containers, account and package
 * spinners, mobile number input, details list, buttons and an included PIN layout binding. It has
 * no bindable variable or setter, so it only gives callers direct access to views. The static
 * inflate methods inflate the layout, and the bind methods wrap a view that is already inflated.
 * The constructor stores each view and links the included PIN binding to this one.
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
 * Abstract: instances come from inflate or bind, which return the binding registered for this
 * layout.
 */
public abstract class FragmentDatapackPaymentBinding extends ViewDataBinding {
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
  public final EditText etMobileNumber;

  @NonNull
  public final ImageButton imageButtonShowInstructions;

  /**
   * Binding of the included PIN layout rather than a view; the constructor registers it as a
   * contained binding.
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
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final LinearLayout layoutPayAmount;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout lvDetails;

  @NonNull
  public final LinearLayout lvPackages;

  @NonNull
  public final LinearLayout packageLayout;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final RecyclerView rvDetails;

  /**
   * The account and package spinners are separate widgets, and nothing in this binding links
   * either one to data.
   */
  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final AppCompatSpinner spinnerPackages;

  @NonNull
  public final TextInputLayout tilMobileNUmber;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPackageDisc;

  /**
   * The views are positional arguments stored in declaration order, so passing them in another
   * order leaves fields holding the wrong widgets. _localFieldCount goes to the base class, which
   * sizes its observed-field tracking by it.
   */
  protected FragmentDatapackPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountSpinnerLayout, TextView amount, Button btnCancel,
      Button btnproceed, CheckBox cbFavourite, RelativeLayout detailsPart, EditText etMobileNumber,
      ImageButton imageButtonShowInstructions, ActivityPinBinding includedLayout,
      SimpleDraweeView ivImage, TextView ivTitle1, LinearLayout layoutAmount,
      LinearLayout layoutBottom, LinearLayout layoutCheckbox, LinearLayout layoutPayAmount,
      LinearLayout line2, LinearLayout linear, LinearLayout lvDetails, LinearLayout lvPackages,
      LinearLayout packageLayout, TextView payAmount, ScrollView rootLayout, RecyclerView rvDetails,
      AppCompatSpinner spinnerAccount, AppCompatSpinner spinnerPackages,
      TextInputLayout tilMobileNUmber, TextView tvMobileNumber, TextView tvPackage,
      TextView tvPackageDisc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSpinnerLayout = accountSpinnerLayout;
    this.amount = amount;
    this.btnCancel = btnCancel;
    this.btnproceed = btnproceed;
    this.cbFavourite = cbFavourite;
    this.detailsPart = detailsPart;
    this.etMobileNumber = etMobileNumber;
    this.imageButtonShowInstructions = imageButtonShowInstructions;
    this.includedLayout = includedLayout;
    // Makes this binding the container of the included PIN binding, so a rebind the included
    // binding requests is scheduled through this binding.
    setContainedBinding(this.includedLayout);
    this.ivImage = ivImage;
    this.ivTitle1 = ivTitle1;
    this.layoutAmount = layoutAmount;
    this.layoutBottom = layoutBottom;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutPayAmount = layoutPayAmount;
    this.line2 = line2;
    this.linear = linear;
    this.lvDetails = lvDetails;
    this.lvPackages = lvPackages;
    this.packageLayout = packageLayout;
    this.payAmount = payAmount;
    this.rootLayout = rootLayout;
    this.rvDetails = rvDetails;
    this.spinnerAccount = spinnerAccount;
    this.spinnerPackages = spinnerPackages;
    this.tilMobileNUmber = tilMobileNUmber;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPackage = tvPackage;
    this.tvPackageDisc = tvPackageDisc;
  }

  /**
   * Uses the default component registered on DataBindingUtil. root supplies the layout parameters
   * and may be null, and attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static FragmentDatapackPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDatapackPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding, handing
    // component to any binding adapters that need it.
    return ViewDataBinding.<FragmentDatapackPaymentBinding>inflateInternal(inflater, R.layout.fragment_datapack_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentDatapackPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDatapackPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDatapackPaymentBinding>inflateInternal(inflater, R.layout.fragment_datapack_payment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again; the view must be
   * that layout's root.
   */
  public static FragmentDatapackPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDatapackPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout resource.
    return (FragmentDatapackPaymentBinding)bind(component, view, R.layout.fragment_datapack_payment);
  }
}
