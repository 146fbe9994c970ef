/*
 * Fetches the download link for a transaction's PDF over Retrofit and reports the outcome through
 * DownloadPdfCallBack. getPdf checks connectivity, reads the first stored token and enqueues the
 * call. Each response is sorted into success, a failure message or an expired token. On Android,
 * Retrofit runs the callbacks on the main thread by default, so the presenter can touch views
 * directly.
 */
package com.nornerix.mbankcore.transactiondetails.mvp;

import android.content.Context;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.mbankcore.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadPdfModel {

    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    private NetworkService networkService;
    DownloadListenerInterface.DownloadPdfCallBack callBack;
    Context context;
    Retrofit retrofit;

    public DownloadPdfModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences,
                            DownloadListenerInterface.DownloadPdfCallBack callBack) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.callBack = callBack;
        // The Retrofit instance is kept because getPdf builds its service from it and error bodies
        // are parsed with it.
        retrofit = NetworkUtil. getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);

    }


    public void getPdf(String tranId) {
        if(Utility.isNetworkConnected())
        {
            // Uses the first stored TokenResponse row; at least one row must exist, or get(0)
            // throws.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token= Utility.getToken(tokenResponse);
            retrofit.create(NetworkService.class)
                    .getPdf(token, tranId)
                    .enqueue(new Callback<DownloadPdfResponseModel>() {
                        @Override
                        public void onResponse(Call<DownloadPdfResponseModel> call, Response<DownloadPdfResponseModel> response) {
                            // The status check ignores case, so "success" also counts. A success
                            // without a detail or a URL is still reported as a failure, because
                            // the view needs the URL to download.
                            if (response.isSuccessful()) {
                                if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                                    if (response.body().getDetail() != null && response.body().getDetail().getURL() != null) {
                                        callBack.onFetchPdfSuccess(response.body());
                                    } else {
                                        // The server's message is used when present, otherwise a
                                        // fixed fallback text.
                                        callBack.onFailFetchedPdf("Failed" ,response.body().getMessage() != null ? response.body().getMessage() : "Error , On Fetching pdf" );
                                    }
                                } else{
                                    callBack.onFailFetchedPdf("Failed",response.body().getMessage() != null ? response.body().getMessage() : "Error , On Fetching pdf");
                                }
                            } else {
                                // Non-2xx bodies are converted with this Retrofit's converters; an
                                // OauthError takes the token-expired path instead of showing a
                                // message.
                                Object errorObject = Utility.getErrorObjectFromResponse(response,retrofit);
                                if (errorObject instanceof ErrorResponse) {                 //if not successful response will be parsed to errorResponse
                                    //error message received
                                    callBack.onFailFetchedPdf("Failed", ((ErrorResponse) errorObject).getMessage());
                                }
                                else if (errorObject instanceof OauthError){
                                    //invalid token access
                                    callBack.onAccessTokenExpired(true);
                                }
                                else {
                                    // Any other error shape falls back to the error body's
                                    // toString().
                                    callBack.onFailFetchedPdf("Failed",response.errorBody().toString());
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<DownloadPdfResponseModel> call, Throwable t) {
                            // Transport failures such as timeouts land here, and the throwable's
                            // message may be null.
                            callBack.onFailFetchedPdf("Error", t.getMessage());
                        }
                    });

        }
        else {
            // No request is made while offline, but the callback still fires so the presenter can
            // hide its progress dialog.
            callBack.onFailFetchedPdf("Connection Error","Sorry , No Internet Connection");
        }
    }
}
