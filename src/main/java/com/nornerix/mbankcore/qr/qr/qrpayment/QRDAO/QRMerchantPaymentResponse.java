/*
 * Carries a Gson-mapped reply with a local merchant value and a status, both read and written as
 * strings through plain getters and setters.
 */
package com.nornerix.mbankcore.qr.qr.qrpayment.QRDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QRMerchantPaymentResponse {

    /**
     * The JSON key contains a space, so only this annotation lets Gson bind it to the field.
     */
    @SerializedName("Local Merchant")
    @Expose
    private String localMerchant;
    @SerializedName("status")
    @Expose
    private String status;

    public String getLocalMerchant() {
        return localMerchant;
    }

    public void setLocalMerchant(String localMerchant) {
        this.localMerchant = localMerchant;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
