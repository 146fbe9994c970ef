/*
 * Pairs the view and presenter roles of the interbank transfer screen. The presenter starts the
 * bank, branch, account, scheme and charge lookups. The view receives each result or failure
 * through its setUp and failure methods. Validity checks are asked of the presenter, whose
 * implementation passes them on to the view.
 */
package com.nornerix.mbankcore.connectIps;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.connectIps.BankListDetail;
import com.nornerix.mbankcore.model.connectIps.BankTransferResponse;
import com.nornerix.mbankcore.model.connectIps.BranchListDetail;
import com.nornerix.mbankcore.model.connectIps.IPSChargeDetail;

import java.util.ArrayList;

public interface ConnectIPSContract {

    /**
     * Receives fetched data and failure notices; setPresenter and the progress methods used on it
     * come from BaseView.
     */
    interface View extends BaseView<Presenter> {
        void setUpBank(ArrayList<BankListDetail> bankListDetails);

        void setUpBranch(ArrayList<BranchListDetail> branchListDetails);

        void setUpAccount(ArrayList<AccountDetail> accountDetails);

        void setUpScheme(ArrayList<IPSChargeDetail> ipsChargeDetails);

        void setUpSchemeCharge(Integer charge);

        void showOnTransferSuccess(BankTransferResponse bankTransferResponse);

        void clearScheme();

        void onBranchListFetchedFaied();

        void setSerViceInfo(String serviceInfo);

        void serviceInfoFetchedFailed();

        boolean isValid();

        void showSchmeErrorMsg(String title, String errorMsg);
    }

    interface Presenter extends BasePresenter {

        void getBankList();

        void getBranchList(String bankCode);

        void getScheme();

        void getAccount();

        /**
         * The implementation passes the third argument to the model as the requestedBy value of
         * the charge request.
         */
        void getSchemeCharge(String bankCode, String amount, String BankCode);

        boolean isValid();

        /**
         * Every transfer field travels as a string, including the amount and the OTP value.
         */
        void proceedTransfer(String securityMode, String OTPCValue, String sourceAccount, String bankCode, String branchCode,
                             String fullNameOfSender, String bankAccountNo, String amount, String particulars, String purpose,
                             String schemeCode, String chargeType);

        void getServiceInfo(String securityMode, String serviceCode);
    }
}
