/*
 * Gives typed access to the views of the fragment_blank_transfer_fragments_details layout. Its
 * fields come in pairs of a value view and a matching Title view, plus a Finish button. A caller
 * gets an instance from inflate, which builds the view tree, or from bind, which wraps a tree
 * already inflated from that layout. Every overload reaches ViewDataBinding with the same layout
 * id, and those without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * concrete class supplies the views to the protected constructor and decides what
 * setPaymentdetailModel does with the model.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.connectIps.pojo.PaymentDetailsModel;

/**
 * Holds a reference to every view with an id in the fragment_blank_transfer_fragments_details layout,
 * plus the one bindable variable paymentdetailModel. Instances come from the static inflate and
 * bind methods. The concrete subclass supplies the setter and the text updates.
 */
public abstract class FragmentBlankTransferFragmentsDetailsBinding extends ViewDataBinding {
  /**
   * All 29 view fields are final and assigned once in the constructor. Each keeps the view it was
   * given for as long as the binding lives.
   */
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountNumberTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBenificiaryAccountNumber;

  @NonNull
  public final TextView tvBenificiaryAccountNumberTitle;

  @NonNull
  public final TextView tvBenificiaryBankBranch;

  @NonNull
  public final TextView tvBenificiaryBankBranchTitle;

  @NonNull
  public final TextView tvBenificiaryBankName;

  @NonNull
  public final TextView tvBenificiaryBankNameTitle;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvChargeTitle;

  @NonNull
  public final TextView tvCustomerBankName;

  @NonNull
  public final TextView tvCustomerBankNameTitle;

  @NonNull
  public final TextView tvCustomerBranchName;

  @NonNull
  public final TextView tvCustomerBranchTitle;

  @NonNull
  public final TextView tvInatiter;

  @NonNull
  public final TextView tvInitiatorTitle;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRemarksTitle;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceNameTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionDateTitle;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionIdTitle;

  /**
   * This field is protected so the concrete class can store the model. getPaymentdetailModel reads
   * it back, and it stays null until a model is stored.
   */
  @Bindable
  protected PaymentDetailsModel mPaymentdetailModel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the concrete
   * class watches. The view parameters are in alphabetical field order, and the caller must pass
   * its slots in that same order. Two TextViews swapped in the call would still compile but would
   * fill the wrong fields.
   */
  protected FragmentBlankTransferFragmentsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFinish, TextView tvAccountNumber,
      TextView tvAccountNumberTitle, TextView tvAmount, TextView tvAmountTitle,
      TextView tvBenificiaryAccountNumber, TextView tvBenificiaryAccountNumberTitle,
      TextView tvBenificiaryBankBranch, TextView tvBenificiaryBankBranchTitle,
      TextView tvBenificiaryBankName, TextView tvBenificiaryBankNameTitle, TextView tvCharge,
      TextView tvChargeTitle, TextView tvCustomerBankName, TextView tvCustomerBankNameTitle,
      TextView tvCustomerBranchName, TextView tvCustomerBranchTitle, TextView tvInatiter,
      TextView tvInitiatorTitle, TextView tvRemarks, TextView tvRemarksTitle,
      TextView tvServiceName, TextView tvServiceNameTitle, TextView tvStatus,
      TextView tvStatusTitle, TextView tvTransactionDate, TextView tvTransactionDateTitle,
      TextView tvTransactionId, TextView tvTransactionIdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountNumberTitle = tvAccountNumberTitle;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBenificiaryAccountNumber = tvBenificiaryAccountNumber;
    this.tvBenificiaryAccountNumberTitle = tvBenificiaryAccountNumberTitle;
    this.tvBenificiaryBankBranch = tvBenificiaryBankBranch;
    this.tvBenificiaryBankBranchTitle = tvBenificiaryBankBranchTitle;
    this.tvBenificiaryBankName = tvBenificiaryBankName;
    this.tvBenificiaryBankNameTitle = tvBenificiaryBankNameTitle;
    this.tvCharge = tvCharge;
    this.tvChargeTitle = tvChargeTitle;
    this.tvCustomerBankName = tvCustomerBankName;
    this.tvCustomerBankNameTitle = tvCustomerBankNameTitle;
    this.tvCustomerBranchName = tvCustomerBranchName;
    this.tvCustomerBranchTitle = tvCustomerBranchTitle;
    this.tvInatiter = tvInatiter;
    this.tvInitiatorTitle = tvInitiatorTitle;
    this.tvRemarks = tvRemarks;
    this.tvRemarksTitle = tvRemarksTitle;
    this.tvServiceName = tvServiceName;
    this.tvServiceNameTitle = tvServiceNameTitle;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionDateTitle = tvTransactionDateTitle;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionIdTitle = tvTransactionIdTitle;
  }

  /**
   * This is abstract so the concrete class decides how the model is stored and shown. Null is
   * allowed.
   */
  public abstract void setPaymentdetailModel(@Nullable PaymentDetailsModel paymentdetailModel);

  @Nullable
  public PaymentDetailsModel getPaymentdetailModel() {
    return mPaymentdetailModel;
  }

  /**
   * root supplies layout parameters for the inflated tree and, when attachToRoot is true, also
   * becomes its parent. This overload uses the default component.
   */
  @NonNull
  public static FragmentBlankTransferFragmentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlankTransferFragmentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root view. The
    // component is passed through untyped.
    return ViewDataBinding.<FragmentBlankTransferFragmentsDetailsBinding>inflateInternal(inflater, R.layout.fragment_blank_transfer_fragments_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlankTransferFragmentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root, the tree is built with no parent and no layout parameters taken from one, so
    // the caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlankTransferFragmentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBlankTransferFragmentsDetailsBinding>inflateInternal(inflater, R.layout.fragment_blank_transfer_fragments_details, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from this layout. The binding comes from
   * ViewDataBinding.bind with this layout id, using the default component.
   */
  public static FragmentBlankTransferFragmentsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlankTransferFragmentsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding class through the mapper that
    // DataBinderMapperImpl registers.
    return (FragmentBlankTransferFragmentsDetailsBinding)bind(component, view, R.layout.fragment_blank_transfer_fragments_details);
  }
}
