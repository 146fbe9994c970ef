/*
 * Groups the view, presenter and callback contracts for the credit card payment screen as nested
 * interfaces. CreditCardPresenterImpl implements Presenter and all three callback interfaces, and
 * CreditCardInteractor calls those callbacks. View is implemented by the screen that shows the
 * results.
 */
package com.nornerix.mbankcore.creditcard.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.creditcard.model.CreditCardRequestParam;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.connectIps.BankTransferResponse;

import java.util.ArrayList;

public class CreditCardInterface {

    /**
     * This interface is package-private, as is ServiceInfoCallback, so only types in this package
     * can implement it. CreditCardInteractor takes it as the parameter of getAccounts.
     */
    interface AccountCallback {
        void onAccountListFetched(ArrayList<AccountDetail> accountDetails);

        void onAccountListFerchedfail(String message);

        void onAccessTokenExpired(boolean expired);

    }

    public interface View extends BaseView<Presenter> {
        void setServiceCharge(Double serviceChargeOutput);

        /**
         * The presenter's isValid delegates straight to this method, so input checking lives in
         * the view.
         */
        boolean isValid();

        void onAccountsFetched(ArrayList<AccountDetail> accountDetails);

        void onCreditCardPaymentSuccess(BankTransferResponse bankTransferResponse);

        void onCreditCardPaymentFailed(String message);

        @Override
        void initViews();

        void onServiceInfoFetched(String s);

        void onServiceFetchedFailed(String message);
    }

    public interface SchemeChargeCallback {
        void onSchemeChargeFetched(Double charge);

        void onSchemeChargeFetchedFailed(String message);

        void onAccessTokenExpired(boolean expired);

    }

    public interface Presenter extends BasePresenter {
        void getAccounts();

        void getSchemeCharge(String schemeCode, String amount);

        boolean isValid();

        void getServiceInfo(String type, String serviceCode);

        void proceedPayment(String accountNumber, CreditCardRequestParam creditCardRequestParam);
    }

    interface ServiceInfoCallback {
        void onServiceInfoGet(String html);

        void onServiceFetchedFailed(String s);

        void onAccessTokenExpired(boolean expired);

    }
}
