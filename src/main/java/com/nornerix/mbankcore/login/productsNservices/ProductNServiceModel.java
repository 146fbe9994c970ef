/*
 * The three public methods follow one pattern. If Utility reports no network, they fail at once
 * with a fixed text. Otherwise they build a NetworkService from the shared Retrofit instance and
 * enqueue the request, passing the rows through deliver on a successful reply with a body. Any
 * other reply gets an error text from errorMessage. A transport failure passes on the throwable's
 * message.
 */
package com.nornerix.mbankcore.login.productsNservices;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.LoanResponse;
import com.nornerix.mbankcore.model.ProdServiceDetail;
import com.nornerix.mbankcore.model.ProductResponse;
import com.nornerix.mbankcore.model.ProductServiceResponse;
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

/**
 * Fetches the bank's services, products and loans for the pre-login tab. All three come from
 * unauthenticated endpoints keyed by the client header, and all three carry the same rows (a title
 * and its description), so one callback type serves them. Every call ends in exactly one
 * onSuccess or onFailed.
 */
public class ProductNServiceModel implements BaseModel {
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;
    /**
     * Taken once from the NetworkUtil singleton; errorMessage also needs it to convert error
     * bodies.
     */
    private Retrofit retrofit;

    public ProductNServiceModel(DaoSession daoSession, TmkSharedPreferences preferences) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        retrofit = NetworkUtil.getInstance().getRetrofit();
    }

    public void getServiceInfo(final ServiceCallback callback) {
        // This check runs on the caller's thread, so an offline failure reaches the callback
        // before the method returns. Network outcomes arrive later through Retrofit.
        if (!Utility.isNetworkConnected()) {
            callback.onFailed("Unable to get service detail");
            return;
        }
        NetworkService service = retrofit.create(NetworkService.class);
        // enqueue runs the request asynchronously, and on Android Retrofit delivers onResponse and
        // onFailure on the main thread.
        service.getServiceDetail(Constant.CLIENT_ID).enqueue(new Callback<ProductServiceResponse>() {
            @Override
            public void onResponse(Call<ProductServiceResponse> call, Response<ProductServiceResponse> response) {
                // A success status with no body takes the else branch. For example, a 204 reply
                // has a null body, so it is reported through errorMessage rather than as an empty
                // success.
                if (response.isSuccessful() && response.body() != null) {
                    deliver(response.body().getDetails(), callback);
                } else {
                    callback.onFailed(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ProductServiceResponse> call, Throwable t) {
                // Throwable.getMessage() may be null, and the callback receives it unchanged.
                callback.onFailed(t.getMessage());
            }
        });
    }

    public void getProductInfo(final ServiceCallback callback) {
        if (!Utility.isNetworkConnected()) {
            callback.onFailed("Unable to get product detail");
            return;
        }
        NetworkService service = retrofit.create(NetworkService.class);
        service.getProduct(Constant.CLIENT_ID).enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    deliver(response.body().getDetails(), callback);
                } else {
                    callback.onFailed(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                callback.onFailed(t.getMessage());
            }
        });
    }

    public void getLoanInfo(final ServiceCallback callback) {
        if (!Utility.isNetworkConnected()) {
            callback.onFailed("Unable to get loan detail");
            return;
        }
        NetworkService service = retrofit.create(NetworkService.class);
        service.getLoanDetail(Constant.CLIENT_ID).enqueue(new Callback<LoanResponse>() {
            @Override
            public void onResponse(Call<LoanResponse> call, Response<LoanResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    deliver(response.body().getDetails(), callback);
                } else {
                    callback.onFailed(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<LoanResponse> call, Throwable t) {
                callback.onFailed(t.getMessage());
            }
        });
    }

    /**
     * A reply without rows counts as an empty list.
     */
    private void deliver(ArrayList<ProdServiceDetail> details, ServiceCallback callback) {
        // Success therefore never hands over null, so callers can rely on isEmpty to show an empty
        // state.
        callback.onSuccess(details != null ? details : new ArrayList<ProdServiceDetail>());
    }

    private String errorMessage(Response<?> response) {
        // Parses the error body with Retrofit's converters. If the result is not an ErrorResponse
        // or has no message, this falls back to the HTTP reason phrase. For example, a 500 reply
        // with an unparsable body yields the server's status text.
        Object error = Utility.getErrorObjectFromResponse(response, retrofit);
        if (error instanceof ErrorResponse && ((ErrorResponse) error).getMessage() != null) {
            return ((ErrorResponse) error).getMessage();
        }
        return response.message();
    }

    public interface ServiceCallback {
        void onSuccess(ArrayList<ProdServiceDetail> details);

        void onFailed(String message);
    }
}
