/*
 * Holds the parsed reservation reply. Gson fills each field from the key in its annotation, and
 * the class has getters only.
 */
package com.nornerix.mbankcore.model.airlines;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/arsflightreservation. The flight search reads the reservation in details.
 */
public class AirlinesReserveFlightResponse {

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
    private ReservedFlightDetail details;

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
     * Null when the reply had no details key, so check the reservation before reading its fields.
     */
    public ReservedFlightDetail getDetails() {
        return details;
    }
}
