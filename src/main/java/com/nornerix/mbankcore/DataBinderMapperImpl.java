/*
 * Turns Android layout resource ids and root-view tags into binding objects for the androidx
 * data-binding library, and answers the reverse and naming queries that DataBinderMapper declares.
 * getDataBinder maps a resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to
 * 42. It checks that the root view's tag equals the one string accepted for that layout, and only
 * then constructs the binding. getLayoutId goes from tag string back to resource id through
 * InnerLayoutIdLookup, and convertBrIdToString names property ids through InnerBrLookup. All
 * tables are filled once in static initializers and only read afterwards.
 */
package com.nornerix.mbankcore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.databinding.ActivityBankListBindingImpl;
import com.nornerix.mbankcore.databinding.ActivityBrokerListBindingImpl;
import com.nornerix.mbankcore.databinding.ActivityBrokerPaymentBindingImpl;
import com.nornerix.mbankcore.databinding.ActivityCreditCardBindingImpl;
import com.nornerix.mbankcore.databinding.ActivityPinBindingImpl;
import com.nornerix.mbankcore.databinding.ActivityRegisterUserBindingImpl;
import com.nornerix.mbankcore.databinding.ActivityRemittanceResponseBindingImpl;
import com.nornerix.mbankcore.databinding.ActivityServiceListBindingImpl;
import com.nornerix.mbankcore.databinding.ActivitySetupPasswordBindingImpl;
import com.nornerix.mbankcore.databinding.ActivityTransactionDetailsBindingImpl;
import com.nornerix.mbankcore.databinding.CustomToolbar1BindingImpl;
import com.nornerix.mbankcore.databinding.FragmentBlankTransferFragmentsDetailsBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentBrokerListBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentBrokerPaymentBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentBrokerPaymentDetailsBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentConfimationBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentCreditCardBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentCreditCardPaymentDetailsBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentDatapackPaymentBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentDematPayment1BindingImpl;
import com.nornerix.mbankcore.databinding.FragmentDematPaymentBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentFileDownloadBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentGovernmentPaymentBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentInfoDialogBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentInputAccoutAmountBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentInsuranceView3BindingImpl;
import com.nornerix.mbankcore.databinding.FragmentInsuranceViewBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentInsuranceViewPrabhuNonLifeBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentInternetPayment1BindingImpl;
import com.nornerix.mbankcore.databinding.FragmentInternetPaymentBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentLoadFundAmountDialogBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentPaymentConfirmationBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentPaymentDetailsDialogBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentRegisterUsersBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentRemittanceResponseBindingImpl;
import com.nornerix.mbankcore.databinding.FragmentResponseNewBindingImpl;
import com.nornerix.mbankcore.databinding.ItemRowAmountBindingImpl;
import com.nornerix.mbankcore.databinding.ItemRowBindingBindingImpl;
import com.nornerix.mbankcore.databinding.ItemRowServicesBindingImpl;
import com.nornerix.mbankcore.databinding.LayoutCreditCardBankListBindingImpl;
import com.nornerix.mbankcore.databinding.LayoutCustomerDetailsBindingImpl;
import com.nornerix.mbankcore.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must agree for each layout: the id-to-constant lookup, the switch case in
 * getDataBinder, and the tag-to-id map in InnerLayoutIdLookup. A layout present in one and missing
 * from another breaks the round trip between getLayoutId and getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not a layout of this mapper". A constant of 0 would therefore make
   * its layout unreachable. Each value must also be unique, or two layouts would share one switch
   * case.
   */
  private static final int LAYOUT_ACTIVITYBANKLIST = 1;

  private static final int LAYOUT_ACTIVITYBROKERLIST = 2;

  private static final int LAYOUT_ACTIVITYBROKERPAYMENT = 3;

  private static final int LAYOUT_ACTIVITYCREDITCARD = 4;

  private static final int LAYOUT_ACTIVITYPIN = 5;

  private static final int LAYOUT_ACTIVITYREGISTERUSER = 6;

  private static final int LAYOUT_ACTIVITYREMITTANCERESPONSE = 7;

  private static final int LAYOUT_ACTIVITYSERVICELIST = 8;

  private static final int LAYOUT_ACTIVITYSETUPPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYTRANSACTIONDETAILS = 10;

  private static final int LAYOUT_CUSTOMTOOLBAR1 = 11;

  private static final int LAYOUT_FRAGMENTBLANKTRANSFERFRAGMENTSDETAILS = 12;

  private static final int LAYOUT_FRAGMENTBROKERLIST = 13;

  private static final int LAYOUT_FRAGMENTBROKERPAYMENT = 14;

  private static final int LAYOUT_FRAGMENTBROKERPAYMENTDETAILS = 15;

  private static final int LAYOUT_FRAGMENTCONFIMATION = 16;

  private static final int LAYOUT_FRAGMENTCREDITCARD = 17;

  private static final int LAYOUT_FRAGMENTCREDITCARDPAYMENTDETAILS = 18;

  private static final int LAYOUT_FRAGMENTDATAPACKPAYMENT = 19;

  private static final int LAYOUT_FRAGMENTDEMATPAYMENT = 20;

  private static final int LAYOUT_FRAGMENTDEMATPAYMENT1 = 21;

  private static final int LAYOUT_FRAGMENTFILEDOWNLOAD = 22;

  private static final int LAYOUT_FRAGMENTGOVERNMENTPAYMENT = 23;

  private static final int LAYOUT_FRAGMENTINFODIALOG = 24;

  private static final int LAYOUT_FRAGMENTINPUTACCOUTAMOUNT = 25;

  private static final int LAYOUT_FRAGMENTINSURANCEVIEW = 26;

  private static final int LAYOUT_FRAGMENTINSURANCEVIEW3 = 27;

  private static final int LAYOUT_FRAGMENTINSURANCEVIEWPRABHUNONLIFE = 28;

  private static final int LAYOUT_FRAGMENTINTERNETPAYMENT = 29;

  private static final int LAYOUT_FRAGMENTINTERNETPAYMENT1 = 30;

  private static final int LAYOUT_FRAGMENTLOADFUNDAMOUNTDIALOG = 31;

  private static final int LAYOUT_FRAGMENTPAYMENTCONFIRMATION = 32;

  private static final int LAYOUT_FRAGMENTPAYMENTDETAILSDIALOG = 33;

  private static final int LAYOUT_FRAGMENTREGISTERUSERS = 34;

  private static final int LAYOUT_FRAGMENTREMITTANCERESPONSE = 35;

  private static final int LAYOUT_FRAGMENTRESPONSENEW = 36;

  private static final int LAYOUT_ITEMROWAMOUNT = 37;

  private static final int LAYOUT_ITEMROWBINDING = 38;

  private static final int LAYOUT_ITEMROWSERVICES = 39;

  private static final int LAYOUT_LAYOUTCREDITCARDBANKLIST = 40;

  private static final int LAYOUT_LAYOUTCUSTOMERDETAILS = 41;

  private static final int LAYOUT_LAYOUTTOOLBAR = 42;

  /**
   * The 42 is only the starting capacity, matching the 42 puts below; SparseIntArray grows if more
   * entries are added, so the number need not be kept in step by hand.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Keys are the R.layout resource ids and values are the fixed local constants, so the switch
    // in getDataBinder can branch on constants defined in this class rather than on resource ids.
    // Each resource id appears once; a second put for the same id would silently replace the first
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_list, LAYOUT_ACTIVITYBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_broker_list, LAYOUT_ACTIVITYBROKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_broker_payment, LAYOUT_ACTIVITYBROKERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_card, LAYOUT_ACTIVITYCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin, LAYOUT_ACTIVITYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_user, LAYOUT_ACTIVITYREGISTERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remittance_response, LAYOUT_ACTIVITYREMITTANCERESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_list, LAYOUT_ACTIVITYSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_password, LAYOUT_ACTIVITYSETUPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_details, LAYOUT_ACTIVITYTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar1, LAYOUT_CUSTOMTOOLBAR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blank_transfer_fragments_details, LAYOUT_FRAGMENTBLANKTRANSFERFRAGMENTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_broker_list, LAYOUT_FRAGMENTBROKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_broker_payment, LAYOUT_FRAGMENTBROKERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_broker_payment_details, LAYOUT_FRAGMENTBROKERPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confimation, LAYOUT_FRAGMENTCONFIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card, LAYOUT_FRAGMENTCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_payment_details, LAYOUT_FRAGMENTCREDITCARDPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_datapack_payment, LAYOUT_FRAGMENTDATAPACKPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demat_payment, LAYOUT_FRAGMENTDEMATPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demat_payment1, LAYOUT_FRAGMENTDEMATPAYMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_download, LAYOUT_FRAGMENTFILEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_government_payment, LAYOUT_FRAGMENTGOVERNMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_dialog, LAYOUT_FRAGMENTINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_accout_amount, LAYOUT_FRAGMENTINPUTACCOUTAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance_view, LAYOUT_FRAGMENTINSURANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance_view3, LAYOUT_FRAGMENTINSURANCEVIEW3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance_view_prabhu_non_life, LAYOUT_FRAGMENTINSURANCEVIEWPRABHUNONLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internet_payment, LAYOUT_FRAGMENTINTERNETPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internet_payment1, LAYOUT_FRAGMENTINTERNETPAYMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_load_fund_amount_dialog, LAYOUT_FRAGMENTLOADFUNDAMOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_confirmation, LAYOUT_FRAGMENTPAYMENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_details_dialog, LAYOUT_FRAGMENTPAYMENTDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_users, LAYOUT_FRAGMENTREGISTERUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remittance_response, LAYOUT_FRAGMENTREMITTANCERESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_response_new, LAYOUT_FRAGMENTRESPONSENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_amount, LAYOUT_ITEMROWAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_binding, LAYOUT_ITEMROWBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_services, LAYOUT_ITEMROWSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_credit_card_bank_list, LAYOUT_LAYOUTCREDITCARDBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_customer_details, LAYOUT_LAYOUTCUSTOMERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Builds the binding for one root view. The return is null when layoutId is not in the lookup.
   * It throws when the id is known but the view's tag is null or differs from the expected string,
   * and otherwise returns a new binding instance on each call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here. For example, an id from another module's layouts gives 0,
    // skips the whole block and reaches the null return, which tells the caller this mapper has no
    // binding for that id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from unrelated layouts
      // are never inspected.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to its binding. This is
      // reported as a RuntimeException instead of returning null, so the mismatch is not mistaken
      // for "unknown layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has a case for every constant from 1 to 42, so every positive value from the
      // lookup either returns a binding or throws; none falls through to the null return. Each
      // case compares with the literal on the left of equals, which is false for a non-String tag
      // instead of throwing.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_bank_list gives 1, which selects this case. The tag
        // "layout/activity_bank_list_0" then builds ActivityBankListBindingImpl. Any other tag,
        // for instance "layout/activity_broker_list_0", falls to the IllegalArgumentException.
        case  LAYOUT_ACTIVITYBANKLIST: {
          if ("layout/activity_bank_list_0".equals(tag)) {
            return new ActivityBankListBindingImpl(component, view);
          }
          // The message includes the received tag so a mismatch between layout id and inflated
          // view can be read straight from the log.
          throw new IllegalArgumentException("The tag for activity_bank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROKERLIST: {
          if ("layout/activity_broker_list_0".equals(tag)) {
            return new ActivityBrokerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broker_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROKERPAYMENT: {
          if ("layout/activity_broker_payment_0".equals(tag)) {
            return new ActivityBrokerPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broker_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITCARD: {
          if ("layout/activity_credit_card_0".equals(tag)) {
            return new ActivityCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_card is invalid. Received: " + tag);
        }
        // The same accept-or-throw shape repeats for every layout. Only the exact string ending in
        // "_0" is accepted; a tag ending in "_1" for this layout is rejected like any other.
        case  LAYOUT_ACTIVITYPIN: {
          if ("layout/activity_pin_0".equals(tag)) {
            return new ActivityPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERUSER: {
          if ("layout/activity_register_user_0".equals(tag)) {
            return new ActivityRegisterUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMITTANCERESPONSE: {
          if ("layout/activity_remittance_response_0".equals(tag)) {
            return new ActivityRemittanceResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remittance_response is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICELIST: {
          if ("layout/activity_service_list_0".equals(tag)) {
            return new ActivityServiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUPPASSWORD: {
          if ("layout/activity_setup_password_0".equals(tag)) {
            return new ActivitySetupPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONDETAILS: {
          if ("layout/activity_transaction_details_0".equals(tag)) {
            return new ActivityTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_details is invalid. Received: " + tag);
        }
        // The digit in "custom_toolbar1" is part of the layout name, so it appears before the "_0"
        // suffix in the tag and is not a variant number.
        case  LAYOUT_CUSTOMTOOLBAR1: {
          if ("layout/custom_toolbar1_0".equals(tag)) {
            return new CustomToolbar1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toolbar1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLANKTRANSFERFRAGMENTSDETAILS: {
          if ("layout/fragment_blank_transfer_fragments_details_0".equals(tag)) {
            return new FragmentBlankTransferFragmentsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blank_transfer_fragments_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROKERLIST: {
          if ("layout/fragment_broker_list_0".equals(tag)) {
            return new FragmentBrokerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broker_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROKERPAYMENT: {
          if ("layout/fragment_broker_payment_0".equals(tag)) {
            return new FragmentBrokerPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broker_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROKERPAYMENTDETAILS: {
          if ("layout/fragment_broker_payment_details_0".equals(tag)) {
            return new FragmentBrokerPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broker_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIMATION: {
          if ("layout/fragment_confimation_0".equals(tag)) {
            return new FragmentConfimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confimation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCARD: {
          if ("layout/fragment_credit_card_0".equals(tag)) {
            return new FragmentCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCARDPAYMENTDETAILS: {
          if ("layout/fragment_credit_card_payment_details_0".equals(tag)) {
            return new FragmentCreditCardPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATAPACKPAYMENT: {
          if ("layout/fragment_datapack_payment_0".equals(tag)) {
            return new FragmentDatapackPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_datapack_payment is invalid. Received: " + tag);
        }
        // fragment_demat_payment and fragment_demat_payment1 are separate layouts with separate
        // constants (20 and 21). Passing the id of one with the tag of the other reaches the throw
        // below, not the other case.
        case  LAYOUT_FRAGMENTDEMATPAYMENT: {
          if ("layout/fragment_demat_payment_0".equals(tag)) {
            return new FragmentDematPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demat_payment is invalid. Received: " + tag);
        }
        // Mirrors the case above for the "1" layout. Its tag "layout/fragment_demat_payment1_0"
        // differs from the other's only by that digit, so the string must be copied exactly when
        // editing.
        case  LAYOUT_FRAGMENTDEMATPAYMENT1: {
          if ("layout/fragment_demat_payment1_0".equals(tag)) {
            return new FragmentDematPayment1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demat_payment1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEDOWNLOAD: {
          if ("layout/fragment_file_download_0".equals(tag)) {
            return new FragmentFileDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOVERNMENTPAYMENT: {
          if ("layout/fragment_government_payment_0".equals(tag)) {
            return new FragmentGovernmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_government_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFODIALOG: {
          if ("layout/fragment_info_dialog_0".equals(tag)) {
            return new FragmentInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTACCOUTAMOUNT: {
          if ("layout/fragment_input_accout_amount_0".equals(tag)) {
            return new FragmentInputAccoutAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_accout_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSURANCEVIEW: {
          if ("layout/fragment_insurance_view_0".equals(tag)) {
            return new FragmentInsuranceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insurance_view is invalid. Received: " + tag);
        }
        // Constants 26 to 28 are three distinct insurance layouts. Each accepts only its own tag,
        // even though their names share a prefix.
        case  LAYOUT_FRAGMENTINSURANCEVIEW3: {
          if ("layout/fragment_insurance_view3_0".equals(tag)) {
            return new FragmentInsuranceView3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insurance_view3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSURANCEVIEWPRABHUNONLIFE: {
          if ("layout/fragment_insurance_view_prabhu_non_life_0".equals(tag)) {
            return new FragmentInsuranceViewPrabhuNonLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insurance_view_prabhu_non_life is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERNETPAYMENT: {
          if ("layout/fragment_internet_payment_0".equals(tag)) {
            return new FragmentInternetPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internet_payment is invalid. Received: " + tag);
        }
        // As with the demat pair, constants 29 and 30 keep fragment_internet_payment and
        // fragment_internet_payment1 apart, both in the switch and in the tag map below.
        case  LAYOUT_FRAGMENTINTERNETPAYMENT1: {
          if ("layout/fragment_internet_payment1_0".equals(tag)) {
            return new FragmentInternetPayment1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internet_payment1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADFUNDAMOUNTDIALOG: {
          if ("layout/fragment_load_fund_amount_dialog_0".equals(tag)) {
            return new FragmentLoadFundAmountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_load_fund_amount_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTCONFIRMATION: {
          if ("layout/fragment_payment_confirmation_0".equals(tag)) {
            return new FragmentPaymentConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTDETAILSDIALOG: {
          if ("layout/fragment_payment_details_dialog_0".equals(tag)) {
            return new FragmentPaymentDetailsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_details_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERUSERS: {
          if ("layout/fragment_register_users_0".equals(tag)) {
            return new FragmentRegisterUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMITTANCERESPONSE: {
          if ("layout/fragment_remittance_response_0".equals(tag)) {
            return new FragmentRemittanceResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remittance_response is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESPONSENEW: {
          if ("layout/fragment_response_new_0".equals(tag)) {
            return new FragmentResponseNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_response_new is invalid. Received: " + tag);
        }
        // List-row layouts (37 to 39) go through the same check as screens. A row view whose tag
        // was changed after inflation throws here rather than being bound.
        case  LAYOUT_ITEMROWAMOUNT: {
          if ("layout/item_row_amount_0".equals(tag)) {
            return new ItemRowAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWBINDING: {
          if ("layout/item_row_binding_0".equals(tag)) {
            return new ItemRowBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWSERVICES: {
          if ("layout/item_row_services_0".equals(tag)) {
            return new ItemRowServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_services is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREDITCARDBANKLIST: {
          if ("layout/layout_credit_card_bank_list_0".equals(tag)) {
            return new LayoutCreditCardBankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_credit_card_bank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMERDETAILS: {
          if ("layout/layout_customer_details_0".equals(tag)) {
            return new LayoutCustomerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_customer_details is invalid. Received: " + tag);
        }
        // This is the last case and there is no default. A new constant without a case here would
        // pass the tag check and then return null.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, since every known constant has a case that returns
    // or throws.
    return null;
  }

  /**
   * Overload for a binding built from several root views. Null or empty input returns null. A
   * known layoutId whose first view has no tag throws, and every other input also ends at the null
   * return, because the switch below holds no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard must come before views[0] is read; an empty array would otherwise raise an index
    // exception instead of the null result.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so the same ids count as known here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. It returns the resource id for a tag, or 0 for a
   * null or unlisted tag. For example "layout/activity_pin_0" gives R.layout.activity_pin, while
   * "layout/activity_pin_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this check a null tag would simply miss. The early
    // return makes the 0 result explicit.
    if (tag == null) {
      return 0;
    }
    // The value is kept as Integer so a missing key can be seen as null. Unboxing it directly into
    // an int would throw a NullPointerException for any unlisted tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property id through InnerBrLookup. SparseArray.get returns null for absent
   * keys, so only 0 and 1 have names: 1 gives "paymentdetailModel", and 2 or any other id gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one newly created mapper from the library's
   * baseAdapters package; the capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means its static initializer runs on first access to
   * sKeys, when convertBrIdToString first needs it, rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The 3 is the initial capacity; only two keys are put, and the array would grow if more were
     * added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are the property ids that convertBrIdToString receives, and values are the names it
      // returns; a key outside this table yields null.
      sKeys.put(0, "_all");
      sKeys.put(1, "paymentdetailModel");
    }
  }

  /**
   * Same holder arrangement as InnerBrLookup, so this map is built on the first getLayoutId call
   * rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, HashMap rounds a requested capacity of 42 up to 64
     * buckets and resizes only above 48 entries. All 42 puts below therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key must be the exact string that the matching case in getDataBinder accepts. Each
      // value must be the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's constant.
      // A tag passed to getLayoutId then yields an id for which getDataBinder accepts the same
      // tag.
      sKeys.put("layout/activity_bank_list_0", R.layout.activity_bank_list);
      sKeys.put("layout/activity_broker_list_0", R.layout.activity_broker_list);
      sKeys.put("layout/activity_broker_payment_0", R.layout.activity_broker_payment);
      sKeys.put("layout/activity_credit_card_0", R.layout.activity_credit_card);
      sKeys.put("layout/activity_pin_0", R.layout.activity_pin);
      sKeys.put("layout/activity_register_user_0", R.layout.activity_register_user);
      sKeys.put("layout/activity_remittance_response_0", R.layout.activity_remittance_response);
      sKeys.put("layout/activity_service_list_0", R.layout.activity_service_list);
      sKeys.put("layout/activity_setup_password_0", R.layout.activity_setup_password);
      sKeys.put("layout/activity_transaction_details_0", R.layout.activity_transaction_details);
      sKeys.put("layout/custom_toolbar1_0", R.layout.custom_toolbar1);
      sKeys.put("layout/fragment_blank_transfer_fragments_details_0", R.layout.fragment_blank_transfer_fragments_details);
      sKeys.put("layout/fragment_broker_list_0", R.layout.fragment_broker_list);
      sKeys.put("layout/fragment_broker_payment_0", R.layout.fragment_broker_payment);
      sKeys.put("layout/fragment_broker_payment_details_0", R.layout.fragment_broker_payment_details);
      sKeys.put("layout/fragment_confimation_0", R.layout.fragment_confimation);
      sKeys.put("layout/fragment_credit_card_0", R.layout.fragment_credit_card);
      sKeys.put("layout/fragment_credit_card_payment_details_0", R.layout.fragment_credit_card_payment_details);
      sKeys.put("layout/fragment_datapack_payment_0", R.layout.fragment_datapack_payment);
      sKeys.put("layout/fragment_demat_payment_0", R.layout.fragment_demat_payment);
      sKeys.put("layout/fragment_demat_payment1_0", R.layout.fragment_demat_payment1);
      sKeys.put("layout/fragment_file_download_0", R.layout.fragment_file_download);
      sKeys.put("layout/fragment_government_payment_0", R.layout.fragment_government_payment);
      sKeys.put("layout/fragment_info_dialog_0", R.layout.fragment_info_dialog);
      sKeys.put("layout/fragment_input_accout_amount_0", R.layout.fragment_input_accout_amount);
      sKeys.put("layout/fragment_insurance_view_0", R.layout.fragment_insurance_view);
      sKeys.put("layout/fragment_insurance_view3_0", R.layout.fragment_insurance_view3);
      sKeys.put("layout/fragment_insurance_view_prabhu_non_life_0", R.layout.fragment_insurance_view_prabhu_non_life);
      sKeys.put("layout/fragment_internet_payment_0", R.layout.fragment_internet_payment);
      sKeys.put("layout/fragment_internet_payment1_0", R.layout.fragment_internet_payment1);
      sKeys.put("layout/fragment_load_fund_amount_dialog_0", R.layout.fragment_load_fund_amount_dialog);
      sKeys.put("layout/fragment_payment_confirmation_0", R.layout.fragment_payment_confirmation);
      sKeys.put("layout/fragment_payment_details_dialog_0", R.layout.fragment_payment_details_dialog);
      sKeys.put("layout/fragment_register_users_0", R.layout.fragment_register_users);
      sKeys.put("layout/fragment_remittance_response_0", R.layout.fragment_remittance_response);
      sKeys.put("layout/fragment_response_new_0", R.layout.fragment_response_new);
      sKeys.put("layout/item_row_amount_0", R.layout.item_row_amount);
      sKeys.put("layout/item_row_binding_0", R.layout.item_row_binding);
      sKeys.put("layout/item_row_services_0", R.layout.item_row_services);
      sKeys.put("layout/layout_credit_card_bank_list_0", R.layout.layout_credit_card_bank_list);
      sKeys.put("layout/layout_customer_details_0", R.layout.layout_customer_details);
      // Last of 42 entries, one per layout constant. A layout added to the other tables but not
      // here makes getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
    }
  }
}
