/*
 * Fetches the broker list from the server and reports the result through a callback rather than a
 * return value. The request goes out only when the device is connected. It reads the first stored
 * token and sends it with the client id. When the asynchronous reply arrives, it chooses one of
 * three callback paths: the broker list, a titled failure message, or an expired token. The
 * Retrofit instance that builds the service is kept so it can also parse error bodies.
 */
package com.nornerix.mbankcore.brokerpayment.brokerlist.mvp;

import com.nornerix.mbankcore.brokerpayment.brokerlist.model.BrokerListResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BrokerListInteractor {

    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;
    private final NetworkService networkService;
    /**
     * Kept after construction so error bodies are converted with the same Retrofit configuration
     * that produced the service.
     */
    private Retrofit retrofit;

    public BrokerListInteractor(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.retrofit = NetworkUtil.getInstance().getRetrofit();
        this.networkService = retrofit.create(NetworkService.class);
    }

    public void getBrokerList(final BrokerListInterface.OnBrokerListFetchedCallback listener) {

        if (Utility.isNetworkConnected()) {

            // Takes the first row of the token table, so at least one token must be stored before
            // this runs; with an empty table get(0) throws before any request is sent.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String accessToken = Utility.getToken(tokenResponse);

            networkService.getBrokerList(accessToken, Constant.CLIENT_ID)
                    .enqueue(new Callback<BrokerListResponse>() {
                        @Override
                        public void onResponse(Call<BrokerListResponse> call, Response<BrokerListResponse> response) {
                            // A 2xx reply whose details are null is still reported as a failure,
                            // with the HTTP reason phrase as the message.
                            if (response.isSuccessful()) {
                                if (response.body().getDetails() != null) {
                                    listener.onListFechedSuccess(response.body().getDetails());

                                } else {
                                    listener.onFetchedFailed("Failed", response.message());
                                }
                            } else {
                                // Non-2xx bodies are decoded into whichever error type they match;
                                // an OauthError goes to the expired-token path instead of being
                                // shown as a message.
                                Object objectFromResponse = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (objectFromResponse instanceof ErrorResponse) {
                                    listener.onFetchedFailed("Failed", ((ErrorResponse) objectFromResponse).getMessage());
                                } else if (objectFromResponse instanceof OauthError) {
                                    listener.onAccessTokenExpired(true);
                                } else {
                                    listener.onFetchedFailed("Failed", response.errorBody().toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BrokerListResponse> call, Throwable t) {
                            // Transport failures, where no HTTP reply was received, land here and
                            // pass the exception message on to the user.
                            listener.onFetchedFailed("Failed!!", t.getMessage());
                        }
                    });
        } else {
            // When offline, the failure is reported at once, on the caller's thread, before any
            // token is read.
            listener.onFetchedFailed("Connection Error", "No Internet connection");
        }
    }
}
