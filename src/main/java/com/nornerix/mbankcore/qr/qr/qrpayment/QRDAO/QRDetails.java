/*
 * Holds the four string values of a QR merchant payment (merchant code, account number, amount and
 * remarks) and maps each to a JSON key through Gson's SerializedName.
 */
package com.nornerix.mbankcore.qr.qr.qrpayment.QRDAO;

import com.google.gson.annotations.SerializedName;

public class QRDetails {

    /**
     * Each SerializedName key matches its field name, so Gson uses the Java field names as JSON
     * keys; renaming a field without changing its annotation keeps the old JSON key.
     */
    @SerializedName("merchantCode")
    private String merchantCode;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("amount")
    private String amount;
    @SerializedName("remarks")
    private String remarks;

    public QRDetails(String merchantCode, String accountNumber, String amount, String remarks) {
        this.merchantCode = merchantCode;
        this.accountNumber = accountNumber;
        // The amount is kept as a String, so no number parsing or range check happens here.
        this.amount = amount;
        this.remarks = remarks;
    }

    public String getmerchantCode() {
        return merchantCode;
    }

    public void setmerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getaccountNumber() {
        return accountNumber;
    }

    public void setaccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


    @Override
    public String toString() {
        return "QRDetails{" +
                "merchantCode='" + merchantCode + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
