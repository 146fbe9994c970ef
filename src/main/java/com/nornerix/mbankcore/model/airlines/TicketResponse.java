/*
 * Gson target for a ticket reply: the JSON "passenger" array maps onto the list, which stays null
 * when that key is absent.
 */
package com.nornerix.mbankcore.model.airlines;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class TicketResponse {

    @SerializedName("passenger")
    @Expose
    protected List<ARSPassengerResponse> passenger = null;

    public List<ARSPassengerResponse> getPassenger() {
        return passenger;
    }

    public void setPassenger(List<ARSPassengerResponse> passenger) {
        this.passenger = passenger;
    }


}
