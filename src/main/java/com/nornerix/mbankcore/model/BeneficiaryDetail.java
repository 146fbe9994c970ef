/*
 * Carries one beneficiary between two layers. On the JSON side, Gson fills or emits the exposed
 * fields by their serialized names. On the Parcel side, the wrapper rebuilds it through the
 * no-argument constructor and then the setters, in field order.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A saved fund transfer beneficiary. Also the JSON body of the add and update beneficiary calls, so
 * the server id travels in id. Parcelled as a bean through BeneficiaryDetail$$Parcelable.
 */
@Parcel(Parcel.Serialization.BEAN)
public class BeneficiaryDetail {

    /**
     * Boxed Long, so an absent id stays null. For a new beneficiary it can be left null, and Gson
     * by default then leaves the key out of the JSON.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("bankId")
    @Expose
    private Long bankId;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("bankBranchId")
    @Expose
    private Long bankBranchId;
    @SerializedName("bankBranchName")
    @Expose
    private String bankBranchName;

    /**
     * Needed by the Parcel wrapper's read, which builds an empty instance and then calls each
     * setter.
     */
    public BeneficiaryDetail() {
    }

    /**
     * Arguments follow field order. bankName and bankBranchName are stored as given, with no check
     * against bankId or bankBranchId.
     */
    public BeneficiaryDetail(Long id, String name, String accountNumber, Long bankId, String bankName, Long bankBranchId, String bankBranchName) {
        this.id = id;
        this.name = name;
        this.accountNumber = accountNumber;
        this.bankId = bankId;
        this.bankName = bankName;
        this.bankBranchId = bankBranchId;
        this.bankBranchName = bankBranchName;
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

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public Long getBankId() {
        return bankId;
    }

    public void setBankId(Long bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public Long getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(Long bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

}
