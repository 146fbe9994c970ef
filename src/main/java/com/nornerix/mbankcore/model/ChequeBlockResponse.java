/*
 * Read-only reply to a cheque stop request. Gson sets the fields by reflection and leaves any
 * missing key as null.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/chequeblockrequest: the common envelope with the confirmation text as details.
 */
public class ChequeBlockResponse {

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
    private String details;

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
     * Plain text rather than an object, so a caller can show it directly once it has checked for
     * null.
     */
    public String getDetails() {
        return details;
    }
}
