package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product, service or loan shown on the pre-login tabs: a title and its description. A
 * description holding "<html>" is shown in a WebView, any other as plain text.
 */
public class ProdServiceDetail {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("info")
    @Expose
    private String info;

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
