/*
 * Holds one branch decoded from JSON, and fields stay null when their keys are missing. The
 * setters and the two constructors also let other code build or change rows directly.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bank branch, from the bank branches call. Rows are upserted by id.
 */
public class BranchDetail {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("telephoneNumber")
    @Expose
    private String telephoneNumber;
    /**
     * Coordinates are kept as the text the server sent. A caller must parse them, and handle null
     * or non-numeric values, before using them as numbers.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    /**
     * Lets Gson and other code create an empty branch and fill it through the setters.
     */
    public BranchDetail() {
    }

    /**
     * Takes all seven values in field order, with no checks. Latitude comes before longitude, so
     * swapping them still compiles but misplaces the branch.
     */
    public BranchDetail(Long id, String name, String address, String email, String telephoneNumber, String latitude, String longitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.email = email;
        this.telephoneNumber = telephoneNumber;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

}
