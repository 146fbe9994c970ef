/*
 * Sequences the splash work: ping first, then bank branches, then the update check, with each
 * model callback choosing the next step or giving the view a final outcome. A separate chain runs
 * states, then cities, then banks, then branches, and a bank failure still continues to branches.
 * Branch success leads to the update check, while a branch or ping failure goes straight to
 * finishedPrep.
 */
package com.nornerix.mbankcore.splash;

import android.content.Context;

import com.nornerix.mbankcore.model.DaoSession;

public class SplashPresenter implements SplashContract.Presenter,
        SplashModel.GetStatesCallback,
        SplashModel.GetCitiesCallback,
        SplashModel.GetBanksCallback,
        SplashModel.GetBranchesCallback,
        SplashModel.PingCallback {
    private SplashContract.View view;
    private SplashModel model;

    public SplashPresenter(SplashContract.View view, DaoSession daoSession) {
        this.view = view;
        // Registers with the view before the model exists, so the view's presenter field is set
        // once this constructor returns.
        this.view.setPresenter(this);
        model = new SplashModel(daoSession);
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
    public void ping() {
        model.ping(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void doInitialPrep() {
        //prepare branches
        model.getBankBranches(this);
    }

    @Override
    public void checkForUpdate(Context context) {
        // Every update outcome first hides the progress dialog; only upToDate moves on to
        // navigation.
        model.checkForUpdate(context, new SplashModel.UpdateCallback() {
            @Override
            public void requiresMajorUpdate() {
                view.hideProgress();
                view.showUpdateDialog();
            }

            @Override
            public void requiresMinorUpdate() {
                view.hideProgress();
                view.showMinorUpdateDialog();
            }

            @Override
            public void upToDate() {
                view.hideProgress();
                view.finishedPrep();
            }
        });
    }

    @Override
    public void onStatesSuccess() {
        model.getCities(this);
    }

    @Override
    public void onStatesFailed(String error) {
        // A states or cities failure ends the splash through the view's error dialog, which
        // finishes the activity when dismissed.
        view.showErrorMsg("Error", error);
    }

    @Override
    public void onCitiesSuccess() {
        model.getBanks(this);
    }

    @Override
    public void onCitiesFailed(String error) {
        view.showErrorMsg("Error", error);
    }

    @Override
    public void onBanksSuccess() {
        model.getBankBranches(this);
    }

    @Override
    public void onBanksFailed(String error) {
        // A bank failure does not stop preparation; branches are still loaded.
        model.getBankBranches(this);
    }

    @Override
    public void onBranchesSuccess() {
        view.checkForUpdate();
    }

    @Override
    public void onBranchesFailed(String error) {
        // A branch failure skips the update check and navigates straight away.
        view.finishedPrep();
    }

    @Override
    public void onPingSuccess() {
        doInitialPrep();
    }

    @Override
    public void onPingFailed() {
        view.finishedPrep();
    }

    @Override
    public void showSmsMode() {
        view.showSmsMode();
    }
}
