/*
 * Maps the JSON envelope of the flight availability reply. Gson fills status, code and message and
 * builds each details element into a Flight by field name, since Flight declares no
 * @SerializedName.
 */
package com.nornerix.mbankcore.model.airlines;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/arsflightavailability. The flight search reads the flights in details.
 */
public class FlightAvailabilityResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("details")
    @Expose
    private List<Flight> details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply has no details member, because Gson leaves absent fields unset.
     */
    public List<Flight> getDetails() {
        return details;
    }
}
