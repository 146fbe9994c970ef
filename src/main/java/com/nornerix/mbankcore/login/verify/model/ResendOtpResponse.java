/*
 * Gson data holder for the reply to an OTP resend request, with the same six JSON keys and field
 * types as the registration verification reply. Each accessor only reads or writes its field, and
 * keys missing from the JSON stay null.
 */
package com.nornerix.mbankcore.login.verify.model;

import com.google.gson.annotations.SerializedName;

public class ResendOtpResponse {

    /**
     * Like the other Object fields, this receives Gson's generic form of the JSON value: maps for
     * objects, lists for arrays and Double for numbers.
     */
    @SerializedName("detail")
    private Object mDetail;
    @SerializedName("details")
    private Object mDetails;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("refresh")
    private Object mRefresh;
    @SerializedName("responseStatus")
    private String mResponseStatus;
    @SerializedName("status")
    private String mStatus;

    public Object getDetail() {
        return mDetail;
    }

    public void setDetail(Object detail) {
        mDetail = detail;
    }

    public Object getDetails() {
        return mDetails;
    }

    public void setDetails(Object details) {
        mDetails = details;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Object getRefresh() {
        return mRefresh;
    }

    public void setRefresh(Object refresh) {
        mRefresh = refresh;
    }

    public String getResponseStatus() {
        return mResponseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        mResponseStatus = responseStatus;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
