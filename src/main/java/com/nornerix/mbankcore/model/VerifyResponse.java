/*
 * Holds the parsed verify or resend reply. Gson fills the fields, and the setters and the
 * four-argument constructor let other code build or change one, for instance before storing it.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the verify and resend SMS token calls, stored whole. details holds the key used to
 * encrypt SMS messages.
 */
public class VerifyResponse {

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
    private String details;

    public VerifyResponse() {
    }

    /**
     * Arguments go in the order status, code, message, details. All four are String, so a swapped
     * pair still compiles but stores values in the wrong fields.
     */
    public VerifyResponse(String status, String code, String message, String details) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.details = details;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null when the reply had no details key.
     */
    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

}
