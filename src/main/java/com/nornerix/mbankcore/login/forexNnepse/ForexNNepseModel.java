/*
 * Fetches stock-exchange detail and exchange-rate lists from the network service and reports each
 * result asynchronously to a callback supplied by the caller. Both fetch methods first check
 * connectivity and, when offline, fail at once with a fixed message without sending anything.
 * Otherwise they create the service from the shared Retrofit instance, enqueue a request keyed by
 * Constant.CLIENT_ID, and finish with exactly one onSuccess or onFailure call. Unsuccessful HTTP
 * responses are decoded through Utility with the same Retrofit instance, and the server's
 * ErrorResponse message is preferred when one is present.
 */
package com.nornerix.mbankcore.login.forexNnepse;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.ForexDetail;
import com.nornerix.mbankcore.model.ForexResponse;
import com.nornerix.mbankcore.model.NepseDetail;
import com.nornerix.mbankcore.model.NepseResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ForexNNepseModel implements BaseModel {
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;
    private Retrofit retrofit;

    public ForexNNepseModel(DaoSession session, TmkSharedPreferences preferences){
        this.daoSession = session;
        this.preferences = preferences;
        // Retrofit comes from the NetworkUtil singleton and is kept because it serves two
        // purposes: creating the service and converting error bodies.
        retrofit = NetworkUtil.getInstance().getRetrofit();
    }

    public void getNepseInfo(final NepseCallback callback){
        if (Utility.isNetworkConnected()){
            NetworkService service = retrofit.create(NetworkService.class);
            Call<NepseResponse> nepseResponseCall = service.getNepseDetail(Constant.CLIENT_ID);
            nepseResponseCall.enqueue(new Callback<NepseResponse>() {
                @Override
                public void onResponse(Call<NepseResponse> call, Response<NepseResponse> response) {
                    if (response.isSuccessful()){
                        // The callback expects an ArrayList, so the details list from the response
                        // body is cast to that type.
                        ArrayList<NepseDetail> nepseDetails = (ArrayList<NepseDetail>) response.body().getDetails();
                        callback.onSuccess(nepseDetails);
                    }else  {
                        // The error body is converted with the same Retrofit instance; when it
                        // parses as ErrorResponse its message is used, otherwise the error body's
                        // toString.
                        Object error = Utility.getErrorObjectFromResponse(response,retrofit);
                        if (error instanceof ErrorResponse){
                            callback.onFailure(((ErrorResponse) error).getMessage());
                        }else {
                            callback.onFailure(response.errorBody().toString());
                        }
                    }
                }
                @Override
                public void onFailure(Call<NepseResponse> call, Throwable t) {
                   // Reached when no HTTP response arrived at all, for example on an I/O error or
                   // a timeout; the throwable's message may be null.
                   callback.onFailure(t.getMessage());
                }
            });
        }else {
            // Offline case: no call is created, and the caller hears about it synchronously within
            // getNepseInfo.
            callback.onFailure("Unable to get Nepse detail");
        }
    }


    /**
     * Result contract for getNepseInfo; each request ends in exactly one of these two methods.
     */
    public interface NepseCallback{
        void onSuccess(ArrayList<NepseDetail> nepseDetail);
        void onFailure(String failureMsg);
    }

    /** Exchange rates (get/forex, keyed by the client header); ends in one onSuccess or onFailure. */
    public void getForexInfo(final ForexCallback callback) {
        if (!Utility.isNetworkConnected()) {
            callback.onFailure("Unable to get forex detail");
            return;
        }
        NetworkService service = retrofit.create(NetworkService.class);
        service.getForexDetail(Constant.CLIENT_ID).enqueue(new Callback<ForexResponse>() {
            @Override
            public void onResponse(Call<ForexResponse> call, Response<ForexResponse> response) {
                // A successful status with a null body is handled as an error, so getDetails is
                // never called on null.
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<ForexDetail> details = response.body().getDetails();
                    // Null details become an empty list, so onSuccess never receives null from
                    // this branch.
                    callback.onSuccess(details != null ? details : new ArrayList<ForexDetail>());
                } else {
                    Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                    // An ErrorResponse with a null message falls back to the HTTP reason phrase
                    // from response.message(), as does any other parse result.
                    if (error instanceof ErrorResponse && ((ErrorResponse) error).getMessage() != null) {
                        callback.onFailure(((ErrorResponse) error).getMessage());
                    } else {
                        callback.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ForexResponse> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Result contract for getForexInfo; each request ends in exactly one of these two methods.
     */
    public interface ForexCallback {
        void onSuccess(ArrayList<ForexDetail> forexDetails);

        void onFailure(String failureMsg);
    }
}
