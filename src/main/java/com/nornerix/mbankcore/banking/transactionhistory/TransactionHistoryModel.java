/*
 * Fetches the mini transaction list for a given mPIN and reports the outcome through
 * TransactionCallback. With a network connection, it calls the REST service through Retrofit using
 * the stored access token. The answer is sorted into success, a server error message, token expiry
 * or failure. Without a connection, it composes a request SMS and sends it through SmsHelper.
 */
package com.nornerix.mbankcore.banking.transactionhistory;

import android.content.Context;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.MiniTransactionListHistory;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.TransactionResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.sms.SmsHelper;
import com.nornerix.mbankcore.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TransactionHistoryModel {
    private final DaoSession daoSession;
    private final Context context;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public TransactionHistoryModel(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
        this.context = context;
        // The shared Retrofit instance is kept because getErrorObjectFromResponse later converts
        // error bodies with it.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getTransactionList(String mPin, final TransactionCallback transactionCallback) {
        if (Utility.isNetworkConnected()) {
            // Uses the first stored TokenResponse. If none is stored, get(0) throws
            // IndexOutOfBoundsException before any request starts.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String accesstoken = Utility.getToken(tokenResponse);
            // enqueue runs the call asynchronously. On Android, Retrofit delivers onResponse and
            // onFailure on the main thread, so the callbacks can update views.
            networkService.getTransaction(accesstoken, mPin).enqueue(new Callback<TransactionResponse>() {
                @Override
                public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                    if (response.isSuccessful()) {
                        transactionCallback.onTransactionSuccess(response.body().getDetails());
                    } else {
                        // A non-2xx response is parsed into an error object. An ErrorResponse
                        // passes on its message, and an OauthError is treated as an expired token.
                        // Anything else reports the result of errorBody().toString().
                        Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (error instanceof ErrorResponse) {
                            transactionCallback.onTransactionFailed(((ErrorResponse) error).getMessage());
                        } else if (error instanceof OauthError) {
                            transactionCallback.onAccessTokenExpired(true);
                        } else {
                            transactionCallback.onTransactionFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<TransactionResponse> call, Throwable t) {
                    // Network and conversion failures report the Throwable's message, which can be
                    // null.
                    transactionCallback.onTransactionFailed(t.getMessage());
                }
            });
        } else {
            // Without a connection the request goes out by SMS
            SmsHelper smsHelper = new SmsHelper(daoSession, context);
            // An empty string means no SMS could be composed. That case is reported as a failure
            // without sending anything.
            final String message = smsHelper.composeTransactionSms(daoSession, mPin);
            if(!message.isEmpty()){
                smsHelper.sendSMS(message, new SmsHelper.SmsCallback() {
                    @Override
                    public void onSmsSent(String accountNumber) {
                        transactionCallback.onTransactionSmsSend(accountNumber);
                    }

                    @Override
                    public void onSmsFailed(String errorMsg) {
                        // The SMS error text is replaced by a fixed message.
                        transactionCallback.onTransactionFailed("Unable to send statement request SMS.");
                    }
                });
            }else{
                transactionCallback.onTransactionFailed("Unable to send statement request SMS.");
            }

        }
    }

    /**
     * This interface is package-private and implemented by TransactionHistoryPresenter.
     * onTransactionSmsSend receives the account number that SmsHelper passes back.
     */
    interface TransactionCallback {
        void onTransactionSuccess(MiniTransactionListHistory details);

        void onAccessTokenExpired(boolean expired);

        void onTransactionFailed(String message);

        void onTransactionSmsSend(String message);
    }
}
