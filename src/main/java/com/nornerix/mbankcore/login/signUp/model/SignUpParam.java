/*
 * Request parameters for the sign-up call: account number and mobile number, optionally a message,
 * plus an otp that only its setter fills. Gson writes each field under its SerializedName key.
 */
package com.nornerix.mbankcore.login.signUp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * All fields are Strings, so Java serialization of this class needs nothing further.
 */
public class SignUpParam implements Serializable {
    @SerializedName("message")
    private String message;
    @SerializedName("accountNumber")
    private String mAccountNumber;
    @SerializedName("mobileNumber")
    private String mMobileNumber;
    /**
     * No constructor sets otp, so it stays null until setmOtp is called.
     */
    @SerializedName("otp")
    private String mOtp;


    /**
     * Leaves message null; the three-argument form below also sets it.
     */
    public SignUpParam(String accountNumber, String mobileNumber) {
        mAccountNumber = accountNumber;
        mMobileNumber = mobileNumber;
    }

    public SignUpParam(String accountNumber, String mobileNumber, String message) {
        mAccountNumber = accountNumber;
        mMobileNumber = mobileNumber;
        this.message = message;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String mAccountNumber) {
        this.mAccountNumber = mAccountNumber;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String mMobileNumber) {
        this.mMobileNumber = mMobileNumber;
    }

    public String getmOtp() {
        return mOtp;
    }

    public void setmOtp(String mOtp) {
        this.mOtp = mOtp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
