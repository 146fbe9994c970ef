/*
 * Defines the contracts for this screen: the presenter hands validation back to the view and
 * starts verification, and the view receives the success response or the error text.
 */
package com.nornerix.mbankcore.login.signUp.pinsetup.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.login.signUp.model.SignUpParam;
import com.nornerix.mbankcore.login.signUp.pinsetup.model.PinSetUpResponse;

public interface PinSetUpInterface {

    interface View extends BaseView<Presenter> {
        boolean isValid();
        void onPinSetSuccess(PinSetUpResponse response);
        void onPinSetFailed(String error);
    }

    interface Presenter extends BasePresenter {
        boolean isValid();
        void verifyPin(String pin, SignUpParam param);
    }
}
