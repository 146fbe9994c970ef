/*
 * Gson data holder for the TV package lookup result. The JSON object's "hashResponse" map,
 * "currentPackages" list and "packages" list fill the three fields, and the getters and setters
 * expose them unchanged.
 */
package com.nornerix.mbankcore.topup.tvPayment.paymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TvPackageDetails {

    @SerializedName("hashResponse")
    @Expose
    private HashMap<String, String> hashResponse;

    /**
     * The JSON key "currentPackages" is bound to the field cuPackages, so renaming the field
     * leaves the wire format alone, while editing the annotation changes it.
     */
    @SerializedName("currentPackages")
    @Expose
    private ArrayList<TvCurrentPackackage> cuPackages;
    @SerializedName("packages")
    @Expose
    private List<TvPackage> packages;

    public HashMap<String, String> getHashResponse() {
        return hashResponse;
    }

    public void setHashResponse(HashMap<String, String> hashResponse) {
        this.hashResponse = hashResponse;
    }

    public ArrayList<TvCurrentPackackage> getCuPackages() {
        return cuPackages;
    }

    public void setCuPackages(ArrayList<TvCurrentPackackage> cuPackages) {
        this.cuPackages = cuPackages;
    }

    public List<TvPackage> getPackages() {
        return packages;
    }

    public void setPackages(List<TvPackage> packages) {
        this.packages = packages;
    }
}
