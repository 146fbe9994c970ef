/*
 * Fetches the data the card-less cash screen needs and submits its OTP request, reporting each
 * outcome through one of the three callback interfaces declared at the end. Accounts come from the
 * local DaoSession when any are stored, and from the server otherwise. Card-less banks are fetched
 * from the server and then replace the stored copy, while the OTP request goes straight to the
 * server. Each network call reads the first stored TokenResponse for its token, so a token row
 * must exist before any of them runs. Failed HTTP replies are sorted into a server message, an
 * OAuth error or a fallback string.
 */
package com.nornerix.mbankcore.banking.otp;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.CardLessBank;
import com.nornerix.mbankcore.model.CardLessBankResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.SmsTokenDetails;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OTPModel {
    /**
     * Kept alongside the service because error bodies are parsed with it in
     * Utility.getErrorObjectFromResponse.
     */
    private Retrofit retrofit;
    private NetworkService networkService;
    private TmkSharedPreferences preferences;
    private DaoSession daoSession;

    public OTPModel(TmkSharedPreferences preferences, DaoSession daoSession) {
        this.preferences = preferences;
        this.daoSession = daoSession;
        this.retrofit = NetworkUtil.getInstance().getRetrofit();
        this.networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Cached accounts win: when the DAO holds any, they are returned without a request, even if
     * the network is up. Only a connected device with an empty cache triggers a request. With no
     * connection and no cache, the fixed failure message is returned.
     */
    public void getAccounts(final AccountsCallback accountsCallback){
        boolean isNetworkAvailable = Utility.isNetworkConnected();
        List<AccountDetail> accountDetailList = daoSession.getAccountDetailDao().loadAll();

        if (isNetworkAvailable && accountDetailList.isEmpty()){
            // get(0) on an empty list throws, so a stored token is a precondition here.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);

            String clientId;
            // The client id comes from the first stored SmsTokenDetails when Constant.IS_GOODWILL
            // is set, and from Constant.CLIENT_ID otherwise.
            if (Constant.IS_GOODWILL){
                SmsTokenDetails smsTokenDetails=  daoSession.getSmsTokenDetailsDao().loadAll().get(0);
                clientId=smsTokenDetails.getClient();
            }else {
                clientId=Constant.CLIENT_ID;
            }

            networkService.getAccounts(token,clientId).enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        accountsCallback.onAccountSuccess(response.body()
                                .getDetails());
                    } else {
                        // For a non-2xx reply, a parsed ErrorResponse yields its message and an
                        // OauthError is reported as an expired token. Anything else falls back to
                        // the error body's string form.
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            accountsCallback.onAccountFailed(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            // This passes false; the presenter does not read the flag.
                            accountsCallback.onAccessTokenExpired(false);
                        } else {
                            accountsCallback.onAccountFailed(response.errorBody().toString());
                        }

                    }
                }
                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    // A transport failure, where no reply arrives at all, maps to the same fixed
                    // text as the offline case.
                    accountsCallback.onAccountFailed("Failed to get accounts");
                }
            });
        }else if (!accountDetailList.isEmpty()){
            // The cast succeeds only if the list returned by loadAll is an ArrayList.
            accountsCallback.onAccountSuccess((ArrayList<AccountDetail>) accountDetailList);
        }else {
            accountsCallback.onAccountFailed("Failed to get accounts");
        }

    }

    /**
     * Without a connection nothing is sent and the failure callback fires.
     */
    public void getCardLessBanks(final CardLessBankCallback cardLessBankCallback){
        if (Utility.isNetworkConnected()){
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);

            String clientId;
            if (Constant.IS_GOODWILL){
                SmsTokenDetails smsTokenDetails=  daoSession.getSmsTokenDetailsDao().loadAll().get(0);
                clientId=smsTokenDetails.getClient();
            }else {
                clientId=Constant.CLIENT_ID;
            }
            networkService.getCardLessBank(token,clientId).enqueue(new Callback<CardLessBankResponse>() {
                @Override
                public void onResponse(Call<CardLessBankResponse> call, Response<CardLessBankResponse> response) {
                    if (response.isSuccessful()){
                        CardLessBankResponse cardLessBankResponse = response.body();
                        if (cardLessBankResponse!=null){
                            // Old rows are deleted before the fresh list is inserted in one
                            // transaction, so the stored banks hold only the latest server reply.
                            daoSession.getCardLessBankDao().deleteAll();
                            daoSession.getCardLessBankDao().insertInTx(cardLessBankResponse.getDetails());
                            cardLessBankCallback.onCardLessBankFetched(cardLessBankResponse.getDetails());
                        }
                        else {
                            // A 2xx reply with no body is reported as a failure with this fixed
                            // text.
                            cardLessBankCallback.onCardLessBankFailed("No card less banks available");
                        }

                    }else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            cardLessBankCallback.onCardLessBankFailed(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            cardLessBankCallback.onAccessTokenExpired(false);
                        } else {
                            cardLessBankCallback.onCardLessBankFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CardLessBankResponse> call, Throwable t) {
                    cardLessBankCallback.onCardLessBankFailed("Failed to get Card-less Bank");
                }
            });
        } else {
            cardLessBankCallback.onCardLessBankFailed("Failed to get Card-less Bank");
        }

    }
    /**
     * Unlike the other two calls, this one has no connectivity check and sends no client id. An
     * offline call reaches onFailure through Retrofit instead.
     */
    public void getOTP(String amt, String accNo, String toMobile, String cardLessBankId, String pin, final OtpCallback otpCallback){
        TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
        String token = Utility.getToken(tokenResponse);

        networkService.getCardlessCash(token,amt,accNo, toMobile, cardLessBankId, pin).enqueue(new Callback<Response<ResponseBody>>() {
            @Override
            public void onResponse(Call<Response<ResponseBody>> call, Response<Response<ResponseBody>> response) {
                if (response.isSuccessful()){
                    // The body is not read: any 2xx reply counts as success, and the user sees a
                    // fixed message.
                    otpCallback.onOTPgenerated("You'll soon receive an SMS with OTP");
                }else {
                    Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (object instanceof ErrorResponse) {
                        otpCallback.onOTPgenerationFailed(((ErrorResponse) object).getMessage());
                    } else if (object instanceof OauthError) {
                        otpCallback.onAccessTokenExpired(false);
                    } else {
                        otpCallback.onOTPgenerationFailed(response.errorBody().toString());
                    }

                }
            }

            @Override
            public void onFailure(Call<Response<ResponseBody>> call, Throwable t) {
                // This passes the throwable's own message, which may be null.
                otpCallback.onOTPgenerationFailed(t.getMessage());
            }
        });

    }
    /**
     * Each callback interface mirrors one request: a success carrying data or text, a failure
     * carrying text, and a token-expired signal.
     */
    interface CardLessBankCallback{
        void onCardLessBankFetched(ArrayList<CardLessBank> cardLessBanks);
        void onCardLessBankFailed(String message);
        void onAccessTokenExpired(boolean isExpired);
    }
    interface AccountsCallback{
        void onAccountSuccess(ArrayList<AccountDetail> accountDetails);
        void onAccountFailed(String message);
        void onAccessTokenExpired(boolean isExpired);
    }
    interface OtpCallback{
        void onOTPgenerated(String message);
        void onOTPgenerationFailed(String message);
        void onAccessTokenExpired(boolean isExpired);
    }
}
