package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * SMS encryption token and client id of the device, stored at verification. The table has the
 * columns created by schema version 6 and no primary key.
 */
public class SmsTokenDetails {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("client")
    @Expose
    private String client;

    public SmsTokenDetails() {
    }

    public SmsTokenDetails(String token, String client) {
        this.token = token;
        this.client = client;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

}
