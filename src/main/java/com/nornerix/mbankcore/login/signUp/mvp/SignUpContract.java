/*
 * Pairs the sign-up screen with its presenter in an MVP split: the presenter starts the request
 * through getSignUp and reports back through the view's two success callbacks, one for each OTP
 * outcome.
 */
package com.nornerix.mbankcore.login.signUp.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.login.signUp.model.SignUpDetailsResponse;
import com.nornerix.mbankcore.login.signUp.model.SignUpParam;

public interface SignUpContract {
    interface View extends BaseView<Presenter> {
        boolean isValid();

        void onSuccessSignUpOtpSent(SignUpDetailsResponse response);

        void onSuccessSignUpOtpNotSent(SignUpDetailsResponse response);

    }

    interface Presenter extends BasePresenter {
        void getSignUp(SignUpParam param);

        boolean isValid();


    }
}
