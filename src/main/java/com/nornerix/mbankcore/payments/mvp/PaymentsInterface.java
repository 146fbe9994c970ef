/*
 * Declares the contract between the payments screen and its presenter: the presenter starts a
 * service fetch and the view receives the resulting service list.
 */
package com.nornerix.mbankcore.payments.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.ServiceDetail;

import java.util.ArrayList;

public class PaymentsInterface {
    public interface View extends BaseView<Presenter> {

        void onServiceFetchedSuccess(ArrayList<ServiceDetail> serviceDetailArrayList);
    }

    public interface Presenter extends BasePresenter {

        void getServices();
    }
}
