/*
 * Runs the block-cheque screen between its view and BlockChequeModel. Setup and validation calls
 * go straight to the view. blockCheque shows a progress dialog, packs the account number, cheque
 * number and PIN into a ChequeBlockRequest, and sends it to the model with this presenter as the
 * callback. Every callback hides that progress dialog first. The success, failure and SMS results
 * also clear the form.
 */
package com.nornerix.mbankcore.banking.cheque.blockCheque;

import android.content.Context;

import com.nornerix.mbankcore.model.ChequeBlockRequest;
import com.nornerix.mbankcore.model.DaoSession;

public class BlockChequePresenter implements BlockChequeContract.Presenter, BlockChequeModel.BlockChequeCallback {

    private BlockChequeContract.View view;
    private BlockChequeModel model;

    public BlockChequePresenter(BlockChequeContract.View view, DaoSession daoSession, Context context) {
        this.view = view;
        // Registers with the view before the model exists, so the view holds its presenter
        // reference as soon as this constructor begins.
        this.view.setPresenter(this);
        this.model = new BlockChequeModel(daoSession, context);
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
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void blockCheque(String accountNumber, String chequeNumber, String pin) {
        // The progress dialog opens before the request is built, and each callback below closes
        // it.
        view.showProgress("Please wait", "Sending request...");
        ChequeBlockRequest request = new ChequeBlockRequest();
        request.setAccountNumber(accountNumber);
        request.setChequeNumber(chequeNumber);
        request.setmPin(pin);

        model.blockCheque(request, this);

    }

    @Override
    public void onBlockChequeSuccess(String message) {
        view.hideProgress();
        view.clearFields();
        view.showSuccessMsg(message);
    }

    @Override
    public void onBlockChequeFailed(String errorMessage) {
        view.hideProgress();
        view.clearFields();
        view.showErrorMsg("Error", errorMessage);
    }

    @Override
    public void onBlockChequeSmsSend(String message) {
        view.hideProgress();
        view.clearFields();
        view.showSuccessSms(message);
    }

    @Override
    public void onAccessTokenExpired(boolean expired) {
        view.hideProgress();
        view.accessTokenFailed(expired);
    }
}
