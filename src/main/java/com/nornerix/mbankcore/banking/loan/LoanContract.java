/*
 * Declares the view and presenter pair for the loan screen: the presenter loads accounts and
 * requests a balance for a chosen account and PIN, and the view lists accounts, toggles its
 * inputs, validates them and shows the response.
 */
package com.nornerix.mbankcore.banking.loan;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.BalanceResponse;

import java.util.ArrayList;

public interface LoanContract {

    interface View extends BaseView<LoanContract.Presenter> {
        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void enableViews(boolean enable);

        boolean isValid();

        void showSuccess(BalanceResponse balanceResponse);
    }

    interface Presenter extends BasePresenter {
        void getAccounts();

        void enableViews(boolean enable);

        void getBalance(AccountDetail selectedAccount, String pin);

        boolean isValid();
    }
}
