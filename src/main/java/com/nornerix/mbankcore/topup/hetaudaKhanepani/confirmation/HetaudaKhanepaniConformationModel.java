/*
 * Provides the data side of bill confirmation. It reads accounts and the access token from the
 * local DAO session and makes Retrofit calls through NetworkService. getAccount uses stored
 * accounts when some exist and the first-call flag is off; otherwise it fetches them, stores them
 * and reports them. payKhanepaniBill checks connectivity, sends the payment fields from
 * HetaudaKhanepaniPaymentData, and reports success, failure or token expiry through its callback.
 */
package com.nornerix.mbankcore.topup.hetaudaKhanepani.confirmation;

import android.content.Context;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountDetailDao;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.TokenResponseDao;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaKhanepaniPaymentResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.hetaudaKhanepani.hetaudaKhanepaniBill.HetaudaKhanepaniPaymentData;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

class HetaudaKhanepaniConformationModel implements BaseModel{
    private NetworkService networkService;

    private final Retrofit retrofit;

    private final Context context;

    private final DaoSession daoSession;

    private TmkSharedPreferences tmkSharedPreferences;

    public HetaudaKhanepaniConformationModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.context = context;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getAccount(AccountCallback callback) {
        final AccountDetailDao accountDetailDao = daoSession.getAccountDetailDao();
        ArrayList<AccountDetail> accountDetails = (ArrayList<AccountDetail>) accountDetailDao.loadAll();
        // The cache is used only when it is non-empty and the preferences say this is not the
        // first accounts call. An empty table always forces a network fetch.
        if (!accountDetails.isEmpty() && !tmkSharedPreferences.isAccountsFirstCall()) {
            callback.onAccountFetched(accountDetails);
        } else {
            TokenResponseDao tokenResponseDao = daoSession.getTokenResponseDao();
            List<TokenResponse> tokenResponse = tokenResponseDao.loadAll();
            // Requires at least one stored token row. With none, get(0) throws
            // IndexOutOfBoundsException.
            String token = Utility.getToken(tokenResponse.get(0));

            // When IS_GOODWILL is set, the client id comes from the first stored SMS token row,
            // which must exist. Otherwise the constant client id is used.
            Call<AccountResponse> call = networkService.getAccounts(token, Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient() : Constant.CLIENT_ID);
            call.enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        ArrayList<AccountDetail> accountDetails = response.body().getDetails();
                        // Storing the fetched accounts lets later calls take the cache branch.
                        // Rows with the same key are replaced, not duplicated.
                        accountDetailDao.insertOrReplaceInTx(accountDetails);
                        callback.onAccountFetched(accountDetails);
                    } else {
                        // Error bodies are sorted three ways: an ErrorResponse gives its message,
                        // an OauthError counts as token expiry with no dialog, and anything else
                        // falls back to errorBody().toString().
                        Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (error instanceof ErrorResponse) {
                            callback.onAccountFailed(((ErrorResponse) error).getMessage());
                        } else if (error instanceof OauthError) {
                            callback.onAccessTokenExpired(false);
                        } else {
                            callback.onAccountFailed(response.errorBody().toString());
                        }

                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    // Transport failures such as timeouts or no connection arrive here rather than
                    // in onResponse.
                    callback.onAccountFailed(t.getMessage());
                }
            });

        }
    }

    public void payKhanepaniBill(String customerId,
                                 String mobNum,
                                 HetaudaKhanepaniPaymentData mHetaudaKhanepaniPaymentData,
                                 String bookmonth,
                                 String accNum,
                                 String mPin, KhanePaniBillCallback khanePaniBillCallback){
        // When offline, the callback fires synchronously with a failure and no request is made.
        if (Utility.isNetworkConnected()) {
            TokenResponseDao tokenResponseDao = daoSession.getTokenResponseDao();
            List<TokenResponse> tokenResponse = tokenResponseDao.loadAll();
            String token = Utility.getToken(tokenResponse.get(0));

            // The month argument is characters 5-6 of paymentTillDate, so a YYYY-MM-DD value gives
            // MM. The bill count is the size of the bills list. The bookmonth parameter is not
            // among the arguments sent.
            Call<HetaudaKhanepaniPaymentResponse> call = networkService.payHetaudaKhanepaniBill(token,
                    customerId,
                    String.valueOf(mHetaudaKhanepaniPaymentData.getTotalPayableCost()),
                    mHetaudaKhanepaniPaymentData.getPaymentTillDate(),
                    mHetaudaKhanepaniPaymentData.getCustomerDetails().getOpening(),
                    String.valueOf(mHetaudaKhanepaniPaymentData.getAdvance()),
                    String.valueOf(mHetaudaKhanepaniPaymentData.getDiscount()),
                    mobNum,
                    mHetaudaKhanepaniPaymentData.paymentTillDate.substring(5,7),
                    String.valueOf(mHetaudaKhanepaniPaymentData.getBills().size()),
                    String.valueOf(mHetaudaKhanepaniPaymentData.getFine()),
                    String.valueOf(mHetaudaKhanepaniPaymentData.getBillsPayable()),
                    accNum,
                    mPin);
            // Retrofit on Android delivers these callbacks on the main thread, so the presenter
            // can update views directly.
            call.enqueue(new Callback<HetaudaKhanepaniPaymentResponse>() {
                @Override
                public void onResponse(Call<HetaudaKhanepaniPaymentResponse> call, Response<HetaudaKhanepaniPaymentResponse> response) {
                    if (response.isSuccessful()) {
                        khanePaniBillCallback.onPaymentSuccess(response.body().getMessage());
                    } else {
                        Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (error instanceof ErrorResponse) {
                            khanePaniBillCallback.onPaymentFailed(((ErrorResponse) error).getMessage());
                        } else if (error instanceof OauthError) {
                            khanePaniBillCallback.onAccessTokenExpired(false);
                        } else {
                            khanePaniBillCallback.onPaymentFailed(response.errorBody().toString());
                        }

                    }
                }

                @Override
                public void onFailure(Call<HetaudaKhanepaniPaymentResponse> call, Throwable t) {
                    khanePaniBillCallback.onPaymentFailed(t.getMessage());
                }
            });
        }
        else {
            // This message reaches the user through the presenter's error dialog.
            khanePaniBillCallback.onPaymentFailed("Please check you internet and try again.");
        }
    }
    interface AccountCallback {
        void onAccountFetched(ArrayList<AccountDetail> details);

        void onAccountFailed(String message);

        void onAccessTokenExpired(boolean showDialog);
    }

    interface KhanePaniBillCallback{
        void onPaymentSuccess(String message);

        void onPaymentFailed(String message);

        void onAccessTokenExpired(boolean showDialog);
    }
}
