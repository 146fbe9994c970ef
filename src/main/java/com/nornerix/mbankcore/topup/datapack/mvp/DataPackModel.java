/*
 * Does the network and storage work behind the data pack presenter: it fetches packages, submits a
 * payment and toggles a stored service's favourite flag. Both network calls take the first stored
 * token and send it through a Retrofit service that the constructor builds once. They answer
 * asynchronously through callback interfaces. A response that is not successful is parsed with the
 * same Retrofit instance into OauthError or ErrorResponse, so token expiry and server messages
 * reach the caller by separate paths. The favourite update runs synchronously against the local
 * DAO.
 */
package com.nornerix.mbankcore.topup.datapack.mvp;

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
import com.nornerix.mbankcore.topup.datapack.pojo.DataPackPackageDetails;
import com.nornerix.mbankcore.topup.datapack.pojo.DataPackPayResponse;
import com.nornerix.mbankcore.topup.datapack.pojo.DataPackageResponse;
import com.nornerix.mbankcore.utility.Utility;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DataPackModel {

    /**
     * Kept as a field because both response handlers use it to convert error bodies.
     */
    private final Retrofit retrofit;
    private NetworkService networkService;
    private TmkSharedPreferences preferences;
    private final DaoSession daoSession;
    private final Context context;

    public DataPackModel(DaoSession daoSession, TmkSharedPreferences preferences, Context context) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        this.context = context;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);

    }


    public void getDataPackage(String packageType, final DataPackCallback dataPackCallback) {
        // With no connection the failure is reported synchronously, before the method returns, and
        // no request is sent.
        if (Utility.isNetworkConnected()) {
            List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();
            // If no token is stored, get(0) throws IndexOutOfBoundsException before any request is
            // made; if several tokens are stored, only the first is used.
            TokenResponse tokenResponse = tokenResponses.get(0); //getting the first index value.
            String authToken = Utility.getToken(tokenResponse);
            networkService.getDataPackage(authToken, packageType)
                    .enqueue(new Callback<DataPackageResponse>() {
                        @Override
                        public void onResponse(Call<DataPackageResponse> call, Response<DataPackageResponse> response) {

                            if (response.isSuccessful()) {
                                DataPackPackageDetails dataPackPackageDetails = response.body().getDetails();
                                dataPackCallback.onPackagesReceived(dataPackPackageDetails);

                            } else {
                                Object object = Utility.getErrorObjectFromResponse(response,retrofit);
                                // OauthError is tested before ErrorResponse, so an expired token
                                // goes to the expiry callback and not to the package failure. Any
                                // other parse result falls back to the generic message.
                                if (object instanceof OauthError) {
                                    dataPackCallback.onAccessTokenExpired(true);
                                } else if (object instanceof ErrorResponse) {
                                    ErrorResponse error = (ErrorResponse) object;
                                    dataPackCallback.onPackagesFailed(error.getMessage());

                                } else {
                                    dataPackCallback.onPackagesFailed("error");
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<DataPackageResponse> call, Throwable t) {
                            // The throwable's message is passed on unchanged and may be null.
                            dataPackCallback.onPackagesFailed(t.getMessage());
                        }
                    });
        } else {
            dataPackCallback.onPackagesFailed("Please check you internet and try again.");
        }

    }

    public void payDataPack(ServiceDetail serviceDetail, AccountDetail accountDetail, final String phoneNumber, final String amount, final String mPin, HashMap<String,String> parameters, final DataPackPayCallBack dataPackPayCallBack) {
        if (Utility.isNetworkConnected()) {
            List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();
            TokenResponse tokenResponse = tokenResponses.get(0); //getting the first index value.
            String authToken = Utility.getToken(tokenResponse);
            // The service and account objects are reduced to the service's unique identifier and
            // the account number for this request.
            networkService.dataPackPay(authToken,
                    serviceDetail.getUniqueIdentifier(),
                    accountDetail.getAccountNumber(),
                    phoneNumber,
                    amount,
                    mPin,
                    parameters)
                    .enqueue(new Callback<DataPackPayResponse>() {
                        @Override
                        public void onResponse(Call<DataPackPayResponse> call, Response<DataPackPayResponse> response) {
                            if (response.isSuccessful()) {
                                String msg = response.body().getMessage();
                                dataPackPayCallBack.onDataPaySuccess(msg);

                            } else {
                                Object object = Utility.getErrorObjectFromResponse(response,retrofit);
                                // Uses the same error mapping as the package request; when the
                                // error body parses as ErrorResponse, the server's own message is
                                // reported.
                                if (object instanceof ErrorResponse) {
                                    ErrorResponse error = (ErrorResponse) object;
                                    dataPackPayCallBack.onDataPayFailed(error.getMessage());
                                } else if (object instanceof OauthError) {
                                    dataPackPayCallBack.onAccessTokenExpired(true);
                                } else {
                                    dataPackPayCallBack.onDataPayFailed("Something went wrong. Please try again.");
                                }

                            }

                        }

                        @Override
                        public void onFailure(Call<DataPackPayResponse> call, Throwable t) {
                            // A transport failure reports a fixed message and not the throwable's
                            // text, unlike the package request.
                            dataPackPayCallBack.onDataPayFailed("Unable to perform top up");
                        }
                    });
        }
        else {
            dataPackPayCallBack.onDataPayFailed("Please check you internet and try again.");
        }

    }

    /**
     * Runs on the calling thread, so the callback fires before this method returns. It scans all
     * stored services for a matching id, and on the first match it writes back the caller's object
     * with the new flag. If nothing matches, the store is left untouched and failure is reported.
     * Example: with ids 3 and 7 stored, passing id 7 updates that service and returns, while
     * passing id 9 reaches the failure message.
     */
    public void setFavourite(ServiceDetail serviceDetail,boolean isFavourite,FavouriteCallback favouriteCallback){
        List<ServiceDetail> serviceDetailList = daoSession.getServiceDetailDao().loadAll();
        for(ServiceDetail storedDetail:serviceDetailList){
            if(serviceDetail.getId()==storedDetail.getId()){
                serviceDetail.setFavourite(isFavourite);
                daoSession.getServiceDetailDao().update(serviceDetail);
                favouriteCallback.onFavourite("Your favourite list has been successfully update.");
                return;
            }
        }
        favouriteCallback.onFavouriteFailed("Failed to update favourites");
    }

    /**
     * Payment outcomes; on success the message comes from the response body.
     */
    public interface DataPackPayCallBack {
        void onDataPaySuccess(String message);

        void onDataPayFailed(String message);

        void onAccessTokenExpired(boolean expired);
    }

    /**
     * Package fetch outcomes; expiry is signalled apart from failures so the presenter can send it
     * to the view's token handling.
     */
    public interface DataPackCallback {
        void onPackagesReceived(DataPackPackageDetails packages);

        void onPackagesFailed(String message);

        void onAccessTokenExpired(boolean expired);

    }

    public interface FavouriteCallback{
        void onFavourite(String message);
        void onFavouriteFailed(String message);
        void onAccessTokenExpired(boolean expired);
    }
}
