package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One exchange-rate row of get/forex: the rates are in Nepalese rupees per unit of the currency.
 * Figures arrive as text, as in NepseDetail.
 */
public class ForexDetail {

    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("buying")
    @Expose
    private String buying;
    @SerializedName("selling")
    @Expose
    private String selling;

    public String getCurrency() {
        return currency;
    }

    public String getUnit() {
        return unit;
    }

    public String getBuying() {
        return buying;
    }

    public String getSelling() {
        return selling;
    }
}
