/*
 * Shows one flight leg. It inflates view_flight into itself and caches its five text views once,
 * in the constructor. Both public setters pass their data to show, which fills every field on each
 * call. A null sector, date or flight gives empty text in its place, so partial data never throws
 * here.
 */
package com.nornerix.mbankcore.airlines.bookingSummary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.airlines.AirlinesSector;
import com.nornerix.mbankcore.model.airlines.Flight;
import com.nornerix.mbankcore.model.airlines.FlightAvailabilityRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One leg of the booked trip on the summary screen: direction, route, date, flight id and fare.
 * The outbound leg reads the request's from/to and departure date; the return leg swaps the route
 * and uses the arrival date.
 */
public class FlightView extends LinearLayout {

    private TextView textViewFlightLeg;
    private TextView textViewFlightRoute;
    private TextView textViewFlightDate;
    private TextView textViewFlightId;
    private TextView textViewFlightAmount;

    public FlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot true, the layout's content is added as children of this vertical
        // LinearLayout, so the findViewById lookups below can find it.
        LayoutInflater.from(context).inflate(R.layout.view_flight, this, true);
        textViewFlightLeg = findViewById(R.id.textViewFlightLeg);
        textViewFlightRoute = findViewById(R.id.textViewFlightRoute);
        textViewFlightDate = findViewById(R.id.textViewFlightDate);
        textViewFlightId = findViewById(R.id.textViewFlightId);
        textViewFlightAmount = findViewById(R.id.textViewFlightAmount);
    }

    public void setFlight(FlightAvailabilityRequest request, Flight flight) {
        show("Departure", request.getFrom(), request.getTo(), request.getDepartureDate(), flight);
    }

    public void setReturnFlight(FlightAvailabilityRequest request, Flight flight) {
        // The route is swapped and the date changes. For a request from A to B, the return leg
        // shows "B - A" with the request's arrival date.
        show("Return", request.getTo(), request.getFrom(), request.getArrivalDate(), flight);
    }

    private void show(String leg, AirlinesSector from, AirlinesSector to, Date date, Flight flight) {
        textViewFlightLeg.setText(leg);
        textViewFlightRoute.setText(sectorName(from) + " - " + sectorName(to));
        // A new formatter is built on each call. Locale.US keeps the digits ASCII on any device
        // locale, and the output is a zero-padded year-month-day string.
        textViewFlightDate.setText(date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date));
        textViewFlightId.setText(flight == null ? "" : flight.getFlightId());
        // The total is printed in its plain String.valueOf form, with no currency sign or
        // grouping.
        textViewFlightAmount.setText(flight == null ? "" : String.valueOf(flight.getTotalAmount()));
    }

    private String sectorName(AirlinesSector sector) {
        // Only the missing end becomes empty, so a null origin renders the route as " - B".
        return sector == null ? "" : sector.getSectorName();
    }
}
