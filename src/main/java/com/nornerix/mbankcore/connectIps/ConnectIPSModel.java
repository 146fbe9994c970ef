/*
 * Fetches the lists an interbank transfer screen needs (banks, branches, source accounts, schemes
 * and scheme charges) through Retrofit and reports each outcome through a callback interface for
 * that request. Each network method first checks connectivity, then reads the first stored token
 * row from the DAO session to build the authorization value, and enqueues the call asynchronously.
 * A failed response is decoded with the shared retrofit instance. An ErrorResponse yields its
 * message, an OauthError yields onAccessTokenExpired, and anything else yields the error body's
 * string form. Accounts come from the local database whenever any are cached.
 */
package com.nornerix.mbankcore.connectIps;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.connectIps.BankListDetail;
import com.nornerix.mbankcore.model.connectIps.BankListResponse;
import com.nornerix.mbankcore.model.connectIps.BankTransferResponse;
import com.nornerix.mbankcore.model.connectIps.BranchListDetail;
import com.nornerix.mbankcore.model.connectIps.BranchListResponse;
import com.nornerix.mbankcore.model.connectIps.IPSChargeDetail;
import com.nornerix.mbankcore.model.connectIps.IPSSchmeneRespone;
import com.nornerix.mbankcore.model.connectIps.SchemeChargeResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ConnectIPSModel implements BaseModel {
    /**
     * Supplies the stored token, the cached account rows and, under one client setting, the SMS
     * token row.
     */
    private final DaoSession daoSession;
    private final NetworkService networkService;
    /**
     * Kept after networkService is built because Utility.getErrorObjectFromResponse needs it to
     * decode failed responses.
     */
    private Retrofit retrofit;
    private TmkSharedPreferences tmkSharedPreferences;

    /**
     * Retrofit and the NetworkService proxy are both built here from the NetworkUtil singleton's
     * configuration.
     */
    public ConnectIPSModel(DaoSession daoSession, TmkSharedPreferences shared) {
        this.tmkSharedPreferences = shared;
        this.daoSession = daoSession;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Exactly one outcome fires per call: success, failure or expired token.
     */
    public void getBankList(final BankListCallback bankListCallback) {
        if (Utility.isNetworkConnected()) {
            // A token row must already be stored; with none, get(0) throws
            // IndexOutOfBoundsException before any request is sent.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String tokenWithType = Utility.getToken(tokenResponse);
            networkService.getBankList(tokenWithType).enqueue(new Callback<BankListResponse>() {
                @Override
                public void onResponse(Call<BankListResponse> call, Response<BankListResponse> response) {
                    if (response.isSuccessful()) {
                        // A successful status hands on only the details list from the body.
                        bankListCallback.onBankListFetched(response.body().getDetails());
                    } else {
                        // The retrofit instance is passed so the error body can be decoded into
                        // one of the known error types.
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            bankListCallback.onBankListFetchedFailed(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            // The bank list is the only request here that reports true on an
                            // expired token; the others report false.
                            bankListCallback.onAccessTokenExpired(true);
                        } else {
                            // When the body decodes to neither known error type, the error body's
                            // toString() becomes the message.
                            bankListCallback.onBankListFetchedFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BankListResponse> call, Throwable t) {
                    // Transport failures such as timeouts pass on the throwable's message, which
                    // may be null.
                    bankListCallback.onBankListFetchedFailed(t.getMessage());
                }
            });
        } else {
            // Offline, the callback fires synchronously, before this method returns, unlike the
            // network paths.
            bankListCallback.onBankListFetchedFailed("Unable to fetch bank list.");
        }
    }

    public void getBranchList(final BranchListCallback branchListCallback, String bankCode) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String tokenWithType = Utility.getToken(tokenResponse);
            // bankCode is sent as given; no null or empty check happens here.
            networkService.getBranchList(tokenWithType, bankCode).enqueue(new Callback<BranchListResponse>() {
                @Override
                public void onResponse(Call<BranchListResponse> call, Response<BranchListResponse> response) {
                    if (response.isSuccessful()) {
                        branchListCallback.onBranchListFetched(response.body().getDetails());
                    } else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            branchListCallback.onBranchListFetchedFailed(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            branchListCallback.onAccessTokenExpired(false);
                        }
                        else {
                            branchListCallback.onBranchListFetchedFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BranchListResponse> call, Throwable t) {
                    branchListCallback.onBranchListFetchedFailed(t.getMessage());
                }
            });
        } else {
            // The offline failure carries a fixed message, and the presenter does not show it.
            branchListCallback.onBranchListFetchedFailed("Failed to get branch");
        }
    }

    public void getSchemeInfo(final SchemeInfoCallback schemeInfoCallback) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String tokenWithType = Utility.getToken(tokenResponse);
            networkService.getScheme(tokenWithType).enqueue(new Callback<IPSSchmeneRespone>() {
                @Override
                public void onResponse(Call<IPSSchmeneRespone> call, Response<IPSSchmeneRespone> response) {
                    if (response.isSuccessful()) {
                        schemeInfoCallback.onSchemeReceived(response.body().getDetails());
                    } else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            schemeInfoCallback.onSchemeReceivedFail(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            schemeInfoCallback.onAccessTokenExpired(false);
                        }
                        else {
                            schemeInfoCallback.onSchemeReceivedFail(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<IPSSchmeneRespone> call, Throwable t) {
                    // This handler reports a fixed text rather than the throwable's message.
                    schemeInfoCallback.onSchemeReceivedFail("Failed to get accounts");
                }
            });
        } else {
            schemeInfoCallback.onSchemeReceivedFail("Unable to get scheme");
        }
    }

    /**
     * Unlike the other fetches, this one can succeed offline from the local account table.
     */
    public void getAccount(final AccountCallback accountCallback) {
        boolean networkConnected = Utility.isNetworkConnected();
        // The cache is read before the connectivity result is used, so it is consulted even
        // offline.
        List<AccountDetail> accountDetailsList = daoSession.getAccountDetailDao().loadAll();
        // Fetch from the server only when no accounts are cached locally
        if (networkConnected && accountDetailsList.isEmpty()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String tokenWithType = Utility.getToken(tokenResponse);
            // With IS_GOODWILL set, the client value comes from the first stored SMS token row,
            // which must exist. Otherwise the fixed CLIENT_ID is sent.
            networkService.getAccounts(tokenWithType, Constant.IS_GOODWILL ? (daoSession.getSmsTokenDetailsDao().loadAll().get(0)).getClient() : Constant.CLIENT_ID).enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        // Server results are handed on without being saved into the account cache
                        // here.
                        accountCallback.onAccountListFetched(response.body().getDetails());
                    } else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            accountCallback.onAccountListFerchedfail(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            accountCallback.onAccessTokenExpired(false);
                        }
                        else {
                            accountCallback.onAccountListFerchedfail(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    accountCallback.onAccountListFerchedfail("Failed to get accounts");
                }
            });
        } else if (!accountDetailsList.isEmpty()) {
            // The cast needs the DAO to have returned an ArrayList; any other List type throws
            // ClassCastException.
            accountCallback.onAccountListFetched((ArrayList<AccountDetail>) accountDetailsList);
        } else {
            // Reached only when offline with an empty cache.
            accountCallback.onAccountListFerchedfail("Failed to get accounts");
        }

    }


    /**
     * amount must parse as a double. "1500" is sent as 1500.0, while "" or "1,500" throws
     * NumberFormatException before the request is queued, and null throws NullPointerException.
     */
    public void getSchemeCharge(final SchemeChargeCallback chargeCallback, String bankCode, String amount, String requestedBy) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String tokenWithType = Utility.getToken(tokenResponse);
            networkService.getSchemeCharge(tokenWithType, Double.parseDouble(amount), requestedBy).enqueue(new Callback<SchemeChargeResponse>() {
                @Override
                public void onResponse(Call<SchemeChargeResponse> call, Response<SchemeChargeResponse> response) {
                    if (response.isSuccessful()) {
                        // The Integer charge is passed on as returned; the presenter shows it
                        // through setUpSchemeCharge.
                        chargeCallback.onSchemeChargeFetched(response.body().getDetails());
                    } else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            chargeCallback.onSchemeChargeFetchedFailed(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            chargeCallback.onAccessTokenExpired(false);
                        }
                        else {
                            chargeCallback.onSchemeChargeFetchedFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SchemeChargeResponse> call, Throwable t) {
                    chargeCallback.onSchemeChargeFetchedFailed("Failed to get scheme charge");
                }
            });
        } else {
            chargeCallback.onSchemeChargeFetchedFailed("Unable to get scheme");
        }
    }

    /**
     * Receives the results of getBankList; its onAccessTokenExpired flag is true for this request
     * only.
     */
    interface BankListCallback {
        void onBankListFetched(ArrayList<BankListDetail> bankListDetails);

        void onBankListFetchedFailed(String message);

        void onAccessTokenExpired(boolean isTokenExpired);

    }

    interface BranchListCallback {
        void onBranchListFetched(ArrayList<BranchListDetail> branchListDetails);

        void onBranchListFetchedFailed(String message);

        void onAccessTokenExpired(boolean isTokenExpired);
    }

    interface AccountCallback {
        void onAccountListFetched(ArrayList<AccountDetail> accountDetails);

        void onAccountListFerchedfail(String message);

        void onAccessTokenExpired(boolean isTokenExpired);
    }

    /**
     * Receives the results of getSchemeInfo, with the available schemes as IPSChargeDetail
     * entries.
     */
    interface SchemeInfoCallback {
        void onSchemeReceived(ArrayList<IPSChargeDetail> ipsChargeDetails);

        void onSchemeReceivedFail(String message);

        void onAccessTokenExpired(boolean isTokenExpired);
    }

    /**
     * Public, unlike the other callbacks, so classes outside this package can receive charge
     * results.
     */
    public interface SchemeChargeCallback {
        /**
         * The charge arrives as a whole number, taken directly from the response details.
         */
        void onSchemeChargeFetched(Integer charge);

        void onSchemeChargeFetchedFailed(String message);

        void onAccessTokenExpired(boolean isTokenExpired);

    }

    /**
     * Reports the outcome of a transfer; a success carries the server's BankTransferResponse.
     */
    interface AmountTransferCallback {
        void onTransferSuccess(BankTransferResponse bankTransferResponse);

        void onTransferFailure(String message);

        void onAccessTokenExpired(boolean isTokenExpired);
    }

    /**
     * Unlike the other callbacks, this one has no onAccessTokenExpired method.
     */
    interface ServiceInfoCallback {
        void onServiceInfoGet(String serviceInfo);

        void onServiceFetchedFailed(String message);
    }
}
