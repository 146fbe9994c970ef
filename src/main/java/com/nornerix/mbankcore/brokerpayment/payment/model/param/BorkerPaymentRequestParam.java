package com.nornerix.mbankcore.brokerpayment.payment.model.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of /api/broker/payment. The form builds it on proceed; charge is filled in when the
 * charge arrives, before the confirmation. The PIN is kept here for the mPin query of the same
 * call and is not part of the body (transient).
 */
public class BorkerPaymentRequestParam {

    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("brokerCode")
    @Expose
    private String brokerCode;
    @SerializedName("clientName")
    @Expose
    private String clientName;
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("charge")
    @Expose
    private String charge;

    private transient String pin;

    public BorkerPaymentRequestParam(String accountNumber, String amount, String brokerCode, String clientName,
                                     String clientId, String mobileNumber, String remarks, String pin) {
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.brokerCode = brokerCode;
        this.clientName = clientName;
        this.clientId = clientId;
        this.mobileNumber = mobileNumber;
        this.remarks = remarks;
        this.pin = pin;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBrokerCode() {
        return brokerCode;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getPin() {
        return pin;
    }
}
