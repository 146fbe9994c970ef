/*
 * Gson-bound holder for one string read from and written to the JSON key "text"; the accessors
 * only pass it through.
 */
package com.nornerix.mbankcore.topup.tvPayment.paymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The subscriber's current package, shown as text.
 */
public class TvCurrentPackackage {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
