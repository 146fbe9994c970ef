/*
 * Defines the MVP contract for the payment result screen: the presenter fetches a receipt PDF by
 * identifier and the view receives the response model.
 */
package com.nornerix.mbankcore.response.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.transactiondetails.model.DownloadPdfResponseModel;

public interface PaymentResponseContract {


    interface View extends BaseView<PaymentResponseContract.Presenter> {
        void onShowSucessPdf(DownloadPdfResponseModel response);

    }

    interface Presenter extends BasePresenter {
        void getPdf(String url);


    }
}
