/*
 * Connects the payment result view to DownloadPdfModel: getPdf shows progress, asks the model for
 * the PDF, and hides progress before routing each of the three callback outcomes back to the view.
 */
package com.nornerix.mbankcore.response.mvp;

import android.content.Context;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.pdfDownload.mvp.DownloadPdfModel;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.transactiondetails.model.DownloadPdfResponseModel;

public class PaymentResponsePresenter implements PaymentResponseContract.Presenter {

    private PaymentResponseContract.View view;
    private DownloadPdfModel downloadPdfModel;

    public PaymentResponsePresenter(PaymentResponseContract.View view, DaoSession daoSession, TmkSharedPreferences preferences, Context context) {

        this.view = view;
        // Because the presenter registers itself with the view inside the constructor, creating it
        // is enough to wire it, and the caller needs to keep no reference.
        this.view.setPresenter(this);
        downloadPdfModel = new DownloadPdfModel(daoSession, preferences, context);
    }

    @Override
    public void getPdf(String url) {
        // Each callback below calls hideProgress first, so the progress shown here is closed
        // whichever outcome occurs.
        view.showProgress("Processing", "Please wait ..");
        downloadPdfModel.getPdf(url, new DownloadPdfModel.DownloadPdfCallBack() {
            @Override
            public void onFetchPdfSuccess(DownloadPdfResponseModel response) {
                view.hideProgress();
                view.onShowSucessPdf(response);

            }

            @Override
            public void onFailFetchedPdf(String title, String description) {
                view.hideProgress();
                // The model's title is replaced by a fixed one; only its description reaches the
                // view.
                view.showErrorMsg("Sorry!", description);
            }

            @Override
            public void onAccessTokenExpired(boolean isTokenExpired) {
                view.hideProgress();
                view.accessTokenFailed(isTokenExpired);
            }
        });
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
}
