/*
 * Connects the payments screen to PaymentsInteractor: getServices hands this presenter to the
 * interactor as its callback, and each list it gets back is passed straight to the view.
 */
package com.nornerix.mbankcore.payments.mvp;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class PaymentsPresenter implements PaymentsInterface.Presenter , PaymentsInteractor.ServicesCallback {

    DaoSession daoSession ;
    TmkSharedPreferences tmkSharedPreferences ;
    PaymentsInterface.View view ;
    PaymentsInteractor paymentsInteractor ;


    /**
     * Building the presenter also creates its interactor and registers it with the view through
     * setPresenter, so the view can call getServices as soon as the constructor returns.
     */
    public PaymentsPresenter(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, PaymentsInterface.View view) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.view = view;
        this.paymentsInteractor = new PaymentsInteractor(daoSession ,  tmkSharedPreferences ) ;
        this.view.setPresenter(this);
    }
    @Override
    public void getServices() {
        paymentsInteractor.getServices(this);
    }

    /**
     * Receives both fresh and cached lists from the interactor; the view cannot tell which kind it
     * got.
     */
    @Override
    public void serviceFetched(ArrayList<ServiceDetail> services) {
        view.onServiceFetchedSuccess(services);
    }

    @Override
    public void serviceFetchFailed(String errorMsg) {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onAccessTokenExpired(boolean isExpired) {

    }

    @Override
    public void onDestroy() {

    }

    public interface OnServiceFetchedCallBack {

    }
}
