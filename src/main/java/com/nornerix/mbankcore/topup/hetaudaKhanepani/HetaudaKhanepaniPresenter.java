/*
 * Sits between the fragment and HetaudaKhanepaniModel. It registers itself with the view on
 * construction, turns view requests into model calls and maps each model callback onto view
 * updates. Bill and favourite requests show a progress dialog first, and getBill hides it in each
 * of its callbacks. Account loading shows no progress dialog.
 */
package com.nornerix.mbankcore.topup.hetaudaKhanepani;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaKhanepaniDetails;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class HetaudaKhanepaniPresenter implements HetaudaKhanepaniContract.Presenter {
    private HetaudaKhanepaniContract.View view;
    private HetaudaKhanepaniModel model;
    public HetaudaKhanepaniPresenter(HetaudaKhanepaniContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context){
        this.view = view;
        // setPresenter runs before the model is built, so the view holds this presenter before
        // construction has finished.
        this.view.setPresenter(this);
        model = new HetaudaKhanepaniModel(daoSession,tmkSharedPreferences,context);
    }
    @Override
    public void getBill(String customerId, String mobileNumber) {
        view.showProgress("Loading","Please wait");
        // Every outcome hides the progress first. Success passes the details to setUpBill, failure
        // shows an "Alert" dialog, and token expiry goes to accessTokenFailed.
        model.getHetaudaKhanepanibill(customerId, mobileNumber,new HetaudaKhanepaniModel.HetaudaKhanepaniCallback() {
            @Override
            public void onSuccess(HetaudaKhanepaniDetails detail) {
                view.hideProgress();
                view.setUpBill(detail);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showErrorMsg("Alert",message);
            }

            @Override
            public void onAccessTokenExpired(boolean logout) {
                view.hideProgress();
                view.accessTokenFailed(logout);
            }
        });
    }

    @Override
    public void getAccount() {
        // Token expiry is ignored here, so only fetched lists and failure messages reach the view.
        model.getAccount(new HetaudaKhanepaniModel.AccountCallback() {
            @Override
            public void onAccountFetched(ArrayList<AccountDetail> accountDetails) {
                view.setUpAccounts(accountDetails);
            }

            @Override
            public void onAccountFailed(String message) {
                view.showErrorMsg("Alert",message);

            }

            @Override
            public void onAccessTokenExpired(boolean logout) {

            }
        });

    }

    @Override
    public boolean validate() {
        // Validation lives in the view because it reads the input fields and marks errors on them.
        return view.validate();
    }

    @Override
    public void setFavourite(ServiceDetail serviceDetail, boolean isFav) {
        view.showProgress("Please wait","Updating favourites..");
        // Success and failure both only hide the progress; the model's message is not shown to the
        // user.
        model.setFavourite(serviceDetail, isFav, new HetaudaKhanepaniModel.FavouriteCallback() {
            @Override
            public void onFavourite(String message) {
                view.hideProgress();
            }

            @Override
            public void onFavouriteFailed(String message) {
                view.hideProgress();
            }

            @Override
            public void onAccessTokenExpired(boolean logout) {

            }
        });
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
}
