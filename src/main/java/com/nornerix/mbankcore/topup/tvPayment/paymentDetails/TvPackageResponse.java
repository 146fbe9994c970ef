package com.nornerix.mbankcore.topup.tvPayment.paymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the package lookup: the common envelope with the packages as details.
 */
public class TvPackageResponse {

    @SerializedName("details")
    @Expose
    private TvPackageDetails details;

    public TvPackageDetails getDetails() {
        return details;
    }

    public void setDetails(TvPackageDetails details) {
        this.details = details;
    }
}
