package com.nornerix.mbankcore.qr.qr.qrpayment.QRDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/qpay/merchant_detail: the common envelope with the merchant behind a QPay code as
 * details. status is "success" or "failure"; the screen logs the whole reply (toString).
 */
public class QPayResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("details")
    @Expose
    private Details details;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Details getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "QPayResponse{" +
                "status='" + status + '\'' +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", details=" + details +
                '}';
    }

    /**
     * The merchant. amount is null unless the code fixes the amount to pay.
     */
    public static class Details {

        @SerializedName("merchant_name")
        @Expose
        private String merchant_name;
        @SerializedName("merchant_city")
        @Expose
        private String merchant_city;
        @SerializedName("amount")
        @Expose
        private String amount;

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getMerchant_city() {
            return merchant_city;
        }

        public String getAmount() {
            return amount;
        }

        @Override
        public String toString() {
            return "Details{" +
                    "merchant_name='" + merchant_name + '\'' +
                    ", merchant_city='" + merchant_city + '\'' +
                    ", amount='" + amount + '\'' +
                    '}';
        }
    }
}
