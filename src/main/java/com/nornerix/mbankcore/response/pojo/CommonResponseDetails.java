package com.nornerix.mbankcore.response.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.Map;

/**
 * The result of a payment as the result screen shows it. It arrives as JSON in the "data" extra
 * of RemittanceResponseActivity and is handed on to RemittanceResponsesFragment wrapped as a
 * Parcel. status "M0000" means completed. detailMap holds the receipt rows; its
 * "Transaction Identifier" row is what the receipt PDF is asked for.
 */
@Parcel
public class CommonResponseDetails {

    @SerializedName("customerId")
    @Expose
    String mCustomerId;
    @SerializedName("detailMap")
    @Expose
    Map<String, String> detailMap;
    @SerializedName("serviceIcon")
    @Expose
    String serviceIcon;
    @SerializedName("message")
    @Expose
    String message;
    @SerializedName("associatedId")
    @Expose
    String associatedId;
    @SerializedName("status")
    @Expose
    String status;
    @SerializedName("date")
    @Expose
    String date;
    @SerializedName("airlinesPdfUrl")
    @Expose
    String airlinesPdfUrl;
    @SerializedName("serviceName")
    @Expose
    String serviceName;
    @SerializedName("transactionIdentifier")
    @Expose
    String transactionIdentifier;

    public String getmCustomerId() {
        return mCustomerId;
    }

    public Map<String, String> getDetailMap() {
        return detailMap;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public String getMessage() {
        return message;
    }

    public String getAssociatedId() {
        return associatedId;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getAirlinesPdfUrl() {
        return airlinesPdfUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }
}
