/*
 * One city decoded from JSON, with setters and two constructors so other code can also build or
 * change it.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reference data loaded at start. Rows are upserted by id.
 */
public class CityDetail {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Only the state's id is kept, with no state object. A missing stateId leaves it null.
     */
    @SerializedName("stateId")
    @Expose
    private Long stateId;

    public CityDetail() {
    }

    /**
     * Stores the three values as given, in field order, without checks.
     */
    public CityDetail(Long id, String name, Long stateId) {
        this.id = id;
        this.name = name;
        this.stateId = stateId;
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

    public Long getStateId() {
        return stateId;
    }

    public void setStateId(Long stateId) {
        this.stateId = stateId;
    }

}
