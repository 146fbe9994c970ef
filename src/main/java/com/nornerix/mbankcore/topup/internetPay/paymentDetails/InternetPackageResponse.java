package com.nornerix.mbankcore.topup.internetPay.paymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the package lookup: the common envelope with the packages as details.
 */
public class InternetPackageResponse {

    @SerializedName("details")
    @Expose
    private InternetPackageDetails details;

    public InternetPackageDetails getDetails() {
        return details;
    }

    public void setDetails(InternetPackageDetails details) {
        this.details = details;
    }
}
