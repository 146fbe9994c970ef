/*
 * Sends a cheque block request. When connected, it posts the ChequeBlockRequest to the server with
 * the first stored token. When offline, it sends an SMS composed from the request's account
 * number, cheque number and PIN. Retrofit is kept both to build NetworkService and to parse error
 * bodies. Every result goes back through the BlockChequeCallback passed in.
 */
package com.nornerix.mbankcore.banking.cheque.blockCheque;

import android.content.Context;

import com.nornerix.mbankcore.model.ChequeBlockRequest;
import com.nornerix.mbankcore.model.ChequeBlockResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.sms.SmsHelper;
import com.nornerix.mbankcore.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BlockChequeModel {

    private Retrofit retrofit;
    private final Context context;
    private final NetworkService networkService;
    private DaoSession daoSession;

    public BlockChequeModel(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
        this.context = context;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Outcomes of blockCheque. A sent SMS has its own method because it only confirms delivery of
     * the request, not the block itself.
     */
    interface BlockChequeCallback {

        void onBlockChequeSuccess(String message);

        void onBlockChequeFailed(String message);

        void onBlockChequeSmsSend(String message);

        void onAccessTokenExpired(boolean isPinError);
    }

    public void blockCheque(final ChequeBlockRequest request,
                            final BlockChequeCallback callback) {
        boolean isOnline = Utility.isNetworkConnected();
        if (isOnline) {
            // Requires at least one stored token row; the first one is sent.
            String token =
                    Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

            networkService.blockChequeRequest(token, request)
                    .enqueue(new Callback<ChequeBlockResponse>() {
                        @Override
                        public void onResponse(Call<ChequeBlockResponse> call,
                                               Response<ChequeBlockResponse> response) {
                            if (response.isSuccessful()) {
                                // On success the response's details string becomes the message
                                // shown to the user.
                                callback.onBlockChequeSuccess(response.body().getDetails());
                            } else {
                                // Error bodies are classified as in the balance model: a server
                                // message becomes a failure, an OAuth error means the token
                                // expired, and other bodies fall back to their toString text.
                                Object errorResponse = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (errorResponse instanceof ErrorResponse) {
                                    callback.onBlockChequeFailed(((ErrorResponse) errorResponse).getMessage());
                                } else if (errorResponse instanceof OauthError) {
                                    // Reports true, the value
                                    // BlockChequeFragment.accessTokenFailed acts on to show the
                                    // session notice.
                                    callback.onAccessTokenExpired(true);
                                } else {
                                    callback.onBlockChequeFailed(response.errorBody().toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ChequeBlockResponse> call, Throwable t) {
                            // Reached when no HTTP response arrives; a fixed message replaces the
                            // Throwable.
                            callback.onBlockChequeFailed("Block cheque request failed");
                        }
                    });

        } else {
            SmsHelper smsHelper = new SmsHelper(daoSession, context);
            // Appending an empty string turns the cheque number into the String the SMS composer
            // takes.
            String smsBody = smsHelper.composeChequeBlockSms(daoSession,
                    request.getAccountNumber(), request.getChequeNumber() + "",
                    request.getmPin());
            // An empty body means the SMS could not be composed, so failure is reported without
            // sending anything.
            if (!smsBody.isEmpty()) {
                smsHelper.sendSMS(smsBody, new SmsHelper.SmsCallback() {
                    @Override
                    public void onSmsSent(String message) {
                        callback.onBlockChequeSmsSend(message);
                    }

                    @Override
                    public void onSmsFailed(String message) {
                        callback.onBlockChequeFailed(message);
                    }
                });
            } else {
                callback.onBlockChequeFailed("Unable to send cheque request SMS");
            }
        }
    }
}
