/*
 * Presenter between the details screen and DownloadPdfModel. It shows a progress dialog, asks the
 * model for the PDF link and forwards each callback to the view. The constructor wires both
 * directions by creating the model with itself as the callback and registering itself on the view.
 */
package com.nornerix.mbankcore.transactiondetails.mvp;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.transactiondetails.model.DownloadPdfResponseModel;

public class DownloadPdfPresenterImpl implements DownloadListenerInterface.Presenter,DownloadListenerInterface.DownloadPdfCallBack {

    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    DownloadListenerInterface.View view;
    DownloadPdfModel downloadPdfModel;

    public DownloadPdfPresenterImpl(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, DownloadListenerInterface.View view) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.view = view;
        this.downloadPdfModel = new DownloadPdfModel(daoSession, tmkSharedPreferences, this);
        // This call is how the view learns of its presenter, so the view cannot start a download
        // until construction finishes.
        view.setPresenter(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void getPdf(String tranId) {
        view.showProgress("Processing" , "Please wait ..");
        downloadPdfModel.getPdf(tranId);
    }

    @Override
    public void onFetchPdfSuccess(DownloadPdfResponseModel response) {
        // Progress is hidden before the result is forwarded, so the dialog is gone when
        // downloadPdf shows its own dialog.
        view.hideProgress();
        view.onShowSucessPdf(response);
    }

    @Override
    public void onFailFetchedPdf(String header, String msg) {
        view.hideProgress();
        view.showErrorMsg(header,msg);
    }

    /**
     * Unlike the other two callbacks, this one does not call hideProgress; it only forwards to
     * accessTokenFailed.
     */
    @Override
    public void onAccessTokenExpired(boolean error) {
        view.accessTokenFailed(error);
    }

    @Override
    public void onDestroy() {

    }
}
