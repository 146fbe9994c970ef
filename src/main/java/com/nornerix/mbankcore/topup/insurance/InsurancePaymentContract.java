/*
 * Defines the contract for the insurance payment screen. The view asks the presenter for accounts,
 * insurer names and an insurer's policy categories, the presenter returns each result through the
 * matching setUp method, and topUpInsurance then submits the payment.
 */
package com.nornerix.mbankcore.topup.insurance;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.insurance.InsuranceTopUpResponse;
import com.nornerix.mbankcore.model.insurance.PolicyCategoriesResponse;
import com.nornerix.mbankcore.model.insurance.SearchDetail;

import java.util.ArrayList;

public interface InsurancePaymentContract {
    interface Presenter extends BasePresenter {
        void getAccounts();

        void getInsuranceName();

        void getPolicyCategories(String insuranceName);

        /**
         * Every form value, the MPIN included, arrives as a raw string, so any parsing of the
         * amount or numbers happens on the implementing side.
         */
        void topUpInsurance(String debitFrom, String amount, String policyType, String customerName,
                            String policyCategories, String licenceCopyNumber, String contactNumber,
                            String policySlug, String insurancePayeeSlug, String mpin);

        boolean isValid();
    }

    interface View extends BaseView<Presenter>{

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void setUpInsuranceName(ArrayList<SearchDetail> accountDetails);

        void setUpPolicyCategories(PolicyCategoriesResponse beneficiaryDetailList);

        void topUpSuccess(InsuranceTopUpResponse details);

        boolean isValid();

    }
}
