/*
 * Holds a decoded get/bannerimage reply. With no setters or constructor, it is filled only by Gson
 * reflection, and any key absent from the JSON leaves its field null.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get/bannerimage: the common envelope with the banner image URLs as details.
 */
public class BannerResponse {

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
    private List<String> details;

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
     * Returns the list Gson built, not a copy. It is null when the reply has no details key.
     */
    public List<String> getDetails() {
        return details;
    }
}
