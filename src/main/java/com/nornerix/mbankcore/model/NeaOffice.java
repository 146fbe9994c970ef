/*
 * Holds one office row. Gson starts from the empty constructor and sets the three fields straight
 * from their JSON keys. The three-argument constructor and the setters let code build or change an
 * office one field at a time.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An electricity office, cached in the NEA_OFFICE table for offline use.
 */
public class NeaOffice {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("officeCode")
    @Expose
    private String officeCode;
    @SerializedName("office")
    @Expose
    private String office;

    public NeaOffice() {
    }

    /**
     * Arguments follow field order: status, officeCode, then office.
     */
    public NeaOffice(String status, String officeCode, String office) {
        this.status = status;
        this.officeCode = officeCode;
        this.office = office;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public void setOfficeCode(String officeCode) {
        this.officeCode = officeCode;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

}
