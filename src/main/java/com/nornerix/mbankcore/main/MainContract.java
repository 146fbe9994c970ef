/*
 * Pairs the main screen's presenter requests with the view callbacks that answer them. Accounts,
 * balance, beneficiaries and services each have an on...Fetched method, and new notices are
 * reported through onNoticeRetrieved; MainActivity chains onAccountsFetched into getBalance.
 */
package com.nornerix.mbankcore.main;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.BalanceResponse;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.ServiceDetail;

import java.util.ArrayList;

public interface MainContract {
    interface Presenter extends BasePresenter {
        void getAccounts();

        /**
         * MainActivity passes the first account from onAccountsFetched and the MPIN stored in
         * shared preferences.
         */
        void getBalance(AccountDetail account, String pin);

        void getBeneficiaries();

        void getServices();

        public void syncViewedNotices();
    }

    interface View extends BaseView<Presenter> {
        void onBalanceFetched(BalanceResponse balance);

        void onServicesFetched(ArrayList<ServiceDetail> serviceDetails);

        void onAccountsFetched(ArrayList<AccountDetail> accountDetails);

        void onBeneficiariesFetched(ArrayList<BeneficiaryDetail> beneficiaryDetails);

        void onNoticeRetrieved();
    }
}
