/*
 * Connects the lock screen view to LockScreenModel and registers itself on the view in its
 * constructor. While a token is requested it shows progress, then either dismisses the lock screen
 * or shows the model's message. Calls such as initViews are forwarded straight to the view.
 */
package com.nornerix.mbankcore.lockScreen;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

public class LockScreenPresenter implements LockScreenContract.Presenter, LockScreenModel.NoticeCallBack {
    private LockScreenModel lockScreenModel;

    private LockScreenContract.View lockScreenView;

    public LockScreenPresenter(LockScreenContract.View view, DaoSession daoSession, TmkSharedPreferences preferences) {
        this.lockScreenView = view;
        this.lockScreenView.setPresenter(this);
        lockScreenModel = new LockScreenModel(daoSession, preferences);
    }

    @Override
    public void initToolbar() {
        lockScreenView.initToolbar();
    }

    @Override
    public void initViews() {
        lockScreenView.initViews();
    }

    @Override
    public void getToken(String username) {
        // Progress is shown before the model call because the model may fail synchronously when
        // offline. Each callback path hides it again.
        lockScreenView.showProgress("Please wait", "Verifying login...");
        lockScreenModel.getToken(username, new LockScreenModel.TokenCallback() {
            @Override
            public void onTokenSuccess(TokenResponse tokenResponse) {
                lockScreenView.hideProgress();
                lockScreenView.dismissLockScreen();
            }

            @Override
            public void onTokenFailed(String msg) {
                lockScreenView.hideProgress();
                lockScreenView.showErrorMsg("Error", msg);
            }
        });
    }

    @Override
    public boolean isValid() {
        return lockScreenView.isValid();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onNoticeRetrieved() {
        // Both notice outcomes end the same way: progress is hidden and the lock screen is
        // dismissed, so a failed notice fetch still unlocks.
        lockScreenView.hideProgress();
        lockScreenView.dismissLockScreen();
    }

    @Override
    public void onNoticeRetrieveFailed(String msg) {
        lockScreenView.hideProgress();
        lockScreenView.dismissLockScreen();
    }
}
