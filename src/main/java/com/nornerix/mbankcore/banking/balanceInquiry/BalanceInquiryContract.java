/*
 * Pairs the balance inquiry screen with its presenter; both declare isValid, and the view's
 * version checks the fields it owns.
 */
package com.nornerix.mbankcore.banking.balanceInquiry;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.BalanceResponse;

import java.util.ArrayList;

public interface BalanceInquiryContract {
    interface View extends BaseView<BalanceInquiryContract.Presenter> {

        void setUpAccounts(ArrayList<AccountDetail> accounts);

        void updateBalance(BalanceResponse response);

        boolean isValid();
    }

    interface Presenter extends BasePresenter {
        void getAccounts();

        /**
         * Takes the chosen account and the PIN as typed.
         */
        void getBalance(AccountDetail selected, String pin);

        boolean isValid();
    }
}
