package com.nornerix.mbankcore.model.lamikiKhanepani;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the dues lookup: the common envelope with the bills as details.
 */
public class LamkiKhanepaniBillResponse {

    @SerializedName("details")
    @Expose
    private List<LamkiKhanePaniBill> details;

    public List<LamkiKhanePaniBill> getDetails() {
        return details;
    }

    public void setDetails(List<LamkiKhanePaniBill> details) {
        this.details = details;
    }
}
