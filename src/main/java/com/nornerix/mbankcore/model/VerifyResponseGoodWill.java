package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/verify for builds that keep the SMS token together with its client
 * (Constant.IS_GOODWILL). Same request as VerifyResponse; only details differ.
 */
public class VerifyResponseGoodWill {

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
     * The SMS token and the client it belongs to, stored whole in the SMS_TOKEN_DETAILS table.
     */
    @SerializedName("details")
    @Expose
    private SmsTokenDetails details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SmsTokenDetails getDetails() {
        return details;
    }
}
