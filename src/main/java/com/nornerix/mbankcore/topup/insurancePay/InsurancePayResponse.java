package com.nornerix.mbankcore.topup.insurancePay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Reply of the insurance payment, handed to the result screen wrapped with Parceler. The result
 * screen shows the message and fetches the receipt by transactionIdentifier, or opens
 * airlinesPdfUrl (a path relative to the server) when there is no identifier.
 */
@Parcel(Parcel.Serialization.BEAN)
public class InsurancePayResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("transactionIdentifier")
    @Expose
    private String transactionIdentifier;
    @SerializedName("airlinesPdfUrl")
    @Expose
    private String airlinesPdfUrl;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }

    public String getAirlinesPdfUrl() {
        return airlinesPdfUrl;
    }

    public void setAirlinesPdfUrl(String airlinesPdfUrl) {
        this.airlinesPdfUrl = airlinesPdfUrl;
    }
}
