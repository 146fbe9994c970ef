/*
 * Drives the insurance premium form by forwarding view setup and validation to the view and
 * loading accounts through TopUpModel. It makes three Retrofit calls itself: the insurers, the
 * policy categories and the payment. Each of these requests reads the first stored token, shows a
 * progress dialog and enqueues asynchronously. Each reply passes the body to the view or routes
 * the error through showError. Only the payment checks connectivity first and clears the form on
 * success. The retrofit instance is kept because showError needs it to convert error bodies.
 */
package com.nornerix.mbankcore.topup.insurance;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.insurance.InsuranceNameResponse;
import com.nornerix.mbankcore.model.insurance.InsuranceTopUpResponse;
import com.nornerix.mbankcore.model.insurance.PolicyCategoriesResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpModel;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Presenter of the insurance premium form. This package has no model: the insurer list, the
 * policy categories and the payment are requested here, and accounts come from TopUpModel. Every
 * result path hides the progress dialog first.
 */
public class InsurancePaymentPresenter implements InsurancePaymentContract.Presenter {

    private InsurancePaymentContract.View view;
    private DaoSession daoSession;
    private TopUpModel topUpModel;
    private Retrofit retrofit;
    /**
     * Built once from the shared Retrofit instance and reused for all three requests.
     */
    private NetworkService networkService;

    public InsurancePaymentPresenter(InsurancePaymentContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.view = view;
        // The fragment keeps no reference of its own; its presenter field is set only here.
        this.view.setPresenter(this);
        this.daoSession = daoSession;
        // Account loading goes through this model, built from the same DAO session, preferences
        // and context.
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
        topUpModel.getAccounts(new TopUpModel.AccountsCallback() {
            @Override
            public void accountsSuccess(ArrayList<AccountDetail> accountDetails) {
                view.setUpAccounts(accountDetails);
            }

            @Override
            public void accountsFailed(String message) {
                // The model's message is shown under a fixed "Error" title.
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean tokenExpired) {
                view.accessTokenFailed(tokenExpired);
            }
        });
    }

    @Override
    public void getInsuranceName() {
        view.showProgress("Please wait", "Loading insurance companies...");
        // Uses the first stored token row; an empty table makes get(0) throw before any request is
        // sent.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        networkService.getInsuranceName(token).enqueue(new Callback<InsuranceNameResponse>() {
            @Override
            public void onResponse(Call<InsuranceNameResponse> call, Response<InsuranceNameResponse> response) {
                view.hideProgress();
                if (response.isSuccessful()) {
                    // Only the details list reaches the view, whereas the categories call passes
                    // the whole body.
                    view.setUpInsuranceName(response.body().getDetails());
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<InsuranceNameResponse> call, Throwable t) {
                view.hideProgress();
                // Transport failures, such as no connection or a timeout, arrive here, and the
                // exception's message is shown.
                view.showErrorMsg("Error", t.getMessage());
            }
        });
    }

    @Override
    public void getPolicyCategories(String insuranceName) {
        view.showProgress("Please wait", "Loading policy categories...");
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        networkService.getPolicyCategories(token, insuranceName).enqueue(new Callback<PolicyCategoriesResponse>() {
            @Override
            public void onResponse(Call<PolicyCategoriesResponse> call, Response<PolicyCategoriesResponse> response) {
                view.hideProgress();
                if (response.isSuccessful()) {
                    // The whole response body goes to the view here.
                    view.setUpPolicyCategories(response.body());
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<PolicyCategoriesResponse> call, Throwable t) {
                view.hideProgress();
                view.showErrorMsg("Error", t.getMessage());
            }
        });
    }

    @Override
    public void topUpInsurance(String debitFrom, String amount, String policyType, String customerName,
                               String policyCategories, String licenceCopyNumber, String contactNumber,
                               String policySlug, String insurancePayeeSlug, String mpin) {
        // Only this request checks connectivity up front; the two lookups rely on onFailure
        // instead.
        if (!Utility.isNetworkConnected()) {
            view.showErrorMsg("Error", "Service not available");
            return;
        }
        view.showProgress("Please wait", "Performing request...");
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        // Same order as NetworkService: account_number, amount, policy_type, customer_name,
        // policy_category, policy_number, mobile_number, service_name, insurance_slug, mPin.
        networkService.topupInsurance(token, debitFrom, amount, policyType, customerName, policyCategories,
                licenceCopyNumber, contactNumber, policySlug, insurancePayeeSlug, mpin)
                .enqueue(new Callback<InsuranceTopUpResponse>() {
                    @Override
                    public void onResponse(Call<InsuranceTopUpResponse> call, Response<InsuranceTopUpResponse> response) {
                        view.hideProgress();
                        if (response.isSuccessful()) {
                            // The form is cleared before the reply is handed to the view.
                            view.clearFields();
                            view.topUpSuccess(response.body());
                        } else {
                            showError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<InsuranceTopUpResponse> call, Throwable t) {
                        view.hideProgress();
                        view.showErrorMsg("Error", t.getMessage());
                    }
                });
    }

    /**
     * A server message is shown as it is; an OAuth error means the session has expired.
     */
    private void showError(Response<?> response) {
        // Converts the error body with the retrofit converters. Any result that is neither
        // ErrorResponse nor OauthError falls back to the HTTP reason phrase from
        // response.message().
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
