package com.nornerix.mbankcore.model.lamikiKhanepani;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the counter list: the common envelope with the counters as details.
 */
public class LamkiKhanepaniCounterResponse {

    @SerializedName("details")
    @Expose
    private List<LamkiKhanepaniCounterDetail> details;

    public List<LamkiKhanepaniCounterDetail> getDetails() {
        return details;
    }

    public void setDetails(List<LamkiKhanepaniCounterDetail> details) {
        this.details = details;
    }
}
