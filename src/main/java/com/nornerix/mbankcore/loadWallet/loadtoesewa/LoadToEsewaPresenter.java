/*
 * Connects the load-to-wallet screen to LoadToEsewaModel by forwarding the view's requests to the
 * model. It implements all four model callback interfaces, so every result returns here and is
 * pushed back to the view. Account and load requests open a progress indicator, which success,
 * failure or token expiry closes. Service-charge and service-info requests show no progress and
 * just relay their results.
 */
package com.nornerix.mbankcore.loadWallet.loadtoesewa;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.LoadDetails;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class LoadToEsewaPresenter implements LoadToEsewaContract.Presenter, LoadToEsewaModel.AccountsCallback, LoadToEsewaModel.LoadCallback, LoadToEsewaModel.SchemeChargeCallback, LoadToEsewaModel.ServiceInfoCallback {

    private LoadToEsewaModel model;
    private LoadToEsewaContract.View view;

    /**
     * The presenter registers itself with the view before its model exists. The model is built
     * from the same DAO session and preferences.
     */
    public LoadToEsewaPresenter(LoadToEsewaContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.view = view;
        this.view.setPresenter(this);
        model = new LoadToEsewaModel(daoSession, tmkSharedPreferences);
    }

    /**
     * Progress is shown before the asynchronous call. It is hidden by onLoadSuccess, onLoadFailed
     * or onAccessTokenExpired.
     */
    @Override
    public void proceedload(String customerName, String walletId, String accountNumber, Integer walletDetailId, String amount, String mPin) {
        view.showProgress("Please wait", "Performing request...");
        model.loadtoEsewa(customerName, walletId, accountNumber, walletDetailId, amount, mPin, this);
    }

    @Override
    public void getAccount() {
        view.showProgress("Please wait..", "Loading");
        model.getAccount(this);
    }

    @Override
    public boolean validate() {
        return view.validate();
    }

    /**
     * Reorders the arguments to match the model's signature of callback, schemeCode, amount,
     * serviceCode.
     */
    @Override
    public void getServiceCharge(String amount, String serviceCode, String schemeCode) {
        model.getServiceCharge(this, schemeCode, amount, serviceCode);
    }

    @Override
    public void getServiceInfo(String serviceCode, String serviceType) {
        model.getServiceInfo(serviceCode, serviceType, this);
    }

    @Override
    public void onDestroy() {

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
    public void accountsSuccess(ArrayList<AccountDetail> accountDetails) {
        view.hideProgress();
        view.setUpAccounts(accountDetails);
    }

    @Override
    public void accountsFailed(String message) {
        view.hideProgress();
        view.showErrorMsg("Error", message);
    }


    @Override
    public void onLoadSuccess(LoadDetails loadDetails) {
        view.hideProgress();
        view.setSuccess(loadDetails);

    }

    @Override
    public void onLoadFailed(String description) {
        view.hideProgress();
        view.showErrorMsg("Error", description);
    }

    @Override
    public void onSchemeChargeFetched(double charge) {
        view.setServiceCharge(charge);
    }

    @Override
    public void onSchemeChargeFetchedFailed(String message) {
        view.setServiceChargedFaied(message);
    }

    /**
     * One method satisfies every callback interface that declares it, so account, load and charge
     * token expiries all arrive here. It hides progress even for a charge request, which never
     * showed any.
     */
    @Override
    public void onAccessTokenExpired(boolean private_account) {
        view.hideProgress();
        view.accessTokenFailed(private_account);
    }

    @Override
    public void onServiceInfoGet(String html) {
        view.onServiceInfoFetched(html);
    }

    @Override
    public void onServiceFetchedFailed(String message) {
        view.onfetchedFailed(message);
    }
}
