/*
 * Gson target for the sign-up reply. SignUpModel reads only status, detail and message: status is
 * compared to SUCCESS ignoring case, detail's otpSent chooses the success path, and message
 * becomes the failure text.
 */
package com.nornerix.mbankcore.login.signUp.model;

import com.google.gson.annotations.SerializedName;

public class SignUpDetailsResponse {

    /**
     * The singular detail key holds the typed Detail; the plural details key is a separate field.
     */
    @SerializedName("detail")
    private Detail mDetail;

    /**
     * details and refresh are typed as Object, so Gson fills them with whatever JSON shape
     * arrives, such as a map, list, string or number.
     */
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

    public Detail getDetail() {
        return mDetail;
    }

    public void setDetail(Detail mDetail) {
        this.mDetail = mDetail;
    }

    public Object getDetails() {
        return mDetails;
    }

    public void setDetails(Object mDetails) {
        this.mDetails = mDetails;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public Object getRefresh() {
        return mRefresh;
    }

    public void setRefresh(Object mRefresh) {
        this.mRefresh = mRefresh;
    }

    public String getResponseStatus() {
        return mResponseStatus;
    }

    public void setResponseStatus(String mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
