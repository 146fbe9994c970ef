/*
 * Built by the caller through setters and turned into JSON by Gson under the keys shown, so Java
 * names such as getmPin do not affect the wire format.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of api/chequerequest: the account that wants a cheque book, the number of leaves and
 * the customer's mPIN.
 */
public class ChequeLeaveRequest {

    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    /**
     * Boxed Integer. Left unset, it stays null, and Gson by default omits the key rather than
     * sending 0. No range check is made here.
     */
    @SerializedName("chequeLeaves")
    @Expose
    private Integer chequeLeaves;
    @SerializedName("mPin")
    @Expose
    private String mPin;

    public ChequeLeaveRequest() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public Integer getChequeLeaves() {
        return chequeLeaves;
    }

    public void setChequeLeaves(Integer chequeLeaves) {
        this.chequeLeaves = chequeLeaves;
    }

    public String getmPin() {
        return mPin;
    }

    public void setmPin(String mPin) {
        this.mPin = mPin;
    }
}
