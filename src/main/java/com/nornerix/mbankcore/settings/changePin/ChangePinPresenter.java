/*
 * One object acts as both the contract's presenter and the model's callback, so model results
 * arrive here directly. Every callback hides the progress that changePin showed before it updates
 * the view.
 */
package com.nornerix.mbankcore.settings.changePin;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

/**
 * Sends the view's PINs to the model and maps its callbacks to view updates.
 */
public class ChangePinPresenter implements ChangePinContract.Presenter, ChangePinModel.ChangePinCallback {
    private final ChangePinContract.View view;
    private final ChangePinModel model;

    public ChangePinPresenter(ChangePinContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.view = view;
        // The view is given this presenter before the model exists, so the fragment can use it as
        // soon as the constructor returns.
        this.view.setPresenter(this);
        this.model = new ChangePinModel(daoSession, tmkSharedPreferences);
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
    public void onDestroy() {

    }

    @Override
    public void changePin(String oldPin, String newPin, String rePin) {
        // Progress is shown before the request starts, and each callback below dismisses it.
        view.showProgress("Please wait", "Changing mPIN...");
        model.changePin(oldPin, newPin, rePin, this);
    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void onPinChanged(String message) {
        // On success the progress closes and the inputs are cleared first, and only then does the
        // dialog open.
        view.hideProgress();
        view.clearFields();
        view.onPinChanged(message);
    }

    @Override
    public void onChangePinFailed(String errorMessage) {
        view.hideProgress();
        view.showErrorMsg("Error", errorMessage);
    }

    @Override
    public void onAccessTokenExpired(boolean expired) {
        // The flag passes straight to the view, which acts only when it is true.
        view.hideProgress();
        view.accessTokenFailed(expired);
    }
}
