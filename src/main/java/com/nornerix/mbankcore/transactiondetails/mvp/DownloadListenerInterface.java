/*
 * Contract for the receipt PDF download. The Presenter starts the fetch by transaction id, and
 * DownloadPdfCallBack carries the network outcome from the model back to it. The View receives the
 * result.
 */
package com.nornerix.mbankcore.transactiondetails.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.transactiondetails.model.DownloadPdfResponseModel;

public interface DownloadListenerInterface {


    interface View extends BaseView<Presenter> {
        void onShowSucessPdf(DownloadPdfResponseModel downloadPdfResponseModel);

        void onFailFetchPdf(String header, String msg);


    }

    interface Presenter extends BasePresenter {
        void getPdf(String tranId);
    }

    interface DownloadPdfCallBack {
        void onFetchPdfSuccess(DownloadPdfResponseModel response);

        void onFailFetchedPdf(String header, String msg);

        void onAccessTokenExpired(boolean error);
    }
}
