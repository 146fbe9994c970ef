/*
 * Defines the interfaces the data pack screen and its presenter use to talk to each other. The
 * presenter loads packages and accounts, sends payments and toggles favourites, and the view
 * receives each result through its setup and success methods.
 */
package com.nornerix.mbankcore.topup.datapack.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.topup.datapack.pojo.DataPackPackageDetails;

import java.util.ArrayList;
import java.util.HashMap;

public interface DataPackContract {
    interface View extends BaseView<Presenter> {

        /**
         * Receives the package details that a getPackages request returned.
         */
        void setUpPackages(DataPackPackageDetails packages);

        void setUpAccounts(ArrayList<AccountDetail> accounts);

        boolean isValid();

        void showSuccess(String title, String message);
    }

    interface Presenter extends BasePresenter {

        void getPackages(String packageType);

        /**
         * The phone number, amount, mPin and parameters map are forwarded to the payment request
         * unchanged.
         */
        void dataPackPay(ServiceDetail serviceDetail, AccountDetail accountDetail, String phoneNumber, String amount, String mPin,HashMap<String,String> parameters);

        void getAccounts();

        /**
         * DataPackPresenter answers this by asking the view's isValid.
         */
        boolean isValid();

        void setFavourite(ServiceDetail serviceDetail,boolean isFavourite);
    }
}
