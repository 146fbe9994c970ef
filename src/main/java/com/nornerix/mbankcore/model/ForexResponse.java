/*
 * Decoded exchange-rate reply with getters only. Each details element becomes a ForexDetail, and
 * missing keys leave fields null.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get/forex: the common envelope with the exchange-rate rows as details.
 */
public class ForexResponse {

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
    private ArrayList<ForexDetail> details;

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
     * Returns the list Gson built rather than a copy. Its order is the order of the JSON array.
     */
    public ArrayList<ForexDetail> getDetails() {
        return details;
    }
}
