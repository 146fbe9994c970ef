/*
 * Pairs a presenter that starts the stock-detail fetch with a view that renders the returned list,
 * building on the shared base contracts.
 */
package com.nornerix.mbankcore.login.forexNnepse.nepse;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.NepseDetail;

import java.util.ArrayList;

public interface NepseContract {
    interface Presenter extends BasePresenter{

        void getNepseDetail();
    }
    interface View extends BaseView<Presenter> {

        void setUpNepseDetail(ArrayList<NepseDetail> nepseDetails);
    }
}
