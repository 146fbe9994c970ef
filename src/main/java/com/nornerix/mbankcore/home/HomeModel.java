/*
 * Loads the home-screen data for a presenter: the service list, the customer's name, the accounts
 * and the banner images. Each is fetched asynchronously through Retrofit when the device is
 * online, or read from the local DAO session otherwise. Results reach the caller through a
 * per-request callback interface, and an error body parsed as OauthError goes to
 * onAccessTokenExpired instead of the failure method. Successful responses are written back to the
 * local tables, so later offline or repeat calls can be answered from them.
 */
package com.nornerix.mbankcore.home;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountDetailDao;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.BannerDetail;
import com.nornerix.mbankcore.model.BannerDetailDao;
import com.nornerix.mbankcore.model.BannerResponse;
import com.nornerix.mbankcore.model.CustomerDetail2;
import com.nornerix.mbankcore.model.CustomerResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.ServiceDetailDao;
import com.nornerix.mbankcore.model.ServiceResponse;
import com.nornerix.mbankcore.model.SmsTokenDetails;
import com.nornerix.mbankcore.model.SmsTokenDetailsDao;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.TokenResponseDao;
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

public class HomeModel implements BaseModel {

    /**
     * Shared Retrofit instance from NetworkUtil, used both to create NetworkService and to parse
     * error bodies in the failure branches.
     */
    private Retrofit retrofit;
    private DaoSession daoSession;
    /**
     * Holds the service-first-call flag that decides whether getServices may answer from the local
     * table.
     */
    private TmkSharedPreferences preferences;

    public HomeModel(DaoSession daoSession, TmkSharedPreferences preferences) {
        this.daoSession = daoSession;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        this.preferences = preferences;
    }

    /**
     * Answers from the ServiceDetail table unless this is the first call or the table is empty; a
     * network result is merged into the table, keeping each stored row's favourite flag.
     */
    void getServices(final ServicesCallback servicesCallback) {
        boolean isConnected = Utility.isNetworkConnected();
        final ServiceDetailDao serviceDetailDao = daoSession.getServiceDetailDao();
        final ArrayList<ServiceDetail> offlineServices = (ArrayList<ServiceDetail>) serviceDetailDao.loadAll();
        // && binds tighter than ||, so the cache is used when offline, or when the first call is
        // done and rows exist. First call true, three cached rows and online: the condition is
        // false and the request goes out. First call false, empty table and online: also false, so
        // the network is tried.
        if (!preferences.isServiceFirstCall() && !offlineServices.isEmpty() || !isConnected) {
            if (!offlineServices.isEmpty())
                servicesCallback.serviceFetched(offlineServices);
            else
                servicesCallback.serviceFetchFailed("Unable to get services");
            return;
        }
        // Expects at least one stored TokenResponse row; get(0) on an empty list throws
        // IndexOutOfBoundsException before any request is made.
        TokenResponseDao tokenResponseDao = daoSession.getTokenResponseDao();
        List<TokenResponse> tokenResponseList = tokenResponseDao.loadAll();
        String token = Utility.getToken(tokenResponseList.get(0));
        NetworkService service = retrofit.create(NetworkService.class);
        service.getServices(token).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                if (response.isSuccessful()) {
                    ArrayList<ServiceDetail> services = response.body().getDetails();
                    if (services != null) {
                        // Rows already stored by id keep their favourite flag, which the response
                        // does not carry. Ids absent from the response are never removed here, so
                        // the table can hold more rows than the list passed to the callback.
                        for (ServiceDetail detail : services) {
                            ServiceDetail tempDetail = serviceDetailDao.load(detail.getId());
                            if (tempDetail != null) {
                                detail.setFavourite(tempDetail.isFavourite());
                                serviceDetailDao.update(detail);
                            } else
                                serviceDetailDao.insertOrReplace(detail);
                        }
                        // Cleared only after a non-null list is stored, so a failed or empty first
                        // call leaves later calls still going to the network.
                        preferences.setServiceFirstCall(false);
                        servicesCallback.serviceFetched(services);
                    } else
                        servicesCallback.serviceFetchFailed("No services available");
                } else {
                    // The parsed error body is tested first as ErrorResponse, whose message is
                    // reported, then as OauthError, which signals token expiry; anything else
                    // falls back to the raw error body text.
                    Object o = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (o instanceof ErrorResponse) {
                        servicesCallback.serviceFetchFailed(((ErrorResponse) o).getMessage());
                    } else if (o instanceof OauthError) {
                        servicesCallback.onAccessTokenExpired(true);
                    } else {
                        servicesCallback.serviceFetchFailed(response.errorBody().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                servicesCallback.serviceFetchFailed(t.getMessage());
            }
        });
    }

    /**
     * Online, it fetches the customer record, stores it and reports the full name; offline, it
     * reports the name from the first stored CustomerDetail2 row.
     */
    void getUserDetails(final UserDetailsCallback callback) {
        if (Utility.isNetworkConnected()) {
            TokenResponseDao tokenResponseDao = daoSession.getTokenResponseDao();
            List<TokenResponse> tokenResponseList = tokenResponseDao.loadAll();
            String token = Utility.getToken(tokenResponseList.get(0));
            NetworkService service = retrofit.create(NetworkService.class);
            service.getCustomerDetails(token).enqueue(new Callback<CustomerResponse>() {
                @Override
                public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {
                    if (response.isSuccessful()) {
                        CustomerDetail2 detail = response.body().getDetails();
                        // Clearing the table before inserting keeps only the latest customer,
                        // which the offline branch reads back as row 0.
                        daoSession.getCustomerDetail2Dao().deleteAll();
                        daoSession.getCustomerDetail2Dao().insertOrReplaceInTx(detail);
                        callback.userDetailsFetched(detail.getFullName());
                    } else {
                        Object o = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (o instanceof OauthError)
                            callback.onAccessTokenExpired(true);
                        else if (o instanceof ErrorResponse) {
                            callback.userDetailsFailed(((ErrorResponse) o).getMessage());
                        } else
                            callback.userDetailsFailed("Unable to get user details");
                    }
                }

                @Override
                public void onFailure(Call<CustomerResponse> call, Throwable t) {
                    callback.userDetailsFailed(t.getMessage());
                }
            });
        } else {
            // An empty table, or a null result, becomes a failure with a fixed message.
            List<CustomerDetail2> detail = daoSession.getCustomerDetail2Dao().loadAll();
            if (detail != null && !detail.isEmpty())
                callback.userDetailsFetched(detail.get(0).getFullName());
            else
                callback.userDetailsFailed("Unable to get user details");
        }
    }

    /**
     * Online, it requests the accounts with the stored token and a client id; offline, it hands
     * back every cached AccountDetail row.
     */
    public void getAccounts(final GetAccountsCallback callback) {
        final AccountDetailDao accountDetailDao = daoSession.getAccountDetailDao();
        TokenResponseDao tokenResponseDao = daoSession.getTokenResponseDao();
        // Loaded before the connectivity check, but read only in the offline branch.
        final ArrayList<AccountDetail> offlineAccounts = (ArrayList<AccountDetail>)
                accountDetailDao.loadAll();
        if (Utility.isNetworkConnected()) {
            NetworkService service = retrofit.create(NetworkService.class);
            List<TokenResponse> tokenResponseList = tokenResponseDao.loadAll();
            String token = Utility.getToken(tokenResponseList.get(0));
            String clientId_client;
            // With IS_GOODWILL the client id comes from the first stored SmsTokenDetails row, so
            // such a row must exist; otherwise the fixed Constant.CLIENT_ID is used.
            if (Constant.IS_GOODWILL) {
                SmsTokenDetailsDao smsTokenDetailsDao = daoSession.getSmsTokenDetailsDao();
                List<SmsTokenDetails> smsTokenDetails = smsTokenDetailsDao.loadAll();
                clientId_client = smsTokenDetails.get(0).getClient();
            } else {
                clientId_client = Constant.CLIENT_ID;
            }
            service.getAccounts(token, clientId_client)
                    .enqueue(new Callback<AccountResponse>() {
                        @Override
                        public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                            if (response.isSuccessful()) {
                                ArrayList<AccountDetail> accountDetails = response.body().getDetails();
                                // When the body has no details, neither accountsFetched nor
                                // accountsFailed is called.
                                if (accountDetails != null) {
                                    // Insert-or-replace without clearing first, so accounts
                                    // missing from this response stay cached for the offline
                                    // branch.
                                    accountDetailDao.insertOrReplaceInTx(accountDetails);
                                    callback.accountsFetched(accountDetails);
                                }
                            } else {
                                Object o = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (o instanceof ErrorResponse) {
                                    callback.accountsFailed(((ErrorResponse) o).getMessage());
                                } else if (o instanceof OauthError) {
                                    // Token expiry from accounts passes false, unlike getServices
                                    // and getUserDetails, which pass true.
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
            callback.accountsFetched(offlineAccounts);
        }
    }

    /**
     * Needs no stored token: the request carries only the client id. The banner table is rebuilt
     * from each successful response, and when offline the stored rows are returned.
     */
    public void getBannerImages(final BannerCallback callback) {
        final BannerDetailDao bannerDetailDao = daoSession.getBannerDetailDao();
        final ArrayList<BannerDetail> offlineBanner = (ArrayList<BannerDetail>) bannerDetailDao.loadAll();
        if (Utility.isNetworkConnected()) {
            NetworkService service = retrofit.create(NetworkService.class);
            service.getBannerImage(Constant.CLIENT_ID).enqueue(new Callback<BannerResponse>() {
                @Override
                public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                    if (response.isSuccessful()) {
                        List<String> bannerUrls = response.body().getDetails();
                        List<BannerDetail> details = new ArrayList<>();
                        // Each id is the index of the URL's first occurrence. For ["a", "b", "a"]
                        // the ids are 0, 1, 0: the callback gets three items, but insertOrReplace
                        // leaves two rows, with id 0 holding "a".
                        for (String bannerUrl : bannerUrls) {
                            BannerDetail bannerDetail = new BannerDetail();
                            bannerDetail.setId(bannerUrls.indexOf(bannerUrl));
                            bannerDetail.setImage(bannerUrl);
                            details.add(bannerDetail);
                        }
                        // Deleting first makes the table match the latest response, so banners
                        // dropped by the server are not shown offline.
                        bannerDetailDao.deleteAll();
                        bannerDetailDao.insertOrReplaceInTx(details);
                        callback.onBannerFetched(details);
                    } else {
                        Object o = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (o instanceof ErrorResponse) {
                            callback.onBannerFetchFailed(((ErrorResponse) o).getMessage());
                        } else if (o instanceof OauthError) {
                            callback.onAccessTokenExpired(false);
                        } else {
                            callback.onBannerFetchFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BannerResponse> call, Throwable t) {
                    callback.onBannerFetchFailed(t.getMessage());
                }
            });
        } else {
            // Offline with no stored banners, the call ends in a failure with a fixed message
            // rather than an empty list.
            if (!offlineBanner.isEmpty()) {
                callback.onBannerFetched(offlineBanner);
            } else {
                callback.onBannerFetchFailed("Unable to get banners");
            }
        }
    }

    /**
     * In every callback interface, isHome is true when getServices or getUserDetails report expiry
     * and false when getAccounts or getBannerImages do.
     */
    interface ServicesCallback {
        void serviceFetched(ArrayList<ServiceDetail> serviceDetails);

        void serviceFetchFailed(String message);

        void onAccessTokenExpired(boolean isHome);
    }

    interface UserDetailsCallback {
        void userDetailsFetched(String detail);

        void userDetailsFailed(String message);

        void onAccessTokenExpired(boolean isHome);
    }

    interface GetAccountsCallback {
        void accountsFetched(ArrayList<AccountDetail> detail);

        void accountsFailed(String message);

        void onAccessTokenExpired(boolean isHome);
    }

    interface BannerCallback {
        void onBannerFetched(List<BannerDetail> bannerDetail);

        void onBannerFetchFailed(String message);

        void onAccessTokenExpired(boolean isHome);

        void notConnected();
    }

}
