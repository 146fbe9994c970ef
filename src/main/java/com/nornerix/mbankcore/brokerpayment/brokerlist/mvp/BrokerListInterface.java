/*
 * Contract for the broker-list screen: the view receives the list, the presenter starts the fetch,
 * and the callback carries the interactor's outcomes back to the presenter.
 */
package com.nornerix.mbankcore.brokerpayment.brokerlist.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.brokerpayment.brokerlist.model.Broker;

import java.util.List;

public interface BrokerListInterface {

    interface View extends BaseView<Presenter> {
        void onListFetchedSuccess(List<Broker> brokerList);
    }

    interface Presenter extends BasePresenter {
        void getBrokerList();
    }

    /**
     * Each fetch in the interactor ends in exactly one of these three calls.
     */
    interface OnBrokerListFetchedCallback {
        void onListFechedSuccess(List<Broker> brokerList);

        void onFetchedFailed(String title, String message);

        void onAccessTokenExpired(boolean isExpired);
    }


}
