/*
 * Drives the broker-list screen. It shows a progress dialog and asks the interactor for the list.
 * Acting as the interactor's callback, it then hides the dialog and passes either the list or an
 * error message to the view. The constructor registers the presenter with the view, so the view
 * has a presenter as soon as one is built.
 */
package com.nornerix.mbankcore.brokerpayment.brokerlist.mvp;

import com.nornerix.mbankcore.brokerpayment.brokerlist.model.Broker;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.List;

public class BrokerListPresenter implements
        BrokerListInterface.Presenter,
        BrokerListInterface.OnBrokerListFetchedCallback {
    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;
    private final BrokerListInterface.View view;
    private final BrokerListInteractor brokerListInteractor;

    public BrokerListPresenter(DaoSession daoSession,
                               TmkSharedPreferences tmkSharedPreferences,
                               BrokerListInterface.View view) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.view = view;
        this.brokerListInteractor = new BrokerListInteractor(daoSession,tmkSharedPreferences);
        // Runs after every field is set, so the view receives a presenter whose interactor already
        // exists.
        this.view.setPresenter(this);
    }


    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }


    @Override
    public void getBrokerList() {
        view.showProgress("Please , Wait","Fetching list...");
        // Passing this makes the presenter the callback target, and each of the three outcome
        // methods below hides the progress dialog opened just above.
        brokerListInteractor.getBrokerList(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onListFechedSuccess(List<Broker> brokerList) {
        view.hideProgress();
        // The callback's spelling onListFechedSuccess is mapped here onto the view's
        // onListFetchedSuccess.
        view.onListFetchedSuccess(brokerList);
    }

    @Override
    public void onFetchedFailed(String title, String message) {
        view.hideProgress();
        view.showErrorMsg(title,message);
    }

    @Override
    public void onAccessTokenExpired(boolean isExpired) {
        // Dismisses progress and tells the user the session must be renewed.
        view.hideProgress();
        view.showErrorMsg("Session Expired", "Your session has expired. Please login again to continue.");
    }

}
