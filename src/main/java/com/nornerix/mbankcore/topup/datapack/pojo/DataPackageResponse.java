package com.nornerix.mbankcore.topup.datapack.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the package list: the common envelope with the packages and the hash response as
 * details.
 */
public class DataPackageResponse {

    @SerializedName("details")
    @Expose
    private DataPackPackageDetails details;

    public DataPackPackageDetails getDetails() {
        return details;
    }

    public void setDetails(DataPackPackageDetails details) {
        this.details = details;
    }
}
