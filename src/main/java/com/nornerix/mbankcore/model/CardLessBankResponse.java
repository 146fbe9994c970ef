/*
 * Decoded card-less bank reply, filled only by Gson since it has no setters. code and message are
 * passed through as text, with no checks here.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of api/cardlessbank: the common envelope with the card-less cash banks as details.
 */
public class CardLessBankResponse {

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
    private ArrayList<CardLessBank> details;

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
     * Returns Gson's list itself, or null if the reply had no details.
     */
    public ArrayList<CardLessBank> getDetails() {
        return details;
    }
}
