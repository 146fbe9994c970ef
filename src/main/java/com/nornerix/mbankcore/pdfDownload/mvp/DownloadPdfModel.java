/*
 * Asks the server for a PDF and sorts the outcome for DownloadPdfPresenterImpl. getPdf checks
 * connectivity, takes the access token from the first stored token row and sends the request
 * asynchronously. It then reports success with the response model, failure with a title and
 * message, or token expiry. Which failure message is used depends on whether the HTTP call
 * succeeded and on what the server put in the body.
 */
package com.nornerix.mbankcore.pdfDownload.mvp;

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
    Context context;

    DaoSession daoSession;
    Retrofit retrofit;
    TmkSharedPreferences tmkSharedPreferences;
    private NetworkService networkService;


    /**
     * The Retrofit instance comes from the NetworkUtil singleton and is needed again later to
     * convert error bodies.
     */
    public DownloadPdfModel(DaoSession daoSession , TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.context = context;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }
    public void getPdf(String pdfName ,final DownloadPdfCallBack callBack){
        // Without a connection no request is made, and the caller gets a "Connection Error"
        // failure right away.
        if(Utility.isNetworkConnected()){
            // Needs at least one stored token row; the first row's token authenticates the
            // request.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String access_token= Utility.getToken(tokenResponse);
            Call<DownloadPdfResponseModel> downloadPdfResponseModelCall = retrofit
                    .create(NetworkService.class).getPdf(access_token ,pdfName);
            downloadPdfResponseModelCall
                    .enqueue(new Callback<DownloadPdfResponseModel>() {
                        @Override
                        public void onResponse(Call<DownloadPdfResponseModel> call, Response<DownloadPdfResponseModel> response) {
                           if(response.isSuccessful()){

                               // An HTTP success is not enough: the body status must equal
                               // SUCCESS, ignoring case, and the detail must carry a URL before
                               // the success callback fires.
                               if(response.body().getStatus().equalsIgnoreCase("SUCCESS")){
                                   if(response.body().getDetail()!=null && response.body().getDetail().getURL()!=null){
                                       callBack.onFetchPdfSuccess(response.body());
                                   }else{
                                       // The server's message, when present, replaces this default
                                       // text.
                                       String msg ="Error , On Fetching pdf";
                                       if(response.body().getMessage()!=null){
                                           msg = response.body().getMessage();
                                       }
                                       callBack.onFailFetchedPdf("Failed",msg);
                                   }
                               }else{
                                   String msg ="Error , On Fetching pdf";
                                   if(response.body().getMessage()!=null){
                                       msg = response.body().getMessage();
                                   }
                                   callBack.onFailFetchedPdf("Failed",msg);
                               }

                               }else{
                                  // Utility converts the error body into a typed object, and the
                                  // branch taken depends on its runtime class.
                                  Object errorModel = Utility.getErrorObjectFromResponse( response , retrofit);
                               if (errorModel instanceof ErrorResponse) {
                                   ErrorResponse errorResponse = (ErrorResponse) errorModel;
                                   callBack.onFailFetchedPdf("Failed",errorResponse.getMessage());
                               }
                               else if(errorModel instanceof OauthError){
                                   // An OAuth error means the token is no longer accepted, so the
                                   // caller is told to handle expiry instead of showing a message.
                                   callBack.onAccessTokenExpired(true);
                               }
                               else{
                                   // Falls back to the error body's toString text when the error
                                   // matches neither known type.
                                   callBack.onFailFetchedPdf("Failed",response.errorBody().toString());
                               }
                           }

                   }
                        @Override
                        public void onFailure(Call<DownloadPdfResponseModel> call, Throwable t) {
                            // Transport failures such as timeouts arrive here with the title
                            // "Error" and the throwable's message, which may be null.
                            callBack.onFailFetchedPdf("Error",t.getMessage());
                        }
                    });
        }else{
            callBack.onFailFetchedPdf("Connection Error" ,"Sorry , No Internet Connection");
        }
    }
    /**
     * Implemented by DownloadPdfPresenterImpl; each branch of getPdf ends in one of these methods.
     */
    public interface DownloadPdfCallBack {
        void onFetchPdfSuccess(DownloadPdfResponseModel downloadPdfResponseModel);

        void onFailFetchedPdf(String title, String msg);
        void onAccessTokenExpired(boolean isExpired);
    }
}
