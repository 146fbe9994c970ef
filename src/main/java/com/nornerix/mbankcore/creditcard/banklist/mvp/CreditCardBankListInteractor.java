/*
 * Fetches the list of banks offered for credit card payment and reports the outcome to the
 * BankListContract.BankFetchCallBack given at construction. The presenter builds this object with
 * itself as that callback and then calls getBankList. Each path through getBankList that does not
 * throw ends in one callback: onBankListFetched with the data, onBankListFetchedFailed with a
 * message, or onTokenExpired. Results from the server arrive asynchronously through Retrofit's
 * enqueue. The no-network failure is delivered synchronously, before getBankList returns.
 */
package com.nornerix.mbankcore.creditcard.banklist.mvp;

import com.nornerix.mbankcore.loadFund.banklist.model.BankListResponseModel;
import com.nornerix.mbankcore.loadFund.banklist.model.Datum;
import com.nornerix.mbankcore.loadFund.banklist.mvp.BankListContract;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CreditCardBankListInteractor {

    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    BankListContract.BankFetchCallBack bankFetchCallBack;
    private Retrofit retrofit;
    private NetworkService networkService;

    public CreditCardBankListInteractor(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, BankListContract.BankFetchCallBack bankFetchCallBack) {

        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.bankFetchCallBack = bankFetchCallBack;

        // The Retrofit instance is kept as well as the service because error bodies are converted
        // through it in onResponse.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getBankList(String type) {
        if (Utility.isNetworkConnected()) {
            // Uses the first stored token row. If no token is stored, loadAll returns an empty
            // list and get(0) throws before any callback fires.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);
            retrofit2.Call<BankListResponseModel> responseCall = networkService.getCreditCardBankList(token);
            responseCall.enqueue(new Callback<BankListResponseModel>() {
                @Override
                public void onResponse(retrofit2.Call<BankListResponseModel> call, Response<BankListResponseModel> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            // A successful response with no data list counts as a failure. The
                            // server's own message is used when present, and a fixed text is the
                            // fallback.
                            if (response.body().getData() != null) {
                                ArrayList<Datum> data = response.body().getData();
                                bankFetchCallBack.onBankListFetched(data);
                            } else {
                                bankFetchCallBack.onBankListFetchedFailed(response.body().getMessage() != null ? response.body().getMessage() : "Sorry , No bank Avaiable");
                            }
                        } else {
                            bankFetchCallBack.onBankListFetchedFailed("Sorry , No bank Available");
                        }
                    } else {
                        // A non-2xx response is turned into a typed error. An ErrorResponse gives
                        // a message for the view. An OauthError means the token was refused, so
                        // the expired flag is saved to preferences before the callback. Anything
                        // else falls back to the string form of the raw error body.
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse)
                            bankFetchCallBack.onBankListFetchedFailed(((ErrorResponse) errorObject).getMessage());
                        else if (errorObject instanceof OauthError) {
                            tmkSharedPreferences.setTokenExpired(true);
                            bankFetchCallBack.onTokenExpired(true);
                        } else
                            bankFetchCallBack.onBankListFetchedFailed(response.errorBody().toString());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BankListResponseModel> call, Throwable t) {
                    // A transport failure, where no response arrives at all, yields a fixed
                    // message, and the Throwable itself is not passed on.
                    bankFetchCallBack.onBankListFetchedFailed("Failed to fetch the data");
                }
            });
        } else {
            bankFetchCallBack.onBankListFetchedFailed("No Internet Connection");
        }
    }
}
