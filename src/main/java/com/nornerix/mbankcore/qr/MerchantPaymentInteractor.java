/*
 * Defines how a merchant payment request is sent with the caller's keys and transaction details.
 * The outcome is reported to the nested listener instead of being returned.
 */
package com.nornerix.mbankcore.qr;

public interface MerchantPaymentInteractor {

    void sendMerchantInfo(String accessKey,
                          String secretKey,
                          String serviceIdentifier,
                          String txnIdentifier,
                          String txnAmount,
                          OnPaymentInfoUpdateListener onPaymentInfoUpdateListener);

    interface OnPaymentInfoUpdateListener {
        void successMerchantInfoUpdate(String message);

        void failurePaymentInfoUpdate(String message);
    }
}
