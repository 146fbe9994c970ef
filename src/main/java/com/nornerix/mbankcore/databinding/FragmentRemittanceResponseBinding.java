/*
 * Holds typed references to the twelve id'd views of fragment_remittance_response, among them the
 * done button, back image, a SimpleDraweeView, the details list and a save-payment switch. It also
 * offers static factories that inflate or bind that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind, both with
 * R.layout.fragment_remittance_response, and the shorter overloads add DataBindingUtil's default
 * component. A subclass maps the views and passes them to the protected constructor, which stores
 * them in final fields.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nornerix.mbankcore.R;

/**
 * Typed references to the id'd views of fragment_remittance_response. There are no variables or
 * included layouts.
 */
public abstract class FragmentRemittanceResponseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final LinearLayout layoutPdf;

  @NonNull
  public final LinearLayout lvDetails;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final LinearLayout savePayment;

  @NonNull
  public final Switch savePaymentSwitch;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionName;

  @NonNull
  public final TextView transactionStatus;

  @NonNull
  public final TextView tvContent;

  /**
   * Parameters run in alphabetical order of the field names, from btnDone to tvContent, and a
   * subclass must pass each view in that position. Four of the parameters are TextViews, so
   * swapping two of them still compiles but fills the wrong fields.
   */
  protected FragmentRemittanceResponseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDone, ImageView ivBack, SimpleDraweeView ivImage,
      LinearLayout layoutPdf, LinearLayout lvDetails, RecyclerView rvDetails,
      LinearLayout savePayment, Switch savePaymentSwitch, TextView transactionDate,
      TextView transactionName, TextView transactionStatus, TextView tvContent) {
    // _localFieldCount tells the superclass how many observable fields to track; nothing in this
    // layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.layoutPdf = layoutPdf;
    this.lvDetails = lvDetails;
    this.rvDetails = rvDetails;
    this.savePayment = savePayment;
    this.savePaymentSwitch = savePaymentSwitch;
    this.transactionDate = transactionDate;
    this.transactionName = transactionName;
    this.transactionStatus = transactionStatus;
    this.tvContent = tvContent;
  }

  @NonNull
  public static FragmentRemittanceResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemittanceResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the inflated view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentRemittanceResponseBinding>inflateInternal(inflater, R.layout.fragment_remittance_response, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemittanceResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemittanceResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached.
    return ViewDataBinding.<FragmentRemittanceResponseBinding>inflateInternal(inflater, R.layout.fragment_remittance_response, null, false, component);
  }

  public static FragmentRemittanceResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemittanceResponseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_remittance_response.
    return (FragmentRemittanceResponseBinding)bind(component, view, R.layout.fragment_remittance_response);
  }
}
