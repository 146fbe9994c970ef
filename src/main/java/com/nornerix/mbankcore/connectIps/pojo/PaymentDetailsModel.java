/*
 * Carries one payment's receipt values as plain strings, together with a beneficiary AccountDetail
 * and a map of receipt rows, in a form Gson can turn to and from JSON. Every field has both
 * @SerializedName with its own name and @Expose, so the JSON keys equal the field names. The
 * fields also stay included even when Gson is built to skip fields without @Expose. Objects come
 * from the empty constructor plus setters, from Gson, or from the two-argument constructor, which
 * fills only the id and the map.
 */
package com.nornerix.mbankcore.connectIps.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornerix.mbankcore.model.AccountDetail;

import java.util.Map;

/**
 * What a receipt screen shows about one payment. It travels to TransactionDetailsActivity as JSON
 * and is bound to the details layouts (paymentdetailModel). accountDetail is the beneficiary
 * account; stringStringMap holds the rows of the broker receipt. transactionId is also what the
 * receipt PDF is asked for.
 */
public class PaymentDetailsModel {

    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("dateAndTime")
    @Expose
    private String dateAndTime;
    @SerializedName("serviceType")
    @Expose
    private String serviceType;
    /**
     * The key is spelled initiater on both the field and the JSON name. This field, serviceType,
     * remarks and accountDetail have getters but no setters, so only JSON parsing can fill them.
     */
    @SerializedName("initiater")
    @Expose
    private String initiater;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("charge")
    @Expose
    private String charge;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("customerBank")
    @Expose
    private String customerBank;
    @SerializedName("customerBankBranch")
    @Expose
    private String customerBankBranch;
    @SerializedName("customerAccountNumber")
    @Expose
    private String customerAccountNumber;
    @SerializedName("accountDetail")
    @Expose
    private AccountDetail accountDetail;
    @SerializedName("stringStringMap")
    @Expose
    private Map<String, String> stringStringMap;

    /**
     * Left empty so that Gson and callers can build an object and fill it afterwards; every field
     * starts as null.
     */
    public PaymentDetailsModel() {
    }

    /**
     * Stores the given map reference itself, so later changes the caller makes to that map show
     * through getStringStringMap; all other fields stay null.
     */
    public PaymentDetailsModel(String transactionId, Map<String, String> stringStringMap) {
        this.transactionId = transactionId;
        this.stringStringMap = stringStringMap;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getInitiater() {
        return initiater;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCustomerBank() {
        return customerBank;
    }

    public void setCustomerBank(String customerBank) {
        this.customerBank = customerBank;
    }

    public String getCustomerBankBranch() {
        return customerBankBranch;
    }

    public void setCustomerBankBranch(String customerBankBranch) {
        this.customerBankBranch = customerBankBranch;
    }

    public String getCustomerAccountNumber() {
        return customerAccountNumber;
    }

    public void setCustomerAccountNumber(String customerAccountNumber) {
        this.customerAccountNumber = customerAccountNumber;
    }

    public AccountDetail getAccountDetail() {
        return accountDetail;
    }

    public Map<String, String> getStringStringMap() {
        return stringStringMap;
    }
}
