/*
 * Declares the two sides of the top-up screen. The presenter loads accounts, asks the view to
 * validate, and submits either a plain top-up or a customer-id payment. The view shows the
 * accounts, the results and the cashback. Both sides extend the shared base contracts.
 */
package com.nornerix.mbankcore.topup;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.ServiceDetail;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter.
 */

public interface TopUpContract {

    interface View extends BaseView<Presenter> {

        void setUpAccounts(ArrayList<AccountDetail> accountDetail);

        boolean validate();

        void showSuccessMsg(String msg);

        void setUpCashBack(Integer integer);
    }

    interface Presenter extends BasePresenter {

        void getAccounts();

        void topUp(final ServiceDetail serviceDetail, final AccountDetail accountDetail, final String number,
                   final String amount, final String pin);

        /**
         * The fragment passes the customer-id field's text as customerId and the phone field's
         * text as value.
         */
        void subisuPay(final ServiceDetail serviceDetail, final AccountDetail accountDetail, final String customerId,
                       final String value, final String amount, final String pin);

        boolean validate();

        void getCashBack(String uniqueIdentifier, Long amount);

        void setFavourite(ServiceDetail serviceDetail, boolean favourite);
    }
}
