/*
 * Holds the parsed wallet-list reply. Gson fills each field from the JSON key in its annotation,
 * and the class offers only getters.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of api/wallet/list: the common envelope with the wallets that can be loaded as details.
 */
public class WalletResponse {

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
    private ArrayList<WalletDetail> details;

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
     * Returns the list Gson built itself, not a copy, so changes made through it show in this
     * response. Null when details was absent.
     */
    public ArrayList<WalletDetail> getDetails() {
        return details;
    }
}
