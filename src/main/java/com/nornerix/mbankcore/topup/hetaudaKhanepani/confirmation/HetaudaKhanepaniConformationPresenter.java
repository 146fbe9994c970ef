/*
 * Connects the confirmation view to its model. Each view request is passed to the model, and model
 * callbacks are turned into view calls such as filling accounts, showing errors or showing
 * success. Validation is delegated back to the view. The payment shows a progress dialog first,
 * and each callback path hides it before reporting.
 */
package com.nornerix.mbankcore.topup.hetaudaKhanepani.confirmation;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.hetaudaKhanepani.hetaudaKhanepaniBill.HetaudaKhanepaniPaymentData;

import java.util.ArrayList;

public class HetaudaKhanepaniConformationPresenter implements HetaudaKhanepaniConformationContract.Presenter{
    private HetaudaKhanepaniConformationContract.View view;

    private HetaudaKhanepaniConformationModel model;

    public HetaudaKhanepaniConformationPresenter(HetaudaKhanepaniConformationContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.view = view;
        // Registering here is what gives the view its presenter, so the view must not use the
        // presenter before this constructor returns.
        this.view.setPresenter(this);
        this.model = new HetaudaKhanepaniConformationModel(daoSession, tmkSharedPreferences, context);
    }

    @Override
    public void getAccount() {
        model.getAccount(new HetaudaKhanepaniConformationModel.AccountCallback() {
            @Override
            public void onAccountFetched(ArrayList<AccountDetail> details) {
                view.setUpAccounts(details);
            }

            @Override
            public void onAccountFailed(String message) {
                view.showErrorMsg("Alert", message);
            }

            @Override
            public void onAccessTokenExpired(boolean showDialog) {
                view.accessTokenFailed(showDialog);
            }
        });
    }

    @Override
    public boolean validate() {
        // Validation lives in the view because it depends on the current spinner and mPin fields.
        return view.validate();

    }

    @Override
    public void payBill(String consumerno,
                        String cusmobno,
                        HetaudaKhanepaniPaymentData paymentData,
                        String bookmonth,
                        String deposit,
                        String mPin) {
        // Shown before the model call. All three callbacks below hide it, including the
        // synchronous offline failure.
        view.showProgress("Loading", "Please wait...");
        model.payKhanepaniBill(consumerno,
                cusmobno,
                paymentData,
                bookmonth,
                deposit,
                mPin,new HetaudaKhanepaniConformationModel.KhanePaniBillCallback() {
                    @Override
                    public void onPaymentSuccess(String message) {
                        view.hideProgress();
                        view.onPaymentSuccess(message);
                    }

                    @Override
                    public void onPaymentFailed(String message) {
                        view.hideProgress();
                        view.showErrorMsg("Alert",message);
                    }

                    @Override
                    public void onAccessTokenExpired(boolean showDialog) {
                        view.hideProgress();
                        // The false flag from the model is passed on unchanged, so no dialog is
                        // requested.
                        view.accessTokenFailed(showDialog);
                    }
                });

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
