package com.nornerix.mbankcore.model.khanePani;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the counter list: the common envelope with the counters as details.
 */
public class KhanePaniCounterRespone {

    @SerializedName("details")
    @Expose
    private List<KhanePaniCounter> details;

    public List<KhanePaniCounter> getDetails() {
        return details;
    }

    public void setDetails(List<KhanePaniCounter> details) {
        this.details = details;
    }
}
