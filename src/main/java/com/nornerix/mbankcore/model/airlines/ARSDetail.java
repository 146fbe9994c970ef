/*
 * Holds one airline transaction record as it arrives in JSON through Gson and travels between
 * Android components through Parceler. Each field is named for its JSON key with @SerializedName
 * and marked @Expose, which counts when Gson is set to skip unmarked fields. Numbers are boxed so
 * a key missing from the JSON stays null instead of becoming 0. The nested request and response
 * details are separate records held by reference. The accessors read and write fields directly,
 * with no checks or copying.
 */
package com.nornerix.mbankcore.model.airlines;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The ARSDetail$$Parcelable wrapper builds this class with new ARSDetail() and assigns the
 * protected fields directly from the same package; the implicit no-argument constructor and
 * package-visible fields are both needed for that.
 */
@Parcel
public class ARSDetail {

    /**
     * Boxed: a null id travels in a parcel as a -1 flag with no value, so it stays distinct from
     * an id of 0.
     */
    @Expose
    @SerializedName("id")
    protected Integer id;

    @Expose
    @SerializedName("originatingUser")
    protected Integer originatingUser;

    @Expose
    @SerializedName("destinationUser")
    protected Integer destinationUser;

    @Expose
    @SerializedName("destinationOwnerName")
    protected String destinationOwnerName;

    @Expose
    @SerializedName("transactionOwner")
    protected Integer transactionOwner;

    @Expose
    @SerializedName("status")
    protected String status;

    /**
     * Money fields are Double, so decimal amounts from JSON are held in binary floating point and
     * values such as 0.1 are not exact.
     */
    @Expose
    @SerializedName("amount")
    protected Double amount;

    /**
     * Type and status values are kept as plain strings; nothing here restricts which values are
     * accepted.
     */
    @Expose
    @SerializedName("transactionType")
    protected String transactionType;

    @Expose
    @SerializedName("sourceAccount")
    protected String sourceAccount;

    @Expose
    @SerializedName("sourceOwnerName")
    protected String sourceOwnerName;

    @Expose
    @SerializedName("destinationAccount")
    protected String destinationAccount;

    @Expose
    @SerializedName("transactionIdentifier")
    protected String transactionIdentifier;

    @Expose
    @SerializedName("transactionStatus")
    protected String transactionStatus;

    @Expose
    @SerializedName("commissionAmount")
    protected Double commissionAmount;

    @Expose
    @SerializedName("calculatedRewardPoints")
    protected Double calculatedRewardPoints;

    @Expose
    @SerializedName("discountAmount")
    protected Double discountAmount;

    @Expose
    @SerializedName("fee")
    protected Double fee;


    /**
     * The date is kept as the raw JSON string; nothing here parses it or checks its format.
     */
    @Expose
    @SerializedName("date")
    protected String date;

    @Expose
    @SerializedName("medium")
    protected String medium;

    @Expose
    @SerializedName("commissionId")
    protected Integer commissionId;

    /**
     * Unlike the other amounts, faceValue is a String, so it keeps the text exactly as received.
     */
    @Expose
    @SerializedName("faceValue")
    protected String faceValue;

    @Expose
    @SerializedName("agentAmount")
    protected Double agentAmount;

    @Expose
    @SerializedName("customerAmount")
    protected Double customerAmount;

    @Expose
    @SerializedName("merchantId")
    protected Integer merchantId;

    @Expose
    @SerializedName("totalAmount")
    protected Double totalAmount;

    @Expose
    @SerializedName("simCatId")
    protected Integer simCatId;

    @Expose
    @SerializedName("simbatchId")
    protected Integer simbatchId;

    /**
     * Parceled by its own wrapper inside the same identity map as this record, at a fixed point in
     * the field order.
     */
    @Expose
    @SerializedName("requestDetail")
    protected ARSRequestDetail requestDetail;

    @Expose
    @SerializedName("responseDetail")
    protected ARSResponseDetail responseDetail;

    /**
     * Getters return the boxed value; a caller that unboxes into int or double gets a
     * NullPointerException when the field is null.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Setters store the value as given; changes made after the record is written to a parcel do
     * not alter that parcel.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOriginatingUser() {
        return originatingUser;
    }

    public void setOriginatingUser(Integer originatingUser) {
        this.originatingUser = originatingUser;
    }

    public Integer getDestinationUser() {
        return destinationUser;
    }

    public void setDestinationUser(Integer destinationUser) {
        this.destinationUser = destinationUser;
    }

    public String getDestinationOwnerName() {
        return destinationOwnerName;
    }

    public void setDestinationOwnerName(String destinationOwnerName) {
        this.destinationOwnerName = destinationOwnerName;
    }

    public Integer getTransactionOwner() {
        return transactionOwner;
    }

    public void setTransactionOwner(Integer transactionOwner) {
        this.transactionOwner = transactionOwner;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * May return null when the JSON had no amount key.
     */
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getSourceAccount() {
        return sourceAccount;
    }

    public void setSourceAccount(String sourceAccount) {
        this.sourceAccount = sourceAccount;
    }

    public String getSourceOwnerName() {
        return sourceOwnerName;
    }

    public void setSourceOwnerName(String sourceOwnerName) {
        this.sourceOwnerName = sourceOwnerName;
    }

    public String getDestinationAccount() {
        return destinationAccount;
    }

    public void setDestinationAccount(String destinationAccount) {
        this.destinationAccount = destinationAccount;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    /**
     * Commission, reward points, discount and fee are separate fields; nothing in this class
     * computes one from another or from amount.
     */
    public Double getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(Double commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public Double getCalculatedRewardPoints() {
        return calculatedRewardPoints;
    }

    public void setCalculatedRewardPoints(Double calculatedRewardPoints) {
        this.calculatedRewardPoints = calculatedRewardPoints;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public Integer getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(Integer commissionId) {
        this.commissionId = commissionId;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public Double getAgentAmount() {
        return agentAmount;
    }

    public void setAgentAmount(Double agentAmount) {
        this.agentAmount = agentAmount;
    }

    public Double getCustomerAmount() {
        return customerAmount;
    }

    public void setCustomerAmount(Double customerAmount) {
        this.customerAmount = customerAmount;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * totalAmount is stored as received and is not derived from amount, fee or the other sums
     * here.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getSimCatId() {
        return simCatId;
    }

    public void setSimCatId(Integer simCatId) {
        this.simCatId = simCatId;
    }

    public Integer getSimbatchId() {
        return simbatchId;
    }

    public void setSimbatchId(Integer simbatchId) {
        this.simbatchId = simbatchId;
    }

    /**
     * Returns the nested instance itself, not a copy, so edits through it change this record.
     */
    public ARSRequestDetail getRequestDetail() {
        return requestDetail;
    }

    public void setRequestDetail(ARSRequestDetail requestDetail) {
        this.requestDetail = requestDetail;
    }

    /**
     * Returns the nested instance itself; it may be null when the JSON omitted the key.
     */
    public ARSResponseDetail getResponseDetail() {
        return responseDetail;
    }

    /**
     * Replaces the reference only; the previous nested object is not changed.
     */
    public void setResponseDetail(ARSResponseDetail responseDetail) {
        this.responseDetail = responseDetail;
    }

}
