package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of api/getbeneficiary and of the add, edit and delete beneficiary calls: the common
 * envelope with the customer's beneficiaries as details.
 */
public class BeneficiariesResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("details")
    @Expose
    private ArrayList<BeneficiaryDetail> details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<BeneficiaryDetail> getDetails() {
        return details;
    }
}
