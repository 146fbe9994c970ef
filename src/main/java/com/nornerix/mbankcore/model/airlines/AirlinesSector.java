/*
 * Holds one sector as a code and a display name. Gson fills both fields from the sectorCode and
 * sectorName members of the sector list reply, and Parceler's BEAN serialization carries it
 * between screens through the getters and setters.
 */
package com.nornerix.mbankcore.model.airlines;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A flight sector (airport). The table has the columns created by schema version 4; the code is NOT
 * NULL.
 */
@Parcel(Parcel.Serialization.BEAN)
public class AirlinesSector {

    @SerializedName("sectorCode")
    @Expose
    private String sectorCode;
    @SerializedName("sectorName")
    @Expose
    private String sectorName;

    /**
     * Parceler's BEAN serialization builds an empty instance through this constructor and then
     * fills it with the setters.
     */
    public AirlinesSector() {
    }

    public AirlinesSector(String sectorCode, String sectorName) {
        this.sectorCode = sectorCode;
        this.sectorName = sectorName;
    }

    public String getSectorCode() {
        return sectorCode;
    }

    public void setSectorCode(String sectorCode) {
        this.sectorCode = sectorCode;
    }

    public String getSectorName() {
        return sectorName;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

}
