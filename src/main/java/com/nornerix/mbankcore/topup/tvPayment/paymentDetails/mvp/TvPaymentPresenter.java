/*
 * Connects the TV payment view to TvPaymentModel and TopUpModel. Package, payment and favourite
 * actions show a progress dialog, call a model method with an anonymous callback, and hide the
 * dialog in every callback. Each result then goes to setUpPackages, showSuccess, showErrorMsg or
 * accessTokenFailed. The presenter keeps no state beyond the view and the two models, and hands
 * validation and view setup back to the view.
 */
package com.nornerix.mbankcore.topup.tvPayment.paymentDetails.mvp;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpModel;
import com.nornerix.mbankcore.topup.tvPayment.paymentDetails.TvPackageDetails;

import java.util.ArrayList;
import java.util.HashMap;

public class TvPaymentPresenter implements TvPaymentContract.Presenter {
    private TvPaymentContract.View view;
    private TvPaymentModel model;
    private TopUpModel topUpModel;

    public TvPaymentPresenter(TvPaymentContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.view = view;
        // The view receives this presenter before either model exists, so calling presenter
        // actions from inside setPresenter would hit a null model.
        this.view.setPresenter(this);
        model = new TvPaymentModel(daoSession, tmkSharedPreferences, context);
        // TopUpModel serves only getAccounts; every other action goes through TvPaymentModel.
        topUpModel = new TopUpModel(daoSession, tmkSharedPreferences, context);
    }

    @Override
    public void getPackages(String username, String serviceIdentifier) {
        // Each of the three callbacks below calls hideProgress first, which closes this dialog
        // whatever the outcome.
        view.showProgress("Please wait", "Fetching packages...");
        model.getTvPayPackages(username, serviceIdentifier, new TvPaymentModel.InternetPackageCallback() {

            @Override
            public void onPackagesReceived(TvPackageDetails internetPackageDetails) {
                view.hideProgress();
                view.setUpPackages(internetPackageDetails);
            }

            @Override
            public void onPackagesFailed(String message) {
                view.hideProgress();
                // The model's text is shown as is; it can be the literal "error" or a null message
                // from a transport failure.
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
        // Handled exactly like getPackages; only the model call carries customerId.
        view.showProgress("Please wait", "Fetching packages...");
        model.getTvPayPackages1(username, serviceIdentifier,customerId, new TvPaymentModel.InternetPackageCallback1() {

            @Override
            public void onPackagesReceived(TvPackageDetails internetPackageDetails) {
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
    public void internetPay(ServiceDetail internetDetail, AccountDetail selectedAccount, String username, String amount, String pin, HashMap<String, String> loginValues) {
        // The dialog stays up until the asynchronous payment answers, and the success dialog shows
        // the server's message.
        view.showProgress("Please wait", "Performing request...");
        model.payTvBill(internetDetail, selectedAccount, username, amount, pin, loginValues, new TvPaymentModel.InternetPayCallback() {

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
    public void internetPay1(ServiceDetail internetDetail, AccountDetail selectedAccount, String username, String customerId,String amount, String pin, HashMap<String, String> loginValues) {
        // Identical to internetPay apart from passing customerId on to payTvBill1.
        view.showProgress("Please wait", "Performing request...");
        model.payTvBill1(internetDetail, selectedAccount, username, customerId,amount, pin, loginValues, new TvPaymentModel.InternetPayCallback1() {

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
        // No progress dialog is shown for accounts. Success, token expiry and failure all reach
        // the view.
        topUpModel.getAccounts(new TopUpModel.AccountsCallback() {
            @Override
            public void accountsSuccess(ArrayList<AccountDetail> accountDetailArrayList) {
                view.setUpAccounts(accountDetailArrayList);
            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);
            }

            @Override
            public void accountsFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("sorry!", message);
            }
        });
    }

    @Override
    public void setFavourite(ServiceDetail internetDetail, boolean isFavourite) {
        // model.setFavourite completes synchronously, so this dialog is shown and hidden within
        // this one call.
        view.showProgress("Please wait", "Updating favourites...");
        model.setFavourite(internetDetail, isFavourite, new TvPaymentModel.FavouriteCallback() {

            @Override
            public void onFavourite(String message) {
                // On success the message is not displayed; only the dialog is closed.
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
        // Validation lives in the view, and the presenter just forwards its answer.
        return view.isValid();
    }

    @Override
    public void initViews() {
        view.initViews();
    }

    /**
     * Nothing to set up here; calling it has no effect.
     */
    @Override
    public void initToolbar() {

    }

    @Override
    public void onDestroy() {

    }
}
