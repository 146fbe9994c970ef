/*
 * Declares the view and presenter pair for the services screen: the presenter loads service
 * details and hands the list back to the view for display.
 */
package com.nornerix.mbankcore.login.productsNservices.services;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.ProdServiceDetail;

import java.util.ArrayList;

public interface ServiceContract {
    interface View extends BaseView<Presenter> {
        void setUpServiceDeatil(ArrayList<ProdServiceDetail> prodServiceDetails);
    }

    interface Presenter extends BasePresenter {
        void getServiceDetail();
    }
}
