/*
 * The only callback the presenter needs from the screen: showing a message.
 */
package com.nornerix.mbankcore.qr;

public interface MerchantPaymentView {

    void showToast(String s);
}
