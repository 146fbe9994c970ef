/*
 * Connects the balance inquiry view to BalanceInquiryModel. The constructor registers this
 * presenter on the view and builds the model. The presenter passes itself to the model as both
 * callback types and turns each outcome into view calls. A progress dialog is opened only for
 * balance requests, and each balance outcome closes it and clears the input fields before showing
 * a result.
 */
package com.nornerix.mbankcore.banking.balanceInquiry;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.BalanceResponse;
import com.nornerix.mbankcore.model.DaoSession;

import java.util.ArrayList;

public class BalanceInquiryPresenter implements BalanceInquiryContract.Presenter,
        BalanceInquiryModel.AccountsCallback, BalanceInquiryModel.BalanceInquiryCallback {

    private BalanceInquiryModel model;

    private BalanceInquiryContract.View view;

    public BalanceInquiryPresenter(BalanceInquiryContract.View view,
                                   DaoSession daoSession, Context context) {
        this.view = view;
        // The view receives its presenter before the model exists, so the view must not call into
        // the presenter from setPresenter.
        this.view.setPresenter(this);
        this.model = new BalanceInquiryModel(daoSession, context);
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
        model.getAccounts(this);
    }

    @Override
    public void getBalance(AccountDetail account, String pin) {
        // The progress dialog opened here is closed by every balance callback: success, failure,
        // SMS sent and token expiry.
        view.showProgress("Please wait", "Fetching balance...");
        model.getBalance(account, pin, this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void onAccountSuccess(ArrayList<AccountDetail> details) {
        view.setUpAccounts(details);
    }

    /**
     * Account load failures are shown. No progress dialog is shown for getAccounts, so there is
     * nothing to close.
     */
    @Override
    public void onAccountFailed(String message) {
        view.showErrorMsg("Error", message);
    }

    @Override
    public void onAccessTokenExpired(boolean isPinError) {
        // Both model callback types share this method, so it also runs hideProgress after an
        // account-load token expiry, when no dialog was opened by getAccounts.
        view.hideProgress();
        view.accessTokenFailed(isPinError);
    }

    @Override
    public void onBalanceSuccess(BalanceResponse response) {
        view.hideProgress();
        view.clearFields();
        view.updateBalance(response);
    }

    @Override
    public void onBalanceFailed(String message) {
        view.hideProgress();
        // Fields are cleared on failure as well as on success, so the user re-enters the PIN after
        // any outcome.
        view.clearFields();
        view.showErrorMsg("Error", message);
    }

    @Override
    public void onBalanceSmsSend(String message) {
        view.hideProgress();
        view.clearFields();
        view.showSuccessSms(message);
    }
}
