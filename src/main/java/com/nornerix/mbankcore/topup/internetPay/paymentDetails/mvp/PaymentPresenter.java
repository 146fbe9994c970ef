/*
 * Drives the internet bill screens through two paths. A package look-up, with or without a
 * customer id, fills the view with InternetPackageDetails, and a payment, with or without a
 * customer id, shows its success message under a fixed title. Favourites go through PaymentModel,
 * while the account list comes from TopUpModel. PaymentModel failures appear under the title
 * sorry!, account and favourite failures under Error, and any expired-token report goes to
 * accessTokenFailed.
 */
package com.nornerix.mbankcore.topup.internetPay.paymentDetails.mvp;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpModel;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.InternetPackageDetails;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Presenter of the internet bill screens. Each request shows a progress dialog first and hides it
 * in every callback branch. Arguments go to PaymentModel by position, whatever the parameter
 * names say.
 */
public class PaymentPresenter implements PaymentContract.Presenter {
    private PaymentContract.View view;
    /**
     * Serves packages, payments and favourites for this screen.
     */
    private PaymentModel model;
    private TopUpModel topUpModel;

    public PaymentPresenter(PaymentContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.view = view;
        // The presenter registers itself with the view during construction, before the models
        // exist.
        this.view.setPresenter(this);
        model = new PaymentModel(daoSession, tmkSharedPreferences, context);
        // TopUpModel supplies the account list, since PaymentModel has no account lookup.
        topUpModel = new TopUpModel(daoSession, tmkSharedPreferences, context);
    }

    @Override
    public void getPackages(String username, String serviceIdentifier) {
        view.showProgress("Please wait", "Fetching packages...");
        model.getPaymentPackages(username, serviceIdentifier, new PaymentModel.InternetPackageCallback() {
            @Override
            public void onPackagesReceived(InternetPackageDetails internetPackageDetails) {
                view.hideProgress();
                view.setUpPackages(internetPackageDetails);
            }

            @Override
            public void onPackagesFailed(String message) {
                view.hideProgress();
                // setUpPackages is not called on failure, so the view gets no new package list.
                view.showErrorMsg("sorry!", message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        });
    }

    @Override
    public void getPackages1(String username, String serviceIdentifier, String customerId) {
        view.showProgress("Please wait", "Fetching packages...");
        model.getPackages1(username, serviceIdentifier, customerId, new PaymentModel.InternetPackageCallback1() {
            @Override
            public void onPackagesReceived(InternetPackageDetails internetPackageDetails) {
                view.hideProgress();
                view.setUpPackages(internetPackageDetails);
            }

            @Override
            public void onPackagesFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("sorry!", message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        });
    }

    @Override
    public void internetPay(ServiceDetail serviceDetail, AccountDetail accountDetail, String username, String amount,
                            String pin, HashMap<String, String> stringHashMap) {
        view.showProgress("Please wait", "Performing request...");
        model.payInternet(serviceDetail, accountDetail, username, amount, pin, stringHashMap, new PaymentModel.InternetPayCallback() {
            @Override
            public void onInternetPaySuccess(String message) {
                view.hideProgress();
                // Both pay variants use the title Top up success, with the server message as the
                // body.
                view.showSuccess("Top up success", message);
            }

            @Override
            public void onInternetPayFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("sorry!", message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        });
    }

    @Override
    public void internetPay1(ServiceDetail serviceDetail, AccountDetail accountDetail, String username, String customerId,
                             String amount, String pin, HashMap<String, String> extraDetails) {
        view.showProgress("Please wait", "Performing request...");
        model.payInternet1(serviceDetail, accountDetail, username, customerId, amount, pin, extraDetails, new PaymentModel.InternetPayCallback1() {
            @Override
            public void onInternetPaySuccess(String message) {
                view.hideProgress();
                view.showSuccess("Top up success", message);
            }

            @Override
            public void onInternetPayFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("sorry!", message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        });
    }

    @Override
    public void getAccounts() {
        // Opens no progress dialog. Success hands the accounts to setUpAccounts, and failure shows
        // the message under Error.
        topUpModel.getAccounts(new TopUpModel.AccountsCallback() {
            @Override
            public void accountsSuccess(ArrayList<AccountDetail> accountDetails) {
                view.setUpAccounts(accountDetails);
            }

            @Override
            public void accountsFailed(String message) {
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        });
    }

    @Override
    public void setFavourite(ServiceDetail serviceDetail, boolean isFavourite) {
        view.showProgress("Please wait", "Updating favourites...");
        // Favourites are updated through PaymentModel here. On success the returned message is
        // dropped and only the dialog closes.
        model.setFavourite(serviceDetail, isFavourite, new PaymentModel.FavouriteCallback() {
            @Override
            public void onFavourite(String message) {
                view.hideProgress();
            }

            @Override
            public void onFavouriteFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }
        });
    }

    @Override
    public boolean isValid() {
        // Validation lives in the view; the presenter only forwards the answer.
        return view.isValid();
    }

    @Override
    public void initViews() {
        view.initViews();
    }

    @Override
    public void initToolbar() {
        view.initToolbar();
    }

    @Override
    public void onDestroy() {

    }
}
