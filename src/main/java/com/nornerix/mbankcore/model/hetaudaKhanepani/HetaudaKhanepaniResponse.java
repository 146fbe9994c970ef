package com.nornerix.mbankcore.model.hetaudaKhanepani;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the bill lookup: the common envelope with the customer's detail and pending bills as
 * details.
 */
public class HetaudaKhanepaniResponse {

    @SerializedName("details")
    @Expose
    private HetaudaKhanepaniDetails details;

    public HetaudaKhanepaniDetails getDetails() {
        return details;
    }

    public void setDetails(HetaudaKhanepaniDetails details) {
        this.details = details;
    }
}
