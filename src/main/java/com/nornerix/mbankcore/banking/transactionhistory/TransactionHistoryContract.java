/*
 * Declares both sides of the transaction history screen. The View is implemented by an activity
 * and by a fragment. The Presenter validates through the view and starts getTransaction with the
 * entered mPIN.
 */
package com.nornerix.mbankcore.banking.transactionhistory;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.MiniTransactionListHistory;

public interface TransactionHistoryContract {
    interface View extends BaseView<Presenter> {
        void showTransactionList(MiniTransactionListHistory miniTransactionListHistory);

        boolean isFormValid();

        void showSuccessSms(String accountNum);
    }

    interface Presenter extends BasePresenter {
        boolean isFormValid();
        void getTransaction(String mPin);
    }
}
