/*
 * Pairs the load-to-wallet screen with its presenter. The View gathers and validates input and
 * shows accounts, charges, info HTML and outcomes, while the Presenter fetches that data and
 * submits the load.
 */
package com.nornerix.mbankcore.loadWallet.loadtoesewa;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.LoadDetails;

import java.util.ArrayList;

public interface LoadToEsewaContract {

    interface Presenter extends BasePresenter{

        boolean validate();

        void getAccount();

        /**
         * The activity passes the wallet id and the literal WALLET as framework.
         */
        void getServiceCharge(String amount, String id, String framework);

        /**
         * account is the selected account's display text. id is null when the screen was opened
         * without extras.
         */
        void proceedload(String customername, String walletid, String account, Integer id, String amount, String mPin);

        void getServiceInfo(String id, String walletType);


    }

    interface View extends BaseView<Presenter>{

        boolean validate();
        void setUpAccounts(ArrayList<AccountDetail> accountsDetails);
        void setSuccess(LoadDetails loadDetail);

        void setServiceCharge(double charge);

        void onfetchedFailed(String response);


        void setServiceChargedFaied(String response);

        void onServiceInfoFetched(String info);
    }
}
