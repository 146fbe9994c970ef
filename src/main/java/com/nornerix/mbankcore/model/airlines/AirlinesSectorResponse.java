/*
 * Maps the JSON envelope of the sector list reply. Gson fills the status, code and message strings
 * and turns each element of the details array into an AirlinesSector.
 */
package com.nornerix.mbankcore.model.airlines;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/arssectorcode. The flight search reads the sectors in details.
 */
public class AirlinesSectorResponse {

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
    private List<AirlinesSector> details;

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
    public List<AirlinesSector> getDetails() {
        return details;
    }
}
