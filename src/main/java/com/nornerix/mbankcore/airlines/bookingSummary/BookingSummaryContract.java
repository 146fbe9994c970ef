/*
 * Declares the view and presenter pair for the booking-summary screen. The presenter takes
 * everything needed to confirm a booking (payment service, search request, passengers, one or two
 * flights, airline id, account and PIN) and loads the user's accounts. The view receives the
 * booking result, the account list or a login prompt, and checks its own input.
 */
package com.nornerix.mbankcore.airlines.bookingSummary;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.mbankcore.model.airlines.Flight;
import com.nornerix.mbankcore.model.airlines.FlightAvailabilityRequest;
import com.nornerix.mbankcore.model.airlines.PassengerDetail;

import java.util.ArrayList;

public interface BookingSummaryContract {
    interface View extends BaseView<Presenter> {
        void onBookingConfirmed(AirlineTickeIssueResponse response);

        void onBookingFailed(String message);

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void onLoginRequired();

        /**
         * Reports whether an account is chosen and a PIN entered, marking the fields with errors
         * when they are not.
         */
        boolean isValid();
    }

    interface Presenter extends BasePresenter {
        /**
         * The arrival flight may be null for a one-way trip.
         */
        void confirmBooking(ServiceDetail paymentDetail, FlightAvailabilityRequest flightAvailabilityRequest,
                            PassengerDetail passengerDetail, Flight departure, Flight arrival,
                            String airlineId, String accountNumber, String pin);

        void getAccounts();

        boolean isValid();
    }
}
