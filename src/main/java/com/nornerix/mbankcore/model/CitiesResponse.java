/*
 * Decoded city list reply with no setters, so its fields are set by Gson when the reply is
 * decoded.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get/cities: the common envelope with the cities as details.
 */
public class CitiesResponse {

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
    private List<CityDetail> details;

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
     * Returns the list Gson built, not a copy, so changes made through it alter this response. It
     * is null if details was absent.
     */
    public List<CityDetail> getDetails() {
        return details;
    }
}
