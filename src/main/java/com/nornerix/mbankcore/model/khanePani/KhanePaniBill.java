/*
 * Carries one customer's bill as Gson reads it from a snake_case JSON reply: identity and contact
 * fields, this month's dues, discount and fine, earlier and total dues, a status and a service
 * charge. Every value is a String kept as received. Each getter and setter only reads or replaces
 * one field, so nothing here computes a total or checks it against its parts.
 */
package com.nornerix.mbankcore.model.khanePani;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KhanePaniBill {
    @SerializedName("customer_code")
    @Expose
    private String customer_code;
    @SerializedName("customer_name")
    @Expose
    private String customer_name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("mobile_number")
    @Expose
    private String mobile_number;
    /**
     * The money fields are text, so a caller adding current_month_dues, current_month_fine and
     * previous_dues must parse each one and choose what to do with null, empty or non-numeric
     * values.
     */
    @SerializedName("current_month_dues")
    @Expose
    private String current_month_dues;
    @SerializedName("current_month_discount")
    @Expose
    private String current_month_discount;
    @SerializedName("current_month_fine")
    @Expose
    private String current_month_fine;
    @SerializedName("total_credit_sales_amount")
    @Expose
    private String total_credit_sales_amount;
    @SerializedName("total_advance_amount")
    @Expose
    private String total_advance_amount;
    @SerializedName("previous_dues")
    @Expose
    private String previous_dues;
    @SerializedName("total_dues")
    @Expose
    private String total_dues;
    /**
     * status holds whatever string the reply sends; this class gives it no meaning and does not
     * check it.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * serviceCharge, unlike the other fields, is camel case in Java but still matches the
     * snake_case key service_charge through the annotation.
     */
    @SerializedName("service_charge")
    @Expose
    private String serviceCharge;

    /**
     * Returns null when the reply had no status key, since nothing sets a default.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomer_code() {
        return customer_code;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getCurrent_month_dues() {
        return current_month_dues;
    }

    public void setCurrent_month_dues(String current_month_dues) {
        this.current_month_dues = current_month_dues;
    }

    public String getCurrent_month_discount() {
        return current_month_discount;
    }

    public void setCurrent_month_discount(String current_month_discount) {
        this.current_month_discount = current_month_discount;
    }

    public String getCurrent_month_fine() {
        return current_month_fine;
    }

    public void setCurrent_month_fine(String current_month_fine) {
        this.current_month_fine = current_month_fine;
    }

    public String getTotal_credit_sales_amount() {
        return total_credit_sales_amount;
    }

    public void setTotal_credit_sales_amount(String total_credit_sales_amount) {
        this.total_credit_sales_amount = total_credit_sales_amount;
    }

    public String getTotal_advance_amount() {
        return total_advance_amount;
    }

    public void setTotal_advance_amount(String total_advance_amount) {
        this.total_advance_amount = total_advance_amount;
    }

    public String getPrevious_dues() {
        return previous_dues;
    }

    public void setPrevious_dues(String previous_dues) {
        this.previous_dues = previous_dues;
    }

    public String getTotal_dues() {
        return total_dues;
    }

    public void setTotal_dues(String total_dues) {
        this.total_dues = total_dues;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
