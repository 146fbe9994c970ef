package com.nornerix.mbankcore.model.insurance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the policy-category lookup for one insurer: details is the list of category names.
 */
public class PolicyCategoriesResponse {

    @SerializedName("details")
    @Expose
    private List<String> details;

    public List<String> getDetails() {
        return details;
    }

    public void setDetails(List<String> details) {
        this.details = details;
    }
}
