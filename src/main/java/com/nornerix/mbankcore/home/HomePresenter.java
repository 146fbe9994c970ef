/*
 * Connects the home view to HomeModel: each request from the view is forwarded to the model, and
 * the model's callbacks hide progress and pass results or token expiry back to the view. The
 * presenter itself is the services and banner callback, so a single onAccessTokenExpired serves
 * both, while user details and accounts use anonymous callbacks.
 */
package com.nornerix.mbankcore.home;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.BannerDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter implements HomeContract.Presenter, HomeModel.ServicesCallback, HomeModel.BannerCallback {

    private HomeContract.View view;
    private HomeModel model;

    public HomePresenter(HomeContract.View view, DaoSession daoSession, TmkSharedPreferences preferences) {
        this.view = view;
        // The presenter registers itself with the view before the model exists, so the view must
        // not call back into it during setPresenter.
        this.view.setPresenter(this);
        this.model = new HomeModel(daoSession, preferences);
    }

    @Override
    public void initViews() {
        this.view.initViews();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void getServices() {
        model.getServices(this);
    }

    @Override
    public void getContactDetails() {
        // Only a fetched name or token expiry reaches the view; a failure message is dropped
        // without hiding progress.
        model.getUserDetails(new HomeModel.UserDetailsCallback() {
            @Override
            public void userDetailsFetched(String detail) {
                view.setUpUserDetails(detail);
            }

            @Override
            public void userDetailsFailed(String message) {

            }

            @Override
            public void onAccessTokenExpired(boolean isHome) {
                view.accessTokenFailed(isHome);
            }
        });
    }

    @Override
    public void getBanner() {
        // With IS_GOODWILL no request is made, and the view receives a null list instead of
        // banners.
        if (Constant.IS_GOODWILL)
            view.setUpBanner(null);
        else
            model.getBannerImages(this);
    }

    @Override
    public void getAccounts() {
        model.getAccounts(new HomeModel.GetAccountsCallback() {
            @Override
            public void accountsFetched(ArrayList<AccountDetail> detail) {

            }

            @Override
            public void accountsFailed(String message) {

            }

            @Override
            public void onAccessTokenExpired(boolean isHome) {

            }
        });
    }

    @Override
    public void serviceFetched(ArrayList<ServiceDetail> serviceDetails) {
        view.hideProgress();
        view.setUpServices(serviceDetails);
    }

    /**
     * Only progress is hidden; the failure message is not shown to the user.
     */
    @Override
    public void serviceFetchFailed(String message) {
        view.hideProgress();
    }

    /**
     * Unlike the failure path, a successful banner fetch leaves progress untouched.
     */
    @Override
    public void onBannerFetched(List<BannerDetail> bannerDetail) {
        view.setUpBanner(bannerDetail);
    }

    @Override
    public void onBannerFetchFailed(String message) {
        view.hideProgress();
        view.showErrorMsg("Error loading banner image", message);
    }

    /**
     * Reached from both the services and the banner flows, with isHome passed through unchanged.
     */
    @Override
    public void onAccessTokenExpired(boolean isHome) {
        view.hideProgress();
        view.accessTokenFailed(isHome);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void notConnected() {
        view.hideProgress();
    }
}
