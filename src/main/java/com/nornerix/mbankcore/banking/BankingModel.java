/*
 * Supplies the account list, preferring the accounts already stored in the local database. It
 * calls the accounts endpoint only when none are stored or the preferences report a first call.
 * Results and errors come back through GetAccountsCallback, and a successful fetch is written to
 * the database before the callback runs.
 */
package com.nornerix.mbankcore.banking;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountDetailDao;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.TokenResponseDao;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BankingModel implements BaseModel {

    /**
     * Built from the shared Retrofit instance, which is also kept so that error bodies can be
     * parsed.
     */
    private final NetworkService networkService;
    private final DaoSession daoSession;
    private Retrofit retrofit;
    private TmkSharedPreferences tmkSharedPreferences;

    public BankingModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.daoSession = daoSession;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getAccounts(final GetAccountsCallback callback) {

        final AccountDetailDao accountDetailDao = daoSession.getAccountDetailDao();
        TokenResponseDao tokenResponseDao = daoSession.getTokenResponseDao();

        // loadAll is cast to ArrayList, the type the callback takes.
        ArrayList<AccountDetail> availableAccounts = (ArrayList<AccountDetail>) accountDetailDao.loadAll();

        // Example: three stored accounts with isAccountsFirstCall false are returned at once with
        // no request; an empty table or a first call goes to the network instead.
        if (availableAccounts.isEmpty() || tmkSharedPreferences.isAccountsFirstCall()) {
            // Uses the first stored token row for the auth value, so a token must already be
            // saved. With IS_GOODWILL the client comes from the first SMS token row; otherwise it
            // comes from CLIENT_ID.
            networkService.getAccounts(
                    Utility.getToken(
                            tokenResponseDao.loadAll().get(0)
                    ),
                    (Constant.IS_GOODWILL ?
                            daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient()
                            :
                            Constant.CLIENT_ID)
            ).enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        ArrayList<AccountDetail> accountDetails = response.body().getDetails();

                        if (accountDetails != null) {
                            // Insert-or-replace in one transaction updates existing rows by key
                            // and adds new ones; stored accounts that are absent from the response
                            // remain.
                            accountDetailDao.insertOrReplaceInTx(accountDetails);
                            callback.accountsFetched(accountDetails);
                        } else {
                            // A success with no details still reports success, with an empty list.
                            callback.accountsFetched(new ArrayList<AccountDetail>());
                        }
                    } else {
                        // The error body is parsed with the same Retrofit instance, and the type
                        // of the result picks the callback.
                        Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (error instanceof ErrorResponse) {
                            callback.accountsFailed(((ErrorResponse) error).getMessage());
                        } else if (error instanceof OauthError) {
                            // Passes false, so the views do not take their session-expired branch.
                            callback.onAccessTokenExpired(false);
                        } else {
                            // Any other error falls back to the text of the error body's toString.
                            callback.accountsFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    // Network or parsing failures report the throwable's message, which may be
                    // null.
                    callback.accountsFailed(t.getMessage());
                }
            });

        } else {
            callback.accountsFetched(availableAccounts);
        }
    }

    /**
     * Invoked once per getAccounts call: synchronously for stored accounts, or later from
     * Retrofit's callback for a network fetch.
     */
    interface GetAccountsCallback {
        void accountsFetched(ArrayList<AccountDetail> accountDetails);

        void accountsFailed(String s);

        void onAccessTokenExpired(boolean tokenExpired);
    }

}
