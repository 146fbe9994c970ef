/*
 * Binding type for the fragment_internet_payment1 layout that exposes each id-tagged view, plus
 * the binding of an included pin layout, as public final fields. A subclass sets all of these
 * fields once, through the protected constructor, using views taken from the inflated tree. The
 * static inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_internet_payment1. The bind overloads instead wrap a view tree that has
 * already been inflated. The shorter overloads of each fill in DataBindingUtil's default component
 * and delegate to the deprecated forms that take one explicitly.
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

/**
 * Compared with FragmentInternetPaymentBinding, this type adds the customerIdLayout, line3 and
 * lvCustomerId fields; every other field has the same name and type.
 */
public abstract class FragmentInternetPayment1Binding extends ViewDataBinding {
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
  public final TextInputLayout customerIdLayout;

  @NonNull
  public final RelativeLayout detailsPart;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageButton imageButtonShowInstructions;

  /**
   * A child binding rather than a view; the Impl fills it from slot 2 of its bindings array, where
   * the included activity_pin layout is recorded.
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
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final EditText lvCustomerId;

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
   * The root of the layout; the Impl passes bindings[0], the root view itself, for this parameter.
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
   * _localFieldCount is the number of observable slots the subclass tracks, and the Impl passes 1
   * for includedLayout. Each view argument is stored as given, with no checks, so the caller must
   * pass them in exactly this parameter order.
   */
  protected FragmentInternetPayment1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountSpinnerLayout, TextView amount, Button btnCancel,
      Button btnproceed, CheckBox cbFavourite, TextInputLayout customerIdLayout,
      RelativeLayout detailsPart, EditText etAmount, ImageButton imageButtonShowInstructions,
      ActivityPinBinding includedLayout, MaterialCardView inqueryPart, SimpleDraweeView ivImage,
      TextView ivTitle, TextView ivTitle1, LinearLayout layoutAmount, LinearLayout layoutBottom,
      LinearLayout layoutCheckbox, LinearLayout layoutEtAmount, LinearLayout layoutPayAmount,
      LinearLayout layoutPlan, RelativeLayout line1, LinearLayout line2, LinearLayout line3,
      LinearLayout linear, EditText lvCustomerId, LinearLayout lvDetails,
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
    this.customerIdLayout = customerIdLayout;
    this.detailsPart = detailsPart;
    this.etAmount = etAmount;
    this.imageButtonShowInstructions = imageButtonShowInstructions;
    this.includedLayout = includedLayout;
    // Registers includedLayout as contained in this binding, so the library routes a rebind
    // requested by the child through this parent.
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
    this.line3 = line3;
    this.linear = linear;
    this.lvCustomerId = lvCustomerId;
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
  public static FragmentInternetPayment1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflateInternal with a null parent and attachToRoot false (see the two-argument
    // form), so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInternetPayment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated ScrollView, and
    // the caller must add the view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInternetPayment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this abstract type. The concrete
    // object is a subclass such as FragmentInternetPayment1BindingImpl, whose constructor maps the
    // views into these fields.
    return ViewDataBinding.<FragmentInternetPayment1Binding>inflateInternal(inflater, R.layout.fragment_internet_payment1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInternetPayment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternetPayment1Binding>inflateInternal(inflater, R.layout.fragment_internet_payment1, null, false, component);
  }

  public static FragmentInternetPayment1Binding bind(@NonNull View view) {
    // Binds an existing view from this layout without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternetPayment1Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for view by the layout id, and the cast assumes
    // that id gives a binding of this type.
    return (FragmentInternetPayment1Binding)bind(component, view, R.layout.fragment_internet_payment1);
  }
}
