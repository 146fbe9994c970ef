/*
 * Holds one data package as Gson maps it, each field bound to the JSON key of the same name and
 * marked @Expose. All four values are plain strings, amount included, so a missing key leaves a
 * field null and any sum needs parsing first.
 */
package com.nornerix.mbankcore.topup.datapack.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One data package. amount is numeric text (it is parsed and added to the base amount).
 */
public class DataPackPackage {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("description")
    @Expose
    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
