/*
 * Sits between a TransactionHistoryContract.View and TransactionHistoryModel. getTransaction shows
 * a progress dialog and starts the model request, and each model callback hides that dialog before
 * updating the view. Success, failure and SMS sent also clear the PIN field; token expiry leaves
 * the field to the view's accessTokenFailed.
 */
package com.nornerix.mbankcore.banking.transactionhistory;

import android.content.Context;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.MiniTransactionListHistory;

public class TransactionHistoryPresenter implements TransactionHistoryContract.Presenter, TransactionHistoryModel.TransactionCallback {

    private TransactionHistoryContract.View view;
    private TransactionHistoryModel model;

    public TransactionHistoryPresenter(TransactionHistoryContract.View view, DaoSession daoSession, Context context) {
        this.view = view;
        // The view receives this presenter before model is assigned, so the view must not call
        // getTransaction from inside setPresenter.
        this.view.setPresenter(this);
        model = new TransactionHistoryModel(daoSession, context);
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
    public void getTransaction(String mPin) {
        view.showProgress("Please wait..", "Requesting statement...");
        model.getTransactionList(mPin, this);
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void onTransactionSuccess(MiniTransactionListHistory details) {
        view.hideProgress();
        view.clearFields();
        view.showTransactionList(details);
    }

    @Override
    public void onAccessTokenExpired(boolean expired) {
        view.hideProgress();
        view.accessTokenFailed(expired);
    }

    @Override
    public void onTransactionFailed(String failedmessage) {
        view.hideProgress();
        view.clearFields();
        view.showErrorMsg("Error", failedmessage);
    }

    @Override
    public void onTransactionSmsSend(String message) {
        view.hideProgress();
        view.clearFields();
        view.showSuccessSms(message);
    }
}
