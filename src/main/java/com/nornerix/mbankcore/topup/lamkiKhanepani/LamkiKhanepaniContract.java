/*
 * Declares the two sides of the water-bill top-up screen. The presenter loads the counters and the
 * accounts, looks up a bill by customer code, and pays it. The view receives those lists and shows
 * the results. Both sides expose isValid, so the presenter can have the view check its inputs
 * before each request.
 */
package com.nornerix.mbankcore.topup.lamkiKhanepani;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.lamikiKhanepani.LamkiKhanePaniBill;
import com.nornerix.mbankcore.model.lamikiKhanepani.LamkiKhanepaniCounterDetail;

import java.util.ArrayList;
import java.util.List;

public interface LamkiKhanepaniContract {

    interface Presenter extends BasePresenter {
        void getKhanePaniCounters();

        void getKhanePaniBill(String customerCode);

        /**
         * The counter code and the account number come from the view's selections. The amount is
         * already a parsed number by the time it gets here.
         */
        void payKhanePaniBill(double amount, String customerCode, String officeCode, String accountNumber, String mPin);

        boolean isValid();

        void getAccounts();

        void setFavourite(ServiceDetail serviceDetail, boolean isFavourite);
    }

    interface View extends BaseView<Presenter> {
        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void setUpKhanePaniBill(List<LamkiKhanePaniBill> lamkiKhanePaniBills);

        void setUpKhanePaniCounter(List<LamkiKhanepaniCounterDetail> counterDetails);

        void showSuccess(String successMsg);

        boolean isValid();

    }
}
