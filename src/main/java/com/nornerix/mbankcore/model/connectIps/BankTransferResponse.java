package com.nornerix.mbankcore.model.connectIps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the credit-card and broker payments. Besides the common envelope it carries two
 * members: "detail", the transaction (identifier and status), and "details", a text that the
 * result dialog shows under the message.
 */
public class BankTransferResponse {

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
    @SerializedName("detail")
    @Expose
    private BankTransferResponseData detail;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public BankTransferResponseData getDetail() {
        return detail;
    }
}
