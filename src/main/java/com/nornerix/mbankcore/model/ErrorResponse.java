package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of the bank's API, for example {"code": "M0001", "message": "Invalid QR code"}.
 * Utility.getErrorObjectFromResponse returns this type for any body with a "message", and also
 * builds one from the HTTP status when the body cannot be read, so the message is never null
 * there.
 */
public class ErrorResponse {

    /**
     * The server's error code. When the body has none, Utility fills in the HTTP status code as
     * text, so a caller comparing it with a fixed code does not meet null.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;

    public ErrorResponse() {
    }

    public ErrorResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
