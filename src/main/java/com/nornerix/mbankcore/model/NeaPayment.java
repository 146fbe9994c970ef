/*
 * Holds one payment entry from the list in NeaDetails, mapped by Gson from JSON keys that each
 * start with an underscore, plus a local selected flag. Every mapped field is a String, including
 * the amount limits and mask, so callers must parse the text before comparing or computing. The
 * selected flag is tied to no JSON key; it starts false and changes only through setSelected.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NeaPayment {

    @SerializedName("_j")
    @Expose
    private String j;
    @SerializedName("_billDate")
    @Expose
    private String billDate;
    @SerializedName("_amountfact")
    @Expose
    private String amountfact;
    @SerializedName("_i")
    @Expose
    private String i;
    /**
     * Two commission keys, "_commisvalue" and "_commission", fill separate fields, and this class
     * derives neither from the other.
     */
    @SerializedName("_commisvalue")
    @Expose
    private String commisvalue;
    @SerializedName("_amount")
    @Expose
    private String amount;
    @SerializedName("_amountstep")
    @Expose
    private String amountstep;
    @SerializedName("_requestId")
    @Expose
    private String requestId;
    @SerializedName("_commission")
    @Expose
    private String commission;
    @SerializedName("_fio")
    @Expose
    private String fio;
    @SerializedName("_destination")
    @Expose
    private String destination;
    /**
     * "_amountmin", "_amountmax", "_amountstep" and "_amountmask" are kept as raw text; this class
     * checks no amount against them.
     */
    @SerializedName("_amountmin")
    @Expose
    private String amountmin;
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("_billAmount")
    @Expose
    private String billAmount;
    /**
     * "_show_counter" is the only key with an inner underscore, and it maps to the camel-case
     * field showCounter.
     */
    @SerializedName("_show_counter")
    @Expose
    private String showCounter;
    @SerializedName("_description")
    @Expose
    private String description;
    @SerializedName("_codserv")
    @Expose
    private String codserv;
    @SerializedName("_amountmask")
    @Expose
    private String amountmask;
    @SerializedName("_amountmax")
    @Expose
    private String amountmax;
    @SerializedName("_status")
    @Expose
    private String status;

    /**
     * Has no annotations, so a Gson built with excludeFieldsWithoutExposeAnnotation neither reads
     * nor writes it, and it stays false after parsing. A default Gson would still include it under
     * the key "selected".
     */
    private boolean selected = false;


    /**
     * Gson uses this no-arg constructor when it is present, and field initializers run with it, so
     * selected starts false for each parsed entry.
     */
    public NeaPayment() {
    }

    public String getJ() {
        return j;
    }

    public void setJ(String j) {
        this.j = j;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getAmountfact() {
        return amountfact;
    }

    public void setAmountfact(String amountfact) {
        this.amountfact = amountfact;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getCommisvalue() {
        return commisvalue;
    }

    public void setCommisvalue(String commisvalue) {
        this.commisvalue = commisvalue;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountstep() {
        return amountstep;
    }

    public void setAmountstep(String amountstep) {
        this.amountstep = amountstep;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getFio() {
        return fio;
    }

    public void setFio(String fio) {
        this.fio = fio;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getAmountmin() {
        return amountmin;
    }

    public void setAmountmin(String amountmin) {
        this.amountmin = amountmin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getShowCounter() {
        return showCounter;
    }

    public void setShowCounter(String showCounter) {
        this.showCounter = showCounter;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCodserv() {
        return codserv;
    }

    public void setCodserv(String codserv) {
        this.codserv = codserv;
    }

    public String getAmountmask() {
        return amountmask;
    }

    public void setAmountmask(String amountmask) {
        this.amountmask = amountmask;
    }

    public String getAmountmax() {
        return amountmax;
    }

    public void setAmountmax(String amountmax) {
        this.amountmax = amountmax;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
