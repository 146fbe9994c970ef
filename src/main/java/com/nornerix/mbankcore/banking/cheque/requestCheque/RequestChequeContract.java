/*
 * Declares the request-cheque screen's contract: the presenter sends a request for a number of
 * cheque leaves and hands validation to the view, which checks the input and shows the result.
 */
package com.nornerix.mbankcore.banking.cheque.requestCheque;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;

public interface RequestChequeContract {

    interface Presenter extends BasePresenter {
        void requestCheque(String accountNumber, String chequeLeaves, String Pin);

        boolean isValid();
    }

    interface View extends BaseView<Presenter> {

        boolean isValid();

        void showSuccessMsg(String message);
    }

}
