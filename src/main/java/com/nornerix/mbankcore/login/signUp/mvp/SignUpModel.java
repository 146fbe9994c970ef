/*
 * Sends the sign-up request with Retrofit and sorts the reply into three outcomes for a
 * SignUpCallback: OTP sent, OTP not sent, or failure with a message. The call is queued
 * asynchronously with enqueue, so the outcome arrives later through the callback.
 */
package com.nornerix.mbankcore.login.signUp.mvp;

import android.net.Uri;
import android.util.Log;

import com.nornerix.mbankcore.login.signUp.model.SignUpDetailsResponse;
import com.nornerix.mbankcore.login.signUp.model.SignUpParam;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SignUpModel {

    SignUpContract.View view;
    Retrofit retrofit;
    DaoSession daoSession;
    TmkSharedPreferences preferences;

    public SignUpModel(SignUpContract.View view, DaoSession daoSession, TmkSharedPreferences preferences) {
        this.view = view;
        this.daoSession = daoSession;
        this.preferences = preferences;
        // Retrofit is taken from NetworkUtil.getInstance() once, at construction, and reused for
        // every request.
        retrofit = NetworkUtil.getInstance().getRetrofit();
    }

    public void signUpRequestDetails(final SignUpCallback signUpCallback, SignUpParam signUpParam) {
        // When offline, nothing is sent and the failure callback reports it.
        if (Utility.isNetworkConnected()) {
            NetworkService networkService = retrofit.create(NetworkService.class);
            // The URL passed is absolute, built by buildUrl from BASE_URL, customer/signup and the
            // clientId query.
            networkService.getSignUp(buildUrl(Constant.CLIENT_ID), signUpParam).enqueue(new Callback<SignUpDetailsResponse>() {
                @Override
                public void onResponse(Call<SignUpDetailsResponse> call, Response<SignUpDetailsResponse> response) {
                    // isSuccessful covers only HTTP 2xx; the body can still carry a status other
                    // than SUCCESS, which goes to the failure path with the server message.
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                            // With status SUCCESS but no detail object, the OTP outcome cannot be
                            // decided, so it is reported as a failure.
                            if (response.body().getDetail() != null) {
                                // A detail without the otpSent field is treated as OTP not
                                // sent.
                                if (Boolean.TRUE.equals(response.body().getDetail().getOtpSent())) {
                                    signUpCallback.onSuccessSignUpOtpSent(response.body());
                                } else
                                    signUpCallback.onSuccessSignUpOtpNotSent(response.body());
                            } else
                                signUpCallback.onFailedSignUp(response.body().getMessage());
                        } else
                            signUpCallback.onFailedSignUp(response.body().getMessage());
                    } else {
                        // For a non-2xx reply a helper converts the error body; an ErrorResponse
                        // supplies its message, otherwise the HTTP reason phrase from
                        // response.message() is used.
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse)
                            signUpCallback.onFailedSignUp(((ErrorResponse) errorObject).getMessage());
                        else
                            // an unsuccessful response has no body
                            signUpCallback.onFailedSignUp(response.message());

                    }
                }

                @Override
                public void onFailure(Call<SignUpDetailsResponse> call, Throwable t) {
                    // onFailure covers transport errors such as timeouts; the exception message
                    // may be null and is passed on as it is.
                    signUpCallback.onFailedSignUp(t.getMessage());
                }
            });
        } else
            signUpCallback.onFailedSignUp("Please check your internet connection");
    }

    /**
     * Example: BASE_URL B and clientId abc give B followed by customer/signup?clientId=abc; no
     * slash is added, so B must end in one, and Uri.Builder percent-encodes the client id.
     */
    private String buildUrl(String clientId) {
        String newUrl = null;
        Uri builtUri = Uri.parse(NetworkUtil.BASE_URL + "customer/signup").buildUpon()
                .appendQueryParameter("clientId", clientId)
                .build();

        newUrl = builtUri.toString();
        Log.e("URL", builtUri.toString());
        return newUrl;
    }


    /**
     * On every path shown, signUpRequestDetails reports through exactly one of these methods,
     * including the offline case, which fails at once.
     */
    public interface SignUpCallback {
        void onSuccessSignUpOtpSent(SignUpDetailsResponse signUpDetailsResponse);

        void onSuccessSignUpOtpNotSent(SignUpDetailsResponse signUpDetailsResponse);

        void onFailedSignUp(String message);

    }
}
