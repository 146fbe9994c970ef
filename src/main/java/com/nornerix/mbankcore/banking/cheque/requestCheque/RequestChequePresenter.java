/*
 * Runs the request-cheque screen between RequestChequeContract.View and RequestChequeModel. Setup
 * and validation calls go to the view. requestCheque shows progress, builds a ChequeLeaveRequest
 * with the leaf count parsed to an integer, and sends it to the model with this presenter as the
 * callback. Each callback hides the progress dialog. The success, failure and SMS outcomes also
 * clear the form before showing their message.
 */
package com.nornerix.mbankcore.banking.cheque.requestCheque;

import android.content.Context;

import com.nornerix.mbankcore.model.ChequeLeaveRequest;
import com.nornerix.mbankcore.model.DaoSession;

public class RequestChequePresenter implements RequestChequeContract.Presenter, RequestChequeModel.ChequeRequestCallback {
    private RequestChequeContract.View view;
    private RequestChequeModel model;

    public RequestChequePresenter(RequestChequeContract.View view, DaoSession daoSession, Context context) {
        this.view = view;
        // Registers with the view before the model exists, so the view holds its presenter
        // reference as soon as this constructor begins.
        this.view.setPresenter(this);

        this.model = new RequestChequeModel(daoSession, context);
    }

    @Override
    public void onDestroy() {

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
    public void requestCheque(String accountNumber, String chequeLeaves, String pin) {
        view.showProgress("Please wait", "Sending request...");
        ChequeLeaveRequest chequeLeaveRequest = new ChequeLeaveRequest();
        chequeLeaveRequest.setAccountNumber(accountNumber);
        // Integer.valueOf throws NumberFormatException for a null or non-numeric string. Here the
        // text comes from the cheque_leaves resource entry chosen in the spinner.
        chequeLeaveRequest.setChequeLeaves(Integer.valueOf(chequeLeaves));
        chequeLeaveRequest.setmPin(pin);
        model.sendChequeRequest(chequeLeaveRequest, this);

    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void chequeRequestSuccess(String message) {
        view.hideProgress();
        view.clearFields();
        view.showSuccessMsg(message);
    }

    @Override
    public void chequeRequestFailed(String errorMessage) {
        view.hideProgress();
        view.clearFields();
        view.showErrorMsg("Error",errorMessage);
    }

    @Override
    public void chequeRequestSmsSend(String message) {
        view.hideProgress();
        view.clearFields();
        view.showSuccessSms(message);
    }

    @Override
    public void onAccessTokenExpired(boolean expired) {
        // The form is not cleared here. The view decides how to handle the expired session.
        view.hideProgress();
        view.accessTokenFailed(expired);
    }
}
