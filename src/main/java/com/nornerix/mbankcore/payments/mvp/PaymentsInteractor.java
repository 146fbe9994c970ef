/*
 * Loads the list of payment services for the presenter, preferring a fresh server copy and falling
 * back to the locally stored one. getServices reads the cached rows from the DAO session and
 * decides whether to call the server. On a usable reply it merges the new rows into the cache
 * before handing them to the ServicesCallback. Every path ends in serviceFetched, so the caller
 * gets the cached list when the request is skipped, fails or returns no details.
 */
package com.nornerix.mbankcore.payments.mvp;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.ServiceDetailDao;
import com.nornerix.mbankcore.model.ServiceResponse;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PaymentsInteractor {
    private final DaoSession daoSession;
    private final NetworkService networkService ;
    private final TmkSharedPreferences tmkSharedPreferences ;
    private final Retrofit retrofit;
    /**
     * Callback through which the interactor reports results; getServices only ever calls
     * serviceFetched on it.
     */
    interface ServicesCallback{

        void serviceFetched(ArrayList<ServiceDetail> services);
        void serviceFetchFailed(String errorMsg);
        void onAccessTokenExpired(boolean isExpired);
    }

    public PaymentsInteractor(DaoSession daoSession , TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession ;
        this.tmkSharedPreferences = tmkSharedPreferences ;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    void getServices( final ServicesCallback servicesCallback  ){

        boolean isNetworkAvailable = Utility.isNetworkConnected();
        final ServiceDetailDao serviceDetailDao = daoSession.getServiceDetailDao();
        // The cached list is read before any request so that each fallback branch below can return
        // it unchanged.
        final ArrayList<ServiceDetail> serviceDetailArrayList = (ArrayList<ServiceDetail>) serviceDetailDao.loadAll() ;

        // The server is asked on the first services call, when the cache is empty, or when a
        // connection is present; only an offline device with a filled cache after the first call
        // skips the request.
        if(tmkSharedPreferences.isServiceFirstCall() ||  serviceDetailArrayList.isEmpty() || isNetworkAvailable){
            // Needs at least one stored token row; the first row supplies the access token for the
            // request.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String accessToken = Utility.getToken(tokenResponse);
            Call<ServiceResponse> serviceResponseCall = retrofit
                    .create(NetworkService.class)
                    .getServices(accessToken);
            serviceResponseCall.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                    if(response.isSuccessful()){

                        ArrayList<ServiceDetail> serviceDetails = response.body().getDetails();
                        if(serviceDetails!=null){
                            for(ServiceDetail serviceDetail: serviceDetails){
                                // Existing rows keep the user's favourite flag: the server copy
                                // takes the flag over from the stored row and then overwrites the
                                // stored fields, while unknown ids are inserted.
                                ServiceDetail existingService = serviceDetailDao.load(serviceDetail.getId());
                                if(existingService!=null) {
                                    serviceDetail.setFavourite(existingService.isFavourite());
                                    serviceDetailDao.update(serviceDetail);
                                }
                                else {
                                    serviceDetailDao.insertOrReplace(serviceDetail);
                                }
                            }

                            // The first-call flag is cleared only after a non-null detail list was
                            // stored, so a failed or empty reply leaves the next call still forced
                            // to the server.
                            tmkSharedPreferences.setServiceFirstCall(false);
                           // The server list is returned rather than a reload of the cache, so
                           // cached services the server no longer sends are left out of this
                           // result.
                           servicesCallback.serviceFetched(serviceDetails);
                        }else{
                            servicesCallback.serviceFetched(serviceDetailArrayList );
                        }
                    } else{
                        servicesCallback.serviceFetched(serviceDetailArrayList);
                    }

                }

                @Override
                public void onFailure(Call<ServiceResponse> call, Throwable t) {
                    // Network errors are not reported as failures; the caller just sees the cached
                    // list.
                    servicesCallback.serviceFetched(serviceDetailArrayList);
                }
            });
        }else{
            servicesCallback.serviceFetched(serviceDetailArrayList);
        }


    }



}
