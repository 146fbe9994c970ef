/*
 * Drives the banking screen. It shows progress, loads banking services through MainModel and then
 * loads accounts through BankingModel, acting as that model's callback. On any result it hides
 * progress; on success it also has the view build its tabs.
 */
package com.nornerix.mbankcore.banking;

import com.nornerix.mbankcore.main.MainModel;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

import retrofit2.Retrofit;

public class BankingPresenter implements BankingContract.Presenter, BankingModel.GetAccountsCallback {

    private TmkSharedPreferences preferences;
    private BankingContract.View view;
    private BankingModel model;
    private Retrofit retrofit;
    NetworkService networkService;
    MainModel mainModel;


    /**
     * Registers with the view first, so the view can call it as soon as construction returns;
     * MainModel gets its own service from the shared Retrofit instance.
     */
    public BankingPresenter(BankingContract.View view, DaoSession daoSession, TmkSharedPreferences preferences) {
        this.view = view;
        this.view.setPresenter(this);
        model = new BankingModel(daoSession, preferences);
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
        mainModel = new MainModel(networkService, daoSession, preferences);
    }

    @Override
    public void getAccounts() {
        // The accounts (and so the tabs) follow the banking services, which decide the Loan tab.
        view.showProgress("Please wait", "Loading...");
        mainModel.getBankingService(new Runnable() {
            @Override
            public void run() {
                model.getAccounts(BankingPresenter.this);
            }
        });
    }

    @Override
    public void accountsFetched(ArrayList<AccountDetail> accountDetails) {
        view.hideProgress();
        // The fetched list is not passed on; the view builds its tabs no matter how many accounts
        // came back.
        view.setUpAccounts();
    }

    @Override
    public void accountsFailed(String s) {
        // A failure only hides progress, so no tabs are built and the message is not shown.
        view.hideProgress();
    }

    @Override
    public void onAccessTokenExpired(boolean tokenExpired) {
        view.hideProgress();
        view.accessTokenFailed(tokenExpired);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initToolbar() {

    }


    @Override
    public void onDestroy() {

    }
}
