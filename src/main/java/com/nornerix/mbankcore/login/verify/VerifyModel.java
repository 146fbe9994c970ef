/*
 * Sends the OTP verification, code resend and device-token registration requests over Retrofit and
 * reports each outcome through small callback interfaces. Every request is enqueued, so results
 * arrive later on a callback, and some successes replace rows in local DaoSession tables.
 * Registration OTP verification stores the returned TokenResponse, and verifyAccount and
 * resendVerificationCode later read a stored token as their access token, so those two need a
 * token saved first. Error replies are parsed into ErrorResponse or OauthError objects through the
 * shared retrofit instance, and that type decides which callback method fires.
 */
package com.nornerix.mbankcore.login.verify;

import android.net.Uri;
import android.util.Log;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.login.signUp.model.SignUpParam;
import com.nornerix.mbankcore.login.verify.model.ResendOtpResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.SmsTokenDetailsDao;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.VerifyResponse;
import com.nornerix.mbankcore.model.VerifyResponseGoodWill;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VerifyModel implements BaseModel {
    /**
     * Kept as a field, not only used to build networkService, because
     * Utility.getErrorObjectFromResponse needs it to convert error bodies in every response
     * handler.
     */
    private final Retrofit retrofit;
    private NetworkService networkService;
    private DaoSession daoSession;
    /**
     * Read only by registerFcmToken, as the fallback source of the device token.
     */
    TmkSharedPreferences preferences;

    VerifyModel(DaoSession daoSession, TmkSharedPreferences preferences) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        // Requests and error conversion both use the singleton's Retrofit, so base URL and
        // converter settings made there apply to every call in this class.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Sends the OTP with the stored access token; Constant.IS_GOODWILL picks both the endpoint and
     * which entity is saved on success.
     */
    void verifyAccount(String otp, final VerificationCallback callback) {
        // Reads the first stored TokenResponse; with an empty table get(0) throws
        // IndexOutOfBoundsException before any request starts, so a token must already be saved,
        // as verifyRegistrationRequest does.
        final String token = Utility
                .getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        if (Constant.IS_GOODWILL) {
            networkService.verifyAccountGoodWill(token, otp)
                    .enqueue(new Callback<VerifyResponseGoodWill>() {
                        @Override
                        public void onResponse(Call<VerifyResponseGoodWill> call,
                                Response<VerifyResponseGoodWill> response) {
                            if (response.isSuccessful()) {
                                SmsTokenDetailsDao smsTokenDetailsDao = daoSession
                                                                                .getSmsTokenDetailsDao();
                                // Clearing before the insert leaves only the details from this
                                // response, so rows from an earlier verification never remain
                                // beside the new ones.
                                smsTokenDetailsDao.deleteAll();
                                smsTokenDetailsDao.insertOrReplace(response.body().getDetails());
                                callback.onVerificationSuccess();
                            } else {
                                // A non-2xx reply is classified by the parsed error type:
                                // ErrorResponse carries a message to show, OauthError means the
                                // access token was rejected, and anything else falls back to the
                                // error body.
                                Object error = Utility
                                                       .getErrorObjectFromResponse(response,
                                                               retrofit);
                                if (error instanceof ErrorResponse) {
                                    callback.onVerificationFailed(
                                            ((ErrorResponse) error).getMessage());
                                } else if (error instanceof OauthError) {
                                    callback.onAccessTokenExpired(true);
                                } else {
                                    callback.onVerificationFailed(
                                            response.errorBody().toString());
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<VerifyResponseGoodWill> call, Throwable e) {
                            // Transport failures such as no connection or a timeout arrive here,
                            // and only the exception message is passed on, which can be null.
                            callback.onVerificationFailed(e.getMessage());
                        }
                    });
        } else {
            networkService.verifyAccount(token, otp)
                    .enqueue(new Callback<VerifyResponse>() {
                        @Override
                        public void onResponse(Call<VerifyResponse> call,
                                Response<VerifyResponse> response) {
                            if (response.isSuccessful()) {
                                // Same replace-all pattern as the goodwill branch, but the whole
                                // VerifyResponse body is stored instead of its details.
                                daoSession.getVerifyResponseDao().deleteAll();
                                daoSession.getVerifyResponseDao()
                                        .insertOrReplace(response.body());
                                callback.onVerificationSuccess();
                            } else {
                                Object error = Utility
                                                       .getErrorObjectFromResponse(response,
                                                               retrofit);
                                if (error instanceof ErrorResponse) {
                                    callback.onVerificationFailed(
                                            ((ErrorResponse) error).getMessage());
                                } else if (error instanceof OauthError) {
                                    callback.onAccessTokenExpired(true);
                                } else {
                                    callback.onVerificationFailed(
                                            response.errorBody().toString());
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<VerifyResponse> call, Throwable e) {
                            callback.onVerificationFailed(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Asks for a new code; the identifier is concatenated straight onto Constant.CLIENT_ID with no
     * separator, so a client id "abc" and identifier "42" are sent as "abc42". Needs a stored
     * token, like verifyAccount.
     */
    void resendVerificationCode(String identifier, final ResendVerificationCallback callback) {
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        networkService.resendVerificationCode(token, Constant.CLIENT_ID + identifier)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            callback.onResendSuccess();
                        } else {
                            Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                            if (error instanceof ErrorResponse) {
                                callback.onResendFailed(((ErrorResponse) error).getMessage());
                            } else if (error instanceof OauthError) {
                                callback.onAccessTokenExpired(true);
                            } else {
                                // Unlike verifyAccount, unknown errors and transport failures here
                                // produce fixed user-facing texts instead of the error body or
                                // exception message.
                                callback.onResendFailed("Unable to send verification code request. Please contact support.");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        callback.onResendFailed("Unable to send verification code request. Please check your internet connection.");
                    }
                });
    }

    // Registration OTP

    public void verifyRegistrationRequest(String otp, SignUpParam param, final OnRegistrationOtpVerificationCallBack callBack) {
        // Posts only the account and mobile numbers in a fresh SignUpParam, so other fields of
        // param are not sent; the OTP and client id travel in the URL instead.
        networkService
                .verifyRegistrationRequest(buildUrl(otp,
                        Constant.CLIENT_ID)
                        , new SignUpParam(param.getAccountNumber(), param.getMobileNumber()))
                .enqueue(new Callback<TokenResponse>() {
                    @Override
                    public void onResponse( Call<TokenResponse> call, Response<TokenResponse> response) {
                        if(response.isSuccessful()){
                            // The returned token replaces every stored one, making it the entry
                            // that loadAll().get(0) finds in verifyAccount and
                            // resendVerificationCode.
                            daoSession.getTokenResponseDao().deleteAll();
                            daoSession.getTokenResponseDao().insert(response.body());
                            callBack.onRegistrationOtpVerificationSuccess();
                        }else {
                            Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                            if (error instanceof ErrorResponse) {
                                callBack.onRegistrationOtpVerificationFailed(((ErrorResponse) error).getMessage());
                            }else  if (error instanceof OauthError){
                                // An OauthError becomes a failure text here rather than a
                                // token-expiry signal, as this callback interface has only success
                                // and failure methods.
                                callBack.onRegistrationOtpVerificationFailed(((OauthError) error).getErrorDescription());
                            }else
                            {
                                callBack.onRegistrationOtpVerificationFailed("Unable to verify Otp . PLease ,Try again" );
                            }
                        }
                    }

                    @Override
                    public void onFailure( Call<TokenResponse> call, Throwable e) {
                        // HttpException is checked first; SocketTimeoutException must stay ahead
                        // of IOException because it is a subclass of it, so swapping them would
                        // report timeouts as "No Internet Connection".
                        if(e instanceof HttpException){
                            final ResponseBody body = ((HttpException) e).response().errorBody();
                            callBack.onRegistrationOtpVerificationFailed(Utility.getErrorMessage(body));

                        }else if(e instanceof SocketTimeoutException){
                            callBack.onRegistrationOtpVerificationFailed( e.getMessage());
                        }else  if ( e instanceof IOException){
                            callBack.onRegistrationOtpVerificationFailed("No Internet Connection" );
                        }else
                            callBack.onRegistrationOtpVerificationFailed("Connection Error . Please , try again ." );

                    }
                });
    }

    /**
     * Result of verifyRegistrationRequest only; the presenter supplies it as an anonymous class.
     */
    interface OnRegistrationOtpVerificationCallBack {
        void onRegistrationOtpVerificationSuccess();
        void onRegistrationOtpVerificationFailed(String message);
    }

    /**
     * Builds the absolute request URL with clientId and otp as query parameters; Uri.Builder
     * percent-encodes both values, so reserved characters in them cannot split the query.
     */
    private String buildUrl(String otp, String clientId) {
        // The OTP is left out of the logged URL
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "customer/signup/otp")
                .buildUpon()
                .appendQueryParameter("clientId", clientId).build();

        Log.e("URL", uri.toString());
        // This second build is the one that includes the otp, and only this string is returned for
        // the request.
        return Uri.parse(NetworkUtil.BASE_URL + "customer/signup/otp")
                .buildUpon()
                .appendQueryParameter("clientId", clientId)
                .appendQueryParameter("otp", otp).build().toString();
    }

    interface VerificationCallback {
        void onVerificationSuccess();

        void onVerificationFailed(String message);

        /**
         * This model always passes true here.
         */
        void onAccessTokenExpired(boolean isTokenExpired);
    }

    /**
     * Shared by resendVerificationCode and resendRegistrationVerificationCode, so one implementer
     * handles both resend flows with the same methods.
     */
    interface ResendVerificationCallback {
        void onResendSuccess();

        void onResendFailed(String message);

        void onAccessTokenExpired(boolean isTokenExpired);
    }

    //resend OTP
    public void resendRegistrationVerificationCode(SignUpParam param, final ResendVerificationCallback callback) {
        // Needs no stored token, unlike resendVerificationCode; like registration verification it
        // posts only the account and mobile numbers.
        networkService.resendOtp(getResendUrl(Constant.CLIENT_ID), new SignUpParam(param.getAccountNumber(), param.getMobileNumber()))
                .enqueue(new Callback<ResendOtpResponse>() {
                    @Override
                    public void onResponse(Call<ResendOtpResponse> call, Response<ResendOtpResponse> response) {
                        if (response.isSuccessful()) {
                            callback.onResendSuccess();
                        } else {
                            Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                            if (error instanceof ErrorResponse) {
                                callback.onResendFailed(((ErrorResponse) error).getMessage());
                            } else if (error instanceof OauthError) {
                                callback.onResendFailed(((OauthError) error).getErrorDescription());
                            } else {
                                callback.onAccessTokenExpired(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResendOtpResponse> call, Throwable e) {
                        // Same order of exception checks as in verifyRegistrationRequest, for the
                        // same subclass reason.
                        if (e instanceof HttpException) {
                            final ResponseBody body = ((HttpException) e).response().errorBody();
                            callback.onResendFailed(Utility.getErrorMessage(body));

                        } else if (e instanceof SocketTimeoutException) {
                            callback.onResendFailed(e.getMessage());
                        } else if (e instanceof IOException) {
                            callback.onResendFailed("No Internet Connection");
                        } else callback.onResendFailed("Connection Error . Please , try again .");
                    }
                });

    }

    /**
     * Registers the device for push messages under userId; the outcome is only logged, so callers
     * get no success or failure signal.
     */
    public void registerFcmToken(String userId) {

        // Prefers the token held in Constant and falls back to the one saved in preferences when
        // that is null.
        String token = Constant.getFirebaseToken() != null ? Constant.getFirebaseToken() : preferences.getDeviceToken();

        networkService.registerDeviceToken(userId, token,
                Constant.FCM_PROJECT)
                      .enqueue(new Callback<ResponseBody>() {
                          @Override
                          public void onResponse(Call<ResponseBody> call,
                                  retrofit2.Response<ResponseBody> response) {
                              if (response.isSuccessful())
                                  Log.i("FCM DEVICE TOKEN", "registered");
                              else Log.i("FCM DEVICE TOKEN", "failed");
                          }

                          @Override
                          public void onFailure(Call<ResponseBody> call, Throwable t) {
                              Log.i("FCM DEVICE TOKEN", "failed", t);
                          }
                      });
    }


    /**
     * Same two-build pattern as buildUrl, but with no OTP in the query the logged and returned
     * URLs are identical.
     */
    private String getResendUrl(String clientId) {
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "customer/signup/otp/resend")
                .buildUpon()
                .appendQueryParameter("clientId", clientId).build();

        Log.e("URL", uri.toString());
        return Uri.parse(NetworkUtil.BASE_URL + "customer/signup/otp/resend")
                .buildUpon()
                .appendQueryParameter("clientId", clientId).build().toString();
    }
}
