package com.nornerix.mbankcore.model.airlines;

import org.parceler.Parcel;

/**
 * One flight chosen for a booking leg (departure or return). The booking summary shows and adds
 * up the totals, and the ticket request sends flightId, the amounts and, from the departure leg,
 * the passenger count. Boxed types, so an absent figure stays null.
 */
@Parcel
public class Flight {

    String flightId;
    Double totalAmount;
    Double totalCashBack;
    Double totalFeeTax;
    Double totalAgencyCommission;
    Integer totalPassengerCount;
    /** Shown in the list of available flights. */
    String airlineName;
    String departureTime;
    Integer seatsLeft;

    public String getFlightId() {
        return flightId;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Double getTotalCashBack() {
        return totalCashBack;
    }

    public Double getTotalFeeTax() {
        return totalFeeTax;
    }

    public Double getTotalAgencyCommission() {
        return totalAgencyCommission;
    }

    public Integer getTotalPassengerCount() {
        return totalPassengerCount;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public Integer getSeatsLeft() {
        return seatsLeft;
    }
}
