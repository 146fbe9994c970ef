package com.nornerix.mbankcore.topup.insurancePay.paymentDetails.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.topup.insurancePay.InsurancePayResponse;
import com.nornerix.mbankcore.topup.insurancePay.paymentDetails.InsurancePolicyDetails;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contract shared by the three policy look-up screens: by policy number and date of birth, by
 * policy number only, and by policy number and document number. Each variant has its own
 * look-up and pay call.
 */
public interface InsurancePaymentContract {

    interface View extends BaseView<Presenter> {
        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        /**
         * Receives the policy found by the look-up; its hash response is what the screen shows
         * and sends back with the payment.
         */
        void setUpInsurancuPolicy(InsurancePolicyDetails insurancePolicyDetails);

        void showSuccess(InsurancePayResponse insurancePayResponse);

        boolean isValid();
    }

    interface Presenter extends BasePresenter {
        boolean isValid();

        void getAccounts();

        void setFavourite(ServiceDetail serviceDetail, boolean isFavourite);

        void getInsurancePolicy(String policyNo, String dob, String serviceIdentifier);

        void getInsurancePolicy1(String policyNo, String serviceIdentifier);

        void getInsurancePolicy2(String policyNo, String documentNo, String serviceIdentifier);

        void insurancePay(String policyNo, String dob, ServiceDetail serviceDetail, AccountDetail accountDetail,
                          String amount, String mPin, HashMap<String, String> hashResponse);

        void insurancePay1(String policyNo, ServiceDetail serviceDetail, AccountDetail accountDetail,
                           String amount, String mPin, HashMap<String, String> hashResponse);

        void insurancePay2(String policyNo, String documentNo, ServiceDetail serviceDetail, AccountDetail accountDetail,
                           String amount, String mPin, HashMap<String, String> hashResponse);
    }
}
