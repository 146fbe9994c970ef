package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Details of api/wlinkpackages. hashResponse holds the account's facts as label/value text (e.g.
 * "Reserve Info", and "amount" in paisa when the account has a fixed renewal); the screen sends
 * the map back with the payment. packages is null for a fixed renewal, otherwise the packages the
 * customer can choose from.
 */
public class WlinkPackageDetail {

    @SerializedName("hashResponse")
    @Expose
    private HashMap<String, String> hashResponse;
    @SerializedName("packages")
    @Expose
    private List<WlinkPackage> packages;

    public HashMap<String, String> getHashResponse() {
        return hashResponse;
    }

    public List<WlinkPackage> getPackages() {
        return packages;
    }
}
