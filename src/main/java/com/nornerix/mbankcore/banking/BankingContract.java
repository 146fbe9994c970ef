/*
 * Pairs the banking screen's view, which builds the account tabs, with a presenter that loads the
 * accounts first.
 */
package com.nornerix.mbankcore.banking;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;

public interface BankingContract {

    interface View extends BaseView<Presenter> {
        void setUpAccounts();
    }

    interface Presenter extends BasePresenter {

        void getAccounts();
    }
}
