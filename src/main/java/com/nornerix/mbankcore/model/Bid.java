package com.nornerix.mbankcore.model;

/**
 * A share bid as the bid list shows it: the company bid on, the issue type (e.g. IPO or FPO), the
 * number of shares and the value per share.
 */
public class Bid {

    private String bidOn;
    private String bidType;
    private int bidQuantity;
    private int shareValue;

    public Bid() {
    }

    public String getBidOn() {
        return bidOn;
    }

    public void setBidOn(String bidOn) {
        this.bidOn = bidOn;
    }

    public String getBidType() {
        return bidType;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    public int getBidQuantity() {
        return bidQuantity;
    }

    public void setBidQuantity(int bidQuantity) {
        this.bidQuantity = bidQuantity;
    }

    public int getShareValue() {
        return shareValue;
    }

    public void setShareValue(int shareValue) {
        this.shareValue = shareValue;
    }
}
