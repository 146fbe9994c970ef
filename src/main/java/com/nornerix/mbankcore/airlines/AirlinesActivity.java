package com.nornerix.mbankcore.airlines;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.airlines.bookingSummary.BookingSummaryFragment;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.mbankcore.utility.Utility;

import org.parceler.Parcels;

/**
 * Host of the airline ticket screens. It is started with the airline service as a Parceler-wrapped
 * ServiceDetail under "service", which the booking summary pays for, and holds the flow's
 * fragments in fl_container: the flight search first, then the booking summary.
 */
public class AirlinesActivity extends BaseActivity implements BookingSummaryFragment.OnFlightBookListener {

    private ServiceDetail paymentService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airlines);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Flights");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getIntent().getExtras() != null) {
            paymentService = Parcels.unwrap(getIntent().getParcelableExtra("service"));
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new FlightSearchFragment()).commit();
        }
    }

    public ServiceDetail getPaymentService() {
        return paymentService;
    }

    /**
     * The ticket is issued: the server's message is shown and the flow closes once it is read.
     */
    @Override
    public void onFlightBookingComplete(AirlineTickeIssueResponse airlineTickeIssueResponse) {
        String message = airlineTickeIssueResponse != null && airlineTickeIssueResponse.getMessage() != null
                ? airlineTickeIssueResponse.getMessage() : "Your ticket has been issued.";
        Utility.showInfoDialog(this, "Ticket Issued", message).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    @Override
    public void onLoginRequired() {
        showLockScreen(getClass().getSimpleName());
    }
}
