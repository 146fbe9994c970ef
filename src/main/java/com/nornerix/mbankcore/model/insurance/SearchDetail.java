/*
 * Pairs an insurance slug with its display name, which Gson reads from the keys insurance_slug and
 * insurance_name; either field stays null when its key is missing.
 */
package com.nornerix.mbankcore.model.insurance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchDetail {

@SerializedName("insurance_slug")
@Expose
private String insuranceSlug;
@SerializedName("insurance_name")
@Expose
private String insuranceName;

public String getInsuranceSlug() {
return insuranceSlug;
}

public void setInsuranceSlug(String insuranceSlug) {
this.insuranceSlug = insuranceSlug;
}

public String getInsuranceName() {
return insuranceName;
}

public void setInsuranceName(String insuranceName) {
this.insuranceName = insuranceName;
}

}
