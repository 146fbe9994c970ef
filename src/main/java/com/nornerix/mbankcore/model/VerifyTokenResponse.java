package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/verifytoken. LoginModel treats the device as verified only when details is 1.
 */
public class VerifyTokenResponse {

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
     * 1 when the SMS token sent belongs to this user's verified device, 0 otherwise.
     */
    @SerializedName("details")
    @Expose
    private int details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getDetails() {
        return details;
    }
}
