/*
 * Declares how the Hetauda Khanepani bill screen and its presenter cooperate. The presenter
 * fetches accounts, fetches a bill by account number and user name, validates through the view and
 * toggles favourites, and the view receives accounts and bill details through its setup methods.
 */
package com.nornerix.mbankcore.topup.hetaudaKhanepani;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaKhanepaniDetails;

import java.util.ArrayList;

public interface HetaudaKhanepaniContract {

    interface View extends BaseView<HetaudaKhanepaniContract.Presenter>
    {
        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void setUpBill(HetaudaKhanepaniDetails hetaudaKhanepaniDetails);

        boolean validate();
    }

    interface Presenter extends BasePresenter
    {
        void getAccount();

        void getBill(String accountNumber,String userName);

        boolean validate();

        void setFavourite(ServiceDetail serviceDetail, boolean isFavourite);
    }
}
