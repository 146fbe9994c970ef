/*
 * Connects the services view to ProductNServiceModel. getServiceDetail passes this object as the
 * model's callback, and onSuccess or onFailed then forwards the outcome to the view as a list or
 * as an error dialog titled "Error". The toolbar and view setup calls are handed straight on to
 * the view.
 */
package com.nornerix.mbankcore.login.productsNservices.services;

import com.nornerix.mbankcore.login.productsNservices.ProductNServiceModel;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ProdServiceDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class ServicePresenter implements ServiceContract.Presenter, ProductNServiceModel.ServiceCallback {
    private ServiceContract.View view;
    private ProductNServiceModel model;

    public ServicePresenter(ServiceContract.View view, DaoSession session, TmkSharedPreferences sharedPreferences) {
        this.view = view;
        // Registers with the view before the model exists, so the view can call getServiceDetail
        // as soon as this constructor returns.
        this.view.setPresenter(this);
        this.model = new ProductNServiceModel(session,sharedPreferences);
    }

    @Override
    public void getServiceDetail() {
        model.getServiceInfo(this);
    }

    @Override
    public void onSuccess(ArrayList<ProdServiceDetail> details) {
        view.setUpServiceDeatil(details);
    }

    @Override
    public void onFailed(String message) {
        view.showErrorMsg("Error",message);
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
