/*
 * Holds one row of figures parsed by Gson from JSON: company, transaction count, maximum and
 * minimum price, closing and previous closing price, traded shares, amount and difference. Every
 * field is a String, so numbers arrive as text and must be parsed before any calculation. A key
 * missing from the JSON leaves its field null.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NepseDetail {

    @SerializedName("tradedCompany")
    @Expose
    private String tradedCompany;
    /**
     * Gson matches JSON keys case-sensitively, so the mixed casing "noOftransaction" must match
     * the incoming key exactly; the getter and setter keep the same casing.
     */
    @SerializedName("noOftransaction")
    @Expose
    private String noOftransaction;
    @SerializedName("maxPrice")
    @Expose
    private String maxPrice;
    @SerializedName("minPrice")
    @Expose
    private String minPrice;
    @SerializedName("closingPrice")
    @Expose
    private String closingPrice;
    @SerializedName("tradedShares")
    @Expose
    private String tradedShares;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("previousClosing")
    @Expose
    private String previousClosing;
    /**
     * difference is stored as received and is not computed here from closingPrice and
     * previousClosing.
     */
    @SerializedName("difference")
    @Expose
    private String difference;

    /**
     * Gson calls this no-arg constructor to create the object before it fills the fields.
     */
    public NepseDetail() {
    }

    public String getTradedCompany() {
        return tradedCompany;
    }

    public void setTradedCompany(String tradedCompany) {
        this.tradedCompany = tradedCompany;
    }

    public String getNoOftransaction() {
        return noOftransaction;
    }

    public void setNoOftransaction(String noOftransaction) {
        this.noOftransaction = noOftransaction;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getClosingPrice() {
        return closingPrice;
    }

    public void setClosingPrice(String closingPrice) {
        this.closingPrice = closingPrice;
    }

    public String getTradedShares() {
        return tradedShares;
    }

    public void setTradedShares(String tradedShares) {
        this.tradedShares = tradedShares;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPreviousClosing() {
        return previousClosing;
    }

    public void setPreviousClosing(String previousClosing) {
        this.previousClosing = previousClosing;
    }

    public String getDifference() {
        return difference;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }

}
