/*
 * Supplies the loan screen's account list and balance requests. Online calls go through Retrofit
 * with a stored access token; offline, it falls back to stored data or SMS. getAccounts prefers
 * accounts already saved in the DAO session and calls the server only when online with none saved.
 * getBalance calls the balance endpoint when online and otherwise composes and sends an SMS
 * through SmsHelper. Results reach the caller through the two callback interfaces, and error
 * bodies are decoded to choose between a failure message and the token-expired path.
 */
package com.nornerix.mbankcore.banking.loan;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.BalanceResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.SmsTokenDetails;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.sms.SmsHelper;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoanModel {
    private final Context context;
    private Retrofit retrofit;
    private NetworkService networkService;
    /**
     * Source of the stored accounts, access tokens and SMS token details read below.
     */
    private DaoSession daoSession;

    public LoanModel(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
        this.context = context;

        // The same Retrofit instance is reused later to decode error bodies.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getAccounts(final AccountsCallback callback) {
        boolean isConnected = Utility.isNetworkConnected();
        List<AccountDetail> accountDetails = daoSession.getAccountDetailDao().loadAll();
        // Three outcomes: online with nothing stored calls the server; anything stored is returned
        // at once, online or not; offline with nothing stored fails immediately.
        if (isConnected && accountDetails.isEmpty()) {
            //grab the access token
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String accessToken = Utility.getToken(tokenResponse);

            // When IS_GOODWILL is set, the client id comes from the first stored SMS token details
            // row, which must then exist.
            String clientId = Constant.IS_GOODWILL ?
                    daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient() : Constant.CLIENT_ID;

            Call<AccountResponse> call = networkService.getAccounts(accessToken, clientId);
            // Asynchronous, so the result reaches the callback later, after getAccounts has
            // returned.
            call.enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        //noinspection ConstantConditions
                        callback.onAccountSuccess(response.body().getDetails());
                    } else {
                        // Decodes the error body to tell a server error message apart from an
                        // OAuth error.
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            callback.onAccountFailed(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            // Passes false, which LoanFragment.accessTokenFailed ignores; the
                            // balance path below passes true.
                            callback.onAccessTokenExpired(false);
                        } else {
                            callback.onAccountFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    callback.onAccountFailed("Failed to get accounts");
                }
            });
        } else if (!accountDetails.isEmpty()) {
            // The raw cast assumes the DAO returns an ArrayList; this branch answers
            // synchronously, before getAccounts returns.
            callback.onAccountSuccess((ArrayList) accountDetails);
        } else {
            callback.onAccountFailed("Failed to get accounts");
        }
    }

    void getBalance(final AccountDetail accountDetail, String mPin, final BalanceInquiryCallback callback) {
        //check connectivity
        if (Utility.isNetworkConnected()) {
            //grab the access token
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String accessToken = Utility.getToken(tokenResponse);

            // Sends the access token, the account number and the PIN as given.
            Call<BalanceResponse> call = networkService.getBalance(accessToken,
                    accountDetail.getAccountNumber(), mPin);
            call.enqueue(new Callback<BalanceResponse>() {
                @Override
                public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onBalanceSuccess(response.body());
                    } else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            callback.onBalanceFailed(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            // Passes true, so the view marks the token expired and prompts for a
                            // new login.
                            callback.onAccessTokenExpired(true);
                        } else {
                            callback.onBalanceFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BalanceResponse> call, Throwable t) {
                    callback.onBalanceFailed("Unable to get balance");
                }
            });
        } else {
            //there is no connectivity, send the normal sms request
            final SmsHelper smsHelper = new SmsHelper(daoSession, context);
            // An empty result means no SMS could be composed and is reported as a failure below.
            String smsText = smsHelper.composeBalanceSMS(accountDetail, mPin, daoSession);
            if (!smsText.isEmpty()) {
                smsHelper.sendSMS(smsText, new SmsHelper.SmsCallback() {
                    @Override
                    public void onSmsSent(String message) {
                        // Reported through onBalanceSmsSend instead of onBalanceSuccess, so the
                        // view shows the SMS-sent dialog rather than a response.
                        callback.onBalanceSmsSend(message);
                    }

                    @Override
                    public void onSmsFailed(String errorMessage) {
                        callback.onBalanceFailed(errorMessage);
                    }
                });
            } else {
                callback.onBalanceFailed("Unable to send balance request SMS");
            }
        }
    }

    interface AccountsCallback {
        void onAccountSuccess(ArrayList<AccountDetail> accountDetails);

        void onAccountFailed(String errorMessage);

        void onAccessTokenExpired(boolean expired);
    }

    interface BalanceInquiryCallback {
        void onBalanceSuccess(BalanceResponse balanceResponse);

        void onBalanceFailed(String errorMessage);

        void onBalanceSmsSend(String message);

        void onAccessTokenExpired(boolean expired);
    }
}
