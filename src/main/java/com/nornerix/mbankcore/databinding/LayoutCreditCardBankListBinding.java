/*
 * Gives typed access to the row layout and the bank-name TextView of layout_credit_card_bank_list,
 * with static factories for inflating or binding. Each inflate overload ends in inflateInternal
 * with this layout id, and the overloads without a component pass DataBindingUtil's default one.
 * The subclass fills rootLayout from slot 0, the inflated root, so callers change the row's look
 * through the root view itself.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.R;

/**
 * One row of a bank or broker list. rootLayout is the row itself, whose background marks the
 * chosen row. There are no variables or included layouts.
 */
public abstract class LayoutCreditCardBankListBinding extends ViewDataBinding {
  /**
   * Set from slot 0 by the subclass, so it is the inflated root and not a child view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvBankname;

  /**
   * Parameters arrive in field-name order: rootLayout first, then tvBankname.
   */
  protected LayoutCreditCardBankListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView tvBankname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvBankname = tvBankname;
  }

  @NonNull
  public static LayoutCreditCardBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false the row is only measured
    // against root's layout parameters and the caller attaches it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreditCardBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCreditCardBankListBinding>inflateInternal(inflater, R.layout.layout_credit_card_bank_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCreditCardBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreditCardBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to
    // one.
    return ViewDataBinding.<LayoutCreditCardBankListBinding>inflateInternal(inflater, R.layout.layout_credit_card_bank_list, null, false, component);
  }

  public static LayoutCreditCardBankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreditCardBankListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_credit_card_bank_list.
    return (LayoutCreditCardBankListBinding)bind(component, view, R.layout.layout_credit_card_bank_list);
  }
}
