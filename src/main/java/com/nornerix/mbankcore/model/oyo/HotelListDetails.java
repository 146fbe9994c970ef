/*
 * Holds a hotel search reply that Gson reads from the keys hotels, status and session_id. It is
 * marked for Parceler bean serialization, so HotelListDetails$$Parcelable copies it through these
 * getters and setters.
 */
package com.nornerix.mbankcore.model.oyo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class HotelListDetails {

    /**
     * Stays null, not an empty list, when the reply has no hotels key.
     */
    @SerializedName("hotels")
    @Expose
    private List<HotelList> hotels = null;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("session_id")
    @Expose
    private Integer sessionId;

    public List<HotelList> getHotels() {
        return hotels;
    }

    public void setHotels(List<HotelList> hotels) {
        this.hotels = hotels;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

}
