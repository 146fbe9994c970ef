/*
 * Holds one service-list reply parsed by Gson, where the serialized names map the JSON keys code,
 * detail, details, message and status onto these fields, with plain getters and setters.
 */
package com.nornerix.mbankcore.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BankingServiceResponse {

    @SerializedName("code")
    private String mCode;
    @SerializedName("detail")
    private Object mDetail;
    @SerializedName("details")
    private List<BankingService> mDetails;

    /**
     * Gson uses this no-argument constructor, so a reply that has no details key still yields an
     * empty list instead of null.
     */
    public BankingServiceResponse() {
        mDetails = new ArrayList<>();
    }

    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private String mStatus;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public Object getDetail() {
        return mDetail;
    }

    public void setDetail(Object detail) {
        mDetail = detail;
    }

    public List<BankingService> getDetails() {
        return mDetails;
    }

    public void setDetails(List<BankingService> details) {
        mDetails = details;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }


}
