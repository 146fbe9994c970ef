package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of api/chequeblockrequest: the account, the number of the cheque to stop and the
 * customer's mPIN. The cheque number stays text, as typed.
 */
public class ChequeBlockRequest {

    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("chequeNumber")
    @Expose
    private String chequeNumber;
    @SerializedName("mPin")
    @Expose
    private String mPin;

    public ChequeBlockRequest() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public String getmPin() {
        return mPin;
    }

    public void setmPin(String mPin) {
        this.mPin = mPin;
    }
}
