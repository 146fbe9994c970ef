/*
 * Holds a nationality's name and code. Gson fills the fields from JSON, and the parcel wrapper
 * rebuilds an instance through the no-argument constructor and the setters.
 */
package com.nornerix.mbankcore.model.airlines;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A nationality for flight search and passengers. The table has the columns created by schema
 * version 4; the name is NOT NULL.
 */
@Parcel(Parcel.Serialization.BEAN)
public class AirlinesNationality {

    @SerializedName("nationalityName")
    @Expose
    private String nationalityName;
    @SerializedName("nationalityCode")
    @Expose
    private String nationalityCode;

    /**
     * Needed by the parcel wrapper's read, which creates an empty instance and then calls the two
     * setters.
     */
    public AirlinesNationality() {
    }

    /**
     * Sets name first, then code. Both are Strings, so swapped arguments still compile.
     */
    public AirlinesNationality(String nationalityName, String nationalityCode) {
        this.nationalityName = nationalityName;
        this.nationalityCode = nationalityCode;
    }

    public String getNationalityName() {
        return nationalityName;
    }

    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

}
