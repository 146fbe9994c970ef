/*
 * Drives the insurance policy look-up and pay screens. Each of the three look-up methods opens a
 * progress dialog and enqueues a Retrofit call into the one shared policyCallback, and each of the
 * three pay methods does the same with payCallback, so a change to either callback affects all
 * three variants. Both callbacks send failed HTTP replies to showError, which tells a server
 * message from an expired session. Every request carries a token read from the first stored token
 * row.
 */
package com.nornerix.mbankcore.topup.insurancePay.paymentDetails.mvp;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpModel;
import com.nornerix.mbankcore.topup.insurancePay.InsurancePayResponse;
import com.nornerix.mbankcore.topup.insurancePay.paymentDetails.InsurancePolicyResponse;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Presenter of the policy look-up and pay screens. The policy look-ups and payments are
 * requested here; accounts and favourites go through TopUpModel. Every result path hides the
 * progress dialog first.
 */
public class InsurancePaymentPresenter implements InsurancePaymentContract.Presenter {

    /**
     * Set once in the constructor; both shared callbacks and every model callback report through
     * it.
     */
    private InsurancePaymentContract.View view;
    private DaoSession daoSession;
    private TopUpModel topUpModel;
    /**
     * Kept after networkService is created because showError hands it to Utility to read error
     * bodies.
     */
    private Retrofit retrofit;
    private NetworkService networkService;

    public InsurancePaymentPresenter(InsurancePaymentContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.view = view;
        // The fragments keep no reference of their own; their presenter field is set only here.
        this.view.setPresenter(this);
        this.daoSession = daoSession;
        this.topUpModel = new TopUpModel(daoSession, tmkSharedPreferences, context);
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    @Override
    public void initToolbar() {
        view.initToolbar();
    }

    @Override
    public void initViews() {
        view.initViews();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void getAccounts() {
        // No progress dialog is opened for the account list, so none of these branches hides one.
        topUpModel.getAccounts(new TopUpModel.AccountsCallback() {
            @Override
            public void accountsSuccess(ArrayList<AccountDetail> accountDetails) {
                view.setUpAccounts(accountDetails);
            }

            @Override
            public void accountsFailed(String message) {
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean tokenExpired) {
                view.accessTokenFailed(tokenExpired);
            }
        });
    }

    @Override
    public void setFavourite(ServiceDetail serviceDetail, boolean isFavourite) {
        view.showProgress("Please wait", "Updating favourites...");
        topUpModel.setFavourite(serviceDetail, isFavourite, new TopUpModel.FavouriteCallback() {
            // A successful favourite update only closes the dialog; the returned message is not
            // shown.
            @Override
            public void onFavourite(String message) {
                view.hideProgress();
            }

            @Override
            public void onFavouriteFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean tokenExpired) {
                view.hideProgress();
                view.accessTokenFailed(tokenExpired);
            }
        });
    }

    @Override
    public void getInsurancePolicy(String policyNo, String dob, String serviceIdentifier) {
        view.showProgress("Please wait", "Fetching policy details...");
        // The token is read synchronously before enqueue. The reply arrives later on
        // policyCallback, which hands its details to setUpInsurancuPolicy.
        networkService.getInsurancePolicy(getToken(), policyNo, dob, serviceIdentifier).enqueue(policyCallback);
    }

    @Override
    public void getInsurancePolicy1(String policyNo, String serviceIdentifier) {
        view.showProgress("Please wait", "Fetching policy details...");
        networkService.getInsurancePolicy1(getToken(), policyNo, serviceIdentifier).enqueue(policyCallback);
    }

    @Override
    public void getInsurancePolicy2(String policyNo, String documentNo, String serviceIdentifier) {
        view.showProgress("Please wait", "Fetching policy details...");
        // This variant sends a policy number plus a document number; like the other two, its reply
        // is handled by policyCallback.
        networkService.getInsurancePolicy2(getToken(), policyNo, documentNo, serviceIdentifier).enqueue(policyCallback);
    }

    @Override
    public void insurancePay(String policyNo, String dob, ServiceDetail serviceDetail, AccountDetail accountDetail,
                             String amount, String mPin, HashMap<String, String> hashResponse) {
        view.showProgress("Please wait", "Performing request...");
        // From the two model objects only the service's unique identifier and the account number
        // are sent. hashResponse is the policy map from the look-up, passed to payInsurance as
        // given.
        networkService.payInsurance(getToken(), policyNo, dob, serviceDetail.getUniqueIdentifier(),
                accountDetail.getAccountNumber(), amount, mPin, hashResponse).enqueue(payCallback);
    }

    @Override
    public void insurancePay1(String policyNo, ServiceDetail serviceDetail, AccountDetail accountDetail,
                              String amount, String mPin, HashMap<String, String> hashResponse) {
        view.showProgress("Please wait", "Performing request...");
        networkService.payInsurance1(getToken(), policyNo, serviceDetail.getUniqueIdentifier(),
                accountDetail.getAccountNumber(), amount, mPin, hashResponse).enqueue(payCallback);
    }

    @Override
    public void insurancePay2(String policyNo, String documentNo, ServiceDetail serviceDetail, AccountDetail accountDetail,
                              String amount, String mPin, HashMap<String, String> hashResponse) {
        view.showProgress("Please wait", "Performing request...");
        networkService.payInsurance2(getToken(), policyNo, documentNo, serviceDetail.getUniqueIdentifier(),
                accountDetail.getAccountNumber(), amount, mPin, hashResponse).enqueue(payCallback);
    }

    /**
     * Takes the first row of the token table; with no stored token, get(0) throws
     * IndexOutOfBoundsException before any request is made.
     */
    private String getToken() {
        return Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
    }

    /**
     * One final instance serves all three look-up variants. As a field initializer it exists
     * before the constructor body runs, and it reads view only when a reply arrives.
     */
    private final Callback<InsurancePolicyResponse> policyCallback = new Callback<InsurancePolicyResponse>() {
        @Override
        public void onResponse(Call<InsurancePolicyResponse> call, Response<InsurancePolicyResponse> response) {
            view.hideProgress();
            // isSuccessful covers HTTP 200 to 299. Any other status goes to showError; for
            // example, a 401 whose body parses as OauthError ends in accessTokenFailed(true).
            if (response.isSuccessful()) {
                view.setUpInsurancuPolicy(response.body().getDetails());
            } else {
                showError(response);
            }
        }

        @Override
        public void onFailure(Call<InsurancePolicyResponse> call, Throwable t) {
            view.hideProgress();
            view.showErrorMsg("Error", t.getMessage());
        }
    };

    private final Callback<InsurancePayResponse> payCallback = new Callback<InsurancePayResponse>() {
        @Override
        public void onResponse(Call<InsurancePayResponse> call, Response<InsurancePayResponse> response) {
            view.hideProgress();
            if (response.isSuccessful()) {
                // The whole reply, not only its message, is passed on, so transactionIdentifier
                // and airlinesPdfUrl reach the view too.
                view.showSuccess(response.body());
            } else {
                showError(response);
            }
        }

        @Override
        public void onFailure(Call<InsurancePayResponse> call, Throwable t) {
            view.hideProgress();
            view.showErrorMsg("Error", t.getMessage());
        }
    };

    /**
     * A server message is shown as it is; an OAuth error means the session has expired.
     */
    private void showError(Response<?> response) {
        // Utility decodes the error body with the same Retrofit instance. When the result is
        // neither type, for example an unparsable 500 body, the HTTP reason phrase from
        // response.message() is shown instead.
        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
        if (errorObject instanceof ErrorResponse) {
            view.showErrorMsg("Error", ((ErrorResponse) errorObject).getMessage());
        } else if (errorObject instanceof OauthError) {
            view.accessTokenFailed(true);
        } else {
            view.showErrorMsg("Error", response.message());
        }
    }
}
