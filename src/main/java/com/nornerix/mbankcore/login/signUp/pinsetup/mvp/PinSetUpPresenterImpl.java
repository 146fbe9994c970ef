/*
 * Links the activity and the interactor. verifyPin shows progress and starts the request with this
 * presenter as the callback. Each callback hides progress before forwarding, so the dialog closes
 * on success and on failure alike.
 */
package com.nornerix.mbankcore.login.signUp.pinsetup.mvp;

import com.nornerix.mbankcore.login.signUp.model.SignUpParam;
import com.nornerix.mbankcore.login.signUp.pinsetup.model.PinSetUpResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

public class PinSetUpPresenterImpl implements PinSetUpInterface.Presenter,PinSetUpInetractor.PinSetCallBack {

    DaoSession daoSession;
    TmkSharedPreferences preferences;
    PinSetUpInterface.View view;
    PinSetUpInetractor pinSetUpInetractor;

    public PinSetUpPresenterImpl(DaoSession daoSession, TmkSharedPreferences preferences, PinSetUpInterface.View view) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        this.view = view;
        this.pinSetUpInetractor = new PinSetUpInetractor(this.daoSession, this.preferences);
        // Called last, after the interactor exists, so the view never holds a presenter that
        // cannot yet send requests.
        this.view.setPresenter(this);
    }

    @Override
    public boolean isValid() {
        // Validation stays in the view because it reads the input fields and shows the error
        // messages there.
        return view.isValid();
    }

    @Override
    public void verifyPin(String pin, SignUpParam param) {
        view.showProgress("Verifying","Please wait...");
        this.pinSetUpInetractor.setPin(pin,param,this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPinSetSuccess(PinSetUpResponse response) {
        view.hideProgress();
        view.onPinSetSuccess(response);
    }

    @Override
    public void onPinSetFailed(String message) {
        view.hideProgress();
        view.onPinSetFailed(message);
    }
}
