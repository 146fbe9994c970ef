/*
 * Does the splash screen's background work: pings the server, refreshes reference lists of states,
 * cities, banks and branches into the local database, and compares the installed version with the
 * store listing. Each list loader first reads the cached rows, fetches from the server when the
 * device is online or the cache is empty, and otherwise reports success from the cache alone.
 * Results go back only through the callback interfaces declared below, which the presenter
 * implements, so the presenter decides each next step. The DAO session serves both as the cache
 * and as the source for the SMS-mode check.
 */
package com.nornerix.mbankcore.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.nornerix.mbankcore.model.BankBranchesResponse;
import com.nornerix.mbankcore.model.BankDetail;
import com.nornerix.mbankcore.model.BankDetailDao;
import com.nornerix.mbankcore.model.BanksResponse;
import com.nornerix.mbankcore.model.BranchDetail;
import com.nornerix.mbankcore.model.BranchDetailDao;
import com.nornerix.mbankcore.model.CitiesResponse;
import com.nornerix.mbankcore.model.CityDetail;
import com.nornerix.mbankcore.model.CityDetailDao;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.SmsTokenDetails;
import com.nornerix.mbankcore.model.StateDetail;
import com.nornerix.mbankcore.model.StateDetailDao;
import com.nornerix.mbankcore.model.StatesResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.List;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SplashModel {
    private final Retrofit retrofit;
    private NetworkService networkService;
    private DaoSession daoSession;

    public SplashModel(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Uses the shared Retrofit instance from the NetworkUtil singleton instead of building a
        // new one.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getStates(final GetStatesCallback callback) {
        boolean isOnline = Utility.isNetworkConnected();
        final StateDetailDao stateDetailDao = daoSession.getStateDetailDao();
        List<StateDetail> stateDetails = stateDetailDao.loadAll();

        // Online always refetches; offline with an empty cache still tries the request; only
        // offline with cached rows skips the network.
        if (isOnline || stateDetails.isEmpty()) {
            networkService.getStates().enqueue(new Callback<StatesResponse>() {
                @Override
                public void onResponse(Call<StatesResponse> call, Response<StatesResponse> response) {
                    if (response.isSuccessful()) {
                        // update database
                        stateDetailDao.insertOrReplaceInTx(response.body().getDetails());
                        callback.onStatesSuccess();
                    } else {
                        callback.onStatesFailed("Failed to connect to server");
                    }
                }

                @Override
                public void onFailure(Call<StatesResponse> call, Throwable t) {
                    // The throwable's message can be null, and it is passed on as the error text
                    // unchanged.
                    callback.onStatesFailed(t.getMessage());
                }
            });
        } else {
            // Offline with cached rows: success is reported at once from local data, without a
            // network call.
            if (!stateDetails.isEmpty()) {
                callback.onStatesSuccess();
            } else {
                callback.onStatesFailed("Failed to connect to server");
            }
        }

    }

    public void getCities(final GetCitiesCallback callback) {
        boolean isOnline = Utility.isNetworkConnected();
        final CityDetailDao cityDetailDao = daoSession.getCityDetailDao();
        List<CityDetail> cityDetails = cityDetailDao.loadAll();

        // Same online-or-empty rule as getStates, applied to the city table.
        if (isOnline || cityDetails.isEmpty()) {
            networkService.getCities().enqueue(new Callback<CitiesResponse>() {
                @Override
                public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {
                    if (response.isSuccessful()) {
                        // update database
                        cityDetailDao.insertOrReplaceInTx(response.body().getDetails());
                        callback.onCitiesSuccess();
                    } else {
                        callback.onCitiesFailed("Failed to connect to server");
                    }
                }

                @Override
                public void onFailure(Call<CitiesResponse> call, Throwable t) {
                    callback.onCitiesFailed(t.getMessage());
                }
            });
        } else {
            if (!cityDetails.isEmpty()) {
                callback.onCitiesSuccess();
            } else {
                callback.onCitiesFailed("Failed to connect to server");
            }
        }

    }

    public void getBanks(final GetBanksCallback callback) {
        boolean isOnline = Utility.isNetworkConnected();
        final BankDetailDao bankDetailDao = daoSession.getBankDetailDao();
        List<BankDetail> bankDetails = bankDetailDao.loadAll();

        // Same online-or-empty rule as getStates, applied to the bank table.
        if (isOnline || bankDetails.isEmpty()) {
            networkService.getBanks().enqueue(new Callback<BanksResponse>() {
                @Override
                public void onResponse(Call<BanksResponse> call, Response<BanksResponse> response) {
                    if (response.isSuccessful()) {
                        // update database
                        bankDetailDao.insertOrReplaceInTx(response.body().getDetails());
                        callback.onBanksSuccess();
                    } else {
                        callback.onBanksFailed("Failed to connect to server");
                    }
                }

                @Override
                public void onFailure(Call<BanksResponse> call, Throwable t) {
                    callback.onBanksFailed(t.getMessage());
                }
            });
        } else {
            if (!bankDetails.isEmpty()) {
                callback.onBanksSuccess();
            } else {
                callback.onBanksFailed("Failed to connect to server");
            }
        }

    }

    public void getBankBranches(final GetBranchesCallback callback) {
        boolean isOnline = Utility.isNetworkConnected();
        final BranchDetailDao branchDetailDao = daoSession.getBranchDetailDao();
        List<BranchDetail> branchDetails = branchDetailDao.loadAll();

        if (isOnline || branchDetails.isEmpty()) {
            // The client id defaults to the constant and is replaced by the client of the first
            // stored SMS token when one exists.
            List<SmsTokenDetails> tokenDetails = daoSession.getSmsTokenDetailsDao().loadAll();
            String clientId = Constant.CLIENT_ID;
            if (tokenDetails != null && !tokenDetails.isEmpty()) {
                clientId = tokenDetails.get(0).getClient();
            }

            // The token-derived client id is sent only when IS_GOODWILL is true; otherwise the
            // constant is always used.
            networkService.getBankBranches(!Constant.IS_GOODWILL ? Constant.CLIENT_ID : clientId).enqueue(new Callback<BankBranchesResponse>() {
                @Override
                public void onResponse(Call<BankBranchesResponse> call, Response<BankBranchesResponse> response) {
                    if (response.isSuccessful()) {
                        // update database
                        branchDetailDao.insertOrReplaceInTx(response.body().getDetails());
                        callback.onBranchesSuccess();
                    } else {
                        callback.onBranchesFailed("Failed to connect to server");
                    }
                }

                @Override
                public void onFailure(Call<BankBranchesResponse> call, Throwable t) {
                    callback.onBranchesFailed(t.getMessage());
                }
            });
        } else {
            if (!branchDetails.isEmpty()) {
                callback.onBranchesSuccess();
            } else {
                callback.onBranchesFailed("Failed to connect to server");
            }
        }

    }

    // Ping server

    void ping(final PingCallback callback) {
        // Any HTTP error status or transport failure leads to the same choice: SMS mode if local
        // SMS details exist, otherwise a plain ping failure.
        networkService.ping().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    callback.onPingSuccess();
                } else {
                    if (isSMSmodeAvailable()) {
                        callback.showSmsMode();
                    } else {
                        callback.onPingFailed();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isSMSmodeAvailable()) {
                    callback.showSmsMode();
                } else {
                    callback.onPingFailed();
                }
            }
        });
    }

    void checkForUpdate(Context context, UpdateCallback callback) {
        // Runs the store-page check on an AsyncTask so the network request stays off the main
        // thread.
        new CheckForUpdate(context, callback).execute();
    }

    //for check for sms mode availabe
    private boolean isSMSmodeAvailable() {
        // Checks the SMS token table when IS_GOODWILL is true and the verify-response table
        // otherwise; any stored row makes SMS mode available.
        if (Constant.IS_GOODWILL) {
            List<SmsTokenDetails> tokenDetails = daoSession.getSmsTokenDetailsDao().loadAll();
            return !tokenDetails.isEmpty();
        } else {
            return !daoSession.getVerifyResponseDao().loadAll().isEmpty();
        }
    }

    interface GetStatesCallback {
        void onStatesSuccess();

        void onStatesFailed(String error);
    }

    interface GetCitiesCallback {
        void onCitiesSuccess();

        void onCitiesFailed(String error);
    }

    interface GetBanksCallback {
        void onBanksSuccess();

        void onBanksFailed(String error);
    }

    interface GetBranchesCallback {
        void onBranchesSuccess();

        void onBranchesFailed(String error);
    }

    /**
     * Exactly one of these three methods is called per ping.
     */
    interface PingCallback {
        void onPingSuccess();

        void onPingFailed();

        void showSmsMode();
    }

    /**
     * Receives the outcome of CheckForUpdate; exactly one method is called per check.
     */
    interface UpdateCallback {
        void requiresMajorUpdate();

        void requiresMinorUpdate();

        void upToDate();
    }

    /**
     * Holds the Context only for the length of one check; onPostExecute runs on the main thread,
     * so the callback can touch the view.
     */
    @SuppressLint("StaticFieldLeak")
    private class CheckForUpdate extends AsyncTask<Void, Void, Integer> {
        private Context context;
        private UpdateCallback callback;

        public CheckForUpdate(Context context, UpdateCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            // Result codes: -1 for a major update, 1 for a minor update, 0 for no update or any
            // error.
            int result = 0;
            try {
                // Reads the installed versionName, e.g. "2.0", for comparison with the listed
                // version.
                String curVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                // Downloads the store listing for this package with a 30 second timeout; a slow or
                // failed request falls into the catch and counts as up to date.
                Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                // Picks one element by a fixed CSS selector and position; a page layout without
                // that element throws and is caught below.
                String latestVersion = doc.select(".hAyfc .htlgb").get(7).ownText();
                String[] curVersionArray = curVersion.split("-");
                String[] latestVersionArray = latestVersion.split("-");
                // A listed version with a suffix, e.g. "2.1-major", triggers the major path only
                // when the suffix is exactly "major" and 2.1 (210) exceeds the installed 2.0
                // (200); any other suffix leaves the result at 0.
                if (latestVersionArray.length > 1) {
                    if (value(curVersionArray[0]) < value(latestVersionArray[0])) {
                        if (latestVersionArray[1].contentEquals("major")) {
                            result = -1;
                        }
                    }
                } else {
                    // Without a suffix, any higher listed version is a minor update, e.g. "1.3"
                    // (103) against "1.2" (102) gives 1.
                    if (value(curVersion) < value(latestVersion)) {
                        result = 1;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Maps the integer result to a callback; any code other than -1 or 1 is treated as up
            // to date.
            if (result == -1) {
                callback.requiresMajorUpdate();
            } else if (result == 1) {
                callback.requiresMinorUpdate();
            } else {
                callback.upToDate();
            }
        }

        /**
         * Turns a dotted version into a number by splitting at the last dot recursively and
         * shifting the left part two decimal places, e.g. "1.2.3" gives (1*100 + 2)*100 + 3 =
         * 10203; non-numeric text throws NumberFormatException.
         */
        private long value(String str) {
            str = str.trim();
            if (str.contains(".")) {
                int position = str.lastIndexOf(".");

                return (value(str.substring(0, position)) * 100) + value(str.substring(position + 1));
            }
            return Long.valueOf(str);
        }
    }
}
