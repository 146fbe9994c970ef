/*
 * Holds a hotel booking reply read by Gson: total amount, guest count and booking id as Integers,
 * a Boolean status and a ttl string. Parceler bean serialization means
 * SelectedHotelBookDetails$$Parcelable moves it through these getters and setters, so the order
 * there, not here, fixes the parcel layout.
 */
package com.nornerix.mbankcore.model.oyo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class SelectedHotelBookDetails {

    /**
     * Boxed Integer and Boolean keep null for a missing key, and the parcel writer then marks that
     * null with -1.
     */
    @SerializedName("total_amount")
    @Expose
    private Integer totalAmount;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("no_of_guests")
    @Expose
    private Integer noOfGuests;
    @SerializedName("ttl")
    @Expose
    private String ttl;
    @SerializedName("booking_id")
    @Expose
    private Integer bookingId;

    public Integer getBookingId() {
        return bookingId;
    }

    public void setBookingId(Integer bookingId) {
        this.bookingId = bookingId;
    }

    public Integer getNoOfGuests() {
        return noOfGuests;
    }

    public void setNoOfGuests(Integer noOfGuests) {
        this.noOfGuests = noOfGuests;
    }

    public String getTtl() {
        return ttl;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
