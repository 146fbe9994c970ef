/*
 * Runs the server and local-database side of several payment and bill flows, and reports each
 * outcome to a callback interface for that feature. Most server calls read the access token from
 * the first stored TokenResponse row and enqueue one Retrofit call through the NetworkService
 * built in the constructor. On a non-2xx reply, Utility.getErrorObjectFromResponse decides the
 * result: an ErrorResponse gives its message, an OauthError triggers onAccessTokenExpired, and
 * anything else gives a generic failure. Account, office-code and counter lists are cached in DAO
 * tables, and only topUp falls back to SMS when there is no network. Results arrive later through
 * Retrofit's callbacks, never before the method returns.
 */
package com.nornerix.mbankcore.topup;

import android.content.Context;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountDetailDao;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.CashBackResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.KhanePaniCounterDao;
import com.nornerix.mbankcore.model.NeaBillResponse;
import com.nornerix.mbankcore.model.NeaDetails;
import com.nornerix.mbankcore.model.NeaOffice;
import com.nornerix.mbankcore.model.NeaOfficeCodeResponse;
import com.nornerix.mbankcore.model.NeaOfficeDao;
import com.nornerix.mbankcore.model.NeaPayResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.SmsTokenDetails;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.TopUpResponse;
import com.nornerix.mbankcore.model.WlinkPackageDetail;
import com.nornerix.mbankcore.model.WlinkPackageResponse;
import com.nornerix.mbankcore.model.khanePani.KhanePaniBill;
import com.nornerix.mbankcore.model.khanePani.KhanePaniBillResponse;
import com.nornerix.mbankcore.model.khanePani.KhanePaniCounter;
import com.nornerix.mbankcore.model.khanePani.KhanePaniCounterRespone;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.sms.SmsHelper;
import com.nornerix.mbankcore.topup.wlink.WLinkPayResponse;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Keeps no per-request state: every field is set once in the constructor and shared by all calls,
 * so one instance can serve many requests.
 */
public class TopUpModel implements BaseModel {
    private final DaoSession daoSession;
    private final Context context;
    /**
     * Kept as a field because getErrorObjectFromResponse needs the Retrofit instance to convert
     * error bodies into ErrorResponse or OauthError.
     */
    private final Retrofit retrofit;
    /**
     * Created once from the shared Retrofit; every request method below enqueues through this
     * proxy.
     */
    private NetworkService networkService;

    private TmkSharedPreferences tmkSharedPreferences;

    /**
     * The context is used only to build the SmsHelper on topUp's offline path.
     */
    public TopUpModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.context = context;
        // Uses the Retrofit held by the NetworkUtil singleton, so calls made here share its base
        // URL and converters.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Picks its path from connectivity at call time: online sends a server request, offline
     * composes and sends an SMS. In both cases the result comes only through the callback.
     */
    public void topUp(ServiceDetail detail, AccountDetail selectedAccount, String mobileNumber,
                      String amount, String pin, final TopUpCallback callback) {
        if (Utility.isNetworkConnected()) {
            // Precondition: at least one TokenResponse row must exist, or loadAll().get(0) throws
            // IndexOutOfBoundsException before any request is made.
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

            // All arguments after the token are plain strings, so this order must match
            // NetworkService.topUp's parameter order: a swap would still compile but send the
            // wrong fields.
            Call<TopUpResponse> call = networkService.topUp(token, detail.getUniqueIdentifier(), amount, selectedAccount
                    .getAccountNumber(), mobileNumber, pin);
            call.enqueue(new Callback<TopUpResponse>() {
                @Override
                public void onResponse(Call<TopUpResponse> call, Response<TopUpResponse> response) {
                    // isSuccessful is true only for HTTP 2xx; every other status is handled by the
                    // error branch below.
                    if (response.isSuccessful()) {
                        callback.topUpSuccess(response.body().getMessage());
                    } else {
                        // Decodes the error body into a known type; which instanceof test matches
                        // decides whether the caller sees a message or a token-expiry signal.
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            callback.topUpFailed(((ErrorResponse) errorObject).getMessage());
                        } else if (errorObject instanceof OauthError) {
                            // Passes true to shouldRestartActivity, like most flows here;
                            // getAccounts is the one that passes false.
                            callback.onAccessTokenExpired(true);
                        } else {
                            // Fallback for an error body that matches neither known type.
                            callback.topUpFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<TopUpResponse> call, Throwable t) {
                    // Reached for transport problems such as a timeout or lost connection, not for
                    // HTTP error statuses.
                    callback.topUpFailed(t.getMessage());
                }
            });
        } else {
            // Offline path: the request goes out as an SMS built from the same account, PIN,
            // number and amount.
            SmsHelper smsHelper = new SmsHelper(daoSession, context);
            try {
                // Enum.valueOf throws IllegalArgumentException when the identifier is not a
                // Constant.Service name; the catch below turns that into the same failure message
                // as an empty SMS.
                Constant.Service selectedTopUpService = Constant.Service.valueOf(detail.getUniqueIdentifier());;
                String sms = smsHelper.composeTopUpSMS(daoSession, selectedTopUpService, selectedAccount, pin, mobileNumber, amount);
                // An empty composed SMS is treated as a failure, and nothing is sent.
                if (!sms.isEmpty()) {
                    smsHelper.sendSMS(sms, new SmsHelper.SmsCallback() {
                        @Override
                        public void onSmsSent(String msg) {
                            // Reported through topUpSmsSend rather than topUpSuccess, so callers
                            // can tell a sent SMS apart from a confirmed server result.
                            callback.topUpSmsSend(msg);
                        }

                        @Override
                        public void onSmsFailed(String error) {
                            callback.topUpFailed(error);
                        }
                    });
                } else {
                    callback.topUpFailed("Unable to send Top up SMS");
                }
            }catch (IllegalArgumentException e){
                callback.topUpFailed("Unable to send Top up SMS");
            }
        }
    }

    /**
     * Serves accounts from the local table unless the table is empty or the first-call flag is
     * set. Example: 3 stored rows with isAccountsFirstCall() false means no request; 0 rows, or
     * the flag true, means a server fetch.
     */
    public void getAccounts(final AccountsCallback callback) {
        final AccountDetailDao accountDetailDao = daoSession.getAccountDetailDao();
        ArrayList<AccountDetail> allAccounts = (ArrayList<AccountDetail>) accountDetailDao.loadAll();
        if (!allAccounts.isEmpty() && !tmkSharedPreferences.isAccountsFirstCall()) {
            callback.accountsSuccess(allAccounts);
        } else {
            // Same precondition as topUp: a TokenResponse row must already be stored, or get(0)
            // throws.
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            // With IS_GOODWILL set, the client comes from the first stored SmsTokenDetails row,
            // which must exist; otherwise the fixed Constant.CLIENT_ID is sent.
            String client = Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient()
                    : Constant.CLIENT_ID;

            Call<AccountResponse> call = networkService.getAccounts(token, client);
            call.enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        ArrayList<AccountDetail> accountDetails = response.body().getDetails();
                        // insertOrReplaceInTx upserts by key in one transaction. Stored accounts
                        // missing from this response are not removed.
                        accountDetailDao.insertOrReplaceInTx(accountDetails);
                        callback.accountsSuccess(accountDetails);
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            callback.accountsFailed(((ErrorResponse) errorObject).getMessage());
                        } else if (errorObject instanceof OauthError) {
                            // Passes false here, unlike the payment flows, which pass true.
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
        }
    }

    /**
     * Looks for a stored row with the same id as the given detail. Only the first match is
     * handled, and the caller's own object, not the loaded row, is changed and written back.
     */
    public void setFavourite(ServiceDetail serviceDetail, boolean isChecked, FavouriteCallback callback) {

        List<ServiceDetail> serviceDetails = daoSession.getServiceDetailDao().loadAll();

        for (ServiceDetail detail : serviceDetails) {
            if (serviceDetail.getId() == detail.getId()) {
                serviceDetail.setFavourite(isChecked);
                daoSession.getServiceDetailDao().update(serviceDetail);
                callback.onFavourite("Your favourite list has been successfully update.");
                // Returning here keeps the failure callback below from also firing after a match.
                return;
            }
        }

        // Reached only when no stored row matched, for example when the table is empty.
        callback.onFavouriteFailed("Failed to update favourites");
    }

    /**
     * Result interface for setFavourite; each call ends in exactly one of its first two methods.
     */
    public interface FavouriteCallback {
        void onFavourite(String message);

        void onFavouriteFailed(String message);

        void onAccessTokenExpired(boolean shouldRestartActivity);
    }

    /**
     * Result interface for getAccounts; the list it receives is either the cached rows or the
     * freshly stored server list.
     */
    public interface AccountsCallback {
        void accountsSuccess(ArrayList<AccountDetail> allAccounts);

        void accountsFailed(String message);

        void onAccessTokenExpired(boolean shouldRestartActivity);

    }

    /**
     * Shared by topUp and topUpSubisu. topUpSmsSend is called only from topUp's offline SMS path.
     */
    public interface TopUpCallback {
        void topUpSuccess(String message);

        void topUpFailed(String message);

        void topUpSmsSend(String msg);

        void onAccessTokenExpired(boolean shouldRestartActivity);
    }

    /**
     * Has no connectivity check, so an offline call goes straight to Retrofit's onFailure with the
     * transport error message.
     */
    public void getWlinkPackages(String wLinkId, String uniqueId, final WlinkPackagesCallback callback) {
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        networkService.getWlinkPackages(token, wLinkId, uniqueId).enqueue(new Callback<WlinkPackageResponse>() {
            @Override
            public void onResponse(Call<WlinkPackageResponse> call, Response<WlinkPackageResponse> response) {
                if (response.isSuccessful()) {
                    // The response carries one WlinkPackageDetail, not a list, and it is passed
                    // through unchanged.
                    WlinkPackageDetail packageDetails = response.body().getDetails();
                    callback.onWlinkPackagesReceived(packageDetails);
                } else {
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    // OauthError is tested before ErrorResponse here. The two types are distinct,
                    // so the order changes nothing.
                    if (errorObject instanceof OauthError) {
                        callback.onAccessTokenExpired(true);
                    } else if (errorObject instanceof ErrorResponse) {
                        callback.onWlinkPackagesFailed(((ErrorResponse) errorObject).getMessage());
                    } else {
                        callback.onWlinkPackagesFailed("error");
                    }
                }
            }

            @Override
            public void onFailure(Call<WlinkPackageResponse> call, Throwable t) {
                callback.onWlinkPackagesFailed(t.getMessage());
            }
        });
    }

    /**
     * The params map is sent as extra request data alongside the fixed fields. Failures are
     * reported with fixed texts rather than server or transport messages.
     */
    public void topUpWlink(ServiceDetail selectedService, AccountDetail accountDetail, String wlinkAccountNumber,
                           String totalAmount, String mPin, HashMap<String, String> params, final WlinkTopUpCallback callback) {
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

        // All identifiers are strings, so the argument order must match NetworkService.worldLinPay
        // exactly.
        networkService.worldLinPay(token, selectedService.getUniqueIdentifier(), wlinkAccountNumber, totalAmount,
                accountDetail.getAccountNumber(), mPin, params).enqueue(new Callback<WLinkPayResponse>() {
            @Override
            public void onResponse(Call<WLinkPayResponse> call, Response<WLinkPayResponse> response) {
                if (response.isSuccessful()) {
                    callback.onWlinkTopUpSuccess(response.body().getMessage());
                } else {
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (errorObject instanceof ErrorResponse) {
                        callback.onWlinkTopUpFailed(((ErrorResponse) errorObject).getMessage());
                    } else if (errorObject instanceof OauthError) {
                        callback.onAccessTokenExpired(true);
                    } else {
                        callback.onWlinkTopUpFailed("Something went wrong. Please try again.");
                    }
                }
            }

            @Override
            public void onFailure(Call<WLinkPayResponse> call, Throwable t) {
                // The Throwable's message is replaced by a fixed text, so the caller cannot see
                // the transport cause.
                callback.onWlinkTopUpFailed("Unable to perform top up");
            }
        });
    }

    /**
     * Same reply handling as topUp, with an extra customerId. Offline there is no SMS fallback,
     * only a failure message.
     */
    public void topUpSubisu(ServiceDetail detail, AccountDetail selectedAccount, String customerId,
                            String mobileNumber, String amount, String pin, final TopUpCallback callback) {
        if (Utility.isNetworkConnected()) {
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            String accountNumber = selectedAccount.getAccountNumber();
            // The customer id and mobile number travel as separate fields, after the account
            // number.
            networkService.subisuPay(token, detail.getUniqueIdentifier(), amount, accountNumber, customerId,
                    mobileNumber, pin).enqueue(new Callback<TopUpResponse>() {
                @Override
                public void onResponse(Call<TopUpResponse> call, Response<TopUpResponse> response) {
                    if (response.isSuccessful()) {
                        callback.topUpSuccess(response.body().getMessage());
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            callback.topUpFailed(((ErrorResponse) errorObject).getMessage());
                        } else if (errorObject instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            callback.topUpFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<TopUpResponse> call, Throwable t) {
                    callback.topUpFailed(t.getMessage());
                }
            });
        } else {
            callback.topUpFailed("Service not available");
        }
    }

    /**
     * The cache is used only when offline and it holds at least one office; whenever online, the
     * list is always fetched again, even if rows are stored.
     */
    public void getNeaOfficeCodes(final NeaOfficeCodeCallback callback) {
        final NeaOfficeDao neaOfficeDao = daoSession.getNeaOfficeDao();
        List<NeaOffice> neaOffices = neaOfficeDao.loadAll();

        if (!Utility.isNetworkConnected() && neaOffices != null && !neaOffices.isEmpty()) {
            callback.onNeaOfficeCodeFetched((ArrayList<NeaOffice>) neaOfficeDao.loadAll());
        } else {
            // This request sends no token, so no TokenResponse row is needed.
            networkService.getNeaOffices().enqueue(new Callback<NeaOfficeCodeResponse>() {
                @Override
                public void onResponse(Call<NeaOfficeCodeResponse> call, Response<NeaOfficeCodeResponse> response) {
                    // Tests for a non-null body instead of calling isSuccessful. Retrofit leaves
                    // body() null on non-2xx replies, so those also end in the failure message.
                    if (response.body() != null) {
                        ArrayList<NeaOffice> officeCodes = response.body().getDetails();
                        // Clearing before inserting keeps the table equal to the latest server
                        // list instead of piling up old offices.
                        neaOfficeDao.deleteAll();
                        neaOfficeDao.insertInTx(officeCodes);
                        callback.onNeaOfficeCodeFetched(officeCodes);
                    } else {
                        callback.onNeaOfficeCodeFailed("Unable to get office codes");
                    }
                }

                @Override
                public void onFailure(Call<NeaOfficeCodeResponse> call, Throwable t) {
                    callback.onNeaOfficeCodeFailed(t.getMessage());
                }
            });
        }
    }

    public interface NeaOfficeCodeCallback {
        void onNeaOfficeCodeFetched(ArrayList<NeaOffice> neaOffices);

        void onNeaOfficeCodeFailed(String message);
    }

    /**
     * Looks up an NEA bill. The bill fields are passed through as strings without checks. Offline
     * reports "Service not available".
     */
    public void getNeaBill(String scno, String officeCode, String customerId, String serviceIdentifier, final NeaBillCallback callback) {
        if (Utility.isNetworkConnected()) {
            // Sends the three bill lookup fields together with the service identifier; they are
            // passed through as strings, with no checks.
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            networkService.fetchNeaBill(token, scno, officeCode, customerId, serviceIdentifier).enqueue(new Callback<NeaBillResponse>() {
                @Override
                public void onResponse(Call<NeaBillResponse> call, Response<NeaBillResponse> response) {
                    if (response.isSuccessful()) {
                        NeaBillResponse neaBillResponse = response.body();
                        // Only the NeaDetails from getDetails reaches the caller; other fields of
                        // the response are dropped.
                        callback.onNeaBillReceived(neaBillResponse.getDetails());
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            callback.onNeaBillFailed(((ErrorResponse) errorObject).getMessage());
                        } else if (errorObject instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            callback.onNeaBillFailed(response.errorBody().toString());
                        }
                    }

                }

                @Override
                public void onFailure(Call<NeaBillResponse> call, Throwable t) {
                    callback.onNeaBillFailed(t.getMessage());
                }
            });
        } else {
            callback.onNeaBillFailed("Service not available");
        }
    }

    /**
     * Pays an NEA bill. The queryMap is forwarded unchanged to neaPay alongside the bill
     * fields. This is online-only.
     */
    public void payNeaBill(String serviceIdentifier, String scno, String officeCode, String customerId, String amount,
                           HashMap<String, String> queryMap, String accountNumber, String mPin, final NeaPayCallBack callBack) {
        if (Utility.isNetworkConnected()) {
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

            // All nine arguments are positional and mostly strings, so the order must match
            // NetworkService.neaPay's parameters.
            networkService.neaPay(token, serviceIdentifier, scno, officeCode, customerId, amount, queryMap, accountNumber, mPin)
                    .enqueue(new Callback<NeaPayResponse>() {
                        @Override
                        public void onResponse(Call<NeaPayResponse> call, Response<NeaPayResponse> response) {
                            if (response.isSuccessful()) {
                                // Only the server's message is passed on; the caller gets no
                                // payment record.
                                callBack.onNeaBillPayed(response.body().getMessage());
                            } else {
                                Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (errorObject instanceof ErrorResponse) {
                                    callBack.onNeaPayFailed(((ErrorResponse) errorObject).getMessage());
                                } else if (errorObject instanceof OauthError) {
                                    callBack.onAccessTokenExpired(true);
                                } else {
                                    callBack.onNeaPayFailed(response.errorBody().toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<NeaPayResponse> call, Throwable t) {
                            callBack.onNeaPayFailed(t.getMessage());
                        }
                    });
        } else {
            callBack.onNeaPayFailed("Service not available");
        }
    }


    public interface WlinkPackagesCallback {
        void onWlinkPackagesReceived(WlinkPackageDetail serviceDetails);

        void onWlinkPackagesFailed(String message);

        void onAccessTokenExpired(boolean shouldRestartActivity);
    }

    public interface WlinkTopUpCallback {
        void onWlinkTopUpSuccess(String message);

        void onWlinkTopUpFailed(String message);

        void onAccessTokenExpired(boolean shouldRestartActivity);
    }

    /**
     * onAccessTokenExpired's boolean has the same meaning as shouldRestartActivity in the other
     * callbacks; getNeaBill always passes true.
     */
    public interface NeaBillCallback {
        void onNeaBillReceived(NeaDetails neaDetails);

        void onNeaBillFailed(String message);

        void onAccessTokenExpired(boolean b);
    }

    public interface NeaPayCallBack {
        void onNeaBillPayed(String message);

        void onNeaPayFailed(String message);

        void onAccessTokenExpired(boolean b);
    }

    //---------------------------------KHANEPANI----------------------------------------//
    public void getKhanePaniCounters(final KhanePaniCounterCallback callback) {
        // Same cache rule as getNeaOfficeCodes: stored counters are used only offline and when
        // there is at least one. Otherwise the server list is fetched.
        final KhanePaniCounterDao khanePaniCounterDao = daoSession.getKhanePaniCounterDao();
        List<KhanePaniCounter> khanePaniCounters = khanePaniCounterDao.loadAll();

        if (!Utility.isNetworkConnected() && khanePaniCounters != null && !khanePaniCounters.isEmpty()) {
            callback.onKhanePaniCountersFetched(khanePaniCounters);
        } else {
            // No token is sent for the counter list, so this works before any TokenResponse is
            // stored.
            networkService.getKhanePaniCounters().enqueue(new Callback<KhanePaniCounterRespone>() {
                @Override
                public void onResponse(Call<KhanePaniCounterRespone> call, Response<KhanePaniCounterRespone> response) {
                    if (response.isSuccessful()) {

                        KhanePaniCounterRespone respone = response.body();
                        if (respone != null) {
                            List<KhanePaniCounter> counters = respone.getDetails();

                            // A null or empty list is reported as a failure and is not written, so
                            // counters cached earlier stay available for later offline calls.
                            if (counters != null && !counters.isEmpty()) {
                                // deleteAll runs only after a non-empty list has arrived, so a bad
                                // reply never wipes the cache.
                                khanePaniCounterDao.deleteAll();
                                khanePaniCounterDao.insertInTx(counters);
                                callback.onKhanePaniCountersFetched(counters);
                            } else {
                                callback.onKhanePaniCountersFailed("Unable to get counters");
                            }
                        } else {
                            callback.onKhanePaniCountersFailed("Unable to get counters");
                        }

                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            callback.onKhanePaniCountersFailed(((ErrorResponse) errorObject).getMessage());
                        } else if (errorObject instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            callback.onKhanePaniCountersFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<KhanePaniCounterRespone> call, Throwable t) {
                    callback.onKhanePaniCountersFailed(t.getMessage());
                }
            });
        }
    }

    /**
     * inPeriod is sent as an int, as given; no range check is done here.
     */
    public void getKhanePaniBull(String consumerId, String counterCode, int inPeriod, final KhanePaniBillCallback callback) {
        if (Utility.isNetworkConnected()) {
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            networkService.getKhanePaniBill(token, consumerId, counterCode, inPeriod).enqueue(new Callback<KhanePaniBillResponse>() {
                @Override
                public void onResponse(Call<KhanePaniBillResponse> call, Response<KhanePaniBillResponse> response) {
                    if (response.isSuccessful()) {
                        // A 2xx reply with no body is reported as a failure instead of passing
                        // null to onKhanePaniBillFetched.
                        if (response.body() != null) {
                            callback.onKhanePaniBillFetched(response.body().getDetails());
                        } else {
                            callback.onKhanePaniBillFailed("Unable to get bill");
                        }
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            callback.onKhanePaniBillFailed(((ErrorResponse) errorObject).getMessage());
                        } else if (errorObject instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            callback.onKhanePaniBillFailed(response.errorBody().toString());
                        }
                    }

                }

                @Override
                public void onFailure(Call<KhanePaniBillResponse> call, Throwable t) {
                    callback.onKhanePaniBillFailed(t.getMessage());
                }
            });
        } else {
            callback.onKhanePaniBillFailed("Service not available");
        }
    }

    public void payKhanePaniBill(double amount, String customerCode, String officeCode, String accountNumber,
                                 String pin, final KhanePaniPaymentCallback callback) {
        if (Utility.isNetworkConnected()) {
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            // String.valueOf(double) uses Double.toString: 1500 becomes "1500.0", and 12345678
            // becomes "1.2345678E7", since values of 10^7 and above use exponent form.
            networkService.payKhanePaniBill(token, String.valueOf(amount), customerCode,
                    officeCode, accountNumber, pin)
                    .enqueue(new Callback<NeaPayResponse>() {
                        @Override
                        public void onResponse(Call<NeaPayResponse> call, Response<NeaPayResponse> response) {
                            if (response.isSuccessful()) {
                                callback.onKhanePaniPaid(response.body().getMessage());
                            } else {
                                Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (errorObject instanceof ErrorResponse) {
                                    callback.onKhanePaniPayFailed(((ErrorResponse) errorObject).getMessage());
                                } else if (errorObject instanceof OauthError) {
                                    callback.onAccessTokenExpired(true);
                                } else {
                                    callback.onKhanePaniPayFailed(response.errorBody().toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<NeaPayResponse> call, Throwable t) {
                            // The transport error is replaced by a fixed text, as in topUpWlink.
                            callback.onKhanePaniPayFailed("Unable to complete request");
                        }
                    });
        } else {
            callback.onKhanePaniPayFailed("Service not available");
        }
    }

    public interface KhanePaniCounterCallback {
        void onKhanePaniCountersFetched(List<KhanePaniCounter> khanePaniCounters);

        void onKhanePaniCountersFailed(String message);

        void onAccessTokenExpired(boolean shouldRestartActivity);
    }

    public interface KhanePaniBillCallback {
        void onKhanePaniBillFetched(KhanePaniBill bill);

        void onKhanePaniBillFailed(String message);

        void onAccessTokenExpired(boolean shouldRestartActivity);
    }

    public interface KhanePaniPaymentCallback {
        void onKhanePaniPaid(String message);

        void onKhanePaniPayFailed(String message);

        void onAccessTokenExpired(boolean shouldRestartActivity);
    }


    /**
     * Runs only when connected. Offline, no request is made and no callback method is called, so a
     * caller waiting on this callback gets no result.
     */
    public void getCashBack(final CashbackCallback callback, String mbAccountNumber, Long transactionNumber) {
        if (Utility.isNetworkConnected()) {
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            // transactionNumber is a boxed Long handed straight to the service call.
            networkService.getCashBack(token, mbAccountNumber, transactionNumber).enqueue(new Callback<CashBackResponse>() {
                @Override
                public void onResponse(Call<CashBackResponse> call, Response<CashBackResponse> response) {
                    if (response.isSuccessful()) {
                        // getDetails supplies the Integer cashback value that onCashBackSuccess
                        // receives.
                        callback.onCashBackSuccess(response.body().getDetails());
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            callback.onCashBackFailed(((ErrorResponse) errorObject).getMessage());
                        } else if (errorObject instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            callback.onCashBackFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CashBackResponse> call, Throwable t) {
                    // Transport failures are reported with a fixed text, not the Throwable's
                    // message.
                    callback.onCashBackFailed("requested failed");
                }
            });
        }
    }

    /**
     * Result interface for getCashBack. When offline, none of these methods is called.
     */
    public interface CashbackCallback {
        void onCashBackSuccess(Integer cashBack);

        void onCashBackFailed(String message);

        void onAccessTokenExpired(boolean shouldRestartActivity);
    }
}
