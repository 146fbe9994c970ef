/*
 * Connects an account-statement screen to AccountStatementModel. The view passes user actions to
 * this presenter, the presenter starts model requests, and the model answers through the two
 * callback interfaces implemented here. A statement request shows a progress dialog first. Each
 * statement outcome (success, failure, token expiry or SMS sent) hides that dialog before it
 * updates the view.
 */
package com.nornerix.mbankcore.banking.statement;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.MiniStatementDetail;

import java.util.ArrayList;

public class AccountStatementPresenter implements AccountStatementContract.Presenter, AccountStatementModel.StatementCallback,AccountStatementModel.AccountsCallback {

    private AccountStatementContract.View view;
    private AccountStatementModel model;

    /**
     * The presenter registers itself with the view before the model is created, so the view must
     * not call back into the presenter from inside setPresenter.
     */
    public AccountStatementPresenter(AccountStatementContract.View view, DaoSession daoSession, Context context) {
        this.view = view;
        this.view.setPresenter(this);
        model = new AccountStatementModel(daoSession,context);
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
    public boolean isFormValid() {
        return view.isFormValid();
    }

    @Override
    public void getAccounts() {
        model.getAccounts(this);
    }

    @Override
    public void getStatement(String accountNumber, String mPIN) {
        view.showProgress("Please wait","Requesting Statement...");
        model.getStatement(accountNumber,mPIN,this);
    }

    @Override
    public void onStatementSuccess(MiniStatementDetail statement) {
        view.hideProgress();
        view.clearFields();
        view.showStatement(statement);
    }

    @Override
    public void onStatementFailed(String message) {
        view.hideProgress();
        view.clearFields();
        view.showErrorMsg("Error",message);
    }

    @Override
    public void onAccessTokenExpired(boolean expired) {
        view.hideProgress();
        view.accessTokenFailed(expired);
    }

    @Override
    public void onStatementSmsSend(String accountNum) {
        view.hideProgress();
        view.clearFields();
        view.showSuccessSms(accountNum);
    }

    @Override
    public void onAccountSuccess(ArrayList<AccountDetail> accountList) {
        view.setUpAccounts(accountList);
    }

    @Override
    public void onAccountFailed(String message) {
        view.hideProgress();
        view.showErrorMsg("Error",message);
    }

    @Override
    public void onDestroy() {

    }
}
