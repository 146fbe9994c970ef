/*
 * Gson decodes details, declared as a List, into an ArrayList of StateDetail in reply order; each
 * element's Long id stays null when its key is missing. getDetails returns that list itself, or
 * null when the reply has no details key.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get/states: the common envelope with the states as details.
 */
public class StatesResponse {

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
    private List<StateDetail> details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<StateDetail> getDetails() {
        return details;
    }
}
