/*
 * Pairs the lock screen presenter and view. The presenter answers validation by asking the view,
 * and a successful token request dismisses the screen.
 */
package com.nornerix.mbankcore.lockScreen;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;

public interface LockScreenContract  {
    interface Presenter extends BasePresenter{
        void getToken(String username);
        boolean  isValid();
    }

    interface View extends BaseView<Presenter>{
        void dismissLockScreen();
        boolean isValid();
    }
}
