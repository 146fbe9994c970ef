/*
 * MVP contract for the TV payment screen. The presenter loads packages and accounts, pays a bill
 * and toggles a favourite. It then pushes results into the view through setUpPackages,
 * setUpAccounts and showSuccess, plus the base view's progress and error methods.
 */
package com.nornerix.mbankcore.topup.tvPayment.paymentDetails.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.topup.tvPayment.paymentDetails.TvPackageDetails;

import java.util.ArrayList;
import java.util.HashMap;

public interface TvPaymentContract {

    interface View extends BaseView<Presenter> {
        void setUpPackages(TvPackageDetails details);

        @Override
        void initViews();

        void setUpAccounts(ArrayList<AccountDetail> fundedList);

        void showSuccess(String title, String msg);

        boolean isValid();
    }

    interface Presenter extends BasePresenter {
        void getPackages(String username,String serviceIdentifier);

        /**
         * Same as getPackages but also sends a customer id, and both variants report back through
         * setUpPackages.
         */
        void getPackages1(String username,String serviceIdentifier,String customerId);

        void internetPay(ServiceDetail internetDetail, AccountDetail selectedAccount, String username, String amount, String pin,  HashMap<String, String> loginValues);

        /**
         * Variant of internetPay that also sends a customer id; success and failure reach the view
         * the same way.
         */
        void internetPay1(ServiceDetail internetDetail, AccountDetail selectedAccount, String username, String customerId,String amount, String pin,  HashMap<String, String> loginValues);

        void getAccounts();

        void setFavourite(ServiceDetail internetDetail, boolean isFavourite);

        boolean isValid();
    }
}
