/*
 * Loads product or loan rows from ProductNServiceModel and passes either the list or an error
 * message to the view, showing progress before the request and hiding it in either callback. It
 * also acts as the model's callback, so onSuccess and onFailed arrive on this object.
 */
package com.nornerix.mbankcore.login.productsNservices.products;

import com.nornerix.mbankcore.login.productsNservices.ProductNServiceModel;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ProdServiceDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

/**
 * Relays products or loans (chosen by the fragment's type) from ProductNServiceModel to the view.
 */
public class ProductPresenter implements ProductContract.Presenter, ProductNServiceModel.ServiceCallback {
    private ProductContract.View view;
    private ProductNServiceModel model;
    private final String type;

    public ProductPresenter(ProductContract.View view, String type, DaoSession session, TmkSharedPreferences preferences) {
        this.view = view;
        this.type = type;
        // Registers itself with the view, so callers need not keep the returned object.
        this.view.setPresenter(this);
        this.model = new ProductNServiceModel(session, preferences);
    }

    @Override
    public void getProductDetail() {
        view.showProgress("", "");
        // Only an exact TYPE_LOANS match asks for loans. A null type or any other text asks for
        // products, because equals is called on the constant.
        if (ProductFragment.TYPE_LOANS.equals(type)) {
            model.getLoanInfo(this);
        } else {
            model.getProductInfo(this);
        }
    }

    @Override
    public void onSuccess(ArrayList<ProdServiceDetail> details) {
        // Progress is hidden before the list or the error is handed over, in both callbacks.
        view.hideProgress();
        view.setUpProductDetail(details);
    }

    @Override
    public void onFailed(String message) {
        view.hideProgress();
        view.showErrorMsg("Error", message);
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
