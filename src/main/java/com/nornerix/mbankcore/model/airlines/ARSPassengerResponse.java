package com.nornerix.mbankcore.model.airlines;

import org.parceler.Parcel;

/**
 * One passenger of a TicketResponse. Only TicketResponse and its parcel wrapper refer to it, and
 * nothing in the sources reads a TicketResponse, so no member is read.
 */
@Parcel
public class ARSPassengerResponse {
}
