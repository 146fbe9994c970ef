package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bank that pays out card-less cash. The id is sent back as text when an OTP is requested.
 */
public class CardLessBank {

    @SerializedName("cardlessBankId")
    @Expose
    private Long cardlessBankId;
    @SerializedName("cardlessBankName")
    @Expose
    private String cardlessBankName;

    public CardLessBank() {
    }

    public CardLessBank(Long cardlessBankId, String cardlessBankName) {
        this.cardlessBankId = cardlessBankId;
        this.cardlessBankName = cardlessBankName;
    }

    public Long getCardlessBankId() {
        return cardlessBankId;
    }

    public void setCardlessBankId(Long cardlessBankId) {
        this.cardlessBankId = cardlessBankId;
    }

    public String getCardlessBankName() {
        return cardlessBankName;
    }

    public void setCardlessBankName(String cardlessBankName) {
        this.cardlessBankName = cardlessBankName;
    }

}
