/*
 * Read-only cashback reply filled by Gson, with each field null until its key appears.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/cashback/get: the common envelope with the cashback amount as details.
 */
public class CashBackResponse {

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
    private Integer details;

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
     * Boxed Integer that is null when details is missing, so unboxing it to int without a check
     * throws NullPointerException.
     */
    public Integer getDetails() {
        return details;
    }
}
