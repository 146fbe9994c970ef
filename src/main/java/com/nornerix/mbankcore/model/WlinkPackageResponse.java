/*
 * Holds the parsed package reply. Gson fills the fields from the keys in their annotations, and
 * callers read them through getters only.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/wlinkpackages: the common envelope with the account's packages as details.
 */
public class WlinkPackageResponse {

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
    private WlinkPackageDetail details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when details is absent, so callers check it before reading the account map or the
     * packages.
     */
    public WlinkPackageDetail getDetails() {
        return details;
    }
}
