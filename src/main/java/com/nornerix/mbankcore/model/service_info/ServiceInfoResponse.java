/*
 * Holds the server's "html" field, filled by Gson from the JSON key named in the annotation.
 */
package com.nornerix.mbankcore.model.service_info;

import com.google.gson.annotations.SerializedName;

public class ServiceInfoResponse {
    @SerializedName("html")
    private String mHtml;

    public String getHtml() {
        return mHtml;
    }

    public void setHtml(String mHtml) {
        this.mHtml = mHtml;
    }
}
