/*
 * Connects the map screen to the shared bankBranchModel in the same way the address presenter
 * does. It registers itself with the view when constructed, and getMapDetail starts the branch
 * request with itself as the callback. The result reaches the view through setUpMapDetail, or as
 * an error titled "Error".
 */
package com.nornerix.mbankcore.login.bankBranches.googleMap;

import com.nornerix.mbankcore.login.bankBranches.bankBranchModel;
import com.nornerix.mbankcore.model.BranchDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class mapPresenter implements mapContract.Presenter, bankBranchModel.AddressCallback {
    private mapContract.View view;
    private bankBranchModel model;

    public mapPresenter(mapContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences){
        this.view = view;
        // The view gets its presenter reference here, before any getMapDetail call can be made
        // through it.
        this.view.setPresenter(this);
        model = new bankBranchModel(daoSession,tmkSharedPreferences);
    }

    @Override
    public void getMapDetail() {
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
        view.setUpMapDetail(list);

    }

    @Override
    public void onFailed(String message) {
        view.showErrorMsg("Error",message);
    }
}
