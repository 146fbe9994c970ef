/*
 * Gson reads the envelope and the charge into these fields by serialized name. details is a boxed
 * Double, so a reply with a missing or null "details" gives null, not zero.
 */
package com.nornerix.mbankcore.loadWallet.loadtoesewa.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/services/charge/get and /api/credit_card/charge: the common envelope with the
 * service charge as details.
 */
public class WalletChargeResponse {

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
    private Double details;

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
     * Unboxing this into a double throws NullPointerException when the reply carried no charge.
     */
    public Double getDetails() {
        return details;
    }
}
