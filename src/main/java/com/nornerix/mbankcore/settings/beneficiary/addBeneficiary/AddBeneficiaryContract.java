/*
 * Splits the screen's work between two roles. The presenter takes add and update requests and
 * answers isValid by asking the view. The view adds form validation and the saved callback on top
 * of BaseView's shared progress, error and presenter members.
 */
package com.nornerix.mbankcore.settings.beneficiary.addBeneficiary;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.BeneficiaryDetail;

import java.util.ArrayList;

/**
 * Pairs the add/edit beneficiary screen with its presenter.
 */
public interface AddBeneficiaryContract {

    interface Presenter extends BasePresenter {
        void addBeneficiary(BeneficiaryDetail beneficiaryDetail);

        void updateBeneficiary(BeneficiaryDetail beneficiaryDetail);

        boolean isValid();
    }

    interface View extends BaseView<Presenter> {
        boolean isValid();

        /**
         * The customer's whole list after the change.
         */
        void onBeneficiarySaved(String message, ArrayList<BeneficiaryDetail> beneficiaries);
    }
}
