package com.nornerix.mbankcore.login.productsNservices.products;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.ProdServiceDetail;

import java.util.ArrayList;

/**
 * Contract between the products (or loans) list and its presenter. The presenter loads the rows
 * and hands the whole list to the view in one call.
 */
public interface ProductContract {
    interface View extends BaseView<Presenter> {
        void setUpProductDetail(ArrayList<ProdServiceDetail> prodServiceDetails);
    }

    interface Presenter extends BasePresenter {
        void getProductDetail();
    }
}
