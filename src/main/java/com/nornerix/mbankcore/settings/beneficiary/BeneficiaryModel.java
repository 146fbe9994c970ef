/*
 * Every public call first checks connectivity. Offline, a read answers from the table, while add,
 * edit and delete fail with a message and send nothing. Online, each call sends the stored token
 * and client id through a NetworkService and is handled by one shared callback built by
 * listCallback. On success that callback rewrites the table from the response; on error it sorts
 * the error body into token expiry or a message. The token and client id are read from their
 * tables at call time, so those rows must exist before any online call.
 */
package com.nornerix.mbankcore.settings.beneficiary;

import com.nornerix.mbankcore.base.BaseModel;
import com.nornerix.mbankcore.model.BeneficiariesResponse;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.BeneficiaryDetailDao;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The customer's saved beneficiaries: list, add, edit and delete on the server, with the local
 * BeneficiaryDetail table (read by fund transfer) kept equal to the server's list. Each of the
 * four calls answers with the customer's whole list in details, which replaces the table. Every
 * path ends in exactly one callback.
 */
public class BeneficiaryModel implements BaseModel {

    private final DaoSession daoSession;
    private final Retrofit retrofit;

    public BeneficiaryModel(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Fetched once at construction; the same instance also converts error bodies in
        // listCallback.
        this.retrofit = NetworkUtil.getInstance().getRetrofit();
    }

    /**
     * Online the list comes from the server; offline the stored list is answered.
     */
    public void getBeneficiaries(BeneficiaryCallback callback) {
        if (!Utility.isNetworkConnected()) {
            // The callback takes an ArrayList, so the table's rows are copied into a new one.
            callback.onBeneficiariesFetched(new ArrayList<>(daoSession.getBeneficiaryDetailDao().loadAll()));
            return;
        }
        // The request is enqueued and returns at once; the result arrives later through
        // listCallback.
        getNetworkService().getBeneficiaries(getToken(), getClientId()).enqueue(listCallback(callback));
    }

    public void addBeneficiary(BeneficiaryDetail beneficiaryDetail, BeneficiaryCallback callback) {
        if (!Utility.isNetworkConnected()) {
            callback.onBeneficiariesFailed("No internet connection. Please connect to the internet to add a beneficiary.");
            return;
        }
        getNetworkService().addBeneficiary(getToken(), getClientId(), beneficiaryDetail).enqueue(listCallback(callback));
    }

    public void updateBeneficiary(BeneficiaryDetail beneficiaryDetail, BeneficiaryCallback callback) {
        if (!Utility.isNetworkConnected()) {
            callback.onBeneficiariesFailed("No internet connection. Please connect to the internet to edit a beneficiary.");
            return;
        }
        getNetworkService().updateBeneficiary(getToken(), getClientId(), beneficiaryDetail).enqueue(listCallback(callback));
    }

    /**
     * The server id of the beneficiary goes as benificiaryId.
     */
    public void deleteBeneficiary(BeneficiaryDetail beneficiaryDetail, BeneficiaryCallback callback) {
        if (!Utility.isNetworkConnected()) {
            callback.onBeneficiariesFailed("No internet connection. Please connect to the internet to delete a beneficiary.");
            return;
        }
        // The local id of the beneficiary is sent as text.
        getNetworkService().deleteBeneficiary(getToken(), getClientId(), String.valueOf(beneficiaryDetail.getId()))
                .enqueue(listCallback(callback));
    }

    private NetworkService getNetworkService() {
        // A new service instance is created for every call; none is cached.
        return retrofit.create(NetworkService.class);
    }

    private String getToken() {
        // Uses the first stored token row; with an empty token table get(0) throws.
        return Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
    }

    private String getClientId() {
        // A build constant decides the source: either the client from the first stored SMS token
        // row, which must exist, or a fixed client id.
        return Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient()
                : Constant.CLIENT_ID;
    }

    private Callback<BeneficiariesResponse> listCallback(final BeneficiaryCallback callback) {
        return new Callback<BeneficiariesResponse>() {
            @Override
            public void onResponse(Call<BeneficiariesResponse> call, Response<BeneficiariesResponse> response) {
                if (response.isSuccessful()) {
                    // A successful response with no details is treated as an empty list, so the
                    // table is cleared and the view receives zero rows.
                    ArrayList<BeneficiaryDetail> beneficiaries = response.body().getDetails();
                    if (beneficiaries == null) {
                        beneficiaries = new ArrayList<>();
                    }
                    BeneficiaryDetailDao dao = daoSession.getBeneficiaryDetailDao();
                    // Clearing before inserting makes the table hold exactly the server's list, so
                    // a beneficiary removed on the server also disappears locally.
                    dao.deleteAll();
                    dao.insertOrReplaceInTx(beneficiaries);
                    // The view receives the same list that was just written to the table.
                    callback.onBeneficiariesFetched(beneficiaries);
                } else {
                    // An OauthError body means the token expired, and an ErrorResponse supplies
                    // the server's own message; any other body produces a generic text.
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (errorObject instanceof OauthError) {
                        callback.onAccessTokenExpired(true);
                    } else if (errorObject instanceof ErrorResponse) {
                        callback.onBeneficiariesFailed(((ErrorResponse) errorObject).getMessage());
                    } else {
                        callback.onBeneficiariesFailed("Unable to update beneficiaries");
                    }
                }
            }

            @Override
            public void onFailure(Call<BeneficiariesResponse> call, Throwable t) {
                // Transport failures pass on the throwable's message, which can be null.
                callback.onBeneficiariesFailed(t.getMessage());
            }
        };
    }

    /**
     * Exactly one of these three methods is called for each request.
     */
    public interface BeneficiaryCallback {
        /**
         * The customer's whole list after the call.
         */
        void onBeneficiariesFetched(ArrayList<BeneficiaryDetail> beneficiaries);

        void onBeneficiariesFailed(String errorMessage);

        void onAccessTokenExpired(boolean expired);
    }
}
