/*
 * Fetches a bill over Retrofit, loads accounts from the greenDAO cache or the network, and updates
 * a service's favourite flag in the local database. Results go back through the three callback
 * interfaces at the end, which the presenter implements anonymously. Network results arrive
 * asynchronously from Retrofit's enqueue. Both network calls take the access token from the first
 * stored TokenResponse row, so a token must be saved before they run.
 */
package com.nornerix.mbankcore.topup.hetaudaKhanepani;

import android.content.Context;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountDetailDao;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.SmsTokenDetails;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaKhanepaniDetails;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaKhanepaniResponse;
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

public class HetaudaKhanepaniModel implements BaseModel {
    private final DaoSession daoSession;
    private final Context context;
    private TmkSharedPreferences tmkSharedPreferences;
    private NetworkService networkService;
    private final Retrofit retrofit;
    public HetaudaKhanepaniModel(DaoSession daoSession,TmkSharedPreferences tmkSharedPreferences,Context context){
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.context = context;
        // The Retrofit instance is kept because Utility.getErrorObjectFromResponse uses it to
        // convert error bodies.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getHetaudaKhanepanibill(String customerid, String mobileno, final HetaudaKhanepaniCallback callback){
        // Offline requests fail at once with a fixed message and never touch the token table.
        if (Utility.isNetworkConnected()) {
            // get(0) needs at least one stored token; an empty table throws before any request is
            // made.
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            networkService.getHetaudaKhanepaniBill(token, customerid,mobileno).enqueue(new Callback<HetaudaKhanepaniResponse>() {
                @Override
                public void onResponse(Call<HetaudaKhanepaniResponse> call, Response<HetaudaKhanepaniResponse> response) {
                    if (response.isSuccessful()) {
                        // Only the inner details object is passed on, and the presenter hands it
                        // to the view's setUpBill.
                        callback.onSuccess(response.body().getDetails());
                    } else {
                        // A non-successful reply is sorted by type. An ErrorResponse passes on its
                        // message, an OauthError is reported as token expiry with logout false,
                        // and any other reply falls back to the error body's toString text.
                        Object responseObj = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (responseObj instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) responseObj;
                            callback.onFailure(errorResponse.getMessage());
                        } else if (responseObj instanceof OauthError) {
                            callback.onAccessTokenExpired(false);
                        } else {
                            callback.onFailure(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HetaudaKhanepaniResponse> call, Throwable t) {
                    callback.onFailure(t.getMessage());
                }
            });
        } else {
            callback.onFailure("Please check your internet connection.");
        }
    }

    public void getAccount(final AccountCallback callback) {
        final AccountDetailDao accountDetailDao = daoSession.getAccountDetailDao();
        //................get accounts from database
        List<AccountDetail> databaseAccounts = accountDetailDao.loadAll();
        // The cache is used only when it holds rows and the preference says this is not the first
        // accounts call. An empty table or a first call goes to the network.
        if (!databaseAccounts.isEmpty() && !tmkSharedPreferences.isAccountsFirstCall()) {
            callback.onAccountFetched((ArrayList<AccountDetail>) databaseAccounts);
        } else {
            final String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            // With Constant.IS_GOODWILL set, the client id comes from the first stored
            // SmsTokenDetails row, which must then exist. Otherwise the fixed Constant.CLIENT_ID
            // is sent.
            final String clientId =
                    Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient() :
                            Constant.CLIENT_ID;
            networkService.getAccounts(token, clientId).enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        List<AccountDetail> data = response.body().getDetails();
                        // Fetched accounts are written in one transaction, replacing rows with the
                        // same key, before the callback runs, so a later cache read sees them.
                        accountDetailDao.insertOrReplaceInTx((ArrayList<AccountDetail>) data);
                        callback.onAccountFetched((ArrayList<AccountDetail>) data);
                    } else {

                        Object responseObj = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (responseObj instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) responseObj;
                            callback.onAccountFailed(errorResponse.getMessage());
                        } else if (responseObj instanceof OauthError) {
                            callback.onAccessTokenExpired(false);
                        } else {
                            callback.onAccountFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    callback.onAccountFailed(t.getMessage());
                }
            });
        }
    }
    public void setFavourite(ServiceDetail serviceDetail, boolean isFav, final FavouriteCallback callback) {
        List<ServiceDetail> serviceDetails = daoSession.getServiceDetailDao().loadAll();
        for (ServiceDetail detail : serviceDetails) {
            // Scans every stored service for a matching id. On the first match, the passed-in
            // object gets the new flag and is written back, not the loaded row, and the method
            // returns. If nothing matches, failure is reported.
            if (serviceDetail.getId() == detail.getId()) {
                serviceDetail.setFavourite(isFav);
                daoSession.getServiceDetailDao().update(serviceDetail);
                callback.onFavourite("Your favourite list has been successfully update.");
                return;
            }
        }
        callback.onFavouriteFailed("Failed to update favourites");
    }
    /**
     * Each callback interface pairs a success path and a failure path with a token-expiry hook.
     */
    interface FavouriteCallback {
        void onFavourite(String message);

        void onFavouriteFailed(String message);

        void onAccessTokenExpired(boolean logout);
    }

    interface  AccountCallback{
        void onAccountFetched(ArrayList<AccountDetail> accountDetails);
        void onAccountFailed(String message);
        void onAccessTokenExpired(boolean logout);
    }

    interface HetaudaKhanepaniCallback{
        void onSuccess(HetaudaKhanepaniDetails detail);
        void onFailure(String message);
        void onAccessTokenExpired(boolean logout);
    }
}
