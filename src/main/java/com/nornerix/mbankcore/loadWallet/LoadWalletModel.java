/*
 * Loads the wallet list for the presenter, first from the local DAO cache and then, when a network
 * is available, from the server through Retrofit. Every outcome reaches the caller through
 * LoadWalletCallback: onLoadSuccess with a list, onLoadFailed with a message, or
 * onAccessTokenExpired when the error body parses as an OAuth error. Fresh server lists are
 * written back into the cache so that later offline calls can show them.
 */
package com.nornerix.mbankcore.loadWallet;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.WalletDetail;
import com.nornerix.mbankcore.model.WalletDetailDao;
import com.nornerix.mbankcore.model.WalletResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoadWalletModel implements BaseModel {
    private DaoSession daoSession;
    private Retrofit retrofit;
    private TmkSharedPreferences preferences;

    public LoadWalletModel(DaoSession daoSession, TmkSharedPreferences preferences) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        this.retrofit = NetworkUtil.getInstance().getRetrofit();
    }

    public void getWalletList(final LoadWalletCallback callback) {
        // Connectivity is checked once, before the cache read, and the branch below uses this
        // snapshot.
        boolean datapresent = Utility.isNetworkConnected();
        final WalletDetailDao walletDetailDao= daoSession.getWalletDetailDao();


        // The cached rows may be empty. They are still delivered at once, so the view can show an
        // empty list before the server replies.
        final ArrayList<WalletDetail> walletDetails= (ArrayList<WalletDetail>) walletDetailDao.loadAll();

        // Show cached wallets first, then refresh from the server if online
        callback.onLoadSuccess(walletDetails);

        if (datapresent) {

            List<TokenResponse> tokenResponseList= daoSession.getTokenResponseDao().loadAll();
            // The request is authorised with a token built from the first stored token row.
            String token= Utility.getToken(tokenResponseList.get(0));


            NetworkService service=retrofit.create(NetworkService.class);
            Call<WalletResponse> walletResponseCall= service.getWalletList(token);
            // enqueue runs asynchronously, so these callbacks fire after getWalletList has
            // returned. On Android, Retrofit delivers them on the main thread.
            walletResponseCall.enqueue(new Callback<WalletResponse>() {
                @Override
                public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                    if(response.isSuccessful()){
                        ArrayList<WalletDetail> walletDetailList= response.body().getDetails();
                        if(walletDetailList!= null){
                            // insertOrReplaceInTx upserts the whole list in one transaction.
                            // Cached wallets that are missing from the reply are not deleted.
                            walletDetailDao.insertOrReplaceInTx(walletDetailList);
                            // Records in preferences that a server wallet load has succeeded.
                            preferences.setWalletFirstCall(false);


                            callback.onLoadSuccess(walletDetailList);
                        }
                        else {
                            // This branch covers a successful HTTP status whose body carries no
                            // details list.
                            callback.onLoadFailed("Wallet not Available");
                        }
                    }

                    else {
                        // The error body is parsed into a known error type. An OauthError is
                        // routed to onAccessTokenExpired instead of being shown as text.
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            callback.onLoadFailed(((ErrorResponse) errorObject).getMessage());
                        } else if (errorObject instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            // This fallback is used when the error body matches neither known
                            // error type.
                            callback.onLoadFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<WalletResponse> call, Throwable t) {
                    // Called on transport-level failures. Throwable.getMessage can be null, and in
                    // that case the view receives null.
                    callback.onLoadFailed(t.getMessage());
                }
            });


        } else {
            // When offline, a non-empty cache is delivered a second time, and an empty cache
            // produces an error message.
            if(!walletDetails.isEmpty()){
                callback.onLoadSuccess(walletDetails);
            }
            else {
                callback.onLoadFailed("Unable to get wallets");
            }
        }
    }

    /**
     * The presenter implements this interface. Each call it receives hides the progress dialog
     * before the view is updated.
     */
    interface LoadWalletCallback {
        void onLoadSuccess(ArrayList<WalletDetail> data);

        void onLoadFailed(String message);

        void onAccessTokenExpired(boolean failed);
    }

}
