/*
 * Holds one wallet detail record of twelve nullable properties that three mappings share. Gson
 * fills it from JSON by the @SerializedName keys. Parceler's wrapper copies it through an Android
 * Parcel using the no-argument constructor with setters. The greenDAO DAO stores it as a table row
 * and rebuilds it through the all-fields constructor. Every property is a boxed type, so each
 * mapping must carry null as well as values.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler go through the public getters and setters rather than the
 * fields, so each property needs both.
 */
@Parcel(Parcel.Serialization.BEAN)
public class WalletDetail {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("descOneFieldName")
    @Expose
    private String descOneFieldName;
    @SerializedName("descOneFieldType")
    @Expose
    private String descOneFieldType;
    /**
     * This is Boolean rather than boolean so an absent JSON value stays null. The DAO stores it as
     * 1 or 0 and reads any nonzero value back as true.
     */
    @SerializedName("descOneFixedLength")
    @Expose
    private Boolean descOneFixedLength;
    @SerializedName("descOneMinLength")
    @Expose
    private Integer descOneMinLength;
    @SerializedName("descOneMaxLength")
    @Expose
    private Integer descOneMaxLength;
    @SerializedName("descTwoFieldName")
    @Expose
    private String descTwoFieldName;
    @SerializedName("descTwoFieldType")
    @Expose
    private String descTwoFieldType;
    @SerializedName("descTwoFixedLength")
    @Expose
    private Boolean descTwoFixedLength;
    @SerializedName("descTwoLength")
    @Expose
    private Integer descTwoLength;
    @SerializedName("icon")
    @Expose
    private String icon;

    /**
     * The DAO's readEntity calls this constructor with cursor columns in exactly this parameter
     * order, matching column ordinals 0 to 11. Reordering parameters would silently swap
     * same-typed values, such as the two descOne length integers.
     */
    public WalletDetail(Integer id, String name, String descOneFieldName, String descOneFieldType, Boolean descOneFixedLength, Integer descOneMinLength, Integer descOneMaxLength, String descTwoFieldName, String descTwoFieldType, Boolean descTwoFixedLength, Integer descTwoLength, String icon) {
        this.id = id;
        this.name = name;
        this.descOneFieldName = descOneFieldName;
        this.descOneFieldType = descOneFieldType;
        this.descOneFixedLength = descOneFixedLength;
        this.descOneMinLength = descOneMinLength;
        this.descOneMaxLength = descOneMaxLength;
        this.descTwoFieldName = descTwoFieldName;
        this.descTwoFieldType = descTwoFieldType;
        this.descTwoFixedLength = descTwoFixedLength;
        this.descTwoLength = descTwoLength;
        this.icon = icon;
    }

    /**
     * The Parcel wrapper needs this constructor because it creates an empty bean and fills it
     * through setters, leaving every property null until set.
     */
    public WalletDetail() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescOneFieldName() {
        return descOneFieldName;
    }

    public void setDescOneFieldName(String descOneFieldName) {
        this.descOneFieldName = descOneFieldName;
    }

    public String getDescOneFieldType() {
        return descOneFieldType;
    }

    public void setDescOneFieldType(String descOneFieldType) {
        this.descOneFieldType = descOneFieldType;
    }

    public Boolean getDescOneFixedLength() {
        return descOneFixedLength;
    }

    public void setDescOneFixedLength(Boolean descOneFixedLength) {
        this.descOneFixedLength = descOneFixedLength;
    }

    public Integer getDescOneMinLength() {
        return descOneMinLength;
    }

    public void setDescOneMinLength(Integer descOneMinLength) {
        this.descOneMinLength = descOneMinLength;
    }

    public Integer getDescOneMaxLength() {
        return descOneMaxLength;
    }

    public void setDescOneMaxLength(Integer descOneMaxLength) {
        this.descOneMaxLength = descOneMaxLength;
    }

    public String getDescTwoFieldName() {
        return descTwoFieldName;
    }

    public void setDescTwoFieldName(String descTwoFieldName) {
        this.descTwoFieldName = descTwoFieldName;
    }

    public String getDescTwoFieldType() {
        return descTwoFieldType;
    }

    public void setDescTwoFieldType(String descTwoFieldType) {
        this.descTwoFieldType = descTwoFieldType;
    }

    public Boolean getDescTwoFixedLength() {
        return descTwoFixedLength;
    }

    public void setDescTwoFixedLength(Boolean descTwoFixedLength) {
        this.descTwoFixedLength = descTwoFixedLength;
    }

    public Integer getDescTwoLength() {
        return descTwoLength;
    }

    public void setDescTwoLength(Integer descTwoLength) {
        this.descTwoLength = descTwoLength;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
