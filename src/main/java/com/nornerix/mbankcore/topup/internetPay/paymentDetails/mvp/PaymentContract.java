/*
 * Declares what a payment screen asks for: packages, accounts, payment and favourites. It also
 * declares the callbacks through which package details, the account list and the success result
 * come back to the view. Both sides expose isValid.
 */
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
 * carry an extra customer id alongside the username.
 */
public interface PaymentContract {
    interface Presenter extends BasePresenter {
        boolean isValid();

        void getPackages(String username, String serviceIdentifier);
        /**
         * Takes the customer id as a third argument, matching the parameters of
         * PaymentModel.getPackages1.
         */
        void getPackages1(String username,String serviceIdentifier, String customerId);

        void getAccounts();

        void internetPay(ServiceDetail serviceDetail, AccountDetail accountDetail, String username, String amount, String pin, HashMap<String, String> stringHashMap);

        void internetPay1(ServiceDetail serviceDetail, AccountDetail accountDetail,String username, String customerId, String amount, String pin,  HashMap<String, String> extraDetails);

        void setFavourite(ServiceDetail favouriteTopup, boolean isFavourite);
    }

    interface View extends BaseView<Presenter> {
        boolean isValid();

        void setUpPackages(InternetPackageDetails internetPackageDetails);

        void setUpAccounts(ArrayList<AccountDetail> accounts);

        void showSuccess(String ID, String store);

    }
}
