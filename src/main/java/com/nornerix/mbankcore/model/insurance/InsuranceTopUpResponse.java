package com.nornerix.mbankcore.model.insurance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the insurance premium payment. status is the dialog title; message and the details'
 * "Result Message" are its content.
 */
public class InsuranceTopUpResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("details")
    @Expose
    private InsuranceTopupDetails details;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public InsuranceTopupDetails getDetails() {
        return details;
    }

    public void setDetails(InsuranceTopupDetails details) {
        this.details = details;
    }
}
