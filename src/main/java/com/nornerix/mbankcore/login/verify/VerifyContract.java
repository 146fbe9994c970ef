/*
 * Links the verification screens and their presenter. The Presenter offers verify and resend calls
 * for both the login OTP and the registration OTP, and the View receives progress, result and
 * resend callbacks. Both fragments here implement View, and each uses only one verify and resend
 * pair.
 */
package com.nornerix.mbankcore.login.verify;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.login.signUp.model.SignUpParam;

public interface VerifyContract {

    interface Presenter extends BasePresenter {

        void verifyAccount(String mOtp);

        void resendVerificationCode(String username);

        boolean isValid();

        void resendRegistrationVerificationCode(SignUpParam param);

        void verifyRegistrationRequest(String mOtp, SignUpParam param);
    }

    interface View extends BaseView<VerifyContract.Presenter> {
        boolean isValid();

        void showResendSuccess();

        void startMainActivity();

        void onRegistrationOtpVerificationSuccess();

        void onRegistrationOtpVerificationFailed(String message);
    }
}
