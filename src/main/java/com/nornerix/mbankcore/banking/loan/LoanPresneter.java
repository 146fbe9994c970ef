/*
 * Connects the loan view to LoanModel, forwarding view requests to the model and turning each
 * model callback into view updates. The constructor registers itself on the view before creating
 * the model, so the view's presenter field is set when the constructor returns. getAccounts and
 * getBalance each show a progress dialog, and the matching callbacks below hide it before updating
 * the view.
 */
package com.nornerix.mbankcore.banking.loan;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.BalanceResponse;
import com.nornerix.mbankcore.model.DaoSession;

import java.util.ArrayList;

public class LoanPresneter implements LoanContract.Presenter, LoanModel.AccountsCallback, LoanModel.BalanceInquiryCallback {

    private LoanContract.View view;
    private LoanModel model;

    public LoanPresneter(LoanContract.View view, DaoSession daoSession, Context context) {
        this.view = view;
        // Gives the view its presenter reference; LoanFragment relies on this and keeps no other
        // reference to the new object.
        this.view.setPresenter(this);
        this.model = new LoanModel(daoSession, context);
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
    public void getAccounts() {
        view.showProgress("Please wait", "Loading...");
        // This presenter is the callback, so model results arrive in the on... methods below.
        model.getAccounts(this);
    }

    @Override
    public void enableViews(boolean enable) {
        view.enableViews(enable);
    }

    @Override
    public void getBalance(AccountDetail selectedAccount, String pin) {
        view.showProgress("Please wait", "Loading...");
        model.getBalance(selectedAccount, pin, this);
    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void onAccountSuccess(ArrayList<AccountDetail> accountDetails) {
        view.hideProgress();
        view.setUpAccounts(accountDetails);
    }

    @Override
    public void onAccountFailed(String errorMessage) {
        // The error message is dropped; only the progress dialog is closed.
        view.hideProgress();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBalanceSuccess(BalanceResponse balanceResponse) {
        view.hideProgress();
        view.showSuccess(balanceResponse);
    }

    @Override
    public void onBalanceFailed(String errorMessage) {
        view.hideProgress();
        view.showErrorMsg("Error", errorMessage);
    }

    @Override
    public void onBalanceSmsSend(String message) {
        view.hideProgress();
        view.showSuccessSms(message);
    }

    @Override
    public void onAccessTokenExpired(boolean expired) {
        view.hideProgress();
        // The flag passes straight through; only true makes the view act.
        view.accessTokenFailed(expired);
    }
}
