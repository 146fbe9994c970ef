package com.nornerix.mbankcore.settings.changePin;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;

/**
 * Pairs the change-PIN page with its presenter.
 */
public interface ChangePinContract {

    interface Presenter extends BasePresenter {
        /**
         * The three values go to the server as entered (old, new, and the new one again).
         */
        void changePin(String oldPin, String newPin, String rePin);

        boolean isValid();
    }

    interface View extends BaseView<Presenter> {

        boolean isValid();

        void onPinChanged(String message);
    }
}
