/*
 * Fetches the bank's branch list over the network with Retrofit and reports the outcome through
 * AddressCallback. getAddress checks connectivity and sends an asynchronous request keyed by the
 * client id. On the reply it calls one of onSuccess or onFailed. The address and map presenters
 * both use it this way. The DaoSession and preferences are stored but not read in the code shown.
 */
package com.nornerix.mbankcore.login.bankBranches;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.BankBranchesResponse;
import com.nornerix.mbankcore.model.BranchDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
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

public class bankBranchModel implements BaseModel {
    private DaoSession daoSession;
    private TmkSharedPreferences tmkSharedPreferences;
    private Retrofit retrofit;

    public bankBranchModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences){
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        // The Retrofit instance is kept so the error path can reuse it to convert an error body.
        retrofit = NetworkUtil.getInstance().getRetrofit();
    }

    public void getAddress(final AddressCallback callback){
        // With no connection, no request is sent and neither callback method runs, so the caller
        // gets no answer.
        if (Utility.isNetworkConnected()){
            NetworkService networkService = retrofit.create(NetworkService.class);
            Call<BankBranchesResponse> call = networkService.getBankBranches(Constant.CLIENT_ID);
            call.enqueue(new Callback<BankBranchesResponse>() {
                @Override
                public void onResponse(Call<BankBranchesResponse> call, Response<BankBranchesResponse> response) {
                    if (response.isSuccessful()){
                        BankBranchesResponse bankBranchesResponse = response.body();
                        ArrayList<BranchDetail> branchDetailArrayList = bankBranchesResponse.getDetails();
                            callback.onSuccess(branchDetailArrayList);
                    }
                    else {
                        // A non-successful reply is parsed through Utility. If that yields an
                        // ErrorResponse, its message is passed on; otherwise the error body's
                        // toString is passed instead.
                        Object errorObjectFromResponse = Utility.getErrorObjectFromResponse(response,retrofit);
                        if (errorObjectFromResponse instanceof ErrorResponse){
                            callback.onFailed(((ErrorResponse) errorObjectFromResponse).getMessage());
                        }
                        else{
                            callback.onFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BankBranchesResponse> call, Throwable t) {
                    // Transport failures end here and pass on the exception's message, which may
                    // be null.
                    callback.onFailed(t.getMessage());
                }
            });



        }
    }

    public interface AddressCallback{

        void onSuccess(ArrayList<BranchDetail> list);
        void onFailed(String message);
    }
}
