package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One payment made through the app, as the transaction history lists it: date, the account paid
 * from, the service and whom it was paid to, the amount and its status. Parcelled as a bean inside
 * MiniTransactionListHistory, through TransactionDetail$$Parcelable.
 */
@Parcel(Parcel.Serialization.BEAN)
public class TransactionDetail {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("service")
    @Expose
    private String service;
    @SerializedName("serviceTo")
    @Expose
    private String serviceTo;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("status")
    @Expose
    private String status;

    public TransactionDetail() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getServiceTo() {
        return serviceTo;
    }

    public void setServiceTo(String serviceTo) {
        this.serviceTo = serviceTo;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
