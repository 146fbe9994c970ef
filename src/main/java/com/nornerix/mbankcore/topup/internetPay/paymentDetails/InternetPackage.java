package com.nornerix.mbankcore.topup.internetPay.paymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One package on offer. text is shown; amount is numeric text added to the base amount.
 */
public class InternetPackage {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("amount")
    @Expose
    private String amount;

    public InternetPackage() {
    }

    /**
     * Used for the "Select Package" placeholder row, which has no amount.
     */
    public InternetPackage(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
