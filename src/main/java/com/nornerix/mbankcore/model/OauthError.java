package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of the OAuth endpoints, for example
 * {"error": "invalid_token", "error_description": "Access token expired"}. Utility
 * .getErrorObjectFromResponse returns this type when a body carries these keys; callers read it
 * as an expired or refused session.
 */
public class OauthError {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * The human readable reason. LoginModel compares it with fixed server texts, so it is passed
     * on unchanged.
     */
    @SerializedName("error_description")
    @Expose
    private String errorDescription;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
