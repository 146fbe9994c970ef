package com.nornerix.mbankcore.topup.khanePani;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.khanePani.KhanePaniBill;
import com.nornerix.mbankcore.model.khanePani.KhanePaniCounter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs the month-based khane pani bill screen with its presenter. The presenter loads counters,
 * the bill of one month and the accounts, and the view renders what comes back.
 */
public interface KhanePaniContract {

    interface Presenter extends BasePresenter {
        boolean isValid();

        void getKhanePaniCounters();

        /**
         * month is 1-based (Baisakh = 1); officeCode is the chosen counter's value.
         */
        void getKhanePaniBill(String customerCode, String officeCode, int month);

        void getAccounts();

        void setFavourite(ServiceDetail serviceDetail, boolean isFavourite);

        void payKhanePaniBill(double amount, String customerCode, String officeCode, String accountNumber, String pin);
    }

    interface View extends BaseView<Presenter> {
        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void setUpKhanePaniCounter(List<KhanePaniCounter> khanePaniCounters);

        void setUpKhanePaniBill(KhanePaniBill khanePaniBill);

        void showSuccess(String successMessage);

        /**
         * Checks only the fields the current stage needs and marks each failing field on screen.
         */
        boolean isValid();
    }
}
