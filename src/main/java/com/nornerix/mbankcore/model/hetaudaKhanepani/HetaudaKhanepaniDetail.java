/*
 * Holds one water-bill record from JSON: customer and meter text, an amount as a nullable Double,
 * and a list of HetaudaWaterSeperation entries. The parcel wrapper moves every property through
 * the accessors below.
 */
package com.nornerix.mbankcore.model.hetaudaKhanepani;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * BEAN mode makes the wrapper construct with the no-argument constructor and use only
 * getter/setter pairs, so each property needs both accessors.
 */
@Parcel(Parcel.Serialization.BEAN)
@SuppressWarnings("unused")
public class HetaudaKhanepaniDetail {
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("meterNumber")
    @Expose
    private String meterNumber;
    /**
     * A Double, not a double, so a missing value stays null; the parcel wrapper keeps that null
     * with its -1 marker.
     */
    @SerializedName("amountPayable")
    @Expose
    private Double amountPayable;
    /**
     * Kept as text, unlike amountPayable; the code shown never parses it into a number.
     */
    @SerializedName("advanceAvailable")
    @Expose
    private String advanceAvailable;
    @SerializedName("areaNumber")
    @Expose
    private String areaNumber;
    @SerializedName("opening")
    @Expose
    private String opening;
    /**
     * Null until Gson or a setter fills it; callers must handle null as well as an empty list, and
     * the parcel wrapper keeps the two apart.
     */
    @SerializedName("hetaudaWaterSeperations")
    @Expose
    private List<HetaudaWaterSeperation> hetaudaWaterSeperations = null;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public String getAreaNumber() {
        return areaNumber;
    }

    public void setAreaNumber(String areaNumber) {
        this.areaNumber = areaNumber;
    }

    public String getAdvanceAvailable() {
        return advanceAvailable;
    }

    public void setAdvanceAvailable(String advanceAvailable) {
        this.advanceAvailable = advanceAvailable;
    }

    public Double getAmountPayable() {
        return amountPayable;
    }

    public void setAmountPayable(Double amountPayable) {
        this.amountPayable = amountPayable;
    }

    public String getOpening() {
        return opening;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public List<HetaudaWaterSeperation> getHetaudaWaterSeperations() {
        return hetaudaWaterSeperations;
    }

    /**
     * Stores the list reference as given, with no copy.
     */
    public void setHetaudaWaterSeperations(List<HetaudaWaterSeperation> hetaudaWaterSeperations) {
        this.hetaudaWaterSeperations = hetaudaWaterSeperations;
    }

}
