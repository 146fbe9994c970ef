/*
 * Pairs the map screen's presenter, which adds getMapDetail to start loading branches, with its
 * view, which adds setUpMapDetail to receive them.
 */
package com.nornerix.mbankcore.login.bankBranches.googleMap;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.BranchDetail;

import java.util.ArrayList;

public interface mapContract {

    interface Presenter extends BasePresenter{
        void getMapDetail();
    }
    interface View extends BaseView<Presenter>{
        void setUpMapDetail(ArrayList<BranchDetail> branchDetailArrayList);
    }
}
