/*
 * Fetches account lists and mini statements for the statement screen and reports each outcome
 * through a callback interface. Accounts come from the local DAO cache when it has any, and from
 * the network only when the device is online and the cache is empty. Statements are requested from
 * the network when online, using the first stored token and the MPIN. When offline, a statement
 * request is sent by SMS instead. HTTP errors are sorted into a server message, a token expiry, or
 * the raw error body.
 */
package com.nornerix.mbankcore.banking.statement;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.MiniStatementDetail;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.StatementResponse;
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

public class AccountStatementModel {
    private final Context context;
    private final DaoSession daoSession;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    /**
     * Builds the network service once from the shared Retrofit instance. The same instance is
     * later used to parse error bodies.
     */
    public AccountStatementModel(@NonNull DaoSession daoSession, @NonNull Context context) {
        this.daoSession = daoSession;
        this.context = context;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getAccounts(final AccountsCallback callback) {
        boolean isOnline = Utility.isNetworkConnected();
        // Cached accounts are used even when online. The network is called only to fill an empty
        // cache.
        List<AccountDetail> accountsList = daoSession.getAccountDetailDao().loadAll();
        if (isOnline && accountsList.isEmpty()) {

            List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();
            // Assumes at least one stored token, because with none get(0) throws
            // IndexOutOfBoundsException.
            String accessToken = Utility.getToken(tokenResponses.get(0));
            // When IS_GOODWILL is set, the client comes from the first stored SMS token detail
            // row, which must exist. Otherwise the fixed CLIENT_ID is used.
            String client = (Constant.IS_GOODWILL) ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient() : Constant.CLIENT_ID;

            Call<AccountResponse> call = networkService.getAccounts(accessToken, client);

            call.enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        // The fetched details go straight to the callback, and this method does
                        // not store them in the cache.
                        callback.onAccountSuccess(response.body().getDetails());
                    } else {
                        Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (error instanceof ErrorResponse) {
                            callback.onAccountFailed(((ErrorResponse) error).getMessage());
                        } else if (error instanceof OauthError) {
                            // Account loading reports expiry with false, whereas getStatement
                            // passes true.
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
        } else if (!accountsList.isEmpty()) {
            // The cast requires loadAll to have returned an ArrayList. Any other List type throws
            // ClassCastException.
            callback.onAccountSuccess((ArrayList<AccountDetail>) accountsList);
        } else {
            // Reached only when offline with an empty cache, so no source of accounts is
            // available.
            callback.onAccountFailed("Failed to get accounts");
        }
    }

    public interface AccountsCallback {
        void onAccountSuccess(ArrayList<AccountDetail> accountDetails);

        void onAccountFailed(String errorMsg);

        void onAccessTokenExpired(boolean isMpin);
    }

    /**
     * Package-private, unlike getAccounts. When online the request goes to the API; when offline
     * an SMS is composed from the account number and MPIN and sent instead.
     */
    void getStatement(String accountNo, String mPin,final StatementCallback callback) {

        if (Utility.isNetworkConnected()) {

            List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();
            String accessToken = Utility.getToken(tokenResponses.get(0));

            Call<StatementResponse> call = networkService.getMiniStatement(accessToken, accountNo, mPin);

            call.enqueue(new Callback<StatementResponse>() {
                @Override
                public void onResponse(Call<StatementResponse> call, Response<StatementResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onStatementSuccess(response.body().getDetails());
                    } else {
                        Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (error instanceof ErrorResponse) {
                            callback.onStatementFailed(((ErrorResponse) error).getMessage());
                        } else if (error instanceof OauthError) {
                            // Passes true, which is the value the statement screen's
                            // accessTokenFailed acts on.
                            callback.onAccessTokenExpired(true);
                        } else {
                            callback.onStatementFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<StatementResponse> call, Throwable t) {
                    callback.onStatementFailed("Unable to get mini statement");
                }
            });
        } else {
            SmsHelper smsHelper = new SmsHelper(daoSession, context);
            String smsBody = smsHelper.composeStatementSms(daoSession, accountNo, mPin);
            // An empty composed body counts as a failure, and no send is attempted.
            if (!smsBody.isEmpty()) {
                smsHelper.sendSMS(smsBody, new SmsHelper.SmsCallback() {
                    @Override
                    public void onSmsSent(String message) {
                        callback.onStatementSmsSend(message);
                    }

                    @Override
                    public void onSmsFailed(String message) {
                        callback.onStatementFailed("Unable to send statement request SMS.");
                    }
                });
            } else {
                callback.onStatementFailed("Unable to send statement request SMS.");
            }
        }
    }

    /**
     * onStatementSmsSend carries the confirmation message from the offline SMS path. The other
     * three methods mirror the network outcomes.
     */
    public interface StatementCallback {
        void onStatementSuccess(MiniStatementDetail miniStatementDetail);

        void onStatementFailed(String errorMsg);

        void onAccessTokenExpired(boolean isMpin);

        void onStatementSmsSend(String smsBody);
    }
}
