package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One entry of a mini statement: when it was booked, the amount, and whether it credited the
 * account (else it debited it). Parcelled as a bean through StatementDetail$$Parcelable.
 */
@Parcel(Parcel.Serialization.BEAN)
public class StatementDetail {

    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("isCredit")
    @Expose
    private Boolean isCredit;

    public StatementDetail() {
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Boolean getIsCredit() {
        return isCredit;
    }

    public void setIsCredit(Boolean isCredit) {
        this.isCredit = isCredit;
    }
}
