/*
 * Holds a decoded api/getneabill reply for reading only. There are no setters, so Gson sets the
 * four fields by reflection from the matching JSON keys, and each getter returns its field
 * unchanged.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/getneabill: the common envelope with the bill lookup as details.
 */
public class NeaBillResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the body has no details key.
     */
    @SerializedName("details")
    @Expose
    private NeaDetails details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public NeaDetails getDetails() {
        return details;
    }
}
