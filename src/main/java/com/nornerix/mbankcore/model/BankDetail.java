/*
 * A bank row with a boxed id, a name and a code, read by Gson from the banks reply and kept as
 * reference data.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reference data loaded at start. Rows are upserted by id.
 */
public class BankDetail {

    /**
     * Boxed, so a reply without an id leaves it null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Gson uses this no-argument constructor to create the object before it sets the fields from
     * the reply.
     */
    public BankDetail() {
    }

    public BankDetail(Long id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
