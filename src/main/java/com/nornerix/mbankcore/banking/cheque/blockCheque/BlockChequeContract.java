/*
 * Defines the cheque-blocking screen's roles: the presenter checks input through the view and
 * starts a block with account number, cheque number and PIN, and the view can show success.
 */
package com.nornerix.mbankcore.banking.cheque.blockCheque;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;

public interface BlockChequeContract {

    interface View extends BaseView<Presenter> {

        boolean isValid();

        void showSuccessMsg(String message);
    }

    interface Presenter extends BasePresenter {

        boolean isValid();

        void blockCheque(String selectedAccount, String chequeNumber, String mPin);
    }
}
