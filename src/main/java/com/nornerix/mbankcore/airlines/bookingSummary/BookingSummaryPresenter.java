/*
 * Drives the flight booking summary screen, where the view asks for the account list or confirms a
 * booking through this presenter. Each request shows a progress dialog and hands this object to
 * BookingSummaryModel as its listener. The model answers later through one of the callback methods
 * below, which close the dialog and pass the result or error message to the view. Building the
 * presenter also builds the model and registers the presenter with the view.
 */
package com.nornerix.mbankcore.airlines.bookingSummary;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.mbankcore.model.airlines.Flight;
import com.nornerix.mbankcore.model.airlines.FlightAvailabilityRequest;
import com.nornerix.mbankcore.model.airlines.PassengerDetail;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;

import java.util.ArrayList;

/**
 * Presenter of the booking summary. It is the model's callback for both the account list and the
 * booking, and hides the progress dialog before each result reaches the view.
 */
public class BookingSummaryPresenter implements BookingSummaryContract.Presenter,
        BookingSummaryModel.AccountsCallback, BookingSummaryModel.FlightBookListener {

    private final Context context;
    private final BookingSummaryContract.View view;
    private final BookingSummaryModel model;

    public BookingSummaryPresenter(Context context, BookingSummaryContract.View view, DaoSession daoSession) {
        this.context = context;
        this.view = view;
        // The model gets a NetworkService made from the shared Retrofit instance of NetworkUtil,
        // so its requests use that instance's base URL and converters.
        this.model = new BookingSummaryModel(daoSession, NetworkUtil.getInstance().getRetrofit().create(NetworkService.class));
        // The view gets its presenter reference here, so the view cannot reach the presenter
        // before this constructor runs.
        this.view.setPresenter(this);
    }

    @Override
    public void confirmBooking(ServiceDetail paymentDetail, FlightAvailabilityRequest flightAvailabilityRequest,
                               PassengerDetail passengerDetail, Flight departure, Flight arrival,
                               String airlineId, String accountNumber, String pin) {
        // The dialog must be up before the request starts, because every booking outcome (success,
        // failure or login required) calls hideProgress.
        view.showProgress("Please wait", "Issuing your ticket...");
        // The account number and PIN are passed to the model unchanged; this presenter is the
        // FlightBookListener that receives the outcome.
        model.bookFlight(paymentDetail, flightAvailabilityRequest, passengerDetail, departure, arrival,
                airlineId, accountNumber, pin, this);
    }

    @Override
    public void getAccounts() {
        view.showProgress("Please wait", "Loading accounts...");
        // This presenter is the AccountsCallback, so onAccountSuccess, onAccountFailed or
        // onLoginRequired will close the "Loading accounts" dialog.
        model.getAccounts(this);
    }

    @Override
    public boolean isValid() {
        // The form checks live in the view; the presenter only forwards its answer.
        return view.isValid();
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
    public void onAccountSuccess(ArrayList<AccountDetail> accountDetails) {
        // The dialog is hidden before the accounts are shown, so it never stays on top of the
        // filled list.
        view.hideProgress();
        view.setUpAccounts(accountDetails);
    }

    @Override
    public void onAccountFailed(String errorMessage) {
        view.hideProgress();
        view.showErrorMsg("Error", errorMessage);
    }

    /**
     * Shared by both callbacks: an OAuth error on either request ends here.
     */
    @Override
    public void onLoginRequired() {
        view.hideProgress();
        view.onLoginRequired();
    }

    @Override
    public void onFlightBookingSuccess(AirlineTickeIssueResponse airlineTickeIssueResponse) {
        view.hideProgress();
        view.onBookingConfirmed(airlineTickeIssueResponse);
    }

    @Override
    public void onFlightBookingFailed(String errorMessage) {
        view.hideProgress();
        // A failed booking goes to onBookingFailed, not to the generic showErrorMsg used for a
        // failed account load.
        view.onBookingFailed(errorMessage);
    }
}
