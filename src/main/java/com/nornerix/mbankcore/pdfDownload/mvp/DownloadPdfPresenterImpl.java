/*
 * Presenter for the PDF download screen: it wraps DownloadPdfModel, shows a progress indicator
 * while a request runs and turns the model's callbacks into view calls. The screen passed in as
 * context is also the view, and it receives this presenter through setPresenter during
 * construction.
 */
package com.nornerix.mbankcore.pdfDownload.mvp;

import android.content.Context;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.transactiondetails.model.DownloadPdfResponseModel;

public class DownloadPdfPresenterImpl implements DownloadListenerInterface.Presenter,DownloadPdfModel.DownloadPdfCallBack {
    Context context;
    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    DownloadListenerInterface.View view;
    DownloadPdfModel downloadPdfModel;

    /**
     * Precondition: the context must implement DownloadListenerInterface.View, otherwise the cast
     * below throws ClassCastException.
     */
    public DownloadPdfPresenterImpl(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        // the caller passes itself, the screen that shows the download
        this.view = (DownloadListenerInterface.View) context;
        this.context = context;
        downloadPdfModel = new DownloadPdfModel(daoSession,tmkSharedPreferences,context);
        this.view.setPresenter(this);
    }


    @Override
    public void getPdf(String pdfName) {
        // Progress is shown before the request so that both the success and the failure callbacks
        // can hide it.
        view.showProgress("Processing","Please wait ..");
        downloadPdfModel.getPdf(pdfName,this);
    }

    @Override
    public void onFetchPdfSuccess(DownloadPdfResponseModel downloadPdfResponseModel) {
        view.hideProgress();
        view.onShowSucessPdf(downloadPdfResponseModel);
    }

    @Override
    public void onFailFetchedPdf(String title, String msg) {
        view.hideProgress();
        view.showErrorMsg(title,msg);
    }

    @Override
    public void onAccessTokenExpired(boolean isExpired) {
        // Token expiry goes to the view's accessTokenFailed handler rather than through the error
        // message path.
        view.accessTokenFailed(isExpired);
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
