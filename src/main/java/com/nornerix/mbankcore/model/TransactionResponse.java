/*
 * Holds the parsed transaction-history reply. Gson fills the four fields from the JSON keys named
 * in their annotations. Callers read them through getters only, since the class has no setters.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/transactionhistory: the common envelope with one page of the customer's
 * transactions as details.
 */
public class TransactionResponse {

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
     * Stays null when the reply carries no details key, so callers check it before reading the
     * page.
     */
    @SerializedName("details")
    @Expose
    private MiniTransactionListHistory details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MiniTransactionListHistory getDetails() {
        return details;
    }
}
