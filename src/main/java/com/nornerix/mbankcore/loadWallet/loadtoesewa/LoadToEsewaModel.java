/*
 * Wraps four network operations behind callbacks: listing the user's accounts, loading money into
 * a wallet, fetching the service charge for an amount, and fetching service-information HTML. Each
 * online call first checks connectivity and reads the first stored token row to build the
 * authorization value. It then enqueues an asynchronous Retrofit call and reports the outcome
 * through the matching callback interface. For account, load and charge calls, an unsuccessful
 * response yields the ErrorResponse message, an access-token-expired signal for an OauthError, or
 * the error body's string otherwise. A token row must be stored before any online call, because
 * get(0) on an empty list throws.
 */
package com.nornerix.mbankcore.loadWallet.loadtoesewa;

import android.util.Log;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.loadWallet.loadtoesewa.pojo.WalletChargeResponse;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.LoadDetails;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.SmsTokenDetails;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.WalletDetail;
import com.nornerix.mbankcore.model.WalletLoadResponse;
import com.nornerix.mbankcore.model.service_info.ServiceInfoResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoadToEsewaModel implements BaseModel {
    private NetworkService networkService;
    /**
     * Kept as a field because error bodies are converted through this same Retrofit instance in
     * every failure branch.
     */
    private final Retrofit retrofit;
    private final DaoSession daoSession;
    private TmkSharedPreferences tmkSharedPreferences;

    /**
     * Retrofit comes from the shared NetworkUtil instance, and the service proxy is created from
     * it once per model.
     */
    public LoadToEsewaModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * In the shown code, every failure path passes an empty message.
     */
    interface ServiceInfoCallback {
        void onServiceInfoGet(String html);

        void onServiceFetchedFailed(String message);
    }

    /**
     * getServiceCharge reports an OAuth error with private_account set to false.
     */
    interface SchemeChargeCallback {
        void onSchemeChargeFetched(double charge);

        void onSchemeChargeFetchedFailed(String message);

        void onAccessTokenExpired(boolean private_account);
    }

    /**
     * An OAuth error during a wallet load is reported with private_account set to true.
     */
    public interface LoadCallback {
        void onLoadSuccess(LoadDetails details);

        void onLoadFailed(String description);

        void onAccessTokenExpired(boolean private_account);

    }

    /**
     * An OAuth error while fetching accounts is reported with private_account set to false.
     */
    public interface AccountsCallback {
        void accountsSuccess(ArrayList<AccountDetail> accountDetails);

        void accountsFailed(String message);

        void onAccessTokenExpired(boolean private_account);
    }

    // Stored accounts are used when present; the server is asked only when none are stored.
    public void getAccount(final AccountsCallback callback) {
        List<AccountDetail> localAccounts = daoSession.getAccountDetailDao().loadAll();
        // Stored accounts are returned whether or not there is a network. Being offline with
        // nothing stored ends in accountsFailed.
        if (Utility.isNetworkConnected() && localAccounts.isEmpty()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String auth = Utility.getToken(tokenResponse);

            // When Constant.IS_GOODWILL is set, the client comes from the first stored SMS token
            // row, which must then exist. Otherwise the fixed Constant.CLIENT_ID is used.
            String client = Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient() : Constant.CLIENT_ID;
            networkService.getAccounts(auth, client).enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        // A successful response is assumed to carry a body.
                        callback.accountsSuccess(response.body().getDetails());
                    } else {
                        // The returned object's type picks the branch: ErrorResponse, OauthError,
                        // or neither.
                        Object errorResponse = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorResponse instanceof ErrorResponse)
                            callback.accountsFailed(((ErrorResponse) errorResponse).getMessage());
                        else if (errorResponse instanceof OauthError)
                            callback.onAccessTokenExpired(false);
                        else
                            callback.accountsFailed(response.errorBody().toString());

                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    callback.accountsFailed("Failed to get accounts");
                }
            });
        } else {
            if (!localAccounts.isEmpty()) {
                // The cast succeeds only if the DAO's loadAll returns an ArrayList at runtime.
                callback.accountsSuccess((ArrayList<AccountDetail>) localAccounts);
            } else
                callback.accountsFailed("Failed to get accounts");
        }
    }

    /**
     * Sends the customer, wallet and account identifiers with the amount and mPin, and hands the
     * server's LoadDetails to the callback.
     */
    public void loadtoEsewa(String customerName, String walletId, String accountNumber, Integer walletDetailId, String amount, String mPin, final LoadCallback callback) {

        // Offline, the failure callback fires with a fixed message.
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String auth = Utility.getToken(tokenResponse);
            WalletDetail walletDetail = daoSession.getWalletDetailDao().loadAll().get(0);
            networkService.loadWallet(auth, customerName, walletId, walletDetailId, accountNumber, amount, mPin).enqueue(new Callback<WalletLoadResponse>() {
                @Override
                public void onResponse(Call<WalletLoadResponse> call, Response<WalletLoadResponse> response) {
                    if (response.isSuccessful()) {
                        LoadDetails loadDetails = response.body().getDetails();
                        // If a successful body has no details, neither callback fires, so the
                        // caller gets no result.
                        if (loadDetails != null) {
                            callback.onLoadSuccess(loadDetails);
                        }
                    } else {
                        Object errorResponse = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorResponse instanceof ErrorResponse)
                            callback.onLoadFailed(((ErrorResponse) errorResponse).getMessage());
                        else if (errorResponse instanceof OauthError)
                            callback.onAccessTokenExpired(true);
                        else
                            callback.onLoadFailed(response.errorBody().toString());
                    }
                }

                @Override
                public void onFailure(Call<WalletLoadResponse> call, Throwable t) {
                    // The throwable's message can be null, and it is passed on unchanged.
                    callback.onLoadFailed(t.getMessage());
                }
            });
        } else
            callback.onLoadFailed("Failed to load wallet");
    }


    /**
     * The argument order here differs from the service call, which takes the amount first, then
     * schemeCode, then serviceCode.
     */
    public void getServiceCharge(final SchemeChargeCallback schemeChargeCallback, String schemeCode, final String amount, String serviceCode) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String auth = Utility.getToken(tokenResponse);
            // The amount is parsed before any request is sent, so "150" becomes 150.0. Non-numeric
            // text throws NumberFormatException, and null throws NullPointerException, in the
            // caller's thread.
            networkService.getServiceCharge(auth, Double.parseDouble(amount), schemeCode, serviceCode).enqueue(new Callback<WalletChargeResponse>() {
                @Override
                public void onResponse(Call<WalletChargeResponse> call, Response<WalletChargeResponse> response) {
                    if (response.isSuccessful()) {
                        // The body's details are the charge itself, as a double.
                        schemeChargeCallback.onSchemeChargeFetched(response.body().getDetails());
                    } else {
                        Object errorResponse = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorResponse instanceof ErrorResponse)
                            schemeChargeCallback.onSchemeChargeFetchedFailed(((ErrorResponse) errorResponse).getMessage());
                        else if (errorResponse instanceof OauthError)
                            schemeChargeCallback.onAccessTokenExpired(false);
                        else
                            schemeChargeCallback.onSchemeChargeFetchedFailed(response.errorBody().toString());
                    }
                }

                @Override
                public void onFailure(Call<WalletChargeResponse> call, Throwable t) {
                    schemeChargeCallback.onSchemeChargeFetchedFailed("Failed to get scheme charge");
                }
            });
        } else
            schemeChargeCallback.onSchemeChargeFetchedFailed("Unable to get scheme");
    }

    public void getServiceInfo(String serviceCode, String serviceType, final ServiceInfoCallback serviceInfoCallback) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String auth = Utility.getToken(tokenResponse);
            networkService.getServiceInfo(auth, serviceCode, serviceType).enqueue(new Callback<ServiceInfoResponse>() {
                @Override
                public void onResponse(Call<ServiceInfoResponse> call, Response<ServiceInfoResponse> response) {
                    // If a successful response lacks a body or HTML, no callback fires.
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getHtml() != null)
                            serviceInfoCallback.onServiceInfoGet(response.body().getHtml());
                    } else {
                        serviceInfoCallback.onServiceFetchedFailed("");
                    }
                }

                @Override
                public void onFailure(Call<ServiceInfoResponse> call, Throwable t) {
                    // String.valueOf turns a null message into the text "null", so the log call
                    // gets a value.
                    Log.e("asfdsa", String.valueOf(t.getMessage()));
                    serviceInfoCallback.onServiceFetchedFailed("");
                }
            });

        } else {
            serviceInfoCallback.onServiceFetchedFailed("");
        }
    }
}
