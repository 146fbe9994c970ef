/*
 * Gson decodes details into one MiniStatementDetail, which holds the entries and the balance.
 * Unlike MiniStatementDetail, this envelope has no setters and no Parcel annotation, so only the
 * details object can be wrapped for a Parcel. details is null when the key is absent.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/ministatement: the common envelope with the mini statement as details.
 */
public class StatementResponse {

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
    private MiniStatementDetail details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MiniStatementDetail getDetails() {
        return details;
    }
}
