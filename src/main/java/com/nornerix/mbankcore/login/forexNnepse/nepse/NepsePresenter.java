/*
 * Connects the stock view to the model. The constructor stores the view, registers itself as the
 * view's presenter and creates the model. Fetch requests go to the model with this object as the
 * callback. Details come back through setUpNepseDetail, and failures go to showErrorMsg with an
 * "Error" title.
 */
package com.nornerix.mbankcore.login.forexNnepse.nepse;

import com.nornerix.mbankcore.login.forexNnepse.ForexNNepseModel;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.NepseDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class NepsePresenter implements NepseContract.Presenter, ForexNNepseModel.NepseCallback {
    private NepseContract.View view;
    private ForexNNepseModel model;

    public NepsePresenter(NepseContract.View view, DaoSession daoSession, TmkSharedPreferences preferences){
        this.view = view;
        // Registering here is what gives the view its presenter, so the view can call it as soon
        // as construction returns.
        this.view.setPresenter(this);
        model = new ForexNNepseModel(daoSession,preferences);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getNepseDetail() {
        model.getNepseInfo(this);

    }

    @Override
    public void initToolbar() {
        view.initToolbar();
    }

    @Override
    public void initViews() {
        view.initViews();
    }

    @Override
    public void onSuccess(ArrayList<NepseDetail> nepseDetail) {
     view.setUpNepseDetail(nepseDetail);
    }

    @Override
    public void onFailure(String failureMsg) {
        view.showErrorMsg("Error",failureMsg);
    }
}
