/*
 * Sends a cheque-book request and reports the result through ChequeRequestCallback. With a network
 * connection, it posts the request through Retrofit with the first stored access token. It then
 * maps the response to success, a server error message, or token expiry. Without a connection, it
 * composes the request as an SMS through SmsHelper and passes on that helper's sent or failed
 * result.
 */
package com.nornerix.mbankcore.banking.cheque.requestCheque;

import android.content.Context;

import com.nornerix.mbankcore.model.ChequeLeaveRequest;
import com.nornerix.mbankcore.model.ChequeReqResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.sms.SmsHelper;
import com.nornerix.mbankcore.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RequestChequeModel {
    private DaoSession daoSession;
    private final Context context;
    private Retrofit retrofit;

    public RequestChequeModel(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
        this.context = context;
        // Takes the Retrofit instance from the shared NetworkUtil singleton. It is reused later to
        // parse error bodies.
        this.retrofit = NetworkUtil.getInstance().getRetrofit();
    }


    public void sendChequeRequest(ChequeLeaveRequest chequeLeaveRequest, final ChequeRequestCallback callback) {
        // Connectivity decides the channel: a REST call when online, otherwise an SMS.
        if (Utility.isNetworkConnected()) {
            NetworkService networkService = retrofit.create(NetworkService.class);
            // Requires at least one stored token row, since get(0) on an empty list throws
            // IndexOutOfBoundsException.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);
            networkService.sendChequeRequest(token, chequeLeaveRequest).enqueue(new Callback<ChequeReqResponse>() {
                @Override
                public void onResponse(Call<ChequeReqResponse> call, Response<ChequeReqResponse> response) {
                    if (response.isSuccessful()) {
                        ChequeReqResponse chequeReqResponse = response.body();
                        // The details field of the response body becomes the success message.
                        callback.chequeRequestSuccess(chequeReqResponse.getDetails());

                    } else {
                        // The error body is decoded into a typed object. An ErrorResponse passes
                        // on its message, an OauthError means the token expired, and anything else
                        // falls back to the error body's toString.
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            callback.chequeRequestFailed((((ErrorResponse) errorObject).getMessage()));
                        } else if (errorObject instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            callback.chequeRequestFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChequeReqResponse> call, Throwable t) {
                    // Transport failures, such as no reply or an I/O error, report one generic
                    // message.
                    callback.chequeRequestFailed("Cheque request failed");

                }
            });
        } else {
            SmsHelper smsHelper = new SmsHelper(daoSession, context);
            // The integer leaf count is turned into text by appending an empty string, so 25
            // becomes "25".
            String msg = smsHelper.composeChequeRequestSms(daoSession,
                    chequeLeaveRequest.getAccountNumber(),
                    chequeLeaveRequest.getChequeLeaves() + "",
                    chequeLeaveRequest.getmPin());

            // An empty composed message is treated as a failure, and no SMS is attempted.
            if (!msg.isEmpty()) {
                smsHelper.sendSMS(msg, new SmsHelper.SmsCallback() {
                    @Override
                    public void onSmsSent(String message) {
                        callback.chequeRequestSmsSend(message);
                    }

                    @Override
                    public void onSmsFailed(String errorMessage) {
                        callback.chequeRequestFailed(errorMessage);

                    }
                });
            } else {
                callback.chequeRequestFailed("Unable to send cheque request SMS");
            }
        }
    }

    /**
     * On the network path, each request ends in exactly one of these calls.
     */
    interface ChequeRequestCallback {

        void chequeRequestSuccess(String message);

        void chequeRequestFailed(String errorMessage);

        void chequeRequestSmsSend(String message);

        void onAccessTokenExpired(boolean expired);
    }
}
