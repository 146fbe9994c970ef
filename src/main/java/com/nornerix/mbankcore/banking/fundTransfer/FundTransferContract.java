/*
 * Defines the two sides of the fund transfer screen. The view receives account and beneficiary
 * lists and reports results. The presenter loads those lists, checks the form through the view,
 * and submits a transfer with a source account, a beneficiary, an amount and an MPIN.
 */
package com.nornerix.mbankcore.banking.fundTransfer;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.BeneficiaryDetail;

import java.util.ArrayList;

public interface FundTransferContract {

    interface View extends BaseView<Presenter> {

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void setUpBeneficiaries(ArrayList<BeneficiaryDetail> beneficiaryDetails);

        void showSuccessMsg(String msg);

        boolean isValid();

    }

    interface Presenter extends BasePresenter {

        void getAccounts();

        void getBeneficiaries();

        void fundTransfer(String accountNumber, BeneficiaryDetail beneficiaryDetail, String amount, String mpin);

        boolean isValid();
    }
}
