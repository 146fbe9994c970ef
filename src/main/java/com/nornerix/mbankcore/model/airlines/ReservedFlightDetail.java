package com.nornerix.mbankcore.model.airlines;

import org.parceler.Parcel;

/**
 * The reservation made before the ticket is issued. The ticket request sends its airlineId.
 */
@Parcel
public class ReservedFlightDetail {

    String airlineId;

    public String getAirlineId() {
        return airlineId;
    }
}
