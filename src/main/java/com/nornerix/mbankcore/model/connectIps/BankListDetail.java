/*
 * Holds one bank entry as six nullable strings. Gson fills each string from the JSON key of the
 * same name, and the parcel wrapper reads and writes them through the public getters and setters.
 */
package com.nornerix.mbankcore.model.connectIps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * BEAN mode means the wrapper builds the object with the no-argument constructor and moves data
 * only through getter/setter pairs. Renaming or removing an accessor therefore breaks
 * BankListDetail$$Parcelable.
 */
@Parcel(Parcel.Serialization.BEAN)
@SuppressWarnings("unused")
public class BankListDetail {
    @SerializedName("bankId")
    @Expose
    private String bankId;
    @SerializedName("refBankId")
    @Expose
    private String refBankId;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    /**
     * Kept as text, not a boolean; the code shown never converts it, so callers compare the raw
     * string.
     */
    @SerializedName("enabled")
    @Expose
    private String enabled;
    @SerializedName("lastModifiedOn")
    @Expose
    private String lastModifiedOn;

    /**
     * Declared last here but written second in the parcel; the order in which fields are declared
     * has no effect on the parcel layout.
     */
    @SerializedName("bankShortCode")
    @Expose
    private String bankShortCode;


    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getRefBankId() {
        return refBankId;
    }

    public void setRefBankId(String refBankId) {
        this.refBankId = refBankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getLastModifiedOn() {
        return lastModifiedOn;
    }

    public void setLastModifiedOn(String lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    public String getBankShortCode() {
        return bankShortCode;
    }

    public void setBankShortCode(String bankShortCode) {
        this.bankShortCode = bankShortCode;
    }
}
