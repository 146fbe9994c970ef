/*
 * The view calls this to submit a merchant payment. It returns nothing, so results must reach the
 * view another way.
 */
package com.nornerix.mbankcore.qr;

public interface MerchantPaymentPresenter {

    void sendMerchantInfo(String accessKey,
                          String secretKey,
                          String serviceIdentifier,
                          String txnIdentifier,
                          String txnAmount);
}
