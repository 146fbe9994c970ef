/*
 * Gson fills these fields from a bank-list reply by their serialized names, and the constructor
 * can build a bank directly. setChecked is the only mutator, so everything except the selection
 * mark stays fixed once the object exists.
 */
package com.nornerix.mbankcore.loadFund.banklist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank of a bank list (card issuers, load-from-bank). checked is the list's own selection
 * mark; the chosen bank travels back to the form as JSON.
 */
public class Datum {

    @SerializedName("bankCode")
    @Expose
    private String bankCode;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("_HashCodeCalc")
    @Expose
    private boolean _HashCodeCalc;
    /**
     * Exposed for serialization like the other fields, so the selection mark is kept when a bank
     * is written to JSON and read back.
     */
    @SerializedName("checked")
    @Expose
    private boolean checked;

    /**
     * Takes every field in declaration order. The two booleans sit side by side, so swapping
     * _HashCodeCalc and checked at a call site still compiles.
     */
    public Datum(String bankCode, String bankName, String imageUrl, String type, boolean _HashCodeCalc, boolean checked) {
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.imageUrl = imageUrl;
        this.type = type;
        this._HashCodeCalc = _HashCodeCalc;
        this.checked = checked;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public boolean get_HashCodeCalc() {
        return _HashCodeCalc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
