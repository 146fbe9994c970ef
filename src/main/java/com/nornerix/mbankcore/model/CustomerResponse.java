/*
 * Read-only customer reply. Gson decodes the nested details object into a CustomerDetail2 and
 * leaves any absent key null.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/customerdetails: the common envelope with the logged-in customer as details.
 */
public class CustomerResponse {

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
    private CustomerDetail2 details;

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
     * Null when the reply has no details, so callers must check it before reading the customer's
     * fields.
     */
    public CustomerDetail2 getDetails() {
        return details;
    }
}
