/*
 * Holds one payment service as Gson decodes it from the services reply. Gson fills the fields
 * straight from their JSON keys, starting from the empty constructor. The sixteen-argument
 * constructor and the setters build or change a copy. ServiceDetail$$Parcelable reads every field
 * through the getters and restores them through the setters when the object crosses a Parcel. The
 * constructor, the field list and that wrapper all follow one field order, so a new field must go
 * into the same position in each.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A payment service from the services call, cached by id. favourite exists only on this device: a
 * refresh copies it from the stored row before updating. The label and value limits are text
 * because callers parse them with Double.valueOf. priceInput is primitive so callers can unbox it
 * safely. The id is primitive so ids compare with ==.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ServiceDetail {

    /**
     * A reply without an id key leaves 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("service")
    @Expose
    private String service;
    @SerializedName("uniqueIdentifier")
    @Expose
    private String uniqueIdentifier;
    @SerializedName("serviceCategoryName")
    @Expose
    private String serviceCategoryName;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("instructions")
    @Expose
    private String instructions;
    @SerializedName("labelName")
    @Expose
    private String labelName;
    @SerializedName("labelPrefix")
    @Expose
    private String labelPrefix;
    @SerializedName("labelSample")
    @Expose
    private String labelSample;
    /**
     * Callers that parse this or the other limits with Double.valueOf need numeric text: null
     * throws NullPointerException, and text such as "ten" throws NumberFormatException.
     */
    @SerializedName("labelMinLength")
    @Expose
    private String labelMinLength;
    @SerializedName("labelMaxLength")
    @Expose
    private String labelMaxLength;
    @SerializedName("minValue")
    @Expose
    private String minValue;
    @SerializedName("maxValue")
    @Expose
    private String maxValue;
    /**
     * A missing key, or a JSON null, leaves false rather than failing.
     */
    @SerializedName("priceInput")
    @Expose
    private boolean priceInput;
    @SerializedName("priceRange")
    @Expose
    private String priceRange;
    /**
     * Because it has a JSON name, a reply carrying a favourite key would overwrite it. A reply
     * without one leaves false, which is the value the copy from the stored row replaces.
     */
    @SerializedName("favourite")
    @Expose
    private boolean favourite;

    public ServiceDetail() {
    }

    /**
     * Arguments follow the field declaration order, the same order ServiceDetail$$Parcelable
     * writes and reads.
     */
    public ServiceDetail(long id, String service, String uniqueIdentifier, String serviceCategoryName, String icon, String instructions, String labelName, String labelPrefix, String labelSample, String labelMinLength, String labelMaxLength, String minValue, String maxValue, boolean priceInput, String priceRange, boolean favourite) {
        this.id = id;
        this.service = service;
        this.uniqueIdentifier = uniqueIdentifier;
        this.serviceCategoryName = serviceCategoryName;
        this.icon = icon;
        this.instructions = instructions;
        this.labelName = labelName;
        this.labelPrefix = labelPrefix;
        this.labelSample = labelSample;
        this.labelMinLength = labelMinLength;
        this.labelMaxLength = labelMaxLength;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.priceInput = priceInput;
        this.priceRange = priceRange;
        this.favourite = favourite;
    }

    public long getId() {
        return id;
    }

    /**
     * ServiceDetail$$Parcelable.read uses this and the other setters, so each field needs its
     * setter for a Parcel round trip to restore it.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelPrefix() {
        return labelPrefix;
    }

    public void setLabelPrefix(String labelPrefix) {
        this.labelPrefix = labelPrefix;
    }

    public String getLabelSample() {
        return labelSample;
    }

    public void setLabelSample(String labelSample) {
        this.labelSample = labelSample;
    }

    public String getLabelMinLength() {
        return labelMinLength;
    }

    public void setLabelMinLength(String labelMinLength) {
        this.labelMinLength = labelMinLength;
    }

    public String getLabelMaxLength() {
        return labelMaxLength;
    }

    public void setLabelMaxLength(String labelMaxLength) {
        this.labelMaxLength = labelMaxLength;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Named with get rather than is. ServiceDetail$$Parcelable calls getPriceInput and isFavourite
     * by these exact names, so renaming either one breaks that wrapper until it matches.
     */
    public boolean getPriceInput() {
        return priceInput;
    }

    public void setPriceInput(boolean priceInput) {
        this.priceInput = priceInput;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

}
