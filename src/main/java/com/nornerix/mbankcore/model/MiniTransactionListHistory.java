/*
 * Holds one page of transaction history, filled from JSON by Gson through the @SerializedName
 * keys. MiniTransactionListHistory$$Parcelable copies it across Parcels using the getters, the
 * setters and the no-arg constructor.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@org.parceler.Parcel(org.parceler.Parcel.Serialization.BEAN)
public class MiniTransactionListHistory {


    /**
     * Boxed Integer, so a missing page number stays null; the parcel form stores that null as a -1
     * flag.
     */
    @SerializedName("lastPage")
    @Expose
    private Integer lastPage;

    @SerializedName("transactionList")
    @Expose
    private ArrayList<TransactionDetail> transactionList;
    @SerializedName("currentPage")
    @Expose
    private Integer currentPage;

    public MiniTransactionListHistory() {
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public ArrayList<TransactionDetail> getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(ArrayList<TransactionDetail> transactionList) {
        this.transactionList = transactionList;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

}
