/*
 * Defines the confirmation screen's model-view-presenter contract. The view validates input, shows
 * accounts and reports payment success. The presenter loads accounts, validates through the view
 * and submits the payment.
 */
package com.nornerix.mbankcore.topup.hetaudaKhanepani.confirmation;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.topup.hetaudaKhanepani.hetaudaKhanepaniBill.HetaudaKhanepaniPaymentData;

import java.util.ArrayList;

public interface HetaudaKhanepaniConformationContract {
    interface View extends BaseView<Presenter>{

        boolean validate();

        void setUpAccounts(ArrayList<AccountDetail> details);

        void onPaymentSuccess(String message);
    }

    interface  Presenter extends  BasePresenter{
        boolean validate();

        void getAccount();

        /**
         * The activity passes the unique identifier as bookmonth and the account number as
         * deposit.
         */
        void payBill(String consumerno,
                     String cusmobno,
                     HetaudaKhanepaniPaymentData paymentData,
                     String bookmonth,
                     String deposit,
                     String mPin);
    }
}
