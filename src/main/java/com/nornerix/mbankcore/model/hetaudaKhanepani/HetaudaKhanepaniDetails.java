/*
 * Wraps a single HetaudaKhanepaniDetail under the JSON key "detail"; it stays null when that key
 * is absent.
 */
package com.nornerix.mbankcore.model.hetaudaKhanepani;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
@SuppressWarnings("unused")
public class HetaudaKhanepaniDetails {
    @SerializedName("detail")
    @Expose
    private HetaudaKhanepaniDetail detail;

    public HetaudaKhanepaniDetail getDetail() {
        return detail;
    }

    public void setDetail(HetaudaKhanepaniDetail detail) {
        this.detail = detail;
    }

}
