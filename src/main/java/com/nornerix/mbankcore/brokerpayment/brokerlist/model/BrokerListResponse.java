/*
 * Gson fills these four fields from the reply's keys of the same names. When the Gson instance is
 * set to exclude fields without @Expose, only annotated fields like these take part.
 */
package com.nornerix.mbankcore.brokerpayment.brokerlist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of /api/broker/list: the common envelope with the brokers as details.
 */
public class BrokerListResponse {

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
     * This stays null when the reply has no details key, so callers must check it before use.
     */
    @SerializedName("details")
    @Expose
    private List<Broker> details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Broker> getDetails() {
        return details;
    }
}
