/*
 * Gson fills this envelope from the banks reply: status, code and message describe the outcome,
 * and details carries the BankDetail list.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get/banks: the common envelope with the banks as details.
 */
public class BanksResponse {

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
     * Declared as List, though the other replies use ArrayList; Gson fills it with an ArrayList by
     * default, and it stays null when the key is missing.
     */
    @SerializedName("details")
    @Expose
    private List<BankDetail> details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<BankDetail> getDetails() {
        return details;
    }
}
