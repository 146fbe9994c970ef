/*
 * Holds one state, id and name, filled by Gson or by the two-argument constructor.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reference data loaded at start. Rows are upserted by id.
 */
public class StateDetail {

    /**
     * A Long, so a missing id stays null. Compare ids with equals, since == on boxed values above
     * 127 can be false.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;

    public StateDetail() {
    }

    public StateDetail(Long id, String name) {
        this.id = id;
        this.name = name;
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

}
