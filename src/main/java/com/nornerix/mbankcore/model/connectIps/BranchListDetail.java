/*
 * Holds one branch entry as seven nullable strings. Gson fills each string from the JSON key of
 * the same name, and the parcel wrapper moves them through the public accessors.
 */
package com.nornerix.mbankcore.model.connectIps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * BEAN mode makes the wrapper use the no-argument constructor plus getter/setter pairs, so every
 * property needs both accessors for BranchListDetail$$Parcelable to compile and round-trip.
 */
@Parcel(Parcel.Serialization.BEAN)
@SuppressWarnings("unused")
public class BranchListDetail {
    /**
     * A separate string from branchId; both are serialized, and nothing shown ties one to the
     * other.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("bankId")
    @Expose
    private String bankId;
    @SerializedName("refBranchId")
    @Expose
    private String refBranchId;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    /**
     * Kept as raw text; the code shown never turns it into a boolean.
     */
    @SerializedName("enabled")
    @Expose
    private String enabled;
    @SerializedName("lastModifiedOn")
    @Expose
    private String lastModifiedOn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getRefBranchId() {
        return refBranchId;
    }

    public void setRefBranchId(String refBranchId) {
        this.refBranchId = refBranchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getLastModifiedOn() {
        return lastModifiedOn;
    }

    public void setLastModifiedOn(String lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }
}
