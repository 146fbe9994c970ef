/*
 * Pairs the address screen's presenter, which adds only getAddressDetail to start loading, with
 * its view, which adds setUpAdressDetail to receive the branch list.
 */
package com.nornerix.mbankcore.login.bankBranches.address;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.BranchDetail;

import java.util.ArrayList;

public interface adressContract {

    interface Presenter extends BasePresenter {
        void getAddressDetail();
    }

    interface View extends BaseView<Presenter> {
        void setUpAdressDetail(ArrayList<BranchDetail> detailArrayList);

    }

}
