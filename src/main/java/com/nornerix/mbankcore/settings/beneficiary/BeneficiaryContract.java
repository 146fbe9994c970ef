package com.nornerix.mbankcore.settings.beneficiary;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.BeneficiaryDetail;

import java.util.ArrayList;

/**
 * Pairs the beneficiary list page with its presenter.
 */
public interface BeneficiaryContract {

    interface Presenter extends BasePresenter {
        void getBeneficiaries();

        void deleteBeneficiary(BeneficiaryDetail beneficiaryDetail);
    }

    interface View extends BaseView<Presenter> {
        void showBeneficiaries(ArrayList<BeneficiaryDetail> beneficiaries);

        void onBeneficiaryDeleted(ArrayList<BeneficiaryDetail> beneficiaries);

        /**
         * The list could not be loaded; the message takes the list's place.
         */
        void showListError(String message);
    }
}
