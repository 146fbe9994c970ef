/*
 * Gson model of the package lookup details: a free-form string map, the list of available packages
 * and the current package list. JSON names are set by @SerializedName, so the JSON key
 * currentPackage fills cuPackages. Both lists start as null and stay null when the response omits
 * them.
 */
package com.nornerix.mbankcore.topup.internetPay.paymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class InternetPackageDetails {

    @SerializedName("hashResponse")
    @Expose
    private HashMap<String,String> hashResponse;
    @SerializedName("packages")
    @Expose
    private List<InternetPackage> packages = null;

    @SerializedName("currentPackage")
    @Expose
    private List<CurrentPackackage> cuPackages = null;

    public HashMap<String,String> getHashResponse() {
        return hashResponse;
    }

    public void setHashResponse(HashMap<String,String> hashResponse) {
        this.hashResponse = hashResponse;
    }

    public List<InternetPackage> getPackages() {
        return packages;
    }

    public void setPackages(List<InternetPackage> packages) {
        this.packages = packages;
    }

    public List<CurrentPackackage> getCuPackages() {
        return cuPackages;
    }

    public void setCuPackages(List<CurrentPackackage> cuPackages) {
        this.cuPackages = cuPackages;
    }
}
