/*
 * Carries the result of a transfer as two strings parsed by Gson. Each string stays null when its
 * key is missing from the response.
 */
package com.nornerix.mbankcore.model.connectIps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class BankTransferResponseData {

    /**
     * The JSON key is "status", not the field name, so this annotation is what binds it; renaming
     * the field is safe only while the annotation stays.
     */
    @SerializedName("status")
    @Expose
    String transactionStatus;
    @SerializedName("transactionIdentifier")
    @Expose
    String transactionIdentifier;

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }
}
