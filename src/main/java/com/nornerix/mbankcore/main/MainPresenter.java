/*
 * Connects the main screen's view to MainModel. View requests are forwarded to the model with this
 * presenter as the callback, and each result is passed back to the view, usually after its
 * progress indicator is hidden. The presenter registers itself with the view in its constructor
 * and creates the model it owns there.
 */
package com.nornerix.mbankcore.main;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.BalanceResponse;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class MainPresenter implements MainContract.Presenter, MainModel.AccountsCallback, MainModel.BalanceCallback,
        MainModel.ServicesCallback, MainModel.BeneficiaryCallback, MainModel.NoticeCallBack {

    private MainContract.View view;
    private MainModel model;

    public MainPresenter(MainContract.View view, DaoSession daoSession,
                         TmkSharedPreferences tmkSharedPreferences) {
        this.view = view;
        // Runs before model is assigned, so any call into the presenter made from within
        // setPresenter would find model null.
        this.view.setPresenter(this);

        // Builds the service from the shared NetworkUtil Retrofit; MainModel keeps that same
        // Retrofit for its banking-service call.
        NetworkService networkService = NetworkUtil.getInstance().getRetrofit().create(NetworkService.class);

        this.model = new MainModel(networkService, daoSession, tmkSharedPreferences);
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
    public void getAccounts() {
        // Also refreshes the banking-service flags without waiting. The two calls complete
        // independently, so HAS_LOANS may change before or after the accounts arrive.
        model.getAccounts(this);
        model.getBankingService();
    }

    @Override
    public void getBalance(AccountDetail accountDetail, String adType) {
        model.getBalance(accountDetail, adType, this);
    }

    @Override
    public void getServices() {
        model.getServices(this);
    }

    @Override
    public void getBeneficiaries() {
        model.getBeneficiaries(this);
    }

    @Override
    public void syncViewedNotices() {
        model.updateViewedNotices();
    }

    @Override
    public void accountsFetched(ArrayList<AccountDetail> accountDetails) {
        // Unlike the other success handlers, this one does not hide the progress indicator.
        view.onAccountsFetched(accountDetails);
    }

    @Override
    public void accountsFailed(String errorMessage) {
        // The error message is dropped; only the progress indicator is hidden.
        view.hideProgress();
    }

    @Override
    public void balanceFetched(BalanceResponse balanceResponse) {
        view.onBalanceFetched(balanceResponse);
    }

    @Override
    public void balanceFailed(String errorMessage) {
        // Balance failures are the only ones shown to the user, using the model's message, which
        // may be a transport message.
        view.hideProgress();

        //TODO: initialize error message from strings
        view.showErrorMsg("Error", errorMessage);
    }

    @Override
    public void servicesFetched(ArrayList<ServiceDetail> serviceDetails) {
        view.hideProgress();

        view.onServicesFetched(serviceDetails);
    }

    @Override
    public void servicesFailed(String errorMessage) {
        // Service failures only hide progress and discard their message, and beneficiary failures
        // below do the same.
        view.hideProgress();

        // TODO: show error message from strings
    }

    @Override
    public void beneficiariesSuccess(ArrayList<BeneficiaryDetail> beneficiaries) {
        view.hideProgress();

        view.onBeneficiariesFetched(beneficiaries);
    }

    @Override
    public void beneficiariesFailed(String errorMessage) {
        view.hideProgress();

        // TODO: show error
    }

    @Override
    public void onNoticeRetrieved() {
        view.onNoticeRetrieved();
    }

    @Override
    public void onNoticeRetrieveFailed(String errorMessage) {

    }
}
