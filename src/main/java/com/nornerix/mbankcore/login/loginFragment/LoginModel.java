/*
 * Runs the login sequence against the backend through Retrofit and keeps the results in the
 * DaoSession tables. getToken requests an OAuth password-grant token and stores it as the only row
 * of the token table. It then calls verifyBank and, depending on whether this device already holds
 * a saved verification record, either asks for a new verification code with resendVerificationCode
 * or checks the saved code with verifyToken. resendVerificationCode and verifyToken read the token
 * back with get(0), so they rely on getToken having stored it first. Every request is enqueued,
 * and its outcome comes back later through the callback interfaces declared at the end.
 */
package com.nornerix.mbankcore.login.loginFragment;

import android.util.Log;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.BankVerificationResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.ShortCodeResponse;
import com.nornerix.mbankcore.model.ShortCodeResponseDao;
import com.nornerix.mbankcore.model.SmsTokenDetails;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.VerifyResponse;
import com.nornerix.mbankcore.model.VerifyTokenResponse;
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
import retrofit2.Retrofit;

public class LoginModel implements BaseModel {
    private DaoSession daoSession;
    private NetworkService networkService;
    private TmkSharedPreferences preferences;
    /**
     * Kept alongside networkService because Utility.getErrorObjectFromResponse needs it to turn an
     * error body into an OauthError or ErrorResponse object.
     */
    private final Retrofit retrofit;

    public LoginModel(DaoSession daoSession, TmkSharedPreferences preferences) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        // The service is built from the Retrofit instance shared through NetworkUtil, so every
        // request here goes through that single client setup.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Every path ends in one call on tokenCallback. The one exception is the duplicate-record
     * case, where the method calls itself again with the same arguments and that call reports
     * instead.
     */
    void getToken(String username, String password, TokenCallback tokenCallback) {
        // Checked before any request is made, so when there is no network the callback fails at
        // once and nothing is sent.
        if (Utility.isNetworkConnected()) {
            // The user id sent to the server is Constant.CLIENT_ID with the username appended, so
            // a username u is sent as CLIENT_ID followed by u. The same prefixed id is passed to
            // every later request in the chain.
            networkService.getToken("password", Constant.CLIENT_ID, Constant.CLIENT_SECRET, Constant.CLIENT_ID + username, password).enqueue(new Callback<TokenResponse>() {
                @Override
                public void onResponse(final Call<TokenResponse> call, final Response<TokenResponse> response) {
                    if (response.isSuccessful()) {
                        //if response is successful then go to verifyBank
                        daoSession.getTokenResponseDao().deleteAll();
                        // Deleting all rows before the insert keeps exactly one token row, so the
                        // get(0) reads here, in resendVerificationCode and in verifyToken all see
                        // this token.
                        daoSession.getTokenResponseDao().insert(response.body());
                        final String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
                        verifyBank(token, Constant.CLIENT_ID, Constant.CLIENT_ID + username, new VerifyBankCallback() {
                            @Override
                            public void onBankVerified() {
                                //check whether sms token has been stored or not
                                //it is done to check whether the device is verified or not  prior to login
                                List<SmsTokenDetails> smsTokenDetails = daoSession.getSmsTokenDetailsDao().loadAll();
                                List<VerifyResponse> verifyResponses = daoSession.getVerifyResponseDao().loadAll();
                                // Picks the record that proves this device was verified before:
                                // SmsTokenDetails when Constant.IS_GOODWILL is set, VerifyResponse
                                // otherwise. An empty list means no such proof exists, so the user
                                // must go through verification.
                                boolean verifyResponseList = Constant.IS_GOODWILL ? smsTokenDetails.isEmpty() : verifyResponses.isEmpty();
                                if (verifyResponseList) {
                                    //if token not found show verify stage, in case device has changed
                                    resendVerificationCode(Constant.CLIENT_ID + username, tokenCallback);
                                    preferences.setUsername(username);
                                    registerFcmToken(token);
                                } else {
                                    // This branch runs only when the chosen list is not empty, so
                                    // get(0) has a row to read. The field read follows the same
                                    // IS_GOODWILL choice as the check above.
                                    String smsToken = Constant.IS_GOODWILL ? smsTokenDetails.get(0).getToken() : verifyResponses.get(0).getDetails();
                                    //verify token using the previously saved sms token, if success show home page else verification failed
                                    verifyToken(smsToken, Constant.CLIENT_ID + username, new VerifyTokenCallback() {
                                        @Override
                                        public void onTokenVerified() {
                                            preferences.setUsername(username);
                                            // The token is stored again and the saved account
                                            // details are cleared before success is reported.
                                            daoSession.getTokenResponseDao().deleteAll();
                                            daoSession.getTokenResponseDao().insert(response.body());
                                            daoSession.getAccountDetailDao().deleteAll();
                                            tokenCallback.onTokenSuccess(response.body());
                                            registerFcmToken(token);
                                        }

                                        @Override
                                        public void onTokenVerificationFailed() {
                                            // A rejected or failed verification of the saved code
                                            // is always reported with this fixed message, not the
                                            // server's own text.
                                            tokenCallback.onTokenFailed("Unverified account for this device");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onBankVerificationFailed(String msg) {
                                tokenCallback.onTokenFailed(msg);
                            }
                        });
                    } else {
                        //if response is not successful
                        Object result = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (result instanceof OauthError) {
                            final String reason = ((OauthError) result).getErrorDescription();
                            // When the OAuth error description is exactly this text, deleteOauth
                            // is called for the prefixed user id. If the delete succeeds, the
                            // whole login is retried with the same username, password and
                            // callback. If it fails, the original description is reported.
                            if ("Incorrect result size: expected 1, actual 2".equals(reason)) {
                                networkService.deleteOauth(Constant.CLIENT_ID + username).enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        if (response.isSuccessful()) {
                                            getToken(username, password, tokenCallback);
                                        } else {
                                            tokenCallback.onTokenFailed(reason);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        tokenCallback.onTokenFailed(reason);
                                    }
                                });
                            } else if ("Bad credentials".equalsIgnoreCase(reason)) {
                                tokenCallback.onTokenFailed("Your mobile number and PIN did not match. Please retry with valid mobile number and PIN \n" + Constant.BANK);
                            } else {
                                tokenCallback.onTokenFailed(reason);

                            }
                        } else if (result instanceof ErrorResponse) {
                            tokenCallback.onTokenFailed(((ErrorResponse) result).getMessage());
                        } else {
                            tokenCallback.onTokenFailed("Unable to login. Please contact support.");
                        }
                    }
                }

                @Override
                public void onFailure(Call<TokenResponse> call, Throwable t) {
                    // Reached when the token request itself cannot complete, for example on a
                    // timeout, as opposed to the server answering with an error status.
                    tokenCallback.onTokenFailed("Unable to login. Please check your internet connection.");
                }
            });
        } else {
            tokenCallback.onTokenFailed("Network not available. Please check your internet connection.");
        }

    }

    /**
     * Uses Constant.getFirebaseToken() when it is not null and otherwise the device token saved in
     * preferences. The outcome is only logged and never reaches a TokenCallback, so login success
     * does not depend on this registration.
     */
    private void registerFcmToken(final String token) {
        String fcmToken = Constant.getFirebaseToken() != null ? Constant.getFirebaseToken() : preferences.getDeviceToken();
        networkService.registerDeviceToken(token, fcmToken, Constant.FCM_PROJECT).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.i("FCM DEVICE TOKEN", "registered");
                } else {
                    Log.i("FCM DEVICE TOKEN", "failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("FCM DEVICE TOKEN", "failed", t);
            }
        });
    }

    /**
     * The username passed in already carries the CLIENT_ID prefix. The access token is read from
     * the stored row, so this must run after getToken has inserted it. Only a successful response
     * leads to showVerify.
     */
    private void resendVerificationCode(String username, final TokenCallback callback) {
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        networkService.resendVerificationCode(token, username).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    callback.showVerify();
                } else {
                    Object result = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (result instanceof ErrorResponse) {
                        callback.onTokenFailed(((ErrorResponse) result).getMessage());
                    } else {
                        // Error bodies that do not parse as an ErrorResponse get a fixed message
                        // instead of the server's text.
                        callback.onTokenFailed("Unable to send verification code request. Please contact support.");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onTokenFailed("Unable to send verification code request. Please check your internet connection");
            }
        });
    }

    /**
     * The saved SMS code counts as valid only when the server returns a success status with
     * details equal to 1. Any other details value, an error status or a transport failure all lead
     * to onTokenVerificationFailed. For example, details 0 makes getToken report "Unverified
     * account for this device".
     */
    private void verifyToken(String smsToken, String username, final VerifyTokenCallback verifyTokenCallback) {
        TokenResponse token = daoSession.getTokenResponseDao().loadAll().get(0);
        networkService.verifyToken(Utility.getToken(token), smsToken, username).enqueue(new Callback<VerifyTokenResponse>() {
            @Override
            public void onResponse(Call<VerifyTokenResponse> call, Response<VerifyTokenResponse> response) {
                if (response.isSuccessful()) {
                    boolean verified = response.body().getDetails() == 1;
                    if (verified) {
                        verifyTokenCallback.onTokenVerified();
                    } else {
                        verifyTokenCallback.onTokenVerificationFailed();
                    }
                } else
                    verifyTokenCallback.onTokenVerificationFailed();
            }

            @Override
            public void onFailure(Call<VerifyTokenResponse> call, Throwable t) {
                verifyTokenCallback.onTokenVerificationFailed();
            }
        });
    }

    /**
     * Unlike the other token-based calls, this one takes the access token as a parameter instead
     * of reading it from the database.
     */
    private void verifyBank(String token, String clientId, String userId, final VerifyBankCallback verifyBankCallback) {
        networkService.verifyBank(token, clientId, userId).enqueue(new Callback<BankVerificationResponse>() {
            @Override
            public void onResponse(Call<BankVerificationResponse> call, Response<BankVerificationResponse> response) {
                if (response.isSuccessful()) {
                    verifyBankCallback.onBankVerified();
                } else {
                    Object result = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (result instanceof ErrorResponse) {
                        verifyBankCallback.onBankVerificationFailed(((ErrorResponse) result).getMessage());
                    } else {
                        // When the error body is not an ErrorResponse, the text passed on is
                        // errorBody().toString(). A transport failure passes the throwable's
                        // localized message instead.
                        verifyBankCallback.onBankVerificationFailed(response.errorBody().toString());
                    }

                }
            }

            @Override
            public void onFailure(Call<BankVerificationResponse> call, Throwable t) {
                verifyBankCallback.onBankVerificationFailed(t.getLocalizedMessage());
            }
        });
    }

    /**
     * On success, replaces the stored VerifyResponse with the server's reply and then reports
     * success with the TokenResponse passed in, not with anything taken from this reply.
     */
    private void getSmsToken(String username, final TokenCallback tokenCallback, final TokenResponse tokenResponse) {
        String token = Utility.getToken(tokenResponse);
        networkService.resendSmsToken(token, username).enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                if (response.isSuccessful()) {
                    daoSession.getVerifyResponseDao().deleteAll();
                    daoSession.getVerifyResponseDao().insertOrReplaceInTx(response.body());
                    tokenCallback.onTokenSuccess(tokenResponse);
                } else {
                    tokenCallback.onTokenFailed("Unable to connect to server");
                }
            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Needs no access token and does not depend on getToken, so it can be called before login.
     */
    public void getSmsShortCode(final SmsShortCodeCallback smsShortCodeCallback) {
        networkService.getShortCode().enqueue(new Callback<ShortCodeResponse>() {
            @Override
            public void onResponse(Call<ShortCodeResponse> call, Response<ShortCodeResponse> response) {
                if (response.isSuccessful()) {
                    // The fetched short code replaces any cached one, so at most one row stays.
                    // The caller is told when the request fails.
                    ShortCodeResponseDao shortCodeResponseDao = daoSession.getShortCodeResponseDao();
                    shortCodeResponseDao.deleteAll();
                    shortCodeResponseDao.insert(response.body());
                    smsShortCodeCallback.onSmsShortCodeReceived();
                } else {
                    smsShortCodeCallback.onSmsShortCodeFailed();
                }
            }

            @Override
            public void onFailure(Call<ShortCodeResponse> call, Throwable t) {
                smsShortCodeCallback.onSmsShortCodeFailed();
            }
        });
    }

    /**
     * Used only inside this class to chain verifyToken's result back into getToken's flow.
     */
    private interface VerifyTokenCallback {
        void onTokenVerified();

        void onTokenVerificationFailed();
    }

    /**
     * Used only inside this class to move from verifyBank to the device-verification step, or to
     * pass its failure message up as a token failure.
     */
    private interface VerifyBankCallback {
        void onBankVerified();

        void onBankVerificationFailed(String s);
    }

    /**
     * Reports the outcome of getToken: success with the token, failure with a message ready to
     * show, or showVerify when this device must enter a verification code.
     */
    public interface TokenCallback {
        void onTokenSuccess(TokenResponse response);

        void onTokenFailed(String reason);

        void showVerify();

    }

    public interface SmsShortCodeCallback {
        void onSmsShortCodeReceived();

        void onSmsShortCodeFailed();
    }

}
