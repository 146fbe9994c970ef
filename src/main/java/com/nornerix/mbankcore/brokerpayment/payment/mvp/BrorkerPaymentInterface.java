/*
 * Holds the broker payment screen's view and presenter contracts, plus one listener interface for
 * each of BrokerPaymentInteractor's three requests. Each listener has its own success method plus
 * the same onFetchedFailed and onAccessTokenExpired, so BrokerPaymentPresenter can implement all
 * three at once with a single method for each shared case.
 */
package com.nornerix.mbankcore.brokerpayment.payment.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.brokerpayment.payment.model.param.BorkerPaymentRequestParam;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.connectIps.BankTransferResponse;

import java.util.ArrayList;

/**
 * Contract of the broker payment screen, plus the callbacks BrokerPaymentInteractor reports
 * through. Each interactor request ends in exactly one callback call.
 */
public interface BrorkerPaymentInterface {

    /**
     * setPresenter, showProgress, hideProgress and showErrorMsg are used by the presenter but not
     * declared here, so they come from BaseView.
     */
    interface View extends BaseView<Presenter> {
        void onAccountFectchedSuccess(ArrayList<AccountDetail> accountDetails);

        /**
         * Presenter.isValid only delegates here, so the form checks live in the view.
         */
        boolean isValid();

        /**
         * This receives the charge from the details of the SchemeChargeResponse.
         */
        void onChargeFetchedSuccess(Integer charge);

        void showOnPaymentSuccess(BankTransferResponse bankTransferResponse);

        /**
         * Every caller in the shown code passes true.
         */
        void onAccessTokenExpired(boolean isExpired);
    }

    /**
     * initToolbar, initViews and onDestroy, which the presenter overrides, come from
     * BasePresenter.
     */
    interface Presenter extends BasePresenter {
        void getAccounts();

        boolean isValid();

        void getCharge(String brokerCode, String amount);

        void proceedBrokerPayment(BorkerPaymentRequestParam requestParam);
    }

    interface OnAccountsFetchedCallback {
        void onAccountsFetched(ArrayList<AccountDetail> accountDetails);

        void onFetchedFailed(String title, String message);

        void onAccessTokenExpired(boolean isExpired);
    }

    interface OnChargeFetchedCallback {
        void onChargeFetched(Integer charge);

        void onFetchedFailed(String title, String message);

        void onAccessTokenExpired(boolean isExpired);
    }

    interface OnPaymentCallback {
        void onPaymentDone(BankTransferResponse bankTransferResponse);

        void onFetchedFailed(String title, String message);

        void onAccessTokenExpired(boolean isExpired);
    }
}
