package com.nornerix.mbankcore.model.insurance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the insurer search: the common envelope with the insurers as details.
 */
public class InsuranceNameResponse {

    @SerializedName("details")
    @Expose
    private ArrayList<SearchDetail> details;

    public ArrayList<SearchDetail> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<SearchDetail> details) {
        this.details = details;
    }
}
