package com.nornerix.mbankcore.topup.insurancePay.paymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the policy lookup: the common envelope with the policy as details.
 */
public class InsurancePolicyResponse {

    @SerializedName("details")
    @Expose
    private InsurancePolicyDetails details;

    public InsurancePolicyDetails getDetails() {
        return details;
    }

    public void setDetails(InsurancePolicyDetails details) {
        this.details = details;
    }
}
