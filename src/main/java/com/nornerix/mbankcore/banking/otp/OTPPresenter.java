/*
 * Connects the OTP form view to OTPModel. Each presenter method starts one model request and turns
 * its callback into view calls: showing the data, showing an error dialog titled "Error", or
 * sending a token-failure notice. The constructor registers itself with the view, so the view
 * holds this presenter before the model is even built.
 */
package com.nornerix.mbankcore.banking.otp;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.CardLessBank;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class OTPPresenter implements OTPContract.Presenter{
    private OTPContract.View view;
    private OTPModel model;
    public OTPPresenter(OTPContract.View view, TmkSharedPreferences preferences, DaoSession daoSession) {
        this.view = view;
        // setPresenter runs before the model exists, so the view must not trigger a request from
        // inside it.
        this.view.setPresenter(this);
        model = new OTPModel(preferences, daoSession);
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
    public void getAccounts() {
        model.getAccounts(new OTPModel.AccountsCallback() {
            @Override
            public void onAccountSuccess(ArrayList<AccountDetail> accountDetails) {
                view.setUpAccounts(accountDetails);
            }

            // Account failures are shown to the user as an error message.
            @Override
            public void onAccountFailed(String message) {
                view.showErrorMsg("Error", message);
            }

            // The flag from the model is ignored; the view is always told the token expired.
            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.accessTokenFailed(true);
            }
        });
    }

    @Override
    public void getCardLessBanks() {
        model.getCardLessBanks(new OTPModel.CardLessBankCallback() {
            @Override
            public void onCardLessBankFetched(ArrayList<CardLessBank> cardLessBanks) {
                view.setUpCardLessBank(cardLessBanks);
            }

            @Override
            public void onCardLessBankFailed(String message) {
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.accessTokenFailed(true);
            }
        });
    }

    @Override
    public void getCardLessCash(String amt, String accNo, String toMobile, String cardLessBankId, String pin) {
        // Progress is shown before the request, and each of the three outcomes hides it before
        // showing its result.
        view.showProgress("Please wait...", "Generating OTP...");
        model.getOTP(amt, accNo, toMobile, cardLessBankId, pin, new OTPModel.OtpCallback() {
            @Override
            public void onOTPgenerated(String message) {
                view.hideProgress();
                view.showSuccessSms(message);
            }

            @Override
            public void onOTPgenerationFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(true);
            }
        });
    }

    /**
     * Validation lives in the view; this method only forwards its answer.
     */
    @Override
    public boolean isValid() {
        return view.checkFormValidity();
    }


}
