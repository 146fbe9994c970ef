package com.nornerix.mbankcore.model.lamikiKhanepani;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One counter, read from PascalCase keys like the bills of the same service. The name is shown;
 * the code is sent with the payment.
 */
public class LamkiKhanepaniCounterDetail {

    @SerializedName("CounterCode")
    @Expose
    private String counterCode;
    @SerializedName("CounterName")
    @Expose
    private String counterName;

    public String getCounterCode() {
        return counterCode;
    }

    public void setCounterCode(String counterCode) {
        this.counterCode = counterCode;
    }

    public String getCounterName() {
        return counterName;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }
}
