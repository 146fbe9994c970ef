/*
 * A Gson model holding a single exposed string, read from the JSON key text and returned unchanged
 * by getText.
 */
package com.nornerix.mbankcore.topup.internetPay.paymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The subscriber's current package, shown as text.
 */
public class CurrentPackackage {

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
