/*
 * Runs the NEA bill flow for one view. getNeaOffices fills the office list, getPaymentBills loads
 * the customer's bills into setUpBillView, calculateTotalBillableAmount sums the bills up to the
 * chosen one, and payNea sends the payment and clears the form on success. The three show methods
 * switch which holder is visible, and all requests go through one TopUpModel.
 */
package com.nornerix.mbankcore.topup.nea;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.NeaDetails;
import com.nornerix.mbankcore.model.NeaOffice;
import com.nornerix.mbankcore.model.NeaPayment;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Connects the NEA view to TopUpModel's NEA requests and walks the view through its three steps.
 * Each callback closes the progress dialog before reporting its result.
 */
public class TopUpNeaPresenter implements TopUpNeaContract.Presenter {

    private TopUpNeaContract.View view;
    /**
     * Serves every request here: favourites, accounts, bills, offices and payment.
     */
    private TopUpModel model;

    public TopUpNeaPresenter(TopUpNeaContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.view = view;
        // The fragment keeps no reference of its own; its presenter field is set only here.
        this.view.setPresenter(this);
        this.model = new TopUpModel(daoSession, tmkSharedPreferences, context);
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

    @Override
    public void setFavourite(ServiceDetail serviceDetail, boolean isFav) {
        view.showProgress("Please wait", "Updating favourites...");
        model.setFavourite(serviceDetail, isFav, new TopUpModel.FavouriteCallback() {
            @Override
            public void onFavourite(String message) {
                view.hideProgress();
            }

            @Override
            public void onFavouriteFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean tokenExpired) {
                view.hideProgress();
                view.accessTokenFailed(tokenExpired);
            }
        });
    }

    @Override
    public void getAccounts() {
        // Unlike the office list, the account request shows a progress dialog and closes it in
        // each branch.
        view.showProgress("Please wait", "Loading...");
        model.getAccounts(new TopUpModel.AccountsCallback() {
            @Override
            public void accountsSuccess(ArrayList<AccountDetail> accountDetails) {
                view.hideProgress();
                view.setUpAccounts(accountDetails);
            }

            @Override
            public void accountsFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean tokenExpired) {
                view.hideProgress();
                view.accessTokenFailed(tokenExpired);
            }
        });
    }

    @Override
    public boolean isValid() {
        // Delegates to the view's own field checks.
        return view.isValid();
    }

    @Override
    public void getPaymentBills(String scno, String officecode, String customerId, String serviceId) {
        view.showProgress("Please wait", "Getting bill...");
        // The model's parameter names are stale: its four strings go out, in this order, as scno,
        // office_code, customerId and service_identifier.
        model.getNeaBill(scno, officecode, customerId, serviceId, new TopUpModel.NeaBillCallback() {
            @Override
            public void onNeaBillReceived(NeaDetails neaDetails) {
                view.hideProgress();
                view.setUpBillView(neaDetails);
            }

            @Override
            public void onNeaBillFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean b) {
                view.hideProgress();
                view.accessTokenFailed(b);
            }
        });
    }

    @Override
    public void payNea(String uniqueServiceId, String scno, String officeCode, String customerId, String totalAmount,
                       HashMap<String, String> queryMap, String senderAccNo, String mpin) {
        view.showProgress("Please wait", "Performing request...");
        // Passed positionally: service_identifier, scno, office_code, customerId, amount, body,
        // account_number, mPin.
        model.payNeaBill(uniqueServiceId, scno, officeCode, customerId, totalAmount, queryMap, senderAccNo, mpin,
                new TopUpModel.NeaPayCallBack() {
                    @Override
                    public void onNeaBillPayed(String message) {
                        view.hideProgress();
                        // Fields are cleared only on success, before the success message is shown;
                        // a failed payment leaves the entered values in place.
                        view.clearFields();
                        view.showSuccess("NEA bill payment", message);
                    }

                    @Override
                    public void onNeaPayFailed(String message) {
                        view.hideProgress();
                        view.showErrorMsg("Error", message);
                    }

                    @Override
                    public void onAccessTokenExpired(boolean b) {
                        view.hideProgress();
                        view.accessTokenFailed(b);
                    }
                });
    }

    /**
     * The other holders are hidden first and the target shown last, because only a show call
     * changes the view's step and two holders share the bill detail block.
     */
    @Override
    public void showSCnoHolder() {
        view.showBillsHolder(false);
        view.showAccountsHolder(false);
        view.showSCnoHolder(true);
    }

    @Override
    public void showBillsHolder() {
        view.showSCnoHolder(false);
        view.showAccountsHolder(false);
        view.showBillsHolder(true);
    }

    @Override
    public void showAccountsHolder() {
        view.showSCnoHolder(false);
        view.showBillsHolder(false);
        view.showAccountsHolder(true);
    }

    /**
     * Adds up the amounts of the bills from the first one to the chosen pay-up-to bill.
     */
    @Override
    public void calculateTotalBillableAmount(NeaDetails bills, int position) {
        // Worked example: amounts 100, empty and 250.5 with position 2 give 100 + 250.5 = 350.5,
        // and the empty amount is skipped. A position past the end stops at the last bill, a
        // negative position gives 0, and text that is not a number makes Double.valueOf throw
        // NumberFormatException.
        double total = 0;
        // getPayment must return a non-null list, because the loop reads its size on every pass.
        ArrayList<NeaPayment> payments = bills.getPayment();
        for (int i = 0; i <= position && i < payments.size(); i++) {
            String amount = payments.get(i).getAmount();
            if (amount != null && !amount.isEmpty()) {
                total += Double.valueOf(amount);
            }
        }
        // The view gets the sum even when it is 0, for example for an empty bill list.
        view.setUpCalculatedAmount(total);
    }

    @Override
    public void getNeaOffices() {
        // No progress dialog is opened here, and this callback has only a success and a failure
        // branch, with no token-expiry branch.
        model.getNeaOfficeCodes(new TopUpModel.NeaOfficeCodeCallback() {
            @Override
            public void onNeaOfficeCodeFetched(ArrayList<NeaOffice> neaOffices) {
                view.setUpNeaOffices(neaOffices);
            }

            @Override
            public void onNeaOfficeCodeFailed(String message) {
                // On failure the view gets null instead of a list and the message is dropped, so
                // setUpNeaOffices must handle null.
                view.setUpNeaOffices(null);
            }
        });
    }
}
