/*
 * Sits between the top-up view and TopUpModel. The constructor builds the model and registers
 * itself on the view through setPresenter. Each request follows the same pattern: the view shows
 * progress, the model is called with a callback, and the callback hides progress and sends the
 * result to a view method. Success, failure and token expiry each have their own view method.
 * initViews and isValid just hand the call back to the view.
 */
package com.nornerix.mbankcore.topup.wlink;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.WlinkPackageDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpModel;

import java.util.ArrayList;
import java.util.HashMap;

public class TopUpWlinkPresenter implements TopUpWlinkContract.Presenter {

    private TopUpWlinkContract.View view;
    private TopUpModel model;

    public TopUpWlinkPresenter(TopUpWlinkContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.view = view;
        // Registering here is how the view gets its presenter field, since the creator of this
        // object does not keep the reference.
        this.view.setPresenter(this);
        this.model = new TopUpModel(daoSession, tmkSharedPreferences, context);
    }

    @Override
    public void initToolbar() {
        view.initToolbar();
    }

    @Override
    public void initViews() {
        view.initViews();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getPackages(String wlinkName, String serialNumber) {
        view.showProgress("Please wait", "Fetching packages...");
        // Success hands the full package detail to the view, which decides between the package and
        // fixed-amount layouts. Failures show the model's message under an "Error" header.
        model.getWlinkPackages(wlinkName, serialNumber, new TopUpModel.WlinkPackagesCallback() {
            @Override
            public void onWlinkPackagesReceived(WlinkPackageDetail wlinkPackageDetail) {
                view.hideProgress();
                // Progress is hidden before setUpPackages so the dialog is gone when the second
                // step appears.
                view.setUpPackages(wlinkPackageDetail);
            }

            @Override
            public void onWlinkPackagesFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error", message);

            }

            @Override
            public void onAccessTokenExpired(boolean tokenExpired) {
                view.hideProgress();
                view.accessTokenFailed(tokenExpired);
            }
        });
    }

    @Override
    public void topUpWlink(ServiceDetail serviceDetail, AccountDetail accountDetail, String wlinkName, String amount, String mpin, HashMap<String, String> response) {
        view.showProgress("Please wait", "Performing request...");
        // The response map is passed through unchanged. By this point it holds the packageId the
        // view added when a package was chosen.
        model.topUpWlink(serviceDetail, accountDetail, wlinkName, amount, mpin, response, new TopUpModel.WlinkTopUpCallback() {
            @Override
            public void onWlinkTopUpSuccess(String message) {
                view.hideProgress();
                view.showSuccess("Top up success", message);
            }

            @Override
            public void onWlinkTopUpFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean tokenExpired) {
                view.hideProgress();
                view.accessTokenFailed(tokenExpired);
            }
        });
    }

    @Override
    public void getAccounts() {
        // No progress dialog is shown for the account fetch. The failure paths still call
        // hideProgress, which on the view does nothing when no dialog exists.
        model.getAccounts(new TopUpModel.AccountsCallback() {
            @Override
            public void accountsSuccess(ArrayList<AccountDetail> accountDetails) {
                view.setUpAccounts(accountDetails);
            }

            @Override
            public void accountsFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean tokenExpired) {
                view.hideProgress();
                view.accessTokenFailed(tokenExpired);
            }
        });
    }

    @Override
    public void setFavourite(ServiceDetail serviceDetail, boolean isFavourite) {
        view.showProgress("Please wait", "Updating favourites...");
        // Both outcomes only hide progress; the message is not shown and the view's checkbox is
        // not changed.
        model.setFavourite(serviceDetail, isFavourite, new TopUpModel.FavouriteCallback() {
            @Override
            public void onFavourite(String message) {
                view.hideProgress();
            }

            @Override
            public void onFavouriteFailed(String message) {
                view.hideProgress();
            }

            @Override
            public void onAccessTokenExpired(boolean tokenExpired) {
                // Only expiry goes on to the view, which acts only when tokenExpired is true.
                view.hideProgress();
                view.accessTokenFailed(tokenExpired);
            }
        });
    }

    @Override
    public boolean isValid() {
        // Hands the call back to the view's own isValid, so the validation rules live in the view.
        return view.isValid();
    }
}
