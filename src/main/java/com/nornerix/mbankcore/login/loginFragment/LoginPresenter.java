/*
 * Connects the login screen to LoginModel. The presenter registers itself with the view, shows
 * progress while a login request runs, and acts as the model's TokenCallback. Each login outcome
 * hides the progress and then opens the home screen, opens the verify screen, or shows an error.
 */
package com.nornerix.mbankcore.login.loginFragment;

import android.util.Log;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

public class LoginPresenter implements LoginContract.Presenter, LoginModel.TokenCallback {
    private LoginContract.View view;
    private LoginModel model;

    public LoginPresenter(LoginContract.View mvpView, DaoSession session, TmkSharedPreferences preferences) {
        view = mvpView;
        // The view receives this presenter before the model exists, so it should not start a login
        // from inside setPresenter.
        view.setPresenter(this);
        model = new LoginModel(session, preferences);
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
    public void getToken(String username, String password) {
        // Progress is shown here, and each of the three TokenCallback methods below hides it, so
        // every model outcome clears it.
        view.showProgress("Please wait", "Loading...");
        model.getToken(username, password, this);
    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void getSmsShortCode() {
        // The model stores the fetched short code in the database, so this presenter only logs the
        // result.
        model.getSmsShortCode(new LoginModel.SmsShortCodeCallback() {
            @Override
            public void onSmsShortCodeReceived() {
                Log.i("SMS SHORT CODE", "onSmsShortCodeReceived: ");
            }

            @Override
            public void onSmsShortCodeFailed() {

            }
        });
    }

    @Override
    public void validateAccount(String account) {

    }

    @Override
    public void validateCredentials(String username, String password) {

    }

    @Override
    public void showVerify() {
        // Called when the device has no saved verification record and a new code has been
        // requested.
        view.hideProgress();
        view.showVerifyFragment();
    }

    @Override
    public void onTokenSuccess(TokenResponse response) {
        view.hideProgress();
        view.showHomeActivity();
    }

    @Override
    public void onTokenFailed(String reason) {
        view.hideProgress();
        view.showErrorMsg("Error", reason);
    }

    @Override
    public void onDestroy() {

    }
}
