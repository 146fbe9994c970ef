/*
 * Contract for the PDF download screen: its presenter requests a PDF from a string passed by the
 * view, and the view receives either the response model or a title and message for a failure.
 */
package com.nornerix.mbankcore.pdfDownload.mvp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.transactiondetails.model.DownloadPdfResponseModel;

public interface DownloadListenerInterface {
    interface View extends BaseView<Presenter> {
        void onShowSucessPdf(DownloadPdfResponseModel downloadPdfResponseModel);

        void onFailFetchPdf(String title, String msg);

    }
    interface Presenter extends BasePresenter {
        void getPdf(String primaryUrl);
    }
}
