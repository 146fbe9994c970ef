/*
 * Holds the two halves of the Wlink top-up screen. The view takes account lists, package details
 * and outcomes, and checks its own input. The presenter fetches packages and accounts, sends the
 * top-up along with the server's response map, and flips the favourite flag. Presenter isValid
 * lets the presenter ask the view to validate before a request.
 */
package com.nornerix.mbankcore.topup.wlink;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.WlinkPackageDetail;

import java.util.ArrayList;
import java.util.HashMap;

public interface TopUpWlinkContract {

    interface View extends BaseView<Presenter> {

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void setUpPackages(WlinkPackageDetail wlinkPackageDetail);

        void showSuccess(String header, String message);

        boolean isValid();
    }

    interface Presenter extends BasePresenter {

        void getPackages(String wlinkName, String serialNumber);

        void topUpWlink(ServiceDetail serviceDetail, AccountDetail accountDetail, String wlinkName, String amount, String mpin, HashMap<String, String> response);

        void getAccounts();

        void setFavourite(ServiceDetail serviceDetail, boolean isChecked);

        boolean isValid();
    }
}
