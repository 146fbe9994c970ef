/*
 * Connects the water bill screen to TopUpModel. For each request it may show a progress dialog,
 * calls the model with an anonymous callback, and on return hides the progress and passes the
 * result, the error or the token expiry to the view. The constructor registers itself on the view
 * through setPresenter before it builds the model. Validation and view setup are handed back to
 * the view, and the only state kept is the view and model references.
 */
package com.nornerix.mbankcore.topup.khanePani;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.khanePani.KhanePaniBill;
import com.nornerix.mbankcore.model.khanePani.KhanePaniCounter;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpModel;

import java.util.ArrayList;
import java.util.List;

public class KhanePaniPresenter implements KhanePaniContract.Presenter {
    private KhanePaniContract.View view;
    private TopUpModel model;

    public KhanePaniPresenter(KhanePaniContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.view = view;
        // This call is how the fragment gets its presenter, because the fragment does not keep the
        // object returned by new.
        this.view.setPresenter(this);
        model = new TopUpModel(daoSession, tmkSharedPreferences, context);
    }

    @Override
    public boolean isValid() {
        // Validation lives in the view, which checks the fields for its current stage.
        return view.isValid();
    }

    @Override
    public void getKhanePaniCounters() {
        view.showProgress("Please wait", "Loading counters...");
        model.getKhanePaniCounters(new TopUpModel.KhanePaniCounterCallback() {
            @Override
            public void onKhanePaniCountersFetched(List<KhanePaniCounter> khanePaniCounters) {
                // Each callback hides the progress first, so no dialog stays open over the result,
                // the error or the session notice.
                view.hideProgress();
                view.setUpKhanePaniCounter(khanePaniCounters);
            }

            @Override
            public void onKhanePaniCountersFailed(String errorMessage) {
                view.hideProgress();
                view.showErrorMsg("Error loading counters", errorMessage);
            }

            @Override
            public void onAccessTokenExpired(boolean isFailed) {
                view.hideProgress();
                view.accessTokenFailed(isFailed);
            }
        });
    }

    @Override
    public void getKhanePaniBill(String customerCode, String officeCode, int month) {
        view.showProgress("Please wait", "Getting bill...");
        // The month is the one-based value stored by the view. A fetched bill moves the view into
        // its bill stage.
        model.getKhanePaniBull(customerCode, officeCode, month, new TopUpModel.KhanePaniBillCallback() {
            @Override
            public void onKhanePaniBillFetched(KhanePaniBill khanePaniBill) {
                view.hideProgress();
                view.setUpKhanePaniBill(khanePaniBill);
            }

            @Override
            public void onKhanePaniBillFailed(String errorMessage) {
                view.hideProgress();
                view.showErrorMsg("Error getting bill", errorMessage);
            }

            @Override
            public void onAccessTokenExpired(boolean isFailed) {
                view.hideProgress();
                view.accessTokenFailed(isFailed);
            }
        });
    }

    @Override
    public void getAccounts() {
        // Accounts load without a progress dialog. A failure is shown; on token expiry nothing
        // reaches the view and the account list stays as it was.
        model.getAccounts(new TopUpModel.AccountsCallback() {
            @Override
            public void accountsSuccess(ArrayList<AccountDetail> accountDetails) {
                view.setUpAccounts(accountDetails);
            }

            @Override
            public void accountsFailed(String errorMessage) {
                view.showErrorMsg("Error", errorMessage);
            }

            @Override
            public void onAccessTokenExpired(boolean isFailed) {

            }
        });
    }

    @Override
    public void setFavourite(ServiceDetail serviceDetail, boolean isFavourite) {
        // All three callbacks are empty, so the view gets no feedback on success, failure or token
        // expiry.
        model.setFavourite(serviceDetail, isFavourite, new TopUpModel.FavouriteCallback() {
            @Override
            public void onFavourite(String favouriteIDs) {

            }

            @Override
            public void onFavouriteFailed(String errorMessage) {

            }

            @Override
            public void onAccessTokenExpired(boolean isFailed) {

            }
        });
    }

    @Override
    public void payKhanePaniBill(double pamount, String customerCode, String officeCode, String accountNumber, String pin) {
        view.showProgress("Please wait", "Performing request...");
        model.payKhanePaniBill(pamount, customerCode, officeCode, accountNumber, pin, new TopUpModel.KhanePaniPaymentCallback() {
            @Override
            public void onKhanePaniPaid(String successMessage) {
                view.hideProgress();
                view.showSuccess(successMessage);
            }

            @Override
            public void onKhanePaniPayFailed(String errorMessage) {
                view.hideProgress();
                view.showErrorMsg("Error", errorMessage);
            }

            @Override
            public void onAccessTokenExpired(boolean isFailed) {
                view.hideProgress();
                view.accessTokenFailed(isFailed);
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

    /**
     * Releases nothing; the view calls it from onDestroyView.
     */
    @Override
    public void onDestroy() {

    }
}
