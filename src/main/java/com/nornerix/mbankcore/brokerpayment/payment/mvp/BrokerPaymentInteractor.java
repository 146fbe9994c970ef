/*
 * Runs the three requests of the broker payment screen: accounts, charge and payment. Each one
 * checks connectivity, reads the access token and calls NetworkService through Retrofit's
 * asynchronous enqueue. Each request ends in one call on the given listener: the result,
 * onFetchedFailed with a title and message, or onAccessTokenExpired(true). A failed HTTP reply is
 * converted with the same Retrofit instance, which separates an ErrorResponse from an OauthError.
 * The account request can instead be answered at once from the greenDAO cache, and new accounts
 * are written back to that cache.
 */
package com.nornerix.mbankcore.brokerpayment.payment.mvp;

import com.nornerix.mbankcore.brokerpayment.payment.model.param.BorkerPaymentRequestParam;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountDetailDao;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.connectIps.BankTransferResponse;
import com.nornerix.mbankcore.model.connectIps.SchemeChargeResponse;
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

/**
 * Network and cache access of the broker payment screen. Every request reads the first stored
 * token row.
 */
public class BrokerPaymentInteractor {

    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;
    private final NetworkService networkService;
    /**
     * This is kept after the service is created, because Utility.getErrorObjectFromResponse needs
     * it to convert error bodies.
     */
    private Retrofit retrofit;

    public BrokerPaymentInteractor(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.retrofit = NetworkUtil.getInstance().getRetrofit();
        this.networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Cached accounts are used unless the cache is empty or the accounts-first-call flag is set.
     * Fetched accounts are stored in the cache before they are reported.
     */
    public void getAccounts(final BrorkerPaymentInterface.OnAccountsFetchedCallback listener) {
        final AccountDetailDao accountDetailDao = daoSession.getAccountDetailDao();
        ArrayList<AccountDetail> accountDetails = (ArrayList<AccountDetail>) accountDetailDao.loadAll();
        // For example, with three cached accounts and the flag false, the listener is called right
        // away on the calling thread, inside this method, and no request is made.
        if (!accountDetails.isEmpty() && !tmkSharedPreferences.isAccountsFirstCall()) {
            listener.onAccountsFetched(accountDetails);
        } else if (Utility.isNetworkConnected()) {
            // At least one TokenResponse row must exist; get(0) on an empty list throws
            // IndexOutOfBoundsException.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String accessToken = Utility.getToken(tokenResponse);
            // When Constant.IS_GOODWILL is set, the client comes from the first stored SMS token
            // row, which must then exist too; otherwise it is the fixed Constant.CLIENT_ID.
            String client = Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient() : Constant.CLIENT_ID;

            networkService.getAccounts(accessToken, client).enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        // A 2xx reply with no body or no details is still reported as a failure.
                        if (response.body() != null && response.body().getDetails() != null) {
                            // This inserts or replaces the returned rows by key in one
                            // transaction. Cached rows that are missing from the reply are not
                            // deleted.
                            accountDetailDao.insertOrReplaceInTx(response.body().getDetails());
                            listener.onAccountsFetched(response.body().getDetails());
                        } else {
                            listener.onFetchedFailed("Failed", "Unable to get accounts");
                        }
                    } else {
                        // For a non-2xx reply, an ErrorResponse gives its server message, an
                        // OauthError means the session has expired, and any other result falls
                        // back to the generic branch.
                        Object objectFromResponse = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (objectFromResponse instanceof ErrorResponse) {
                            listener.onFetchedFailed("Failed", ((ErrorResponse) objectFromResponse).getMessage());
                        } else if (objectFromResponse instanceof OauthError) {
                            // An OAuth error gets only this call, and onFetchedFailed is not
                            // called for it.
                            listener.onAccessTokenExpired(true);
                        } else {
                            listener.onFetchedFailed("Failed", response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    // onFailure means no usable response arrived, such as a network error or a
                    // body that could not be converted. The "Failed!!" title tells these apart
                    // from failures the server reported.
                    listener.onFetchedFailed("Failed!!", t.getMessage());
                }
            });
        } else {
            // With no connection, the failure is reported at once, before any token row is read.
            listener.onFetchedFailed("Connection Error", "No Internet connection");
        }
    }

    /**
     * The server takes the amount first and the broker code second.
     */
    public void getCharge(String brokerCode, String amount, final BrorkerPaymentInterface.OnChargeFetchedCallback listener) {
        if (Utility.isNetworkConnected()) {
            // This has the same precondition as in getAccounts: the token table must not be empty.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String accessToken = Utility.getToken(tokenResponse);

            networkService.getBrokerCharge(accessToken, amount, brokerCode).enqueue(new Callback<SchemeChargeResponse>() {
                @Override
                public void onResponse(Call<SchemeChargeResponse> call, Response<SchemeChargeResponse> response) {
                    if (response.isSuccessful()) {
                        // The details field holds the charge itself, which reaches the presenter
                        // as an Integer.
                        if (response.body() != null && response.body().getDetails() != null) {
                            listener.onChargeFetched(response.body().getDetails());
                        } else {
                            // This uses the server's message when the body has one, and otherwise
                            // the fixed text "Unable to get charge".
                            listener.onFetchedFailed("Failed", response.body() != null && response.body().getMessage() != null ? response.body().getMessage() : "Unable to get charge");
                        }
                    } else {
                        Object objectFromResponse = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (objectFromResponse instanceof ErrorResponse) {
                            listener.onFetchedFailed("Failed", ((ErrorResponse) objectFromResponse).getMessage());
                        } else if (objectFromResponse instanceof OauthError) {
                            listener.onAccessTokenExpired(true);
                        } else {
                            listener.onFetchedFailed("Failed", response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SchemeChargeResponse> call, Throwable t) {
                    listener.onFetchedFailed("Failed!!", t.getMessage());
                }
            });
        } else {
            listener.onFetchedFailed("Connection Error", "No Internet connection");
        }
    }

    /**
     * The PIN travels as the mPin query value and the rest of the request as the JSON body.
     */
    public void proceedBrokerPayment(BorkerPaymentRequestParam requestParam, final BrorkerPaymentInterface.OnPaymentCallback listener) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String accessToken = Utility.getToken(tokenResponse);

            // requestParam is sent as the JSON body, with any charge set on it earlier, while its
            // PIN goes into a separate argument.
            networkService.proceedBrokerPayment(accessToken, requestParam.getPin(), requestParam).enqueue(new Callback<BankTransferResponse>() {
                @Override
                public void onResponse(Call<BankTransferResponse> call, Response<BankTransferResponse> response) {
                    if (response.isSuccessful()) {
                        // Success is judged by the HTTP status and a non-null body. The body goes
                        // to the listener as it came, and its own status fields are not read here.
                        if (response.body() != null) {
                            listener.onPaymentDone(response.body());
                        } else {
                            // response.message() is the HTTP reason phrase, not text from the
                            // body.
                            listener.onFetchedFailed("Failed", response.message());
                        }
                    } else {
                        Object objectFromResponse = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (objectFromResponse instanceof ErrorResponse) {
                            listener.onFetchedFailed("Failed", ((ErrorResponse) objectFromResponse).getMessage());
                        } else if (objectFromResponse instanceof OauthError) {
                            listener.onAccessTokenExpired(true);
                        } else {
                            listener.onFetchedFailed("Failed", response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BankTransferResponse> call, Throwable t) {
                    // Transport and conversion failures get the same "Failed!!" title as the other
                    // two requests.
                    listener.onFetchedFailed("Failed!!", t.getMessage());
                }
            });
        } else {
            listener.onFetchedFailed("Connection Error", "No Internet connection");
        }
    }
}
