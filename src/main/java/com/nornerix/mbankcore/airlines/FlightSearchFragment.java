/*
 * On opening, the screen fetches the sector list and the nationality list into their spinners.
 * Search checks the fields, builds a FlightAvailabilityRequest and a PassengerDetail from them,
 * and lists the flights the server returns. Tapping a flight reserves it and replaces this
 * fragment with the booking summary, carrying the request, passenger and reservation details.
 * Every server call goes through Reply, which shares one progress dialog field. It sends the user
 * to the lock screen on an OAuth error and shows the server's message on any other error.
 */
package com.nornerix.mbankcore.airlines;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.airlines.bookingSummary.BookingSummaryFragment;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.airlines.AirlinesNationality;
import com.nornerix.mbankcore.model.airlines.AirlinesNationalityResponse;
import com.nornerix.mbankcore.model.airlines.AirlinesReserveFlightResponse;
import com.nornerix.mbankcore.model.airlines.AirlinesSector;
import com.nornerix.mbankcore.model.airlines.AirlinesSectorResponse;
import com.nornerix.mbankcore.model.airlines.Flight;
import com.nornerix.mbankcore.model.airlines.FlightAvailabilityRequest;
import com.nornerix.mbankcore.model.airlines.FlightAvailabilityResponse;
import com.nornerix.mbankcore.model.airlines.PassengerDetail;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The steps before the booking summary, on one screen: sectors, flight date, nationality, one adult
 * passenger and the contact person. Search lists the available one-way flights; a tap reserves one
 * and shows the booking summary, whose confirm issues the ticket.
 */
public class FlightSearchFragment extends Fragment {

    private Spinner spinnerFrom, spinnerTo, spinnerNationality, spinnerTitle;
    private EditText etFlightDate, etFirstName, etLastName, etContactName, etContactEmail, etContactMobile;
    private LinearLayout llFlights;
    /**
     * The order of the spinner items matches this list's order, so a spinner position is also an
     * index into it. The same holds for nationalities.
     */
    private List<AirlinesSector> sectors = new ArrayList<>();
    private List<AirlinesNationality> nationalities = new ArrayList<>();
    /**
     * Set by search and read again by reserve, so a tap on a flight uses the search that listed
     * it.
     */
    private FlightAvailabilityRequest request;
    /**
     * This is taken from the fields when search runs. Edits made after that do not reach the
     * reservation until the user searches again.
     */
    private PassengerDetail passengerDetail;
    private Retrofit retrofit;
    private NetworkService service;
    private String token;
    /**
     * Only one dialog is tracked at a time: each new call overwrites the field, and any Reply
     * dismisses whatever dialog is current.
     */
    private MaterialDialog progressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_search, container, false);
        spinnerFrom = view.findViewById(R.id.spinnerFrom);
        spinnerTo = view.findViewById(R.id.spinnerTo);
        spinnerNationality = view.findViewById(R.id.spinnerNationality);
        spinnerTitle = view.findViewById(R.id.spinnerTitle);
        etFlightDate = view.findViewById(R.id.etFlightDate);
        etFirstName = view.findViewById(R.id.etFirstName);
        etLastName = view.findViewById(R.id.etLastName);
        etContactName = view.findViewById(R.id.etContactName);
        etContactEmail = view.findViewById(R.id.etContactEmail);
        etContactMobile = view.findViewById(R.id.etContactMobile);
        llFlights = view.findViewById(R.id.llFlights);
        view.findViewById(R.id.buttonSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        retrofit = NetworkUtil.getInstance().getRetrofit();
        service = retrofit.create(NetworkService.class);
        // This needs at least one stored TokenResponse row, since get(0) throws on an empty table.
        // The first row is the one used, and the same token goes into every request this screen
        // makes.
        token = Utility.getToken(((MoboScanApplication) getContext().getApplicationContext()).getDaoSession()
                .getTokenResponseDao().loadAll().get(0));
        // The two lookups run in parallel and in either order. Until both have returned, isValid
        // fails, so search cannot index into an empty list.
        service.getARSSectorCodeList(token).enqueue(new Reply<AirlinesSectorResponse>() {
            @Override
            void onSuccess(AirlinesSectorResponse body) {
                sectors = body.getDetails();
                List<String> names = new ArrayList<>();
                for (AirlinesSector sector : sectors) {
                    names.add(sector.getSectorName());
                }
                spinnerFrom.setAdapter(adapter(names));
                // Both spinners get their own adapter over the same names, so From and To offer
                // the same sectors.
                spinnerTo.setAdapter(adapter(names));
            }
        });
        service.getNationalityList(token).enqueue(new Reply<AirlinesNationalityResponse>() {
            @Override
            void onSuccess(AirlinesNationalityResponse body) {
                nationalities = body.getDetails();
                List<String> names = new ArrayList<>();
                for (AirlinesNationality nationality : nationalities) {
                    names.add(nationality.getNationalityName());
                }
                spinnerNationality.setAdapter(adapter(names));
            }
        });
    }

    private ArrayAdapter<String> adapter(List<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /** Every field is required; the date must read as dd-MM-yyyy. */
    private boolean isValid() {
        boolean isValid = true;
        for (EditText field : new EditText[]{etFlightDate, etFirstName, etLastName, etContactName, etContactEmail, etContactMobile}) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                field.setError("Required");
                isValid = false;
            }
        }
        // Search also stays blocked until both lookups have filled their lists. No error text is
        // shown for this case.
        if (sectors.isEmpty() || nationalities.isEmpty()) {
            isValid = false;
        }
        return isValid;
    }

    private void search() {
        if (!isValid()) {
            return;
        }
        Date departureDate;
        try {
            // The date is checked here, after isValid. On a parse failure the error is set on the
            // date field and no request is sent.
            departureDate = new SimpleDateFormat("dd-MM-yyyy").parse(etFlightDate.getText().toString().trim());
        } catch (ParseException e) {
            etFlightDate.setError("Enter the date as dd-MM-yyyy");
            return;
        }
        request = new FlightAvailabilityRequest();
        request.setDepartureDate(departureDate);
        // The host must be AirlinesActivity; the service it was started with is what the search
        // and the reservation are for.
        request.setPaymentService(((AirlinesActivity) getActivity()).getPaymentService());
        request.setFlightType(FlightAvailabilityRequest.ONE_WAY_FLIGHT);
        // The selected positions map straight to the list entries, as explained at the lists'
        // declaration.
        request.setFrom(sectors.get(spinnerFrom.getSelectedItemPosition()));
        request.setTo(sectors.get(spinnerTo.getSelectedItemPosition()));
        request.setNationality(nationalities.get(spinnerNationality.getSelectedItemPosition()));
        // Only one adult is booked, which matches the single passenger built below.
        request.setAdultCount(1);
        passengerDetail = new PassengerDetail(
                new PassengerDetail.ContactPerson(etContactName.getText().toString().trim(),
                        etContactEmail.getText().toString().trim(), etContactMobile.getText().toString().trim()),
                Collections.singletonList(new PassengerDetail.Passenger(spinnerTitle.getSelectedItem().toString(),
                        etFirstName.getText().toString().trim(), etLastName.getText().toString().trim(),
                        request.getNationality(), "ADULT", "")));
        // Results of an earlier search are cleared first, so the lists never pile up.
        llFlights.removeAllViews();
        progressDialog = Utility.showProgressDialog(getContext(), "Please wait", "Searching flights...");
        service.getAvailableFlightListV1(token, request.getRequestBody()).enqueue(new Reply<FlightAvailabilityResponse>() {
            @Override
            void onSuccess(FlightAvailabilityResponse body) {
                showFlights(body.getDetails());
            }
        });
    }

    /** One row per flight: airline, flight, time, seats left and fare; a tap reserves it. */
    private void showFlights(List<Flight> flights) {
        // A null list is treated like an empty one. The flight list stays empty and only a dialog
        // is shown.
        if (flights == null || flights.isEmpty()) {
            Utility.showInfoDialog(getContext(), "No flights", "No flight is available on this date.");
            return;
        }
        for (final Flight flight : flights) {
            TextView row = (TextView) LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_list_item_1, llFlights, false);
            // Each row reads, in order: airline name, flight id, departure time, then "Seats:"
            // with the seats left and "NPR" with the total amount.
            row.setText(flight.getAirlineName() + " " + flight.getFlightId() + " " + flight.getDepartureTime()
                    + "  Seats: " + flight.getSeatsLeft() + "  NPR " + flight.getTotalAmount());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reserve(flight);
                }
            });
            llFlights.addView(row);
        }
    }

    private void reserve(final Flight flight) {
        JsonObject json = new JsonObject();
        // The body names the service, the chosen flight and the passenger counts taken from the
        // request. returnFlightId is sent empty because the search is always one-way.
        json.addProperty("serviceIdentifier", request.getPaymentService().getUniqueIdentifier());
        json.addProperty("flightId", flight.getFlightId());
        json.addProperty("returnFlightId", "");
        json.addProperty("adultNumber", request.getAdultCount());
        json.addProperty("childNumber", request.getChildCount());
        progressDialog = Utility.showProgressDialog(getContext(), "Please wait", "Reserving the flight...");
        service.reserveFlight(token, RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .enqueue(new Reply<AirlinesReserveFlightResponse>() {
                    @Override
                    void onSuccess(AirlinesReserveFlightResponse body) {
                        // This runs only when the response was successful and the fragment is
                        // still added. Thanks to the back stack, Back returns here, with this
                        // fragment's view rebuilt and the lookups fetched again.
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fl_container, BookingSummaryFragment.confirmBookingInstance(request,
                                        passengerDetail, flight, null, body.getDetails()))
                                .addToBackStack(null).commit();
                    }
                });
    }

    /** Hides the progress; shows the server's message on an error, or asks for the mPIN again. */
    private abstract class Reply<T> implements Callback<T> {
        /**
         * This receives the body of a successful response only; the error handling is shared by
         * every subclass.
         */
        abstract void onSuccess(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // The dialog is dismissed before the isAdded check, so it closes even if the screen
            // has gone.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // A detached fragment has no context or activity for the steps below, so the reply is
            // dropped.
            if (!isAdded()) {
                return;
            }
            if (response.isSuccessful()) {
                onSuccess(response.body());
                return;
            }
            // An OauthError hands over to the activity, which shows the lock screen. Any other
            // error is shown with the message from the ErrorResponse.
            Object error = Utility.getErrorObjectFromResponse(response, retrofit);
            if (error instanceof OauthError) {
                ((AirlinesActivity) getActivity()).onLoginRequired();
            } else {
                Utility.showInfoDialog(getContext(), "Error", ((ErrorResponse) error).getMessage());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // On a network failure, a fixed message is shown in place of the server's, and only
            // while the fragment is added.
            if (isAdded()) {
                Utility.showInfoDialog(getContext(), "Error", "Unable to reach the bank. Please try again.");
            }
        }
    }
}
