/*
 * Connects the fund transfer view to FundTransferModel. It forwards the view's requests to the
 * model, receives every model callback itself, and turns each one into view updates. The
 * constructor registers the presenter with the view, so the view cannot use its presenter until
 * construction has run.
 */
package com.nornerix.mbankcore.banking.fundTransfer;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.DaoSession;

import java.util.ArrayList;

public class FundTransferPresenter implements FundTransferContract.Presenter, FundTransferModel.BeneficiaryCallback, FundTransferModel.AccountsCallback, FundTransferModel.FundTransferCallback {

    private FundTransferContract.View view;
    private FundTransferModel model;

    public FundTransferPresenter(FundTransferContract.View view, DaoSession daoSession, Context context) {
        this.view = view;
        this.view.setPresenter(this);
        model = new FundTransferModel(daoSession, context);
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
    public void getBeneficiaries() {
        model.getBeneficiaries(this);
    }

    @Override
    public void getAccounts() {
        model.getAccounts(this);
    }

    @Override
    public void fundTransfer(String accountNumber, BeneficiaryDetail beneficiaryDetail, String amount, String mpin) {
        // Each transfer outcome below hides this dialog.
        view.showProgress("Please wait","Transferring funds...");
        model.fundTransfer(accountNumber, beneficiaryDetail, amount, mpin, this);
    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void beneficiariesSuccess(ArrayList<BeneficiaryDetail> beneficiaryDetails) {
        view.setUpBeneficiaries(beneficiaryDetails);
    }

    @Override
    public void beneficiariesFailed(String msg) {
        // A beneficiary failure shows no message. The view keeps its current list, so the picker
        // button shows its toast if nothing arrived earlier.
        view.hideProgress();
    }

    @Override
    public void onAccessTokenExpired(boolean isLoggedIn) {
        // Hides any progress dialog, then lets the view decide from isLoggedIn whether to end the
        // session.
        view.hideProgress();
        view.accessTokenFailed(isLoggedIn);
    }

    @Override
    public void onAccountSuccess(ArrayList<AccountDetail> details) {
        view.setUpAccounts(details);
    }

    @Override
    public void onAccountFailed(String msg) {
        view.hideProgress();
        view.showErrorMsg("Error", msg);
    }

    @Override
    public void onFundTransferSuccess(String msg) {
        view.hideProgress();
        view.clearFields();
        view.showSuccessMsg(msg);
    }

    @Override
    public void onFundTransferSmsSend(String msg) {
        view.hideProgress();
        view.clearFields();
        view.showSuccessSms(msg);
    }

    @Override
    public void onFundTransferFailed(String msg) {
        // Fields are cleared even on failure, so the user has to pick a recipient and enter the
        // amount and MPIN again after an error.
        view.hideProgress();
        view.clearFields();
        view.showErrorMsg("Error", msg);
    }

    @Override
    public void onDestroy() {

    }
}
