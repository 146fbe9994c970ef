package com.nornerix.mbankcore.topup.hetaudaKhanepani.hetaudaKhanepaniBill;

import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaKhanepaniDetail;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaWaterSeperation;

import java.util.List;

import org.parceler.Parcel;

/**
 * The payment worked out on the bill screen for the bills the user selected, handed to the
 * confirmation screen wrapped with Parceler. bills are the selected bills (their count is sent);
 * billsPayable, discount, fine, advance and totalPayableCost are the sums sent with the payment;
 * paymentTillDate ("yyyy-MM-dd") is the date of the last selected bill; customerDetails is the
 * customer the bills belong to.
 */
@Parcel(Parcel.Serialization.BEAN)
@SuppressWarnings("unused")
public class HetaudaKhanepaniPaymentData {

    /**
     * Public because the confirmation model reads it directly.
     */
    public String paymentTillDate;
    private double totalPayableCost;
    private double billsPayable;
    private double discount;
    private double fine;
    private double advance;
    private HetaudaKhanepaniDetail customerDetails;
    private List<HetaudaWaterSeperation> bills;

    public String getPaymentTillDate() {
        return paymentTillDate;
    }

    public void setPaymentTillDate(String paymentTillDate) {
        this.paymentTillDate = paymentTillDate;
    }

    public double getTotalPayableCost() {
        return totalPayableCost;
    }

    public void setTotalPayableCost(double totalPayableCost) {
        this.totalPayableCost = totalPayableCost;
    }

    public double getBillsPayable() {
        return billsPayable;
    }

    public void setBillsPayable(double billsPayable) {
        this.billsPayable = billsPayable;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getFine() {
        return fine;
    }

    public void setFine(double fine) {
        this.fine = fine;
    }

    public double getAdvance() {
        return advance;
    }

    public void setAdvance(double advance) {
        this.advance = advance;
    }

    public HetaudaKhanepaniDetail getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(HetaudaKhanepaniDetail customerDetails) {
        this.customerDetails = customerDetails;
    }

    public List<HetaudaWaterSeperation> getBills() {
        return bills;
    }

    public void setBills(List<HetaudaWaterSeperation> bills) {
        this.bills = bills;
    }
}
