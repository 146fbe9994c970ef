/*
 * Declares the two-way contract between the splash screen and its presenter: the presenter runs
 * the ping, preparation and update check, and the view shows dialogs or navigates.
 */
package com.nornerix.mbankcore.splash;

import android.content.Context;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;

public interface SplashContract {
    interface View extends BaseView<Presenter> {
        void finishedPrep();

        void showSmsMode();

        void showUpdateDialog();

        void showMinorUpdateDialog();

        void checkForUpdate();
    }

    interface Presenter extends BasePresenter {
        void ping();

        void doInitialPrep();

        void checkForUpdate(Context context);
    }
}
