/*
 * Pairs the forex view and presenter. Calling getForexDetail on the presenter starts a load, and
 * the view receives the rows through setUpForexDetail.
 */
package com.nornerix.mbankcore.login.forexNnepse.forex;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.ForexDetail;

import java.util.ArrayList;

public interface ForexContract {
    interface Presenter extends BasePresenter {

        void getForexDetail();
    }

    interface View extends BaseView<Presenter> {

        void setUpForexDetail(ArrayList<ForexDetail> forexDetails);
    }
}
