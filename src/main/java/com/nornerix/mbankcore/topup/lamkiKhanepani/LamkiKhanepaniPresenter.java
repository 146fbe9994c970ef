/*
 * Mediates between the view and LamkiKhanepaniModel for the counter, bill, payment, account and
 * favourite actions. Most requests show a progress indicator, delegate to the model with an
 * anonymous callback, and on each outcome hide the progress and pass data or an error message to
 * the view. Token expiry is forwarded to view.accessTokenFailed with the model's stopProgress
 * value. The presenter holds no state of its own beyond the view and model references.
 */
package com.nornerix.mbankcore.topup.lamkiKhanepani;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.lamikiKhanepani.LamkiKhanePaniBill;
import com.nornerix.mbankcore.model.lamikiKhanepani.LamkiKhanepaniCounterDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class LamkiKhanepaniPresenter implements LamkiKhanepaniContract.Presenter {
    private LamkiKhanepaniContract.View view;
    private LamkiKhanepaniModel model;

    /**
     * The presenter registers itself with the view before creating the model, so the view holds a
     * presenter reference from construction onward; the DaoSession, preferences and context are
     * handed straight to the model.
     */
    public LamkiKhanepaniPresenter(LamkiKhanepaniContract.View lamkiKhanePaniView, DaoSession mKhanepaniLocalRepository, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.view = lamkiKhanePaniView;
        this.view.setPresenter(this);
        this.model = new LamkiKhanepaniModel(mKhanepaniLocalRepository, tmkSharedPreferences, context);
    }

    @Override
    public boolean isValid() {
        // Validation is delegated entirely to the view.
        return view.isValid();
    }

    @Override
    public void getKhanePaniCounters() {
        // The progress indicator is shown before the asynchronous call, and each of the three
        // callbacks hides it, so it is closed on success, failure and token expiry alike.
        view.showProgress("Please wait", "Loading counters...");
        model.getLamkiKhanepaniCounter(new LamkiKhanepaniModel.LamkiKhanePaniCounterCallback() {
            @Override
            public void onKhanePaniCountersFetched(List<LamkiKhanepaniCounterDetail> counterDetails) {
                view.hideProgress();
                view.setUpKhanePaniCounter(counterDetails);
            }

            @Override
            public void onKhanePaniCountersFailed(String message) {
                view.hideProgress();
                // Failure messages come from the model's fixed texts, server messages or throwable
                // messages, all under an "Alert" title.
                view.showErrorMsg("Alert", message);
            }

            @Override
            public void onAccessTokenExpired(boolean stopProgress) {
                view.hideProgress();
                view.accessTokenFailed(stopProgress);
            }
        });
    }

    @Override
    public void getKhanePaniBill(String customerId) {
        // Same show/hide progress pattern as the counter request, with a bill-specific error
        // title.
        view.showProgress("Please wait", "Getting bill...");
        model.getKhanepanibill(customerId, new LamkiKhanepaniModel.KhanePaniBillCallback() {
            @Override
            public void onKhanePaniBillFetched(List<LamkiKhanePaniBill> billDetails) {
                view.hideProgress();
                view.setUpKhanePaniBill(billDetails);
            }

            @Override
            public void onKhanePaniBillFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error getting bills", message);
            }

            @Override
            public void onAccessTokenExpired(boolean stopProgress) {
                view.hideProgress();
                view.accessTokenFailed(stopProgress);
            }
        });
    }

    @Override
    public void getAccounts() {
        // No progress indicator is shown here, and the success and failure callbacks do not hide
        // one; only the token-expiry path calls hideProgress. With cached accounts, setUpAccounts
        // runs synchronously inside this call.
        model.getAccount(new LamkiKhanepaniModel.AccountsCallback() {
            @Override
            public void accountsSuccess(ArrayList<AccountDetail> accounts) {
                view.setUpAccounts(accounts);
            }

            @Override
            public void accountsFailed(String error) {
                view.showErrorMsg("Alert", error);
            }

            @Override
            public void onAccessTokenExpired(boolean stopProgress) {
                view.hideProgress();
                view.accessTokenFailed(stopProgress);
            }
        });
    }

    @Override
    public void setFavourite(ServiceDetail serviceDetail, boolean favstatus) {
        // The model updates the local ServiceDetail row synchronously; none of the three callbacks
        // passes anything to the view.
        model.setfav(serviceDetail, favstatus, new LamkiKhanepaniModel.FavouriteCallback() {
            @Override
            public void onFavourite(String message) {

            }

            @Override
            public void onFavouriteFailed(String message) {

            }

            @Override
            public void onAccessTokenExpired(boolean stopProgress) {

            }
        });
    }

    @Override
    public void payKhanePaniBill(double amount, String customerCode, String officeCode, String accountNumber, String mPin) {
        // The mPin and account number go to the model unchanged; success shows the server's
        // message through view.showSuccess.
        view.showProgress("Please wait", "Paying bill...");
        model.payKhanepanibill(amount, customerCode, officeCode, accountNumber, mPin, new LamkiKhanepaniModel.KhanePaniPaymentCallback() {
            @Override
            public void onKhanePaniPaid(String message) {
                view.hideProgress();
                view.showSuccess(message);
            }

            @Override
            public void onKhanePaniPayFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Alert", message);
            }

            @Override
            public void onAccessTokenExpired(boolean stopProgress) {
                view.hideProgress();
                view.accessTokenFailed(stopProgress);
            }
        });
    }

    @Override
    public void initToolbar() {
        // Toolbar and view setup are handled by the view.
        view.initToolbar();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void initViews() {
        view.initViews();
    }
}
