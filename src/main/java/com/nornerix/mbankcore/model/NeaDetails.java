/*
 * Pairs a NeaHashResponse with a list of NeaPayment entries under the JSON keys hashResponse and
 * payment; either field stays null when its key is absent from the parsed JSON.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NeaDetails {

    @SerializedName("hashResponse")
    @Expose
    private NeaHashResponse hashResponse;
    @SerializedName("payment")
    @Expose
    private ArrayList<NeaPayment> payment = null;

    public NeaDetails() {
    }

    public NeaHashResponse getHashResponse() {
        return hashResponse;
    }

    public void setHashResponse(NeaHashResponse hashResponse) {
        this.hashResponse = hashResponse;
    }

    public ArrayList<NeaPayment> getPayment() {
        return payment;
    }

    public void setPayment(ArrayList<NeaPayment> payment) {
        this.payment = payment;
    }

}
