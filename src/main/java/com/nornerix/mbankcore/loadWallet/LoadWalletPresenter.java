/*
 * Relays between the activity and LoadWalletModel. The view's request for wallets is passed to the
 * model with the presenter itself as the callback. Each model callback then hides progress and
 * hands the view a list, an error message or the token-expiry flag.
 */
package com.nornerix.mbankcore.loadWallet;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.WalletDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class LoadWalletPresenter implements LoadWalletContract.Presenter, LoadWalletModel.LoadWalletCallback {

    LoadWalletContract.View view;
    LoadWalletModel model;

    public LoadWalletPresenter(LoadWalletContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.view = view;
        // The presenter registers itself before the model exists, so the view holds a presenter as
        // soon as construction ends.
        this.view.setPresenter(this);
        model = new LoadWalletModel(daoSession,tmkSharedPreferences);
    }

    @Override
    public void getWalletList() {
        // The model may call back synchronously with cached data before this call returns.
        model.getWalletList(this);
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
    public void onLoadSuccess(ArrayList<WalletDetail> data) {
        view.hideProgress();
        // This can run twice per request, once for the cached list and once for the server's list.
        view.setUpWallet(data);

    }

    @Override
    public void onLoadFailed(String message) {
        // The view stops its progress indicator and shows the message.
        view.hideProgress();
        view.showErrorMsg("Error", message);
    }

    @Override
    public void onAccessTokenExpired(boolean failed) {
        view.hideProgress();
        // The flag is passed through unchanged from the model.
        view.accessTokenFailed(failed);
    }

    @Override
    public void onDestroy() {

    }


}
