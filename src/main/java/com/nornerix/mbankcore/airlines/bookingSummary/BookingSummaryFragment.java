/*
 * Shows a summary of the reserved flight booking: departure and optional return flight, amounts,
 * passengers and contact person, with an account picker and a PIN field to confirm payment.
 * confirmBookingInstance packs the booking objects into arguments with Parceler, and onCreate
 * unpacks them and builds the presenter, which hands itself back through setPresenter.
 * onViewCreated asks the presenter for accounts and fills the summary, and the presenter later
 * calls setUpAccounts, onBookingConfirmed or onBookingFailed. The host activity must implement
 * OnFlightBookListener, which gets the finished ticket response or a login request.
 */
package com.nornerix.mbankcore.airlines.bookingSummary;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.airlines.AirlinesActivity;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.mbankcore.model.airlines.Flight;
import com.nornerix.mbankcore.model.airlines.FlightAvailabilityRequest;
import com.nornerix.mbankcore.model.airlines.PassengerDetail;
import com.nornerix.mbankcore.model.airlines.ReservedFlightDetail;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import org.parceler.Parcels;

public class BookingSummaryFragment extends Fragment implements BookingSummaryContract.View {

    /**
     * Public argument key for the reserved flight detail; confirmBookingInstance and onCreate must
     * use the same key.
     */
    public static String RESERVED_FLIGHT = "reservedFlightDetail";
    /**
     * Holds the most recent fragment built by confirmBookingInstance; each call replaces it.
     */
    private static BookingSummaryFragment instance = null;
    private FlightView departureFlight;
    private FlightView returnFlight;
    private TextView textViewTransactionAmount;
    private LinearLayout llCashBackHolder;
    private TextView textViewCashBack;
    private TextView textViewTotalPayment;
    private LinearLayout layoutPassengerBlock;
    private RecyclerView recyclerPassenger;
    private TextView textViewContactName;
    private TextView textViewContactNumber;
    private TextView textViewContactMail;
    private MaterialSpinner spinnerAccount;
    private TextInputLayout tilPIN;
    private EditText edittextPIN;
    private Button buttonConfirm;
    /**
     * Stays null until the spinner reports a selected position, and is reset to null for a
     * negative position.
     */
    private AccountDetail selectedAccount;
    private ArrayList<AccountDetail> accountDetails;
    private OnFlightBookListener listener;
    private BookingSummaryContract.Presenter presenter;
    private PassengerDetail passengerDetail;
    private FlightAvailabilityRequest flightRequest;
    /**
     * Return flight read from the ARRIVAL argument; null is passed through to the presenter for a
     * one-way trip.
     */
    private Flight returnFlightRequest;
    private Flight departureFlightRequest;
    private PassengerAdapter passengerAdapter;
    private ProgressDialog progressDialog;
    private ReservedFlightDetail reservedFlightDetail;

    private static final String PASSENGER_DETAIL = "passengerDetail";
    private static final String DEPARTURE = "departure";
    private static final String ARRIVAL ="arrival";
    private static final String FLIGHT_REQUEST = "Flight_request";


    public BookingSummaryFragment() {
        // Required empty public constructor
    }

    /**
     * Each object goes through Parcels.wrap because a Bundle can only hold Parcelables; onCreate
     * reverses this with Parcels.unwrap under the same keys.
     */
    public static Fragment confirmBookingInstance(FlightAvailabilityRequest flightAvailabilityRequest,
                                                  PassengerDetail passengerDetail, Flight departure,
                                                  Flight arrival, ReservedFlightDetail reservedFlightDetail) {
        instance = new BookingSummaryFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(FLIGHT_REQUEST, Parcels.wrap(flightAvailabilityRequest));
        arguments.putParcelable(PASSENGER_DETAIL, Parcels.wrap(passengerDetail));
        arguments.putParcelable(DEPARTURE, Parcels.wrap(departure));
        arguments.putParcelable(ARRIVAL, Parcels.wrap(arrival));
        arguments.putParcelable(RESERVED_FLIGHT, Parcels.wrap(reservedFlightDetail));
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every booking field stays null.
        if (getArguments() != null) {
            passengerDetail = Parcels.unwrap(getArguments().getParcelable(PASSENGER_DETAIL));
            departureFlightRequest = Parcels.unwrap(getArguments().getParcelable(DEPARTURE));
            returnFlightRequest = Parcels.unwrap(getArguments().getParcelable(ARRIVAL));
            flightRequest = Parcels.unwrap(getArguments().getParcelable(FLIGHT_REQUEST));
            reservedFlightDetail = Parcels.unwrap(getArguments().getParcelable(RESERVED_FLIGHT));
        }
        // The application object must be a MoboScanApplication, or this cast throws
        // ClassCastException.
        DaoSession daoSession = ((MoboScanApplication) getContext()
                .getApplicationContext()).getDaoSession();
        // Relies on the passenger-detail argument; a fragment not made by confirmBookingInstance
        // has no passenger list to hand to the adapter.
        passengerAdapter = new PassengerAdapter(getContext(), passengerDetail.getPassengerList());
        // The presenter registers itself through setPresenter
        new BookingSummaryPresenter(getContext(), this, daoSession);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_summary, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so the spinner exists when the account list
        // comes back through setUpAccounts; presenter is set during onCreate.
        presenter.getAccounts();
        presenter.initViews();
        departureFlight.setFlight(flightRequest, departureFlightRequest);
        Double totalCashBack = departureFlightRequest.getTotalCashBack();
        Double totalAmount = departureFlightRequest.getTotalAmount();
        // Flight type "O", compared ignoring case, is treated as one-way: only the departure is
        // shown and summed. Any other type adds the return flight, e.g. departure amount 5000 plus
        // return 4500 gives 9500.
        if (flightRequest.getFlightType().equalsIgnoreCase("O")) {
            returnFlight.setVisibility(View.GONE);
        } else {
            returnFlight.setVisibility(View.VISIBLE);
            returnFlight.setReturnFlight(flightRequest, returnFlightRequest);
            totalAmount += returnFlightRequest.getTotalAmount();
            totalCashBack += returnFlightRequest.getTotalCashBack();
        }
        textViewContactName.setText(passengerDetail.getContactPerson().getFullName());
        textViewContactNumber.setText(passengerDetail.getContactPerson().getMobile());
        textViewContactMail.setText(passengerDetail.getContactPerson().getEmail());
        textViewTransactionAmount.setText(String.valueOf(totalAmount));
        textViewCashBack.setText(String.valueOf(totalCashBack));
        // The cashback text is filled but its row is hidden, and the total payment shown is the
        // same sum as the transaction amount, with no cashback taken off.
        llCashBackHolder.setVisibility(View.GONE);
        textViewTotalPayment.setText(String.valueOf(totalAmount));
        recyclerPassenger.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerPassenger.setAdapter(passengerAdapter);
    }

    /**
     * Fails fast with IllegalStateException when the host activity cannot receive booking and
     * login callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFlightBookListener) {
            listener = (OnFlightBookListener) context;
        } else {
            throw new IllegalStateException(context.getClass().getSimpleName() +
                    " must implement " + OnFlightBookListener.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks that arrive after detach are skipped by the null checks below.
        listener = null;
    }

    @Override
    public void setPresenter(BookingSummaryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Typing in the PIN field clears the error that isValid set on it.
     */
    @Override
    public void initViews() {
        Utility.applyHintTypeFaceCorrection(tilPIN, getContext());
        edittextPIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tilPIN.setErrorEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void initToolbar() {

    }

    /**
     * The requiredAuth flag is ignored; any token failure asks the host to log in again.
     */
    @Override
    public void accessTokenFailed(boolean requiredAuth) {
        if (listener != null) {
            listener.onLoginRequired();
        }
    }

    /**
     * Each call creates a new dialog and replaces the reference, so hideProgress can dismiss only
     * the most recently shown one.
     */
    @Override
    public void showProgress(String title, String subTitle) {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle(title);
        progressDialog.setMessage(subTitle);
        progressDialog.show();
    }

    /**
     * Returns without showing anything when the fragment is no longer attached to a context.
     */
    @Override
    public void showErrorMsg(String title, String subTitle) {
        if (getContext() == null) {
            return;
        }
        Utility.showInfoDialog(getContext(), title, subTitle);
    }

    @Override
    public void onLoginRequired() {
        if (listener != null) {
            listener.onLoginRequired();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBookingConfirmed(AirlineTickeIssueResponse airlineTickeIssueResponse) {
        if (listener != null) {
            listener.onFlightBookingComplete(airlineTickeIssueResponse);
        }
    }

    @Override
    public void onBookingFailed(String errorMessage) {
        showErrorMsg("Error", errorMessage);
    }

    @Override
    public void showSuccessSms(String message) {

    }

    /**
     * Reuses the account spinner adapter from the top-up screen. Spinner positions are used
     * directly as indexes into the stored list, so the list passed here must stay in the adapter's
     * order.
     */
    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        this.accountDetails = accountDetails;
        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        spinnerAccount.setAdapter(accountSpinnerAdapter);
        spinnerAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    selectedAccount = BookingSummaryFragment.this.accountDetails.get(position);
                } else {
                    selectedAccount = null;
                }
                // Removes the "select account" error that isValid may have set.
                spinnerAccount.setError(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Checks both fields before returning, so the account error and the PIN error can show
     * together instead of stopping at the first.
     */
    @Override
    public boolean isValid() {
        boolean isValid = true;
        if (selectedAccount == null) {
            isValid = false;
            spinnerAccount.setError(R.string.select_account);
        }

        if (this.edittextPIN.getText().toString().isEmpty()) {
            this.tilPIN.setErrorEnabled(true);
            this.tilPIN.setError(getString(R.string.empty_mpin_err));
            isValid = false;
        }
        return isValid;
    }

    /**
     * Binds the layout's views by id; the rest of the fragment uses these fields, so this must run
     * before onViewCreated.
     */
    private void initView(View view) {
        departureFlight = (FlightView) view.findViewById(R.id.layoutDepartureFlight);
        returnFlight = (FlightView) view.findViewById(R.id.layoutArrivalFlight);
        textViewTransactionAmount = (TextView) view.findViewById(R.id.textViewTransactionAmount);
        llCashBackHolder = (LinearLayout) view.findViewById(R.id.llCashBackHolder);
        textViewCashBack = (TextView) view.findViewById(R.id.textViewCashBack);
        textViewTotalPayment = (TextView) view.findViewById(R.id.textViewTotalPayment);
        layoutPassengerBlock = (LinearLayout) view.findViewById(R.id.layoutPassengerBlock);
        recyclerPassenger = (RecyclerView) view.findViewById(R.id.recyclerPassenger);
        textViewContactName = (TextView) view.findViewById(R.id.textViewContactName);
        textViewContactNumber = (TextView) view.findViewById(R.id.textViewContactNumber);
        textViewContactMail = (TextView) view.findViewById(R.id.textViewContactMail);
        spinnerAccount = (MaterialSpinner) view.findViewById(R.id.spinnerAccount);
        tilPIN = (TextInputLayout) view.findViewById(R.id.tilPIN);
        edittextPIN = (EditText) view.findViewById(R.id.edittextPIN);
        buttonConfirm = (Button) view.findViewById(R.id.buttonConfirm);
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The booking is sent only when the presenter accepts the input. The host must be
                // an AirlinesActivity that supplies the payment service, and the PIN is passed as
                // typed.
                if (presenter.isValid()) {
                    presenter.confirmBooking(((AirlinesActivity)getActivity()).getPaymentService(), flightRequest, passengerDetail,
                            departureFlightRequest, returnFlightRequest, reservedFlightDetail.getAirlineId(),
                            selectedAccount.getAccountNumber(), edittextPIN.getText().toString());
                }
            }
        });
    }

    /**
     * Implemented by the host activity, which is checked in onAttach.
     */
    public interface OnFlightBookListener {
        void onFlightBookingComplete(AirlineTickeIssueResponse airlineTickeIssueResponse);

        void onLoginRequired();
    }
}
