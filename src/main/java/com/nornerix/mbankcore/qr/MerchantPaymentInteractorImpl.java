/*
 * Sends the merchant payment through Retrofit and turns each outcome into exactly one listener
 * call, success or failure.
 */
package com.nornerix.mbankcore.qr;

import com.nornerix.mbankcore.model.CartDetail;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantPaymentInteractorImpl implements MerchantPaymentInteractor {
    /**
     * The service proxy is built once per interactor instance from the Retrofit returned by
     * NetworkUtil.getInstance().
     */
    NetworkService service = NetworkUtil.getInstance().getRetrofit().create(NetworkService.class);

    @Override
    public void sendMerchantInfo(String accessKey, String secretKey,
                                 String serviceIdentifier, String txnIdentifier,
                                 String txnAmount, final OnPaymentInfoUpdateListener listener) {

        Call<CartDetail> call = service.merchantPayment(accessKey, secretKey, serviceIdentifier, txnIdentifier, txnAmount);
        // enqueue runs the call asynchronously, so sendMerchantInfo returns before either callback
        // fires.
        call.enqueue(new Callback<CartDetail>() {
            @Override
            public void onResponse(Call<CartDetail> call, Response<CartDetail> response) {
                final CartDetail cartDetail = response.body();
                // Retrofit gives a null body for non-2xx responses, so those responses report
                // failure. Only a parsed body yields success, carrying its message.
                if (cartDetail != null) {
                    listener.successMerchantInfoUpdate(cartDetail.getMessage());
                } else {
                    listener.failurePaymentInfoUpdate("failure failure");
                }
            }

            @Override
            public void onFailure(Call<CartDetail> call, Throwable t) {
                // Network and conversion errors end here. The Throwable is not passed on, only a
                // fixed message.
                listener.failurePaymentInfoUpdate("failure, failure");
            }
        });
    }
}
