package com.nornerix.mbankcore.topup.insurancePay.paymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The policy's key/value lines (policyNo, dueDate, premium, ...). The same map is shown and sent
 * back with the payment.
 */
public class InsurancePolicyDetails {

    @SerializedName("hashResponse")
    @Expose
    private HashMap<String, String> hashResponse;

    public HashMap<String, String> getHashResponse() {
        return hashResponse;
    }

    public void setHashResponse(HashMap<String, String> hashResponse) {
        this.hashResponse = hashResponse;
    }
}
