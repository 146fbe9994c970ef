package com.nornerix.mbankcore.loadFund.banklist.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.loadFund.banklist.model.Datum;

import java.util.ArrayList;

/**
 * Contract of a bank-list screen: the view shows the fetched banks, the presenter fetches them by
 * type, and the interactor reports back through BankFetchCallBack.
 */
public interface BankListContract {

    interface View extends BaseView<Presenter> {
        void onBankListFetched(ArrayList<Datum> bankList);

        void onBankListFetchedFailed(String message);
    }

    interface Presenter extends BasePresenter {
        void getetBank(String type);
    }

    interface BankFetchCallBack {
        void onBankListFetched(ArrayList<Datum> bankList);

        void onBankListFetchedFailed(String message);

        void onTokenExpired(boolean expired);
    }
}
