/*
 * Holds eight text fields that Gson reads from and writes to JSON. Each field is bound to a JSON
 * key of the same spelling through @SerializedName. Every getter and setter simply returns or
 * replaces one field, with no validation, trimming or conversion. Any field whose key is absent
 * from the JSON stays null after Gson parses it.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoadDetails {

    @SerializedName("descOneFieldName")
    @Expose
    private String descOneFieldName;
    /**
     * The amount is kept as the raw string received, with no numeric parsing or rounding here. Any
     * arithmetic must first parse it elsewhere.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("walletIcon")
    @Expose
    private String walletIcon;
    @SerializedName("walletName")
    @Expose
    private String walletName;
    @SerializedName("descTwoFieldValue")
    @Expose
    private String descTwoFieldValue;
    @SerializedName("descTwoFieldName")
    @Expose
    private String descTwoFieldName;
    @SerializedName("descOneFieldValue")
    @Expose
    private String descOneFieldValue;
    /**
     * Held as a String, so leading zeros and any separators survive unchanged, which a numeric
     * type would not preserve.
     */
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;

    /**
     *
     * @return
     * The descOneFieldName
     */
    public String getDescOneFieldName() {
        return descOneFieldName;
    }

    /**
     *
     * @param descOneFieldName
     * The descOneFieldName
     */
    public void setDescOneFieldName(String descOneFieldName) {
        this.descOneFieldName = descOneFieldName;
    }

    /**
     *
     * @return
     * The amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     *
     * @param amount
     * The amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     *
     * @return
     * The walletIcon
     */
    public String getWalletIcon() {
        return walletIcon;
    }

    /**
     *
     * @param walletIcon
     * The walletIcon
     */
    public void setWalletIcon(String walletIcon) {
        this.walletIcon = walletIcon;
    }

    /**
     *
     * @return
     * The walletName
     */
    public String getWalletName() {
        return walletName;
    }

    /**
     *
     * @param walletName
     * The walletName
     */
    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    /**
     *
     * @return
     * The descTwoFieldValue
     */
    public String getDescTwoFieldValue() {
        return descTwoFieldValue;
    }

    /**
     *
     * @param descTwoFieldValue
     * The descTwoFieldValue
     */
    public void setDescTwoFieldValue(String descTwoFieldValue) {
        this.descTwoFieldValue = descTwoFieldValue;
    }

    /**
     *
     * @return
     * The descTwoFieldName
     */
    public String getDescTwoFieldName() {
        return descTwoFieldName;
    }

    /**
     *
     * @param descTwoFieldName
     * The descTwoFieldName
     */
    public void setDescTwoFieldName(String descTwoFieldName) {
        this.descTwoFieldName = descTwoFieldName;
    }

    /**
     *
     * @return
     * The descOneFieldValue
     */
    public String getDescOneFieldValue() {
        return descOneFieldValue;
    }

    /**
     *
     * @param descOneFieldValue
     * The descOneFieldValue
     */
    public void setDescOneFieldValue(String descOneFieldValue) {
        this.descOneFieldValue = descOneFieldValue;
    }

    /**
     * Works like the annotated accessors above: it returns the stored value, which may be null.
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Replaces the value without checks, so an empty or null string is stored as is.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

}
