/*
 * Each request shows progress on the view and then calls the matching BeneficiaryModel method. A
 * new SaveCallback is passed with each call and holds the success text for that action. Every
 * model outcome goes back through that callback, which hides progress before it reports.
 */
package com.nornerix.mbankcore.settings.beneficiary.addBeneficiary;

import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.settings.beneficiary.BeneficiaryModel;

import java.util.ArrayList;

/**
 * Sends a new or edited beneficiary to the shared beneficiary model.
 */
public class AddBeneficiaryPresenter implements AddBeneficiaryContract.Presenter {
    private final AddBeneficiaryContract.View view;
    private final BeneficiaryModel model;

    public AddBeneficiaryPresenter(AddBeneficiaryContract.View view, DaoSession daoSession) {
        this.view = view;
        // The view's presenter field is set before this constructor returns, so the calls that
        // follow creation in onCreate can use it.
        this.view.setPresenter(this);
        this.model = new BeneficiaryModel(daoSession);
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
    public void onDestroy() {

    }

    @Override
    public void addBeneficiary(BeneficiaryDetail beneficiaryDetail) {
        // Progress is shown before the model call, and each of the three SaveCallback outcomes
        // dismisses it.
        view.showProgress("Please wait", "Adding beneficiary...");
        model.addBeneficiary(beneficiaryDetail, new SaveCallback("The beneficiary has been added."));
    }

    @Override
    public void updateBeneficiary(BeneficiaryDetail beneficiaryDetail) {
        view.showProgress("Please wait", "Updating beneficiary...");
        model.updateBeneficiary(beneficiaryDetail, new SaveCallback("The beneficiary has been updated."));
    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    /**
     * One instance is made per request, so the add and update paths report different success
     * messages through the same three outcomes.
     */
    private class SaveCallback implements BeneficiaryModel.BeneficiaryCallback {
        private final String successMessage;

        SaveCallback(String successMessage) {
            this.successMessage = successMessage;
        }

        @Override
        public void onBeneficiariesFetched(ArrayList<BeneficiaryDetail> beneficiaries) {
            view.hideProgress();
            view.onBeneficiarySaved(successMessage, beneficiaries);
        }

        @Override
        public void onBeneficiariesFailed(String errorMessage) {
            view.hideProgress();
            view.showErrorMsg("Error", errorMessage);
        }

        @Override
        public void onAccessTokenExpired(boolean expired) {
            view.hideProgress();
            view.accessTokenFailed(expired);
        }
    }
}
