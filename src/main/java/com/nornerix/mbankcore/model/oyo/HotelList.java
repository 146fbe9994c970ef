package com.nornerix.mbankcore.model.oyo;

import org.parceler.Parcel;

/**
 * One hotel of a HotelListDetails. Only HotelListDetails and its parcel wrapper refer to it, and
 * nothing in the sources reads a HotelListDetails, so no member is read.
 */
@Parcel
public class HotelList {
}
