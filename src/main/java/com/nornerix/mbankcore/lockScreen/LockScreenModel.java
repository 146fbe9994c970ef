/*
 * Requests a password-grant token for the lock screen and reports the outcome through
 * TokenCallback. The request combines the fixed client id and secret, a username built from
 * Constant.CLIENT_ID plus the username stored in preferences, and the supplied password. A
 * successful response replaces the stored token row in the DaoSession. Failures of any kind are
 * turned into a user-facing message string.
 */
package com.nornerix.mbankcore.lockScreen;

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

public class LockScreenModel {
    private final DaoSession daoSession;
    private final TmkSharedPreferences prefrences;
    private final Retrofit retrofit;

    public LockScreenModel(DaoSession daoSession, TmkSharedPreferences prefrences) {
        this.daoSession = daoSession;
        this.prefrences = prefrences;
        // The Retrofit instance comes from the NetworkUtil singleton and is also passed along to
        // convert error bodies in getErrorObjectFromResponse.
        retrofit = NetworkUtil.getInstance().getRetrofit();
    }

    public void getToken(String password, final TokenCallback callback) {
        // Without a connection no request is made, and onTokenFailed is called at once on the
        // caller's thread.
        if (Utility.isNetworkConnected()) {
            NetworkService networkService = retrofit.create(NetworkService.class);
            String grantType = "password";
            String tenantId = prefrences.getUsername();
            Call<TokenResponse> call = networkService.getToken(
                    grantType, Constant.CLIENT_ID, Constant.CLIENT_SECRET, Constant.CLIENT_ID + tenantId, password
            );
            // On Android, Retrofit delivers enqueue callbacks on the main thread, so the view
            // updates made from TokenCallback run there.
            call.enqueue(new Callback<TokenResponse>() {
                @Override
                public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                    if (response.isSuccessful()) {
                        // Calling deleteAll before insert leaves only the newest token row stored.
                        daoSession.getTokenResponseDao().deleteAll();
                        daoSession.getTokenResponseDao().insert(response.body());
                        callback.onTokenSuccess(response.body());
                    } else {
                        // The error object is checked in order. An OauthError gives the fixed
                        // mismatch message, an ErrorResponse passes its own message through, and
                        // any other object falls back to a generic text.
                        Object obj = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (obj instanceof OauthError) {
                            callback.onTokenFailed("Your mobile number and PIN did not match. Please retry with valid mobile number and PIN \n" + Constant.BANK);
                        } else if (obj instanceof ErrorResponse) {
                            callback.onTokenFailed(((ErrorResponse) obj).getMessage());

                        } else {
                            callback.onTokenFailed("Unable to login");
                        }
                    }
                }

                @Override
                public void onFailure(Call<TokenResponse> call, Throwable t) {
                    // onFailure covers cases where no usable HTTP response arrived, such as
                    // network errors.
                    callback.onTokenFailed("Unable to connect to server");
                }
            });
        } else {
            callback.onTokenFailed("Network not available. Please check your internet connection");
        }
    }

    public interface TokenCallback {
        void onTokenSuccess(TokenResponse tokenResponse);
        void onTokenFailed(String msg);

    }
    public interface NoticeCallBack {
        void onNoticeRetrieved();
        void onNoticeRetrieveFailed(String msg);
    }
}
