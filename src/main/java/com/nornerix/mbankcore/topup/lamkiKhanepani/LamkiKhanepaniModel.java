/*
 * Fetches counters and bills, submits payments, loads the user's accounts and toggles a stored
 * service's favourite flag. It does this through Retrofit calls and the local DaoSession, and
 * reports every outcome through one of the nested callback interfaces. Each network method first
 * checks connectivity, then reads the token from the first stored token row and enqueues an
 * asynchronous call. Non-successful HTTP responses are parsed with the same Retrofit instance: an
 * ErrorResponse yields its message and an OauthError triggers onAccessTokenExpired. Accounts are
 * served from the local table unless it is empty or the preferences flag a first call, in which
 * case they are fetched and written back.
 */
package com.nornerix.mbankcore.topup.lamkiKhanepani;

import android.content.Context;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountDetailDao;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.NeaPayResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.ServiceDetailDao;
import com.nornerix.mbankcore.model.lamikiKhanepani.LamkiKhanePaniBill;
import com.nornerix.mbankcore.model.lamikiKhanepani.LamkiKhanepaniBillResponse;
import com.nornerix.mbankcore.model.lamikiKhanepani.LamkiKhanepaniCounterDetail;
import com.nornerix.mbankcore.model.lamikiKhanepani.LamkiKhanepaniCounterResponse;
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

public class LamkiKhanepaniModel implements BaseModel {
    private final Context context;
    private final DaoSession daoSession;
    /**
     * Kept as a field, not just used to build networkService, because
     * Utility.getErrorObjectFromResponse needs it to convert error bodies in every error branch.
     */
    private final Retrofit retrofit;
    private NetworkService networkService;
    private TmkSharedPreferences tmkSharedPreferences;

    public LamkiKhanepaniModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.context = context;
        // The Retrofit instance comes from the shared NetworkUtil singleton, and the
        // NetworkService proxy is created once here and reused by every request method.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getLamkiKhanepaniCounter(final LamkiKhanePaniCounterCallback callback) {
        if (Utility.isNetworkConnected()) {
            // Requires at least one row in the token table; get(0) on an empty list throws
            // IndexOutOfBoundsException before any request is made.
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

            networkService
                    .getLamkiKhanepaniCounter(
                            token
                    )
                    .enqueue(new Callback<LamkiKhanepaniCounterResponse>() {

                        @Override
                        public void onResponse(Call<LamkiKhanepaniCounterResponse> call, Response<LamkiKhanepaniCounterResponse> response) {

                            // Only a non-null body with a non-empty detail list counts as success;
                            // a null body and an empty or null list both produce the same "Unable
                            // to get counter" failure.
                            if (response.isSuccessful()) {
                                LamkiKhanepaniCounterResponse lamkiKhanepaniCounter = response.body();
                                if (lamkiKhanepaniCounter != null) {
                                    List<LamkiKhanepaniCounterDetail> counterDetails = lamkiKhanepaniCounter.getDetails();
                                    if (counterDetails != null && !counterDetails.isEmpty()) {
                                        callback.onKhanePaniCountersFetched(counterDetails);
                                    } else {
                                        callback.onKhanePaniCountersFailed("Unable to get counter");
                                    }
                                } else {
                                    callback.onKhanePaniCountersFailed("Unable to get counter");
                                }

                            } else {
                                // Error branch: the parsed error body decides the path, with
                                // ErrorResponse giving a server message, OauthError reporting
                                // token expiry with stopProgress true, and anything else falling
                                // back to the error body's toString.
                                Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (object instanceof ErrorResponse) {
                                    callback.onKhanePaniCountersFailed(((ErrorResponse) object).getMessage());
                                } else if (object instanceof OauthError) {
                                    callback.onAccessTokenExpired(true);
                                } else {
                                    callback.onKhanePaniCountersFailed(response.errorBody().toString());
                                }
                            }
                        }


                        // Retrofit calls onFailure when no HTTP response was obtained, such as on
                        // an I/O error, so only the throwable's message reaches the callback.
                        @Override
                        public void onFailure(Call<LamkiKhanepaniCounterResponse> call, Throwable t) {
                            callback.onKhanePaniCountersFailed(t.getMessage());
                        }
                    });
        } else {
            // No request is sent when offline; the callback fires synchronously before this method
            // returns.
            callback.onKhanePaniCountersFailed("Uable to fetch counter.Please check your internet connection");
        }
    }

    /**
     * Cache-first lookup with no connectivity check; when the network is needed and unreachable,
     * the result arrives through onFailure.
     */
    public void getAccount(final AccountsCallback callback) {
        //Get Accounts from local storage
        AccountDetailDao accountDetailDao = daoSession.getAccountDetailDao();
        // The cast assumes the DAO returns an ArrayList; any other List implementation would throw
        // ClassCastException here.
        ArrayList<AccountDetail> accountList = (ArrayList<AccountDetail>) accountDetailDao.loadAll();
        // Goes to the network when nothing is cached or when the first-call flag in preferences is
        // set; this method reads the flag but does not clear it.
        if (accountList.isEmpty() || tmkSharedPreferences.isAccountsFirstCall()) {
            //Get Accounts from web service
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

            Call<AccountResponse> call = null;
            // The client identifier sent with the request depends on this build constant: the
            // client of the first stored SMS token row when true, otherwise the fixed
            // Constant.CLIENT_ID.
            if (Constant.IS_GOODWILL) {
                String smsClient = daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient();
                call = networkService.getAccounts(
                        token,
                        smsClient
                );
            } else {
                String smsClient = Constant.CLIENT_ID;
                call = networkService.getAccounts(
                        token,
                        smsClient
                );
            }


            call.enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {

                    if (response.isSuccessful()) {
                        ArrayList<AccountDetail> accountDetails = response.body().getDetails();
                        // Writes the fetched accounts in one transaction, replacing rows with the
                        // same key, before the callback sees them; cached rows absent from the
                        // response are left in the table.
                        accountDetailDao.insertOrReplaceInTx(accountDetails);
                        callback.accountsSuccess(accountDetails);
                    } else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            callback.accountsFailed(((ErrorResponse) object).getMessage());
                        } else if (object instanceof OauthError) {
                            // Unlike the other request methods, this path reports token expiry
                            // with stopProgress false.
                            callback.onAccessTokenExpired(false);
                        } else {
                            callback.accountsFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    callback.accountsFailed(t.getMessage());

                }
            });
        } else {
            // Cached path: the callback runs synchronously on the caller's thread with the list
            // loaded above.
            callback.accountsSuccess(accountList);
        }

    }


    /**
     * Fetches bills for one customer id; the offline check happens before the stored token is
     * read.
     */
    public void getKhanepanibill(String customerId, final KhanePaniBillCallback callback) {
        if (Utility.isNetworkConnected()) {
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

            networkService
                    .getLamkiKhanepaniBill(
                            token,
                            customerId

                    )
                    .enqueue(new Callback<LamkiKhanepaniBillResponse>() {

                        @Override
                        public void onResponse(Call<LamkiKhanepaniBillResponse> call, Response<LamkiKhanepaniBillResponse> response) {

                            if (response.isSuccessful()) {

                                // Only a null body is treated as failure; the details list is
                                // forwarded as-is, even when empty, unlike the counter request.
                                if (response.body() != null) {
                                    callback.onKhanePaniBillFetched(response.body().getDetails());
                                } else {
                                    callback.onKhanePaniBillFailed("Unable to get bill");
                                }

                            } else {
                                Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (object instanceof ErrorResponse) {
                                    callback.onKhanePaniBillFailed(((ErrorResponse) object).getMessage());
                                } else if (object instanceof OauthError) {
                                    callback.onAccessTokenExpired(true);
                                } else {
                                    callback.onKhanePaniBillFailed(response.errorBody().toString());
                                }
                            }
                        }


                        @Override
                        public void onFailure(Call<LamkiKhanepaniBillResponse> call, Throwable t) {
                            callback.onKhanePaniBillFailed(t.getMessage());
                        }
                    });
        } else {
            callback.onKhanePaniBillFailed("Service not available");
        }
    }

    /**
     * Sends the payment fields unchanged except the amount, which is formatted with
     * String.valueOf(double); for example 1500 becomes "1500.0" and 99.5 becomes "99.5".
     */
    public void payKhanepanibill(double amount, String customerCode, String officeCode, String accountNumber, String mPin, final KhanePaniPaymentCallback callback) {
        if (Utility.isNetworkConnected()) {
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

            networkService
                    .payLamkiKhanepani(
                            token,
                            String.valueOf(amount),
                            customerCode,
                            officeCode,
                            accountNumber,
                            mPin

                    )
                    .enqueue(new Callback<NeaPayResponse>() {

                        @Override
                        public void onResponse(Call<NeaPayResponse> call, Response<NeaPayResponse> response) {

                            if (response.isSuccessful()) {
                                // The success message shown to the user comes from the response
                                // body's message field.
                                callback.onKhanePaniPaid(response.body().getMessage());
                            } else {
                                Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (object instanceof ErrorResponse) {
                                    callback.onKhanePaniPayFailed(((ErrorResponse) object).getMessage());
                                } else if (object instanceof OauthError) {
                                    callback.onAccessTokenExpired(true);
                                } else {
                                    callback.onKhanePaniPayFailed(response.errorBody().toString());
                                }
                            }
                        }


                        @Override
                        public void onFailure(Call<NeaPayResponse> call, Throwable t) {

                            callback.onKhanePaniPayFailed(t.getMessage());
                        }
                    });
        } else {
            callback.onKhanePaniPayFailed("Service not available");
        }
    }

    /**
     * Runs synchronously against local storage only: it scans all stored ServiceDetail rows for
     * one with the same id, and if found it sets the flag on the passed-in object and updates that
     * row. The stored row therefore takes every field of the argument, not only the favourite
     * flag. A missing id reports failure, and onAccessTokenExpired is never called from here.
     */
    public void setfav(ServiceDetail serviceDetail, boolean favstatus, FavouriteCallback callback) {
        ServiceDetailDao serviceDetailDao = daoSession.getServiceDetailDao();
        boolean isFound = false;
        List<ServiceDetail> list = serviceDetailDao.loadAll();
        //check if service detail already exists in local storage
        for (ServiceDetail model : list) {
            if (serviceDetail.getId() == model.getId()) {
                isFound = true;
                break;
            }
        }
        if (isFound) {
            //If exists update it
            serviceDetail.setFavourite(favstatus);
            serviceDetailDao.update(serviceDetail);
            callback.onFavourite("Your favourite list has been successfully update.");
        } else {
            callback.onFavouriteFailed("Failed to update favourites");
        }
    }

    /**
     * Receives the account list from either the local table or the network; onAccessTokenExpired
     * is only reached from the network path.
     */
    public interface AccountsCallback {
        void accountsSuccess(ArrayList<AccountDetail> accounts);

        void accountsFailed(String error);

        void onAccessTokenExpired(boolean stopProgress);

    }

    /**
     * Receives the server message after a payment request, or a failure text from the error body,
     * transport error or offline check.
     */
    public interface KhanePaniPaymentCallback {
        void onKhanePaniPaid(String message);

        void onKhanePaniPayFailed(String message);

        void onAccessTokenExpired(boolean stopProgress);
    }

    /**
     * onKhanePaniCountersFetched is only called with a non-empty list.
     */
    public interface LamkiKhanePaniCounterCallback {
        void onKhanePaniCountersFetched(List<LamkiKhanepaniCounterDetail> counterDetails);

        void onKhanePaniCountersFailed(String message);

        void onAccessTokenExpired(boolean stopProgress);
    }

    /**
     * onKhanePaniBillFetched receives the body's details list unfiltered, which may be empty.
     */
    public interface KhanePaniBillCallback {
        void onKhanePaniBillFetched(List<LamkiKhanePaniBill> billDetails);

        void onKhanePaniBillFailed(String message);

        void onAccessTokenExpired(boolean stopProgress);
    }

    /**
     * Only onFavourite and onFavouriteFailed are invoked by setfav.
     */
    public interface FavouriteCallback {
        void onFavourite(String message);

        void onFavouriteFailed(String message);

        void onAccessTokenExpired(boolean stopProgress);
    }
}
