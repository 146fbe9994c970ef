/*
 * Declares the login screen contract: presenter actions for validation, token requests, the SMS
 * short code and account or credential checks, and view methods for validating input and
 * navigating either to home or to verification.
 */
package com.nornerix.mbankcore.login.loginFragment;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;

public interface LoginContract {
    interface Presenter extends BasePresenter {
        boolean isValid();
        void getToken(String username, String password);
        void getSmsShortCode();
        void validateAccount(String accountNo);

        void validateCredentials(String username, String mpin);
    }

    interface View extends BaseView<Presenter> {
        boolean isValid();
        void showHomeActivity();

        void showVerifyFragment();
    }
}
