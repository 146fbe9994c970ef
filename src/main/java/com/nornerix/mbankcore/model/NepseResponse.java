package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get/nepse: the common envelope with one row per traded company as details.
 */
public class NepseResponse {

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
     * Gson fills a List field with an ArrayList, which ForexNNepseModel casts to.
     */
    @SerializedName("details")
    @Expose
    private List<NepseDetail> details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<NepseDetail> getDetails() {
        return details;
    }
}
