/*
 * Connects the broker payment view to BrokerPaymentInteractor. The view calls getAccounts,
 * getCharge or proceedBrokerPayment; each one shows a progress dialog with its own text and passes
 * this presenter to the interactor as its listener. The one callback for that request hides the
 * dialog and forwards the result or error. onFetchedFailed and onAccessTokenExpired have the same
 * signature in all three callback interfaces, so one method of each serves every request.
 */
package com.nornerix.mbankcore.brokerpayment.payment.mvp;

import com.nornerix.mbankcore.brokerpayment.payment.model.param.BorkerPaymentRequestParam;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.connectIps.BankTransferResponse;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

/**
 * Presenter of the broker payment screen. It is the interactor's callback for all three requests,
 * and every outcome hides the progress dialog before the view is told.
 */
public class BrokerPaymentPresenter implements
        BrorkerPaymentInterface.Presenter,
        BrorkerPaymentInterface.OnAccountsFetchedCallback,
        BrorkerPaymentInterface.OnChargeFetchedCallback,
        BrorkerPaymentInterface.OnPaymentCallback {

    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;
    private final BrorkerPaymentInterface.View view;
    private final BrokerPaymentInteractor brokerPaymentInteractor;

    public BrokerPaymentPresenter(DaoSession daoSession,
                                  TmkSharedPreferences tmkSharedPreferences,
                                  BrorkerPaymentInterface.View view) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.view = view;
        // The interactor is built with the same DAO session and preferences, which it uses for the
        // token, client and account cache.
        this.brokerPaymentInteractor = new BrokerPaymentInteractor(daoSession, tmkSharedPreferences);
        // The view gets its presenter reference here, during construction.
        this.view.setPresenter(this);
    }

    @Override
    public void initToolbar() {
        view.initToolbar();
    }

    @Override
    public void initViews() {
        view.initViews();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getAccounts() {
        view.showProgress("Please , Wait", "Fetching accounts...");
        // Cached accounts can come back synchronously, inside this call, so showProgress must run
        // first or the later hideProgress would be followed by a dialog that never closes.
        brokerPaymentInteractor.getAccounts(this);
    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void getCharge(String brokerCode, String amount) {
        view.showProgress("Please , Wait", "Fetching charge...");
        // The arguments stay in brokerCode, amount order here; the interactor reorders them for
        // the server.
        brokerPaymentInteractor.getCharge(brokerCode, amount, this);
    }

    @Override
    public void proceedBrokerPayment(BorkerPaymentRequestParam requestParam) {
        view.showProgress("Please , Wait", "Processing payment...");
        brokerPaymentInteractor.proceedBrokerPayment(requestParam, this);
    }

    @Override
    public void onAccountsFetched(ArrayList<AccountDetail> accountDetails) {
        view.hideProgress();
        view.onAccountFectchedSuccess(accountDetails);
    }

    @Override
    public void onChargeFetched(Integer charge) {
        view.hideProgress();
        view.onChargeFetchedSuccess(charge);
    }

    @Override
    public void onPaymentDone(BankTransferResponse bankTransferResponse) {
        view.hideProgress();
        view.showOnPaymentSuccess(bankTransferResponse);
    }

    /**
     * Every request's failure ends here, with the title chosen by the interactor ("Failed",
     * "Failed!!" or "Connection Error").
     */
    @Override
    public void onFetchedFailed(String title, String message) {
        view.hideProgress();
        view.showErrorMsg(title, message);
    }

    @Override
    public void onAccessTokenExpired(boolean isExpired) {
        // The interactor always passes true. The view first gets a fixed "Session Expired" dialog
        // and is then told the session has expired.
        view.hideProgress();
        view.showErrorMsg("Session Expired", "Your session has expired. Please login again to continue.");
        view.onAccessTokenExpired(isExpired);
    }
}
