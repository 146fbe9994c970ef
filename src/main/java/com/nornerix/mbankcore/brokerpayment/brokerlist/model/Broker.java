package com.nornerix.mbankcore.brokerpayment.brokerlist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One share broker of /api/broker/list. The list shows and filters by name; the charge and the
 * payment send code. The chosen broker travels back to the payment form as JSON.
 */
public class Broker {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
