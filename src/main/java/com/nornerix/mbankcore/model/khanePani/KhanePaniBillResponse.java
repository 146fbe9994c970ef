package com.nornerix.mbankcore.model.khanePani;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the bill lookup: the common envelope with the bill as details.
 */
public class KhanePaniBillResponse {

    @SerializedName("details")
    @Expose
    private KhanePaniBill details;

    public KhanePaniBill getDetails() {
        return details;
    }

    public void setDetails(KhanePaniBill details) {
        this.details = details;
    }
}
