/*
 * Connects the branch-address screen to bankBranchModel. The constructor registers itself with the
 * view, and getAddressDetail starts the model's request with this object as the callback. The
 * result goes back to the view as a list to show or as an error titled "Error".
 */
package com.nornerix.mbankcore.login.bankBranches.address;

import com.nornerix.mbankcore.login.bankBranches.bankBranchModel;
import com.nornerix.mbankcore.model.BranchDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class addressPresenter implements adressContract.Presenter, bankBranchModel.AddressCallback {
    private adressContract.View view;
    private bankBranchModel model;

    public addressPresenter(adressContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences){
        this.view = view;
        // Registering here lets the view call getAddressDetail right after building the presenter,
        // without keeping the returned instance.
        this.view.setPresenter(this);
        model = new bankBranchModel(daoSession,tmkSharedPreferences);
    }

    @Override
    public void getAddressDetail() {
        model.getAddress(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSuccess(ArrayList<BranchDetail> list) {
        view.setUpAdressDetail(list);

    }

    @Override
    public void onFailed(String message) {
        view.showErrorMsg("Error",message);
    }
}
