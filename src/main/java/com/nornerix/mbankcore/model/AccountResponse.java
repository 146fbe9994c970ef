/*
 * Gson fills this envelope from the accounts reply: status, code and message describe the outcome,
 * and details carries the AccountDetail list.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of api/accounts: the common envelope with the customer's accounts as details.
 */
public class AccountResponse {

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
     * Left null, not an empty list, when the reply has no details key.
     */
    @SerializedName("details")
    @Expose
    private ArrayList<AccountDetail> details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<AccountDetail> getDetails() {
        return details;
    }
}
