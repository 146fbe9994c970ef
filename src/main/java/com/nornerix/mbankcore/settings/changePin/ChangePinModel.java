/*
 * Sends the old, new and repeated mPIN to NetworkService with the stored access token. The
 * Retrofit instance comes from NetworkUtil, and the DaoSession and TmkSharedPreferences are kept
 * for the token read and the mPIN write. The result is mapped to the ChangePinCallback methods,
 * with HTTP errors sorted by the parsed error type.
 */
package com.nornerix.mbankcore.settings.changePin;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Utility;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Changes the mPIN on the server (api/changepin). There is no SMS form of this request, so it
 * needs a connection. Every path ends in exactly one callback.
 */
public class ChangePinModel implements BaseModel {

    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;
    private final Retrofit retrofit;

    public ChangePinModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.retrofit = NetworkUtil.getInstance().getRetrofit();
    }

    /**
     * With no connection it fails at once, without calling the network or reading the token.
     */
    void changePin(String oldPin, final String newPin, String rePin, final ChangePinCallback callback) {
        if (!Utility.isNetworkConnected()) {
            callback.onChangePinFailed("No internet connection. Please connect to the internet to change your mPIN.");
            return;
        }
        // The token is built from the first stored token row, so a login must have saved at least
        // one.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        NetworkService networkService = retrofit.create(NetworkService.class);
        // enqueue runs the request asynchronously. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread.
        networkService.changePin(token, oldPin, newPin, rePin).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The stored mPIN (kept at login) must follow the server's.
                    tmkSharedPreferences.setMpin(newPin);
                    callback.onPinChanged("Your mPIN has been changed successfully.");
                } else {
                    // Utility parses the error body. An OauthError means the token is no longer
                    // accepted, an ErrorResponse carries the server's message, and any other
                    // result falls back to a generic text.
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (errorObject instanceof OauthError) {
                        callback.onAccessTokenExpired(true);
                    } else if (errorObject instanceof ErrorResponse) {
                        callback.onChangePinFailed(((ErrorResponse) errorObject).getMessage());
                    } else {
                        callback.onChangePinFailed("Unable to change mPIN");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as a timeout or an unreachable host, report the
                // throwable's message.
                callback.onChangePinFailed(t.getMessage());
            }
        });
    }

    /**
     * Implemented by ChangePinPresenter, which receives exactly one of these methods per changePin
     * call.
     */
    interface ChangePinCallback {
        void onPinChanged(String message);

        void onChangePinFailed(String errorMessage);

        void onAccessTokenExpired(boolean expired);
    }
}
