/*
 * Does the TV payment screen's data work: package lookup and bill payment go through Retrofit's
 * NetworkService, while the favourite flag is written directly to the local DaoSession store. Each
 * network method first checks connectivity and takes the access token from the first stored
 * TokenResponse row. It then enqueues the call and maps the outcome onto a result, a failure
 * message or token expiry. Error bodies are converted with the same Retrofit instance, so
 * OauthError and ErrorResponse can be told apart. Methods ending in 1 mirror their partners with
 * an extra customer id.
 */
package com.nornerix.mbankcore.topup.tvPayment.paymentDetails.mvp;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.tvPayment.TvPayResponse;
import com.nornerix.mbankcore.topup.tvPayment.paymentDetails.TvPackageDetails;
import com.nornerix.mbankcore.topup.tvPayment.paymentDetails.TvPackageResponse;
import com.nornerix.mbankcore.utility.Utility;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TvPaymentModel {
    private final Context context;
    private final Retrofit retrofit;
    private final DaoSession daoSession;
    private TmkSharedPreferences tmkSharedPreferences;
    private NetworkService networkService;

    public TvPaymentModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.context = context;
        // retrofit is kept as a field because each callback's error-body conversion needs it, not
        // only the service creation below.
        retrofit = NetworkUtil.getInstance().getRetrofit();//initiates retrofit
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Nothing is returned; results arrive through callback. Without a connection, onPackagesFailed
     * runs synchronously before this method returns.
     */
    public void getTvPayPackages(String username, String serviceIdentifier, InternetPackageCallback callback) {
        if (Utility.isNetworkConnected()) {
            // Requires at least one stored TokenResponse row, and the first row is the one used.
            // With none, get(0) throws IndexOutOfBoundsException before any request is made.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String accessToken = Utility.getToken(tokenResponse);
            Call<TvPackageResponse> call = networkService.getTvPackages(accessToken, username, serviceIdentifier);
            // enqueue sends the request off the calling thread; each outcome below ends in one
            // callback method.
            call.enqueue(new Callback<TvPackageResponse>() {
                @Override
                public void onResponse(Call<TvPackageResponse> call, Response<TvPackageResponse> response) {
                    // isSuccessful means an HTTP 2xx status, and only then is the body read as
                    // TvPackageResponse and its details handed on.
                    if (response.isSuccessful()) {
                        TvPackageDetails internetPackageDetail = response.body().getDetails();
                        callback.onPackagesReceived(internetPackageDetail);
                    } else {
                        // For a non-2xx status, the error body is converted into whichever error
                        // model it matches. OauthError is reported through
                        // onAccessTokenExpired(true) rather than as a message. ErrorResponse
                        // supplies the server's message, and anything else falls back to the
                        // literal "error".
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            if (object instanceof ErrorResponse) {
                                callback.onPackagesFailed(((ErrorResponse) object).getMessage());
                            } else {
                                callback.onPackagesFailed("error");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<TvPackageResponse> call, Throwable t) {
                    // A transport failure with no HTTP response forwards the throwable's message,
                    // which may be null.
                    callback.onPackagesFailed(t.getMessage());
                }
            });
        } else {
            callback.onPackagesFailed("Please check you internet and try again.");//error no network connection
        }
    }

    /**
     * Same flow as getTvPayPackages with customerId added to the getTvPackages call; the error
     * mapping and messages are identical.
     */
    public void getTvPayPackages1(String username, String serviceIdentifier,String customerId, InternetPackageCallback1 callback) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String accessToken = Utility.getToken(tokenResponse);
            Call<TvPackageResponse> call = networkService.getTvPackages(accessToken, username, serviceIdentifier,customerId);
            call.enqueue(new Callback<TvPackageResponse>() {
                @Override
                public void onResponse(Call<TvPackageResponse> call, Response<TvPackageResponse> response) {
                    if (response.isSuccessful()) {
                        TvPackageDetails internetPackageDetail = response.body().getDetails();
                        callback.onPackagesReceived(internetPackageDetail);
                    } else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            if (object instanceof ErrorResponse) {
                                callback.onPackagesFailed(((ErrorResponse) object).getMessage());
                            } else {
                                callback.onPackagesFailed("error");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<TvPackageResponse> call, Throwable t) {
                    callback.onPackagesFailed(t.getMessage());
                }
            });
        } else {
            callback.onPackagesFailed("Please check you internet and try again.");//error no network connection
        }
    }

    /**
     * The service's unique identifier, username, amount string, account number, pin and
     * loginValues go to tvPay as given. On success the server's message is passed to
     * onInternetPaySuccess.
     */
    public void payTvBill(ServiceDetail tvDetail, AccountDetail selectedAccount, String username, String amount, String pin, HashMap<String, String> loginValues, InternetPayCallback callback) {
        if (Utility.isNetworkConnected()) {
            // Same token precondition as the package lookup: an empty token table makes get(0)
            // throw.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String accessToken = Utility.getToken(tokenResponse);
            Call<TvPayResponse> call = networkService.tvPay(accessToken, tvDetail.getUniqueIdentifier(), username, amount, selectedAccount.getAccountNumber(), pin, loginValues);
            call.enqueue(new Callback<TvPayResponse>() {
                @Override
                public void onResponse(Call<TvPayResponse> call, Response<TvPayResponse> response) {
                    if (response.isSuccessful()) {
                        TvPayResponse topUpResponse = response.body();
                        callback.onInternetPaySuccess(topUpResponse.getMessage());
                    } else {
                        // Error mapping here: ErrorResponse yields the server's message,
                        // OauthError yields token expiry, and anything unrecognised yields a
                        // generic retry message.
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            callback.onInternetPayFailed(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            callback.onInternetPayFailed("Something went wrong. Please try again.");
                        }
                    }
                }

                @Override
                public void onFailure(Call<TvPayResponse> call, Throwable t) {
                    // On transport failure the throwable is dropped and a fixed message is sent,
                    // whereas the package lookup forwards t.getMessage().
                    callback.onInternetPayFailed("Unable to perform top up");
                }
            });
        } else {
            callback.onInternetPayFailed("Please check you internet and try again.");
        }
    }

    /**
     * Same as payTvBill but calls tvPay1, with customerId placed between username and amount;
     * responses and failures map identically.
     */
    public void payTvBill1(ServiceDetail tvDetail, AccountDetail selectedAccount, String username, String customerId,String amount, String pin, HashMap<String, String> loginValues, InternetPayCallback1 callback) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String accessToken = Utility.getToken(tokenResponse);
            Call<TvPayResponse> call = networkService.tvPay1(accessToken, tvDetail.getUniqueIdentifier(), username, customerId,amount, selectedAccount.getAccountNumber(), pin, loginValues);
            call.enqueue(new Callback<TvPayResponse>() {
                @Override
                public void onResponse(Call<TvPayResponse> call, Response<TvPayResponse> response) {
                    if (response.isSuccessful()) {
                        TvPayResponse topUpResponse = response.body();
                        callback.onInternetPaySuccess(topUpResponse.getMessage());
                    } else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            callback.onInternetPayFailed(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            callback.onInternetPayFailed("Something went wrong. Please try again.");
                        }
                    }
                }

                @Override
                public void onFailure(Call<TvPayResponse> call, Throwable t) {
                    callback.onInternetPayFailed("Unable to perform top up");
                }
            });
        } else {
            callback.onInternetPayFailed("Please check you internet and try again.");
        }
    }

    /**
     * Works only on the local store with no network or token, so the callback fires before this
     * method returns.
     */
    public void setFavourite(ServiceDetail internetDetail, boolean isFavourite, FavouriteCallback callback) {
        List<ServiceDetail> topUpResponses = daoSession.getServiceDetailDao().loadAll();
        boolean serviceInList = false;
        // Searches the stored rows for one with the same id, and the first match ends the loop.
        // The passed object gets the new flag and is what update writes back, not the loaded row.
        for (ServiceDetail serviceDetail : topUpResponses) {
            if (internetDetail.getId() == serviceDetail.getId()) {
                serviceInList = true;
                internetDetail.setFavourite(isFavourite);
                daoSession.getServiceDetailDao().update(internetDetail);
                callback.onFavourite("Your favourite list has been successfully update.");
                break;
            }
        }
        // When no id matches, including when the table is empty, nothing is written and
        // onFavouriteFailed is called.
        if (!serviceInList) {
            callback.onFavouriteFailed("Failed to update favourites");
        }
    }

    /**
     * InternetPayCallback and InternetPayCallback1 declare the same three methods; payTvBill takes
     * the first and payTvBill1 the second.
     */
    public interface InternetPayCallback {
        void onInternetPaySuccess(String message);

        void onInternetPayFailed(String message);

        void onAccessTokenExpired(boolean isExpired);
    }

    public interface InternetPayCallback1 {
        void onInternetPaySuccess(String message);

        void onInternetPayFailed(String message);

        void onAccessTokenExpired(boolean isExpired);
    }

    public interface FavouriteCallback {
        void onFavourite(String message);

        void onFavouriteFailed(String message);

        void onAccessTokenExpired(boolean isExpired);
    }

    /**
     * InternetPackageCallback and InternetPackageCallback1 likewise match method for method, for
     * getTvPayPackages and getTvPayPackages1.
     */
    public interface InternetPackageCallback {
        void onPackagesReceived(TvPackageDetails internetPackageDetails);

        void onPackagesFailed(String message);

        void onAccessTokenExpired(boolean isExpired);
    }

    public interface InternetPackageCallback1 {
        void onPackagesReceived(TvPackageDetails internetPackageDetails);

        void onPackagesFailed(String message);

        void onAccessTokenExpired(boolean isExpired);
    }
}
