/*
 * Loads the main screen's data (accounts, balances, services, beneficiaries and banking-service
 * flags) by choosing between rows cached in the DaoSession and asynchronous Retrofit calls through
 * NetworkService, and pushes locally viewed notice ids back to the server. Most network calls read
 * the first stored TokenResponse row for their auth token, and several also read the first
 * SmsTokenDetails row for the client id when Constant.IS_GOODWILL is set. Those tables must hold a
 * row before such calls are made. Results are never returned directly: each method reports through
 * a nested callback interface or a Runnable, either at once or later from the enqueued call.
 */
package com.nornerix.mbankcore.main;

import android.content.Context;
import android.util.Log;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.home.model.BankingService;
import com.nornerix.mbankcore.home.model.BankingServiceResponse;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.BalanceResponse;
import com.nornerix.mbankcore.model.BeneficiariesResponse;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.BeneficiaryDetailDao;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.NoticeDetailDao;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.ServiceDetailDao;
import com.nornerix.mbankcore.model.ServiceResponse;
import com.nornerix.mbankcore.model.SmsTokenDetails;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.notice.NoticeDetail;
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

public class MainModel implements BaseModel {

    private static final String TAG = "MainModel";
    /**
     * Injected service used by every call except getBankingService, which builds its own from
     * retrofit.
     */
    private NetworkService networkService;
    private DaoSession daoSession;
    private TmkSharedPreferences tmkSharedPreferences;

    /**
     * Shared Retrofit from NetworkUtil, obtained once in the constructor and kept so
     * getBankingService can create a fresh NetworkService on each call.
     */
    private final Retrofit retrofit;

    public MainModel(NetworkService networkService, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.networkService = networkService;
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;

        retrofit = NetworkUtil.getInstance().getRetrofit();
    }

    /**
     * Serves the cached account rows only when offline and the cache is non-empty; in every other
     * case, including online with a full cache, it fetches from the server. Either way
     * accountsFetched only receives a non-empty list. For example, a cache of 3 accounts offline
     * is passed on as is, while an online reply with 0 details goes to accountsFailed.
     */
    void getAccounts(final AccountsCallback accountsCallback) {

        final List<AccountDetail> accountDetails = daoSession.getAccountDetailDao().loadAll();
        final Context context = tmkSharedPreferences.getContext();

        if (!Utility.isNetworkConnected() && !accountDetails.isEmpty()) {
            if (!accountDetails.isEmpty()) {
                accountsCallback.accountsFetched((ArrayList<AccountDetail>) accountDetails);
            } else {
                accountsCallback.accountsFailed(context.getString(R.string.get_accounts_err));
            }
        } else {
            // Precondition: at least one TokenResponse row must be stored, since get(0) on an
            // empty list throws IndexOutOfBoundsException. The same holds for SmsTokenDetails when
            // IS_GOODWILL is true.
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            String clientId = Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient()
                    : Constant.CLIENT_ID;

            Call<AccountResponse> accountResponseCall = networkService.getAccounts(token, clientId);
            accountResponseCall.enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        AccountResponse accountResponse = response.body();
                        // Shadows the cached list read above; from here on only the server list is
                        // used.
                        ArrayList<AccountDetail> accountDetails = accountResponse.getDetails();
                        if (accountDetails != null && !accountDetails.isEmpty()) {
                            // Fetched rows are merged by key into the cache rather than replacing
                            // it, so accounts the server no longer returns stay in the table and
                            // appear again in later offline calls.
                            daoSession.getAccountDetailDao().insertOrReplaceInTx(accountDetails);
                            accountsCallback.accountsFetched(accountDetails);
                        } else {
                            accountsCallback.accountsFailed(context.getString(R.string.get_accounts_err));
                        }
                    } else {
                        accountsCallback.accountsFailed(context.getString(R.string.get_accounts_err));
                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    // Transport failures pass the Throwable's message, which may be null, instead
                    // of the localized string.
                    accountsCallback.accountsFailed(t.getMessage());
                }
            });
        }
    }

    /**
     * Has no offline fallback because balances are never cached. Without a connection it fails at
     * once with the same localized message used for a non-2xx reply.
     */
    void getBalance(AccountDetail accountDetail, String accountType, final BalanceCallback balanceCallback) {

        final Context context = tmkSharedPreferences.getContext();
        if (Utility.isNetworkConnected()) {
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

            // accountType goes to the server unchanged; the presenter passes it as adType.
            Call<BalanceResponse> balanceResponseCall = networkService.getBalance(token,
                    accountDetail.getAccountNumber(),
                    accountType);

            balanceResponseCall.enqueue(new Callback<BalanceResponse>() {
                @Override
                public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                    if (response.isSuccessful()) {
                        // Any 2xx reply is forwarded as its body without checking its content.
                        balanceCallback.balanceFetched(response.body());
                    } else {
                        balanceCallback.balanceFailed(context.getString(R.string.get_balance_err));
                    }
                }

                @Override
                public void onFailure(Call<BalanceResponse> call, Throwable t) {
                    balanceCallback.balanceFailed(t.getMessage());
                }
            });
        } else {
            balanceCallback.balanceFailed(context.getString(R.string.get_balance_err));
        }

    }

    /**
     * Uses the same cache rule as getAccounts: cached services only when offline and the cache has
     * rows, otherwise a fetch. Failure messages here are fixed English strings rather than
     * resources.
     */
    void getServices(final ServicesCallback servicesCallback) {

        final ServiceDetailDao serviceDetailDao = daoSession.getServiceDetailDao();
        ArrayList<ServiceDetail> serviceDetails = (ArrayList<ServiceDetail>) serviceDetailDao.loadAll();

        if (!Utility.isNetworkConnected() && !serviceDetails.isEmpty()) {
            if (!serviceDetails.isEmpty()) {
                servicesCallback.servicesFetched(serviceDetails);
            } else {
                servicesCallback.servicesFailed("Unable to get services");
            }
        } else {

            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

            Call<ServiceResponse> servicesResponseCall = networkService.getServices(token);

            servicesResponseCall.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                    if (response.isSuccessful()) {

                        // Cleared on any 2xx reply before the body is examined, so it becomes
                        // false even when the reply holds no details.
                        tmkSharedPreferences.setServiceFirstCall(false);


                        ArrayList<ServiceDetail> serviceDetails = response.body().getDetails();

                        if (serviceDetails != null) {
                            for (ServiceDetail serviceDetail : serviceDetails) {
                                // Each fetched service is matched by id against its stored row so
                                // the user's favourite flag survives the refresh. For example, a
                                // stored service 7 marked favourite stays favourite when the
                                // server resends service 7, while a new id 9 is inserted with
                                // whatever flag the server sent.
                                ServiceDetail serviceDetailFromDB = serviceDetailDao.load(serviceDetail.getId());

                                if (serviceDetailFromDB != null) {
                                    serviceDetail.setFavourite(serviceDetailFromDB.isFavourite());
                                    serviceDetailDao.update(serviceDetail);
                                } else {
                                    serviceDetailDao.insertOrReplace(serviceDetail);
                                }
                            }

                            // Passes on the server's list, now carrying the merged favourite
                            // flags; it can be empty.
                            servicesCallback.servicesFetched(serviceDetails);
                        } else {
                            servicesCallback.servicesFailed("No services available");
                        }

                    } else {
                        servicesCallback.servicesFailed("Unable to get services");
                    }
                }

                @Override
                public void onFailure(Call<ServiceResponse> call, Throwable t) {
                    servicesCallback.servicesFailed(t.getMessage());
                }
            });

        }
    }

    /**
     * Uses the opposite cache rule to accounts and services: the server is asked only when online
     * and the table is empty. Any stored rows are returned as they are, even online, so once
     * filled the table is not refreshed by this method.
     */
    public void getBeneficiaries(BeneficiaryCallback callback) {
        final BeneficiaryDetailDao beneficiaryDetailDao = daoSession.getBeneficiaryDetailDao();

        List<BeneficiaryDetail> beneficiariesFromDb = beneficiaryDetailDao.loadAll();
        if (Utility.isNetworkConnected() && beneficiariesFromDb.isEmpty()) {


            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            String clientId = Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient()
                    : Constant.CLIENT_ID;

            Call<BeneficiariesResponse> beneficiariesResponseCall = networkService.getBeneficiaries(token, clientId);

            beneficiariesResponseCall.enqueue(new Callback<BeneficiariesResponse>() {
                @Override
                public void onResponse(Call<BeneficiariesResponse> call, Response<BeneficiariesResponse> response) {
                    if (response.isSuccessful()) {
                        ArrayList<BeneficiaryDetail> beneficiaries = response.body().getDetails();
                        if (beneficiaries != null) {
                            beneficiaryDetailDao.insertOrReplaceInTx(beneficiaries);
                        }
                        // Called even when details is null, so beneficiariesSuccess can receive
                        // null.
                        callback.beneficiariesSuccess(beneficiaries);
                    } else {
                        callback.beneficiariesFailed("Unable to get beneficiaries");
                    }
                }

                @Override
                public void onFailure(Call<BeneficiariesResponse> call, Throwable t) {
                    callback.beneficiariesFailed(t.getMessage());
                }
            });
        } else if (!beneficiariesFromDb.isEmpty()) {
            callback.beneficiariesSuccess((ArrayList<BeneficiaryDetail>) beneficiariesFromDb);
        }else {
            // Reached only when offline with an empty table.
            callback.beneficiariesFailed("Unable to get beneficiaries");
        }
    }


    /**
     * Sends the server the ids of notices viewed locally whose server-side flag does not match,
     * and on a 2xx reply mirrors that by setting viewed on each. Nothing is sent when every
     * locally viewed notice already matches.
     */
    public void updateViewedNotices() {
        final NoticeDetailDao dao = daoSession.getNoticeDetailDao();
        List<NoticeDetail> list = dao.queryBuilder()
                .where(NoticeDetailDao.Properties.ViewedLocally.eq(true))
                .build()
                .list();

        final List<Long> noticeIdsToSync = new ArrayList<>();

        for (NoticeDetail detail : list) {
            // Only rows whose viewed flag differs from viewedLocally are collected; for example,
            // local true with server false is synced.
            if (detail.getViewed() != detail.getViewedLocally()) {
                noticeIdsToSync.add(detail.getId());
            }
        }
        if (!noticeIdsToSync.isEmpty()) {
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            String clientId = Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient()
                    : Constant.CLIENT_ID;

            // All collected ids go to the server in a single request.
            Call<ResponseBody> call = networkService.updateViewedNotice(token, clientId, noticeIdsToSync);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {

                        // Rows are reloaded by id rather than reusing the queried objects. A
                        // failed or non-2xx reply leaves viewed unchanged, so the next call sends
                        // the same ids again.
                        for (Long id : noticeIdsToSync) {
                            NoticeDetail detail = dao.load(id);
                            detail.setViewed(true);
                            dao.update(detail);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Failures are only logged; there is no callback to report them.
                    Log.e(TAG, "onFailure: notice update" + t.getMessage());
                }
            });
        }
    }

    /**
     * Uses CLIENT_ID whatever IS_GOODWILL is, and sends no token. It only ever sets HAS_LOANS to
     * true, when an entry with identifier loan_payment (case-insensitive) has status Active.
     */
    public void getBankingService() {
        getBankingService(null);
    }

    /** As above; then (if not null) runs once the answer is in, or at once when offline. */
    public void getBankingService(final Runnable then) {
        boolean connection = Utility.isNetworkConnected();
        daoSession.getBankingServiceDao();

        if(connection) {
            // A local NetworkService built from the stored Retrofit, shadowing the injected field
            // for this call only.
            NetworkService networkService = retrofit.create(NetworkService.class);

            Call<BankingServiceResponse> call = networkService.getBankingServices(Constant.CLIENT_ID);
            call.enqueue(new Callback<BankingServiceResponse>() {
                @Override
                public void onResponse(Call<BankingServiceResponse> call, Response<BankingServiceResponse> response) {
                    if(response.isSuccessful()) {
                        List<BankingService> serviceList = response.body().getDetails();
                        // Scans every entry. Neither a missing match nor a failure resets the
                        // flag, so a true set by an earlier call persists.
                        if (serviceList != null) for (BankingService service : serviceList) {
                            if (service.getUniqueIdentifier().equalsIgnoreCase("loan_payment") &&
                                    service.getStatus().equalsIgnoreCase("Active")) {
                                Constant.HAS_LOANS = true;
                            }
                        }

                    }
                    // then runs after every outcome: a 2xx reply, a non-2xx reply or a transport
                    // failure.
                    if (then != null) then.run();
                }

                @Override
                public void onFailure(Call<BankingServiceResponse> call, Throwable t) {
                    if (then != null) then.run();
                }
            });
        } else if (then != null) {
            then.run();
        }
    }


    /**
     * Receives the outcome of getAccounts. Fetched lists are never empty, and error messages are
     * either the localized accounts error or a transport message.
     */
    interface AccountsCallback {

        void accountsFetched(ArrayList<AccountDetail> accountDetails);

        void accountsFailed(String errorMessage);
    }

    /**
     * Receives getBalance results. Failures carry the localized balance error or a transport
     * message.
     */
    interface BalanceCallback {

        void balanceFetched(BalanceResponse balanceResponse);

        void balanceFailed(String errorMessage);
    }

    /**
     * servicesFetched gets a non-empty cache when offline, or the server list when online, which
     * may be empty.
     */
    interface ServicesCallback {

        void servicesFetched(ArrayList<ServiceDetail> serviceDetails);

        void servicesFailed(String errorMessage);
    }

    /**
     * beneficiariesSuccess may get null when the server reply has no details.
     */
    interface BeneficiaryCallback {
        void beneficiariesSuccess(ArrayList<BeneficiaryDetail> beneficiaries);

        void beneficiariesFailed(String errorMessage);
    }

    public interface NoticeCallBack {
        void onNoticeRetrieved();

        void onNoticeRetrieveFailed(String errorMessage);
    }

    public interface OnBankingServiceFetchedCallback {
        void onBankingServiceFetched(ArrayList<BankingService> bankingService);

        void onBankingServiceFetchedFailed(String errorMessage);

        void onAccessTokenExpired(boolean tokenexpired);
    }
}
