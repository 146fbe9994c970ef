package com.nornerix.mbankcore.topup.internetPay.paymentDetails.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.InternetPackageDetails;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pairs the payment screen view with its presenter. The "1" variants of package lookup and payment
 * carry an extra customer id or number alongside the account number.
 */
public interface PaymentContract {
    interface Presenter extends BasePresenter {
        boolean isValid();

        void getPackages(String accountNumber, String hashId);
        void getPackages1(String accountNumber,String number, String hashId);

        void getAccounts();

        void internetPay(ServiceDetail serviceDetail, AccountDetail accountDetail, String productId, String description, String amount, HashMap<String, String> stringHashMap);

        void internetPay1(ServiceDetail serviceDetail, AccountDetail accountDetail,String customerId, String productId, String description, String amount,  HashMap<String, String> extraDetails);

        void setFavourite(ServiceDetail favouriteTopup, boolean isFavourite);
    }

    /**
     * setUpPackages receives the parsed package lookup, and setUpAccounts receives the accounts
     * offered for selection.
     */
    interface View extends BaseView<Presenter> {
        boolean isValid();

        void setUpPackages(InternetPackageDetails internetPackageDetails);

        void setUpAccounts(ArrayList<AccountDetail> accounts);

        void showSuccess(String ID, String store);

    }
}
