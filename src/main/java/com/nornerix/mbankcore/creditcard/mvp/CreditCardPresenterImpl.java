/*
 * Presenter for the credit card payment screen. It owns a CreditCardInteractor, registers itself
 * on the view in the constructor, and passes itself as every callback the interactor needs.
 * Requests flow from view to presenter to interactor, and results return through the callback
 * methods here, which forward them to the view. Only account loading and payment show a progress
 * dialog. The charge and service-info requests run without one, so their result callbacks leave
 * progress alone.
 */
package com.nornerix.mbankcore.creditcard.mvp;

import com.nornerix.mbankcore.creditcard.model.CreditCardRequestParam;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.connectIps.BankTransferResponse;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class CreditCardPresenterImpl implements CreditCardInterface.Presenter, CreditCardInterface.SchemeChargeCallback, CreditCardInterface.ServiceInfoCallback, CreditCardInterface.AccountCallback, CreditCardInteractor.CreditCardPaymentCallBack {
    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;


    private CreditCardInteractor interactor;
    private final CreditCardInterface.View view;


    public CreditCardPresenterImpl(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, CreditCardInterface.View view) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.view = view;
        interactor = new CreditCardInteractor(daoSession, tmkSharedPreferences);
        // The view is registered last, after the interactor exists, so the view can call back into
        // the presenter as soon as it receives it.
        view.setPresenter(this);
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
    public void onAccountListFetched(ArrayList<AccountDetail> accountDetails) {
        view.hideProgress();
        view.onAccountsFetched(accountDetails);
    }

    @Override
    public void onAccountListFerchedfail(String message) {
        // The error is shown before the progress dialog is hidden, the reverse of the
        // payment-failure callback. The title is empty.
        view.showErrorMsg("", message);
        view.hideProgress();
    }

    @Override
    public void onSchemeChargeFetched(Double charge) {
        view.setServiceCharge(charge);
    }

    @Override
    public void onSchemeChargeFetchedFailed(String message) {
        view.showErrorMsg("", message);
    }

    /**
     * This one method serves the account, charge, service-info and payment callbacks. Every path
     * in CreditCardInteractor passes false here. The flag is forwarded and the progress dialog is
     * left as it is.
     */
    @Override
    public void onAccessTokenExpired(boolean expired) {
        view.accessTokenFailed(expired);
    }

    @Override
    public void onServiceInfoGet(String html) {
        view.onServiceInfoFetched(html);
    }

    @Override
    public void onCreditCardPaymentSuccess(BankTransferResponse bankTransferResponse) {
        view.hideProgress();
        view.onCreditCardPaymentSuccess(bankTransferResponse);
    }

    @Override
    public void onCreditCardPaymentFailed(String message) {
        view.hideProgress();
        view.onCreditCardPaymentFailed(message);
    }

    /**
     * Reached both from service-info failures and from payment transport or offline failures,
     * because both callback interfaces declare this method. It forwards the message without hiding
     * progress.
     */
    @Override
    public void onServiceFetchedFailed(String s) {
        view.onServiceFetchedFailed(s);
    }

    @Override
    public void getAccounts() {
        view.showProgress("Loading", "Please wait...");
        interactor.getAccounts(this);
    }

    @Override
    public void getSchemeCharge(String schemeCode, String amount) {
        // No progress dialog is shown. The amount string is parsed inside the interactor, so a
        // non-numeric amount throws out of this call.
        interactor.getServiceCharge(this, schemeCode, amount);
    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void getServiceInfo(String type, String serviceCode) {
        interactor.getServiceInfo(type, serviceCode, this);
    }

    @Override
    public void proceedPayment(String accountNumber, CreditCardRequestParam creditCardRequestParam) {
        view.showProgress("Loading", "Please wait...");
        // Progress is shown first. A success with a detail, or an HTTP failure, hides it through
        // the payment callbacks above.
        interactor.proceedPayments(accountNumber, creditCardRequestParam, this);
    }
}
