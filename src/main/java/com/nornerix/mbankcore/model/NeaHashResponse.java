/*
 * Holds the fields of one hash response as Gson maps them from JSON, each kept as a String,
 * including amounts, charges and the bill number. Most keys are capitalised words with spaces,
 * which cannot be Java identifiers, so @SerializedName ties each field to its exact key. Gson
 * matches keys case-sensitively, so changing one letter or space in an annotation leaves that
 * field null after parsing.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NeaHashResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("RefStan")
    @Expose
    private String refStan;
    /**
     * Here the "payment" key holds a single String, unlike NeaDetails.payment, which is a list of
     * NeaPayment.
     */
    @SerializedName("payment")
    @Expose
    private String payment;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Dayres")
    @Expose
    private String dayres;
    /**
     * The amount fields are Strings, so Gson accepts either a JSON number or a quoted value for
     * them, and the caller must parse the text before doing arithmetic.
     */
    @SerializedName("Billable Amount")
    @Expose
    private String billableAmount;
    @SerializedName("Customer Name")
    @Expose
    private String customerName;
    @SerializedName("Service Charge")
    @Expose
    private String serviceCharge;
    @SerializedName("Commission Type")
    @Expose
    private String commissionType;
    @SerializedName("Bill Number")
    @Expose
    private String billNumber;
    @SerializedName("Penalty")
    @Expose
    private String penalty;
    @SerializedName("Result Message")
    @Expose
    private String resultMessage;
    @SerializedName("Utility Code")
    @Expose
    private String utilityCode;
    @SerializedName("Bill Amount")
    @Expose
    private String billAmount;
    @SerializedName("Key")
    @Expose
    private String key;

    public String getUtilityCode() {
        return utilityCode;
    }

    public void setUtilityCode(String utilityCode) {
        this.utilityCode = utilityCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public String getBillableAmount() {
        return billableAmount;
    }

    public void setBillableAmount(String billableAmount) {
        this.billableAmount = billableAmount;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getRefStan() {
        return refStan;
    }

    public void setRefStan(String refStan) {
        this.refStan = refStan;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDayres() {
        return dayres;
    }

    public void setDayres(String dayres) {
        this.dayres = dayres;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
