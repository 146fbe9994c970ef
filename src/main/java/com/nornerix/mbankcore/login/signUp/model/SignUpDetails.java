/*
 * Sign-up request body made of account number, mobile number and device id, mapped to JSON by Gson
 * and parcelled through SignUpDetails$$Parcelable.
 */
package com.nornerix.mbankcore.login.signUp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class SignUpDetails {


    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("deviceUniqueId")
    private String deviceUniqueId;

    /**
     * The parameter order must match read in SignUpDetails$$Parcelable, which passes account
     * number, mobile number and device id in that order.
     */
    @ParcelConstructor
    public SignUpDetails(String accountNumber, String mobileNumber, String deviceUniqueId) {
        this.accountNumber = accountNumber;
        this.mobileNumber = mobileNumber;
        this.deviceUniqueId = deviceUniqueId;
    }

    /**
     * @return The accountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * @param accountNumber The accountNumber
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * @return The mobileNumber
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * @param mobileNumber The mobileNumber
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * @return The deviceUniqueId
     */
    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    /**
     * @param deviceUniqueId The deviceUniqueId
     */
    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }
}
