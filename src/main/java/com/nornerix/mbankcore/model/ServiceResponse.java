/*
 * Decoded by Gson only: details becomes an ArrayList of ServiceDetail in reply order. Each element
 * is built through ServiceDetail's empty constructor, with its favourite flag false unless the
 * reply sets it. getDetails returns that list itself, or null when the key is absent.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of api/services: the common envelope with the payment services as details.
 */
public class ServiceResponse {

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
    private ArrayList<ServiceDetail> details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ServiceDetail> getDetails() {
        return details;
    }
}
