/*
 * Carries a payment reply that Gson reads: a status string and a merchant string.
 */
package com.nornerix.mbankcore.qr.qr.qrpayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QRMerchantPaymentResponse {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The JSON key contains a space, so the Java name cannot match it and the explicit name is
     * required.
     */
    @SerializedName("Local Merchant")
    @Expose
    private String localMerchant;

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
