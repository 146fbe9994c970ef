/*
 * Gson fills these private fields from the reply through their serialized names. The class has
 * getters only, so every value comes from parsing.
 */
package com.nornerix.mbankcore.loadFund.banklist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of /api/credit_card/issuer/list and /api/load_from_bank/{type}: the common envelope, with
 * the banks under "data" instead of "details".
 */
public class BankListResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data;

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
     * Gson leaves this null when the reply has no "data" key, so check it before iterating.
     */
    public ArrayList<Datum> getData() {
        return data;
    }
}
