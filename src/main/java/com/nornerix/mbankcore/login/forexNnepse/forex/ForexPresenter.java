/*
 * Connects the forex view to ForexNNepseModel. The constructor registers the presenter with the
 * view, and getForexDetail shows progress and starts the model load with the presenter as
 * callback. onSuccess and onFailure hide the progress, then pass on the rows or the failure text.
 */
package com.nornerix.mbankcore.login.forexNnepse.forex;

import com.nornerix.mbankcore.login.forexNnepse.ForexNNepseModel;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ForexDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class ForexPresenter implements ForexContract.Presenter, ForexNNepseModel.ForexCallback {
    private ForexContract.View view;
    private ForexNNepseModel model;

    public ForexPresenter(ForexContract.View view, DaoSession daoSession, TmkSharedPreferences preferences) {
        this.view = view;
        // This must happen in the constructor: the fragment calls presenter.getForexDetail right
        // after construction and has no other way to get the reference.
        this.view.setPresenter(this);
        model = new ForexNNepseModel(daoSession, preferences);
    }

    @Override
    public void getForexDetail() {
        view.showProgress("", "");
        model.getForexInfo(this);
    }

    @Override
    public void onSuccess(ArrayList<ForexDetail> forexDetails) {
        view.hideProgress();
        view.setUpForexDetail(forexDetails);
    }

    @Override
    public void onFailure(String failureMsg) {
        view.hideProgress();
        view.showErrorMsg("Error", failureMsg);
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
    public void onDestroy() {

    }
}
