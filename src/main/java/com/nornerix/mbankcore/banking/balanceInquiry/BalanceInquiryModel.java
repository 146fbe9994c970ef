/*
 * Fetches the user's account list and an account balance, choosing between the server and local
 * fallbacks by whether the device is connected. Online calls go through the Retrofit
 * NetworkService with the first stored token. The same Retrofit instance parses error bodies into
 * ErrorResponse or OauthError. Offline, the account list comes from the local account table, and
 * the balance request is sent as an SMS. Every outcome is reported only through the
 * AccountsCallback or BalanceInquiryCallback passed in, so callers must wait for those callbacks
 * instead of a return value.
 */
package com.nornerix.mbankcore.banking.balanceInquiry;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.BalanceResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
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

public class BalanceInquiryModel {

    private final Context context;
    private final NetworkService networkService;
    private Retrofit retrofit;
    private DaoSession daoSession;

    public BalanceInquiryModel(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
        this.context = context;
        // The Retrofit instance is kept as a field, not just used to build the service, because
        // both request paths pass it to Utility.getErrorObjectFromResponse to convert error
        // bodies.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getAccounts(final AccountsCallback callback) {
        boolean isOnline = Utility.isNetworkConnected();
        List<AccountDetail> accountDetails = daoSession.getAccountDetailDao().loadAll();
        // The server is asked only when online and nothing is cached. Online with cached rows,
        // offline with cached rows, and offline with an empty cache all go to the else branch
        // below.
        if (isOnline && accountDetails.isEmpty()) {
            // Requires at least one stored token row; the first row's token is the one sent.
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            // With IS_GOODWILL set, the client value comes from the first stored SMS token row, so
            // that table must also be non-empty; otherwise the fixed CLIENT_ID is used.
            String role = Constant.IS_GOODWILL
                    ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient()
                    : Constant.CLIENT_ID;
            networkService.getAccounts(token, role).enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onAccountSuccess(response.body().getDetails());
                    } else {
                        // Error bodies are sorted three ways: a server message becomes
                        // onAccountFailed, an OAuth error is treated as an expired token, and
                        // anything else falls back to the error body's toString text.
                        Object errorResponse = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorResponse instanceof ErrorResponse) {
                            callback.onAccountFailed(((ErrorResponse) errorResponse).getMessage());
                        } else if (errorResponse instanceof OauthError) {
                            // false marks this as the account-list call; the balance and cheque
                            // paths pass true for the same case.
                            callback.onAccessTokenExpired(false);
                        } else {
                            callback.onAccountFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    // Reached when no HTTP response arrives at all; the Throwable is dropped and a
                    // fixed message is reported.
                    callback.onAccountFailed("Failed to get accounts");
                }
            });
        } else {
            if (!accountDetails.isEmpty()) {
                // Cached rows take precedence even when online, so a non-empty table means the
                // server is not asked again by this method.
                callback.onAccountSuccess((ArrayList) accountDetails);
            } else {
                callback.onAccountFailed("Failed to get accounts");
            }
        }

    }

    void getBalance(final AccountDetail account,
                    final String pin, final BalanceInquiryCallback callback) {
        boolean isOnline = Utility.isNetworkConnected();
        if (isOnline) {
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

            // The PIN travels with the account number in this request; no local check of it is
            // made here.
            networkService.getBalance(token, account.getAccountNumber(), pin).enqueue(new Callback<BalanceResponse>() {
                @Override
                public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onBalanceSuccess(response.body());
                    } else {
                        Object errorResponse = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorResponse instanceof ErrorResponse) {
                            callback.onBalanceFailed(((ErrorResponse) errorResponse).getMessage());
                        } else if (errorResponse instanceof OauthError) {
                            // true distinguishes the balance call's token expiry from the
                            // account-list case above.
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
        } else {//while offline
            // Offline balance requests go by SMS. The helper builds the text from the account and
            // PIN, and an empty body means nothing could be composed.
            SmsHelper smsHelper = new SmsHelper(daoSession, context);
            String smsBody = smsHelper.composeBalanceSMS(account, pin, daoSession);
            if (!smsBody.isEmpty()) {
                smsHelper.sendSMS(smsBody, new SmsHelper.SmsCallback() {
                    @Override
                    public void onSmsSent(String message) {
                        // This only confirms the SMS left the device; the balance itself arrives
                        // later by reply, which is why this is a separate callback from
                        // onBalanceSuccess.
                        callback.onBalanceSmsSend(message);
                    }

                    @Override
                    public void onSmsFailed(String message) {
                        callback.onBalanceFailed(message);
                    }
                });
            } else {
                callback.onBalanceFailed("Unable to send balance request SMS");
            }
        }
    }

    /**
     * Outcomes of getAccounts: a list from the server or cache, a failure message, or an expired
     * token reported with false.
     */
    interface AccountsCallback {

        void onAccountSuccess(ArrayList<AccountDetail> details);

        void onAccountFailed(String message);

        void onAccessTokenExpired(boolean isPinError);
    }

    /**
     * Outcomes of getBalance: a server balance, a failure message, a sent SMS in offline mode, or
     * an expired token reported with true.
     */
    interface BalanceInquiryCallback {

        void onBalanceSuccess(BalanceResponse response);

        void onBalanceFailed(String message);

        void onBalanceSmsSend(String message);

        void onAccessTokenExpired(boolean isPinError);
    }
}
