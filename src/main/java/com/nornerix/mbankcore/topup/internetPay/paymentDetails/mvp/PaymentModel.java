/*
 * Runs the network and local-database work behind the internet payment screen: fetching available
 * packages, paying for a service from an account, and flagging a stored service as a favourite.
 * Each network method first checks connectivity and reads the access token from the first stored
 * token row. It then enqueues a Retrofit call and reports to its callback a success, a server
 * error message, token expiry or a failure text. The "1" variants differ by sending a customer id
 * and using their own callback interfaces. Favourite updates run synchronously against the local
 * DAO.
 */
package com.nornerix.mbankcore.topup.internetPay.paymentDetails.mvp;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.internetPay.InternetPayResponse;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.InternetPackageDetails;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.InternetPackageResponse;
import com.nornerix.mbankcore.utility.Utility;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PaymentModel {
    private final DaoSession daoSession;
    /**
     * Kept because Utility.getErrorObjectFromResponse is given it to decode non-2xx responses.
     */
    private final Retrofit retrofit;
    private final Context context;
    private TmkSharedPreferences tmkSharedPreferences;
    private NetworkService networkService;

    public PaymentModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.context = context;
        // Retrofit comes from the NetworkUtil singleton, and the NetworkService proxy is created
        // once per model and reused for every call.
        this.retrofit = NetworkUtil.getInstance().getRetrofit();
        this.networkService = retrofit.create(NetworkService.class);
    }

    public void getPaymentPackages(String username, String serviceIdentifier, InternetPackageCallback callback) {
        if (Utility.isNetworkConnected()) {
            // Uses the first stored token row. If the token table is empty, get(0) throws
            // IndexOutOfBoundsException before any request is made or any callback runs.
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            networkService.getInternetPackages(token, username, serviceIdentifier).enqueue(new Callback<InternetPackageResponse>() {
                @Override
                public void onResponse(Call<InternetPackageResponse> call, Response<InternetPackageResponse> response) {
                    // Any 2xx status counts as success and hands the response's details object to
                    // the callback.
                    if (response.isSuccessful()) {
                        InternetPackageDetails internetPackage = response.body().getDetails();
                        callback.onPackagesReceived(internetPackage);
                    } else {
                        // A non-2xx body is decoded into an error object. An OauthError reports
                        // token expiry, an ErrorResponse passes its server message, and anything
                        // else yields the plain text "error".
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else if (errorObject instanceof ErrorResponse) {
                            callback.onPackagesFailed(((ErrorResponse) errorObject).getMessage());
                        } else {
                            callback.onPackagesFailed("error");
                        }
                    }
                }

                @Override
                public void onFailure(Call<InternetPackageResponse> call, Throwable t) {
                    // Transport failures such as timeouts forward the throwable's message, which
                    // can be null.
                    callback.onPackagesFailed(t.getMessage());
                }
            });
        } else {
            // When offline, no request is sent and the failure callback runs synchronously before
            // the method returns.
            callback.onPackagesFailed("Please check you internet and try again.");
        }
    }

    /**
     * Same flow as getPaymentPackages, but it calls the getInternetPackages overload that also
     * takes customerId and reports to InternetPackageCallback1.
     */
    public void getPackages1(String username, String serviceIdentifier, String customerId, InternetPackageCallback1 callback1) {
        if (Utility.isNetworkConnected()) {
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            networkService.getInternetPackages(token, username, serviceIdentifier, customerId).enqueue(new Callback<InternetPackageResponse>() {
                @Override
                public void onResponse(Call<InternetPackageResponse> call, Response<InternetPackageResponse> response) {
                    if (response.isSuccessful()) {
                        InternetPackageDetails internetPackageDetails = response.body().getDetails();
                        callback1.onPackagesReceived(internetPackageDetails);
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof OauthError) {
                            callback1.onAccessTokenExpired(true);
                        } else if (errorObject instanceof ErrorResponse) {
                            callback1.onPackagesFailed(((ErrorResponse) errorObject).getMessage());
                        } else {
                            callback1.onPackagesFailed("error");
                        }
                    }
                }

                @Override
                public void onFailure(Call<InternetPackageResponse> call, Throwable t) {
                    callback1.onPackagesFailed(t.getMessage());
                }
            });
        } else {
            callback1.onPackagesFailed("Please check you internet and try again.");
        }
    }

    public void payInternet(ServiceDetail serviceDetail, AccountDetail accountDetail, String username, String amount, String mPin, HashMap<String, String> extraDetails, InternetPayCallback callback) {
        if (Utility.isNetworkConnected()) {
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            // Sends the service's unique identifier and the chosen account's number together with
            // the username, amount, PIN and extra details.
            networkService.internetPay(token, serviceDetail.getUniqueIdentifier(), username, amount, accountDetail.getAccountNumber(),mPin, extraDetails).enqueue(new Callback<InternetPayResponse>() {

                @Override
                public void onResponse(Call<InternetPayResponse> call, Response<InternetPayResponse> response) {
                    if (response.isSuccessful()) {
                        InternetPayResponse internetTopupResponse = response.body();
                        // Only the response message reaches the callback, and the rest of the body
                        // is dropped.
                        callback.onInternetPaySuccess(internetTopupResponse.getMessage());
                    } else {

                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        // Unlike the package lookups, ErrorResponse is checked before OauthError,
                        // and an unknown error shape gets a generic retry message.
                        if (errorObject instanceof ErrorResponse) {
                            callback.onInternetPayFailed(((ErrorResponse) errorObject).getMessage());
                        } else if (errorObject instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            callback.onInternetPayFailed("Something went wrong. Please try again.");
                        }
                    }
                }

                @Override
                public void onFailure(Call<InternetPayResponse> call, Throwable t) {
                    // The throwable is discarded here, so every transport failure shows the same
                    // fixed text.
                    callback.onInternetPayFailed("Unable to perform top up");
                }
            });

        } else {
            callback.onInternetPayFailed("Please check you internet and try again.");
        }
    }

    /**
     * Same flow as payInternet, but it also sends the customer id and
     * reports to InternetPayCallback1.
     */
    public void payInternet1(ServiceDetail serviceDetail, AccountDetail accountDetail,String username, String customerId, String amount, String mPin, HashMap<String, String> extraDetails, InternetPayCallback1 callback1) {
        if (Utility.isNetworkConnected()) {
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            // The customer id goes right after the username, and the outcome mapping below matches
            // payInternet.
            networkService.internetPay1(token, serviceDetail.getUniqueIdentifier(),username,customerId, amount, accountDetail.getAccountNumber(), mPin, extraDetails).enqueue(new Callback<InternetPayResponse>() {

                @Override
                public void onResponse(Call<InternetPayResponse> call, Response<InternetPayResponse> response) {
                    if (response.isSuccessful()) {
                        InternetPayResponse internetTopupResponse = response.body();
                        callback1.onInternetPaySuccess(internetTopupResponse.getMessage());
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            callback1.onInternetPayFailed(((ErrorResponse) errorObject).getMessage());
                        } else if (errorObject instanceof OauthError) {
                            callback1.onAccessTokenExpired(true);
                        } else {
                            callback1.onInternetPayFailed("Something went wrong. Please try again.");
                        }
                    }
                }

                @Override
                public void onFailure(Call<InternetPayResponse> call, Throwable t) {
                    callback1.onInternetPayFailed("Unable to perform top up");
                }
            });

        } else {
            callback1.onInternetPayFailed("Please check you internet and try again.");
        }
    }

    /**
     * Scans every stored service. At the first one whose id matches, it sets the flag on the
     * passed object and writes that object back through the DAO.
     */
    public void setFavourite(ServiceDetail favouriteTopup, boolean isFavourite, FavouriteCallback callback) {
        // only services already stored locally can be marked as favourite
        for (ServiceDetail topup : daoSession.getServiceDetailDao().loadAll()) {
            if (favouriteTopup.getId() == topup.getId()) {
                // The caller's object, not the loaded row, is modified and passed to update.
                favouriteTopup.setFavourite(isFavourite);
                daoSession.getServiceDetailDao().update(favouriteTopup);
                callback.onFavourite("Your favourite list has been successfully update.");
                // Returns at the first match, so the success callback fires once.
                return;
            }
        }
        // Reached when no stored row has the same id, which includes an empty table.
        callback.onFavouriteFailed("Failed to update favourites");
    }

    /**
     * setFavourite calls only onFavourite and onFavouriteFailed. onAccessTokenExpired is declared
     * here but not invoked by this class.
     */
    public interface FavouriteCallback {
        void onAccessTokenExpired(boolean b);

        void onFavourite(String mgs);

        void onFavouriteFailed(String mgs);
    }

    /**
     * Used by getPaymentPackages. InternetPackageCallback1 has the same methods and is used by
     * getPackages1.
     */
    public interface InternetPackageCallback {
        void onPackagesReceived(InternetPackageDetails internetPackageDetails);

        void onPackagesFailed(String err);

        /**
         * This class only ever calls it with true.
         */
        void onAccessTokenExpired(boolean hasExpired);
    }

    public interface InternetPackageCallback1 {
        void onPackagesReceived(InternetPackageDetails internetPackageDetails);

        void onPackagesFailed(String err);

        void onAccessTokenExpired(boolean hasExpired);
    }

    /**
     * Used by payInternet, and InternetPayCallback1 mirrors it for payInternet1. Both receive only
     * the server's message text on success.
     */
    public interface InternetPayCallback {
        void onInternetPaySuccess(String displayMsg);

        void onInternetPayFailed(String errMsg);

        void onAccessTokenExpired(boolean hasExpired);
    }

    public interface InternetPayCallback1 {
        void onInternetPaySuccess(String displayMsg);

        void onInternetPayFailed(String errMsg);

        void onAccessTokenExpired(boolean hasExpired);
    }
}
