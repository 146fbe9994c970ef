package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.ArrayList;

/**
 * Details of api/ministatement: the account's latest entries, and its available balance as of
 * balanceDate. Parcelled as a bean through MiniStatementDetail$$Parcelable, so every field needs a
 * getter and a setter.
 */
@Parcel(Parcel.Serialization.BEAN)
public class MiniStatementDetail {

    @SerializedName("ministatementList")
    @Expose
    private ArrayList<StatementDetail> ministatementList;
    /**
     * A number, since the statement screen formats it with "%.2f".
     */
    @SerializedName("availableBalance")
    @Expose
    private Double availableBalance;
    @SerializedName("balanceDate")
    @Expose
    private String balanceDate;

    public MiniStatementDetail() {
    }

    public ArrayList<StatementDetail> getMinistatementList() {
        return ministatementList;
    }

    public void setMinistatementList(ArrayList<StatementDetail> ministatementList) {
        this.ministatementList = ministatementList;
    }

    public Double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(Double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getBalanceDate() {
        return balanceDate;
    }

    public void setBalanceDate(String balanceDate) {
        this.balanceDate = balanceDate;
    }
}
