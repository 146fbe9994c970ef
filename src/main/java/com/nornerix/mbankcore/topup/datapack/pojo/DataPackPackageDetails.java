package com.nornerix.mbankcore.topup.datapack.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * The packages on offer and the key/value lines that go with the payment (hashResponse). Either
 * stays null when its key is absent.
 */
public class DataPackPackageDetails {

    @SerializedName("packages")
    @Expose
    private List<DataPackPackage> packages;
    @SerializedName("hashResponse")
    @Expose
    private HashMap<String, String> hashResponse;

    public List<DataPackPackage> getPackages() {
        return packages;
    }

    public void setPackages(List<DataPackPackage> packages) {
        this.packages = packages;
    }

    public HashMap<String, String> getHashResponse() {
        return hashResponse;
    }

    public void setHashResponse(HashMap<String, String> hashResponse) {
        this.hashResponse = hashResponse;
    }
}
