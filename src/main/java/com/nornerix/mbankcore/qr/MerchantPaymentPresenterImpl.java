/*
 * Connects the payment screen to the interactor. It forwards the request and, acting as the
 * interactor's listener, turns both success and failure into a toast on the view.
 */
package com.nornerix.mbankcore.qr;

public class MerchantPaymentPresenterImpl implements MerchantPaymentPresenter,
        MerchantPaymentInteractor.OnPaymentInfoUpdateListener {

    private MerchantPaymentView mMerchantPaymentView;
    private MerchantPaymentInteractor mMerchantPaymentInteractor;

    public MerchantPaymentPresenterImpl(MerchantPaymentView merchantPaymentView) {
        this.mMerchantPaymentView = merchantPaymentView;
        // Creates its own interactor, so each presenter gets a fresh Retrofit service proxy.
        mMerchantPaymentInteractor = new MerchantPaymentInteractorImpl();
    }

    @Override
    public void sendMerchantInfo(String accessKey,
                                 String secretKey,
                                 String serviceIdentifier,
                                 String txnIdentifier,
                                 String txnAmount) {
        // Passes itself as the listener, so the result returns to the two methods below.
        mMerchantPaymentInteractor.sendMerchantInfo(accessKey,
                secretKey, serviceIdentifier, txnIdentifier, txnAmount,
                this);


    }

    //LISTENER METHODS AFTER FINDING THE RESULT OF THE ABOVE REQUEST
    @Override
    public void successMerchantInfoUpdate(String message) {
        mMerchantPaymentView.showToast(message);
    }

    @Override
    public void failurePaymentInfoUpdate(String message) {
        mMerchantPaymentView.showToast(message);
    }
}
