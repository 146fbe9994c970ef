package com.nornerix.mbankcore.model.hetaudaKhanepani;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One pending monthly water bill. date is "yyyy-MM-dd"; conS is the consumption, shown as text.
 * selected is set on the device only (the bill list ticks a leading run of bills) and is not part
 * of the JSON.
 */
@Parcel(Parcel.Serialization.BEAN)
@SuppressWarnings("unused")
public class HetaudaWaterSeperation {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("conS")
    @Expose
    private String conS;
    @SerializedName("rebate")
    @Expose
    private Double rebate;
    @SerializedName("amount")
    @Expose
    private Double amount;

    private boolean selected;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getConS() {
        return conS;
    }

    public void setConS(String conS) {
        this.conS = conS;
    }

    public Double getRebate() {
        return rebate;
    }

    public void setRebate(Double rebate) {
        this.rebate = rebate;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
