/*
 * Request body for a credit card payment, built by the caller and sent by
 * CreditCardInteractor.proceedPayments as the body of requestCreditCardPayment. Gson serializes it
 * under the SerializedName keys rather than the m-prefixed field names. Nothing here validates
 * values; each one is stored and returned as given.
 */
package com.nornerix.mbankcore.creditcard.model;

import com.google.gson.annotations.SerializedName;

public class CreditCardRequestParam {
    @SerializedName("accountNumber")
    private String mAccountNumber;
    @SerializedName("amount")
    private Long mAmount;
    @SerializedName("bankCode")
    private String mBankCode;
    @SerializedName("cardHolderName")
    private String mCardHolderName;
    @SerializedName("charge")
    private Double mCharge;
    @SerializedName("creditCardNumber")
    private String mCreditCardNumber;
    @SerializedName("remarks")
    private String mRemarks;

    /**
     * The arguments follow the field order. All types are boxed, so any argument may be null and
     * is stored as null.
     */
    public CreditCardRequestParam(String mAccountNumber, Long mAmount, String mBankCode, String mCardHolderName, Double mCharge, String mCreditCardNumber, String mRemarks) {
        this.mAccountNumber = mAccountNumber;
        this.mAmount = mAmount;
        this.mBankCode = mBankCode;
        this.mCardHolderName = mCardHolderName;
        this.mCharge = mCharge;
        this.mCreditCardNumber = mCreditCardNumber;
        this.mRemarks = mRemarks;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String mAccountNumber) {
        this.mAccountNumber = mAccountNumber;
    }

    public Long getAmount() {
        return mAmount;
    }

    public void setAmount(Long mAmount) {
        this.mAmount = mAmount;
    }

    public String getBankCode() {
        return mBankCode;
    }

    public void setBankCode(String mBankCode) {
        this.mBankCode = mBankCode;
    }

    public String getCardHolderName() {
        return mCardHolderName;
    }

    public void setCardHolderName(String mCardHolderName) {
        this.mCardHolderName = mCardHolderName;
    }

    public Double getCharge() {
        return mCharge;
    }

    public void setCharge(Double mCharge) {
        this.mCharge = mCharge;
    }

    public String getCreditCardNumber() {
        return mCreditCardNumber;
    }

    public void setCreditCardNumber(String mCreditCardNumber) {
        this.mCreditCardNumber = mCreditCardNumber;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String mRemarks) {
        this.mRemarks = mRemarks;
    }
}
