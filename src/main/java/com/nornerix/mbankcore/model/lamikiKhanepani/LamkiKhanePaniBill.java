/*
 * Holds a water bill as Gson reads it from a reply with PascalCase keys: customer details, this
 * month's dues, discount and fine, credit sales and advance amounts, earlier and total dues, and a
 * status code and message. All values are Strings stored as received. The getters and setters only
 * read or replace a field, so no amount is parsed or checked here.
 */
package com.nornerix.mbankcore.model.lamikiKhanepani;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LamkiKhanePaniBill {
    @SerializedName("CustomerCode")
    @Expose
    private String customerCode;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("CurrentMonthDues")
    @Expose
    private String currentMonthDues;
    /**
     * The annotation value must stay exactly CurrentMonthDisocunt, the key the reply uses; Gson
     * matches keys as exact strings, so any other spelling leaves this field null.
     */
    @SerializedName("CurrentMonthDisocunt")
    @Expose
    private String currentMonthDisocunt;
    @SerializedName("CurrentMonthFine")
    @Expose
    private String currentMonthFine;
    /**
     * Credit sales and advance amounts are strings like the dues, and nothing here combines either
     * one into TotalDues.
     */
    @SerializedName("TotalCreditSalesAmount")
    @Expose
    private String totalCreditSalesAmount;
    @SerializedName("TotalAdvanceAmount")
    @Expose
    private String totalAdvanceAmount;
    @SerializedName("PreviousDues")
    @Expose
    private String previousDues;
    @SerializedName("TotalDues")
    @Expose
    private String totalDues;
    /**
     * StatusCode and StatusMessage arrive as two separate strings; nothing here ties them together
     * or checks the code's value.
     */
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("StatusMessage")
    @Expose
    private String statusMessage;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCurrentMonthDues() {
        return currentMonthDues;
    }

    public void setCurrentMonthDues(String currentMonthDues) {
        this.currentMonthDues = currentMonthDues;
    }

    public String getCurrentMonthDisocunt() {
        return currentMonthDisocunt;
    }

    public void setCurrentMonthDisocunt(String currentMonthDisocunt) {
        this.currentMonthDisocunt = currentMonthDisocunt;
    }

    public String getCurrentMonthFine() {
        return currentMonthFine;
    }

    public void setCurrentMonthFine(String currentMonthFine) {
        this.currentMonthFine = currentMonthFine;
    }

    public String getTotalCreditSalesAmount() {
        return totalCreditSalesAmount;
    }

    public void setTotalCreditSalesAmount(String totalCreditSalesAmount) {
        this.totalCreditSalesAmount = totalCreditSalesAmount;
    }

    public String getTotalAdvanceAmount() {
        return totalAdvanceAmount;
    }

    public void setTotalAdvanceAmount(String totalAdvanceAmount) {
        this.totalAdvanceAmount = totalAdvanceAmount;
    }

    public String getPreviousDues() {
        return previousDues;
    }

    public void setPreviousDues(String previousDues) {
        this.previousDues = previousDues;
    }

    /**
     * Returns the reply's own total unchanged; it is not recomputed from previous and current
     * dues.
     */
    public String getTotalDues() {
        return totalDues;
    }

    public void setTotalDues(String totalDues) {
        this.totalDues = totalDues;
    }
}
