/*
 * Connects the sign-up view to SignUpModel: getSignUp shows a progress dialog and starts the
 * request, and each model callback hides that dialog before passing the outcome on to the view.
 */
package com.nornerix.mbankcore.login.signUp.mvp;

import com.nornerix.mbankcore.login.signUp.model.SignUpDetailsResponse;
import com.nornerix.mbankcore.login.signUp.model.SignUpParam;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

public class SignUpPresenter implements SignUpContract.Presenter, SignUpModel.SignUpCallback {
    SignUpContract.View view;
    SignUpModel signUpModel;

    public SignUpPresenter(SignUpContract.View view, DaoSession daoSession, TmkSharedPreferences pref) {
        this.view = view;
        // The presenter registers itself with the view in the constructor, so the view holds its
        // presenter as soon as this object exists.
        this.view.setPresenter(this);
        signUpModel = new SignUpModel(view,daoSession,pref);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void getSignUp(final SignUpParam signUpParam) {
        view.showProgress("please wait", "Requesting....");
        signUpModel.signUpRequestDetails(this,signUpParam);
    }

    @Override
    public boolean isValid() {
        return false;
    }



    @Override
    public void onFailedSignUp(String message) {
        // On failure, besides hiding the progress, the view's fields are cleared before the
        // message is shown under an Alert title.
        view.hideProgress();
        view.clearFields();
        view.showErrorMsg("Alert",message);
    }

    @Override
    public void onSuccessSignUpOtpSent(SignUpDetailsResponse signUpDetailsResponse) {
        view.hideProgress();
        view.onSuccessSignUpOtpSent(signUpDetailsResponse);
    }

    @Override
    public void onSuccessSignUpOtpNotSent(SignUpDetailsResponse signUpDetailsResponse) {
        view.hideProgress();
        view.onSuccessSignUpOtpNotSent(signUpDetailsResponse);
    }



}
