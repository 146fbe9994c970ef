/*
 * Talks to the booking backend and the local database for the booking-summary screen. bookFlight
 * reads the first stored access token, builds a JSON body from the booking data and sends it, then
 * reports the result through FlightBookListener. getAccounts returns accounts from the local
 * database when any are stored and fetches them over the network only when none are stored and the
 * device is online. Both requests sort error responses the same way: a decoded ErrorResponse gives
 * the server message, an OauthError asks for a new login, and anything else gives a fixed message.
 */
package com.nornerix.mbankcore.airlines.bookingSummary;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.SmsTokenDetails;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.mbankcore.model.airlines.Flight;
import com.nornerix.mbankcore.model.airlines.FlightAvailabilityRequest;
import com.nornerix.mbankcore.model.airlines.PassengerDetail;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BookingSummaryModel {

    private final DaoSession daoSession;
    private final NetworkService networkService;

    /**
     * Used only to decode error bodies of unsuccessful responses through
     * Utility.getErrorObjectFromResponse.
     */
    private Retrofit retrofit = NetworkUtil.getInstance().getRetrofit();

    public BookingSummaryModel(DaoSession daoSession, NetworkService networkService) {
        this.daoSession = daoSession;
        this.networkService = networkService;
    }

    /**
     * Requires at least one stored token: get(0) on an empty list throws IndexOutOfBoundsException
     * before any request is made. The request is enqueued, so the listener is called later from
     * the Retrofit callback.
     */
    public void bookFlight(ServiceDetail paymentDetail, FlightAvailabilityRequest flightAvailabilityRequest,
                           PassengerDetail passengerDetail, Flight departure, Flight arrival,
                           String airlineId, String accountNumber, String pin, final FlightBookListener listener) {
        TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
        String token = Utility.getToken(tokenResponse);
        networkService.bookTrip(token, getRequestForTrip(paymentDetail, flightAvailabilityRequest,
                passengerDetail, departure, arrival, airlineId, accountNumber, pin)).enqueue(new Callback<AirlineTickeIssueResponse>() {
            @Override
            public void onResponse(Call<AirlineTickeIssueResponse> call, Response<AirlineTickeIssueResponse> response) {
                if (response.isSuccessful()) {
                    AirlineTickeIssueResponse tkr = response.body();
                    listener.onFlightBookingSuccess(tkr);
                } else {
                    Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (object instanceof ErrorResponse) {
                        listener.onFlightBookingFailed(((ErrorResponse) object).getMessage());
                    } else if (object instanceof OauthError) {
                        listener.onLoginRequired();
                    } else {
                        listener.onFlightBookingFailed("Unable to book flight. Please contact bank.");
                    }
                }
            }

            @Override
            public void onFailure(Call<AirlineTickeIssueResponse> call, Throwable t) {
                // Transport failures pass the throwable's own message, which may be null.
                listener.onFlightBookingFailed(t.getMessage());
            }
        });
    }

    /**
     * Adds the departure and optional return flight figures together, e.g. amounts 5000 and 4500
     * give 9500; with a null arrival the amount is 5000 and returnFlightId is an empty string. The
     * passenger count is taken from the departure flight alone.
     */
    private RequestBody getRequestForTrip(ServiceDetail paymentDetail, FlightAvailabilityRequest flightAvailabilityRequest, PassengerDetail passengerDetail, Flight departure, Flight arrival, String airlineId, String accountNumber, String pin) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("serviceIdentifier", paymentDetail.getUniqueIdentifier());
        jsonObject.addProperty("airlineId", airlineId);
        jsonObject.addProperty("flightId", departure.getFlightId());
        jsonObject.addProperty("returnFlightId", arrival == null ? "" : arrival.getFlightId());
        jsonObject.addProperty("amount", departure.getTotalAmount() + (arrival == null ? 0 : arrival.getTotalAmount()));
        jsonObject.addProperty("channel", "MOBILE");
        jsonObject.addProperty("reservationStatus", "OK");
        jsonObject.addProperty("feeTax", (departure.getTotalFeeTax() +
                (arrival == null ? 0 : arrival.getTotalFeeTax())));
        jsonObject.addProperty("totalPassenger", departure.getTotalPassengerCount());
        jsonObject.addProperty("agencyCommission", departure.getTotalAgencyCommission() +
                (arrival != null ? arrival.getTotalAgencyCommission() : 0));
        jsonObject.addProperty("contactName", passengerDetail.getContactPerson().getFullName());
        jsonObject.addProperty("contactEmail", passengerDetail.getContactPerson().getEmail());
        jsonObject.addProperty("contactNumber", passengerDetail.getContactPerson().getMobile());
        jsonObject.add("issueTicketRequest", getPassengerDetail(passengerDetail.getPassengerList()));
        jsonObject.addProperty("accountNumber", accountNumber);
        jsonObject.addProperty("mobilePin", pin);
        // The whole object is sent as a JSON string under the application/json media type.
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }

    /**
     * Produces one JSON object per passenger in list order; an empty list gives an empty array.
     */
    private JsonArray getPassengerDetail(List<PassengerDetail.Passenger> passengerList) {
        JsonArray jsonArray = new JsonArray();
        for (PassengerDetail.Passenger passenger : passengerList) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("firstName", passenger.getFirstName());
            jsonObject.addProperty("lastName", passenger.getLastName());
            jsonObject.addProperty("nationality", passenger.getNationality().getNationalityCode());
            jsonObject.addProperty("paxRemarks", passenger.getRemarks());
            // paxType carries the value of getAdult as it is.
            jsonObject.addProperty("paxType", passenger.getAdult());
            jsonObject.addProperty("title", passenger.getTitle());
            // Only the exact title "Mr." maps to "M"; any other title, such as "Mrs." or "Mr"
            // without the period, maps to "F".
            jsonObject.addProperty("gender", passenger.getTitle().equals("Mr.") ? "M" : "F");
            jsonArray.add(jsonObject);
        }
        return jsonArray;
    }

    /**
     * Three cases: online with no stored accounts fetches them from the server, any stored
     * accounts are returned as they are whether or not the device is online, and offline with none
     * stored fails at once.
     */
    public void getAccounts(final AccountsCallback callback) {
        boolean isConnected = Utility.isNetworkConnected();
        List<AccountDetail> accountDetails = daoSession.getAccountDetailDao().loadAll();
        if (isConnected && accountDetails.isEmpty()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);
            // In this branch IS_GOODWILL is already true, so the client from the first stored SMS
            // token details is sent; that table must hold at least one row.
            if (Constant.IS_GOODWILL) {
                SmsTokenDetails smsTokenDetails = daoSession.getSmsTokenDetailsDao().loadAll().get(0);
                String client = smsTokenDetails.getClient();
                networkService.getAccounts(token, Constant.IS_GOODWILL ? client : Constant.CLIENT_ID)
                        .enqueue(new Callback<AccountResponse>() {
                            @Override
                            public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                                if (response.isSuccessful()) {
                                    AccountResponse accountResponse = response.body();
                                    callback.onAccountSuccess(accountResponse.getDetails());
                                } else {
                                    Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                                    if (object instanceof ErrorResponse) {
                                        callback.onAccountFailed(((ErrorResponse) object).getMessage());
                                    } else if (object instanceof OauthError) {
                                        callback.onLoginRequired();
                                    } else {
                                        callback.onAccountFailed("Unable to get accounts. Please contact bank.");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<AccountResponse> call, Throwable t) {
                                // Unlike bookFlight, a transport failure here gives a fixed
                                // message instead of the throwable's message.
                                callback.onAccountFailed("Unable to get accounts. Please contact bank.");
                            }
                        });
            } else {
                networkService.getAccounts(token, Constant.CLIENT_ID).enqueue(new Callback<AccountResponse>() {
                    @Override
                    public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                        if (response.isSuccessful()) {
                            AccountResponse accountResponse = response.body();
                            callback.onAccountSuccess(accountResponse.getDetails());
                        } else {
                            Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                            if (object instanceof ErrorResponse) {
                                callback.onAccountFailed(((ErrorResponse) object).getMessage());
                            } else if (object instanceof OauthError) {
                                callback.onLoginRequired();
                            } else {
                                callback.onAccountFailed("Unable to get accounts. Please contact bank.");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountResponse> call, Throwable t) {
                        callback.onAccountFailed("Unable to get accounts. Please contact bank.");
                    }
                });
            }
        } else if (!accountDetails.isEmpty()) {
            // The cast requires the list returned by the DAO to be an ArrayList at runtime.
            callback.onAccountSuccess((ArrayList<AccountDetail>) accountDetails);
        } else {
            callback.onAccountFailed("Failed to get accounts");
        }
    }

    /**
     * Callbacks through which getAccounts reports its result.
     */
    interface AccountsCallback {
        void onAccountSuccess(ArrayList<AccountDetail> accountDetails);

        void onLoginRequired();

        void onAccountFailed(String errorMessage);
    }

    /**
     * Callbacks through which bookFlight reports its result.
     */
    interface FlightBookListener {
        void onFlightBookingSuccess(AirlineTickeIssueResponse airlineTickeIssueResponse);

        void onLoginRequired();

        void onFlightBookingFailed(String errorMessage);
    }
}
