/*
 * Gson-mapped holder for the detail object of a sign-up reply: a message and the otpSent flag that
 * SignUpModel uses to choose between the OTP-sent and OTP-not-sent paths.
 */
package com.nornerix.mbankcore.login.signUp.model;

import com.google.gson.annotations.SerializedName;

public class Detail {
    @SerializedName("message")
    private String mMessage;
    @SerializedName("otpSent")
    private Boolean mOtpSent;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public Boolean getOtpSent() {
        return mOtpSent;
    }

    public void setOtpSent(Boolean mOtpSent) {
        this.mOtpSent = mOtpSent;
    }


}
