/*
 * Connects the verify screen to VerifyModel: each user action shows a progress dialog on the view
 * and starts a model request. The model's callbacks, implemented here, hide the dialog and pass
 * the result or error text back to the view. The constructor registers the presenter with the view
 * and creates its own model from the given DaoSession and preferences.
 */
package com.nornerix.mbankcore.login.verify;

import com.nornerix.mbankcore.login.signUp.model.SignUpParam;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

public class VerifyPresenter
        implements VerifyContract.Presenter, VerifyModel.VerificationCallback, VerifyModel.ResendVerificationCallback {
    private VerifyContract.View view;
    private VerifyModel model;

    public VerifyPresenter(VerifyContract.View view, DaoSession daoSession, TmkSharedPreferences preferences) {
        this.view = view;
        // Registers with the view during construction, so the view holds its presenter as soon as
        // this object exists.
        this.view.setPresenter(this);
        model = new VerifyModel(daoSession, preferences);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    /**
     * @param otp verification code sent to the user
     */
    @Override
    public void verifyAccount(String otp) {
        view.showProgress("Please wait", "Verifying account...");
        model.verifyAccount(otp, this);
    }

    /**
     * @param identifier appended to the client id when requesting a new code
     */
    @Override
    public void resendVerificationCode(String identifier) {
        view.showProgress("Please wait", "Sending code...");
        model.resendVerificationCode(identifier, this);
    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    /*OTP for registration logic*/
    @Override
    public void verifyRegistrationRequest(String otp,  SignUpParam param ){
        view.showProgress("Please wait", "Verifying ...");
        // Uses an anonymous callback because the registration interface has its own method names;
        // both outcomes hide the progress dialog before notifying the view.
        model.verifyRegistrationRequest(otp,param, new VerifyModel.OnRegistrationOtpVerificationCallBack() {
            @Override
            public void onRegistrationOtpVerificationSuccess() {
                view.hideProgress();
                view.onRegistrationOtpVerificationSuccess();
            }
            @Override
            public void onRegistrationOtpVerificationFailed(String message) {
                view.hideProgress();
                view.onRegistrationOtpVerificationFailed(message);
            }

        });
    }

    @Override
    public void resendRegistrationVerificationCode(SignUpParam param) {
        view.showProgress(" wait", "Sending code...");
        // Passing this routes results to onResendSuccess, onResendFailed and onAccessTokenExpired,
        // the same methods used by resendVerificationCode.
        model.resendRegistrationVerificationCode(param,this);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Opens the main activity without hiding the progress dialog; every other outcome in this
     * class hides it first.
     */
    @Override
    public void onVerificationSuccess() {
        view.startMainActivity();
    }

    @Override
    public void onVerificationFailed(String message) {
        view.hideProgress();
        view.showErrorMsg("Error", message);
    }

    @Override
    public void onAccessTokenExpired(boolean isTokenExpired) {
        view.hideProgress();
        view.accessTokenFailed(isTokenExpired);
    }

    @Override
    public void onResendSuccess() {
        view.hideProgress();
        view.showResendSuccess();
    }

    @Override
    public void onResendFailed(String message) {
        view.hideProgress();
        view.showErrorMsg("Error", message);
    }
}
