/*
 * Stores a new push device token locally and, when a saved login token exists, registers it with
 * the backend. The constructor builds the Retrofit NetworkService from the shared NetworkUtil
 * instance. registerToken reads the first stored TokenResponse, turns it into an auth token
 * through Utility, and sends it with Constant.FCM_PROJECT. The reply arrives later on the Retrofit
 * callback, which only logs failures.
 */
package com.jallevia.punyashwor.firebase.instanceId;

import android.util.Log;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseModel {
    private static final String TAG = "FIREBASE SERVICE";
    private TmkSharedPreferences tmkSharedPreferences;
    private NetworkService networkServices;
    private DaoSession daoSession;

    public MyFirebaseModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.networkServices = NetworkUtil.getInstance().getRetrofit().create(NetworkService.class);
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
    }

    public void registerToken(String deviceToken) {
        // Saving first keeps the device token even when no login token exists or the request
        // fails.
        tmkSharedPreferences.setDeviceToken(deviceToken);
        List<TokenResponse> tokenResponseList = daoSession.getTokenResponseDao().loadAll();
        // A null or empty token table means no user session, so no request is sent and only the
        // local copy is kept.
        if (tokenResponseList == null || tokenResponseList.isEmpty()) {
            tmkSharedPreferences.setDeviceToken(deviceToken);
            return;
        }
        // Only the first stored token response is used, however many rows the table holds.
        String token = Utility.getToken(tokenResponseList.get(0));

        // enqueue runs the request asynchronously, so this method returns before the backend
        // answers.
        networkServices.registerDeviceToken(token, deviceToken, Constant.FCM_PROJECT).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx reply reaches onResponse, not onFailure, so it is checked and logged
                // here.
                if (response.isSuccessful()) {
                    tmkSharedPreferences.setDeviceToken(deviceToken);
                } else {
                    Log.e(TAG, "Device token registration failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "Device token registration failed");
            }
        });

    }
}
