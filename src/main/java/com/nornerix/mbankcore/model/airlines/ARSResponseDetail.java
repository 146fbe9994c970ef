package com.nornerix.mbankcore.model.airlines;

import org.parceler.Parcel;

/**
 * The response part of an ARSDetail. Only ARSDetail and its parcel wrapper refer to it, and
 * nothing in the sources reads an ARSDetail, so no member is read.
 */
@Parcel
public class ARSResponseDetail {
}
