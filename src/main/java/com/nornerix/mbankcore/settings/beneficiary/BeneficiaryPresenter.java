package com.nornerix.mbankcore.settings.beneficiary;

import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.DaoSession;

import java.util.ArrayList;

/**
 * Asks the model for the list or a deletion and hands the resulting list to the view.
 */
public class BeneficiaryPresenter implements BeneficiaryContract.Presenter {
    private final BeneficiaryContract.View view;
    private final BeneficiaryModel model;

    public BeneficiaryPresenter(BeneficiaryContract.View view, DaoSession daoSession) {
        this.view = view;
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

    /**
     * Runs while the page may not be in view yet (the pager builds the pages beside the current
     * one), so it shows no dialog: a failure is shown in place of the list.
     */
    @Override
    public void getBeneficiaries() {
        model.getBeneficiaries(new BeneficiaryModel.BeneficiaryCallback() {
            @Override
            public void onBeneficiariesFetched(ArrayList<BeneficiaryDetail> beneficiaries) {
                view.showBeneficiaries(beneficiaries);
            }

            @Override
            public void onBeneficiariesFailed(String errorMessage) {
                view.showListError(errorMessage);
            }

            @Override
            public void onAccessTokenExpired(boolean expired) {
                view.accessTokenFailed(expired);
            }
        });
    }

    @Override
    public void deleteBeneficiary(BeneficiaryDetail beneficiaryDetail) {
        view.showProgress("Please wait", "Deleting beneficiary...");
        model.deleteBeneficiary(beneficiaryDetail, new ViewCallback() {
            @Override
            public void onBeneficiariesFetched(ArrayList<BeneficiaryDetail> beneficiaries) {
                view.hideProgress();
                view.onBeneficiaryDeleted(beneficiaries);
            }
        });
    }

    private abstract class ViewCallback implements BeneficiaryModel.BeneficiaryCallback {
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
