/*
 * Maps the JSON envelope of the connectIPS bank list reply. Gson fills status, code and message
 * and turns each element of the details array into a BankListDetail.
 */
package com.nornerix.mbankcore.model.connectIps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of api/ips/bank: the common envelope with the connectIPS banks as details.
 */
public class BankListResponse {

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
    private ArrayList<BankListDetail> details;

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
     * Null when the reply has no details member, because Gson leaves absent fields unset.
     */
    public ArrayList<BankListDetail> getDetails() {
        return details;
    }
}
