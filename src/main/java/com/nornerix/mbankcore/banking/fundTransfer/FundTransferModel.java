/*
 * Supplies the fund transfer screen with accounts, beneficiaries and the transfer itself, and
 * reports each outcome through the callback interfaces declared at the end. Account and
 * beneficiary lookups read the local database first and go to the network only when it is empty
 * and the device is online. Network calls use the first stored token row for authorisation and,
 * with IS_GOODWILL, a client id from the stored SMS token row. Server errors are turned into
 * failure messages or a token-expiry signal. A transfer made while offline goes out as an SMS
 * through SmsHelper.
 */
package com.nornerix.mbankcore.banking.fundTransfer;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountDetailDao;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.BeneficiariesResponse;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.BeneficiaryDetailDao;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.FundTransferResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.SmsTokenDetails;
import com.nornerix.mbankcore.model.SmsTokenDetailsDao;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.TokenResponseDao;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.sms.SmsHelper;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FundTransferModel {

    private final Context context;
    /**
     * Kept so error bodies can be converted with the same Retrofit instance that built
     * networkService.
     */
    private Retrofit retrofit;
    private NetworkService networkService;
    private DaoSession daoSession;

    public FundTransferModel(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
        this.context = context;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }


    /**
     * Serves the local beneficiary table when it has rows, and fails when it is empty and the
     * device is offline. Otherwise it fetches from the server. On the cache path the callback runs
     * before this method returns; on the network path it arrives later from the enqueued call.
     */
    public void getBeneficiaries(final BeneficiaryCallback callback) {

        final BeneficiaryDetailDao beneficiaryDetailDao = daoSession.getBeneficiaryDetailDao();
        final List<BeneficiaryDetail> beneficiaryDetails = beneficiaryDetailDao.loadAll();

        if (!Utility.isNetworkConnected() || !beneficiaryDetails.isEmpty()) {
            // The cast needs loadAll to have returned an ArrayList, otherwise it throws
            // ClassCastException.
            if (!beneficiaryDetails.isEmpty())
                callback.beneficiariesSuccess((ArrayList<BeneficiaryDetail>) beneficiaryDetails);
            else
                callback.beneficiariesFailed("Unable to get beneficiaries");
        } else {
            TokenResponseDao tokenResponseDao = daoSession.getTokenResponseDao();
            List<TokenResponse> tokenResponses = tokenResponseDao.loadAll();
            // Needs at least one stored token row, since get(0) throws IndexOutOfBoundsException
            // on an empty table. The same holds for the SMS token row when IS_GOODWILL is set.
            String auth = Utility.getToken(tokenResponses.get(0));
            String clientId;
            if (Constant.IS_GOODWILL) {
                SmsTokenDetailsDao smsTokenDetailsDao = daoSession.getSmsTokenDetailsDao();
                List<SmsTokenDetails> smsTokenDetails = smsTokenDetailsDao.loadAll();
                clientId = smsTokenDetails.get(0).getClient();
            } else {
                clientId = Constant.CLIENT_ID;
            }

            networkService.getBeneficiaries(auth, clientId).enqueue(new Callback<BeneficiariesResponse>() {
                @Override
                public void onResponse(Call<BeneficiariesResponse> call, Response<BeneficiariesResponse> response) {
                    if (response.isSuccessful()) {
                        ArrayList<BeneficiaryDetail> beneficiaryDetails = response.body().getDetails();
                        // Storing the rows means the next call is served from the cache. A null
                        // list skips storing but is still passed on as a success.
                        if (beneficiaryDetails != null)
                            beneficiaryDetailDao.insertOrReplaceInTx(beneficiaryDetails);

                        callback.beneficiariesSuccess(beneficiaryDetails);
                    } else {
                        // The error is tried as ErrorResponse first, whose message is passed on.
                        // An OauthError signals token expiry with isLoggedIn true. Anything else
                        // falls back to the error body's text.
                        Object error = Utility.getErrorObjectFromResponse(response, retrofit);

                        if (error instanceof ErrorResponse)
                            callback.beneficiariesFailed(((ErrorResponse) error).getMessage());
                        else if (error instanceof OauthError) {
                            callback.onAccessTokenExpired(true);
                        } else {
                            callback.beneficiariesFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BeneficiariesResponse> call, Throwable t) {
                    callback.beneficiariesFailed(t.getMessage());
                }
            });
        }
    }

    /**
     * Follows the same cache-first rule as getBeneficiaries. Fetched accounts are passed on
     * without being written to the local table, so each call while that table is empty goes to the
     * network.
     */
    public void getAccounts(final AccountsCallback callback) {
        boolean isNetworkConnected = Utility.isNetworkConnected();
        AccountDetailDao accountDetailDao = daoSession.getAccountDetailDao();
        List<AccountDetail> accountDetails = accountDetailDao.loadAll();

        if (!isNetworkConnected || !accountDetails.isEmpty()) {
            if (!accountDetails.isEmpty())
                callback.onAccountSuccess((ArrayList<AccountDetail>) accountDetails);
            else
                callback.onAccountFailed("Failed to get accounts");
        } else {
            TokenResponseDao tokenResponseDao = daoSession.getTokenResponseDao();
            List<TokenResponse> tokenResponses = tokenResponseDao.loadAll();
            String token = Utility.getToken(tokenResponses.get(0));

            // With IS_GOODWILL the client id comes from the stored SMS token row, which only a
            // Goodwill verification writes; other builds use the fixed client id.
            String client = Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient()
                    : Constant.CLIENT_ID;
            networkService.getAccounts(token, client)
                    .enqueue(new Callback<AccountResponse>() {
                        @Override
                        public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                            if (response.isSuccessful())
                                callback.onAccountSuccess(response.body().getDetails());
                            else {
                                Object error = Utility.getErrorObjectFromResponse(response, retrofit);

                                if (error instanceof ErrorResponse)
                                    callback.onAccountFailed(((ErrorResponse) error).getMessage());
                                else if (error instanceof OauthError) {
                                    // Token expiry here reports isLoggedIn false, which the
                                    // fragment's accessTokenFailed does not act on.
                                    callback.onAccessTokenExpired(false);
                                } else {
                                    callback.onAccountFailed(response.errorBody().toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<AccountResponse> call, Throwable t) {
                            // Transport failures give a fixed message rather than the throwable's
                            // text.
                            callback.onAccountFailed("Failed to get accounts");
                        }
                    });
        }
    }


    /**
     * Online, the request goes to the server with the first stored token and the results go to
     * onFundTransferSuccess or onFundTransferFailed. Offline, the request is composed and sent as
     * an SMS, and success arrives as onFundTransferSmsSend instead.
     */
    public void fundTransfer(final String accountNumber, final BeneficiaryDetail beneficiaryDetail, final String amount,
                             final String mpin, final FundTransferCallback callback) {


        if (Utility.isNetworkConnected()) {
            final TokenResponseDao tokenResponseDao = daoSession.getTokenResponseDao();
            List<TokenResponse> tokenResponses = tokenResponseDao.loadAll();
            String token = Utility.getToken(tokenResponses.get(0));

            // The IS_GOODWILL endpoint also takes the beneficiary's branch id, turned into text by
            // joining it with an empty string. The other endpoint takes no branch id.
            if (Constant.IS_GOODWILL) {
                networkService.transferFundGoodWill(token, accountNumber, beneficiaryDetail.getAccountNumber(),
                        beneficiaryDetail.getBankBranchId() + "", amount, mpin).enqueue(new Callback<FundTransferResponse>() {
                    @Override
                    public void onResponse(Call<FundTransferResponse> call, Response<FundTransferResponse> response) {
                        if (response.isSuccessful()) {
                            FundTransferResponse fundTransferResponse = response.body();
                            // The success message shown to the user comes from the response body.
                            callback.onFundTransferSuccess(fundTransferResponse.getMessage());
                        } else {
                            Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                            if (error instanceof ErrorResponse)
                                callback.onFundTransferFailed(((ErrorResponse) error).getMessage());
                            else if (error instanceof OauthError) {
                                callback.onAccessTokenExpired(true);
                            } else {
                                callback.onFundTransferFailed(response.errorBody().toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FundTransferResponse> call, Throwable t) {
                        callback.onFundTransferFailed(t.getMessage());
                    }
                });
            } else {
                networkService.transferFund(token, accountNumber,
                        beneficiaryDetail.getAccountNumber(), amount, mpin).enqueue(new Callback<FundTransferResponse>() {
                    @Override
                    public void onResponse(Call<FundTransferResponse> call, Response<FundTransferResponse> response) {
                        if (response.isSuccessful()) {
                            FundTransferResponse fundTransferResponse = response.body();
                            callback.onFundTransferSuccess(fundTransferResponse.getMessage());
                        } else {
                            Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                            if (error instanceof ErrorResponse)
                                callback.onFundTransferFailed(((ErrorResponse) error).getMessage());
                            else if (error instanceof OauthError) {
                                callback.onAccessTokenExpired(true);
                            } else {
                                callback.onFundTransferFailed(response.errorBody().toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FundTransferResponse> call, Throwable t) {
                        callback.onFundTransferFailed(t.getMessage());
                    }
                });
            }

        } else {

            // Offline: send the transfer request by SMS instead
            SmsHelper smsHelper = new SmsHelper(daoSession, context);
            // The SMS text is built from the same inputs as the online call, including the MPIN.
            String dialText = smsHelper.composeFundTransferSms(daoSession, accountNumber, beneficiaryDetail, amount, mpin);

            smsHelper.sendSMS(dialText, new SmsHelper.SmsCallback() {
                @Override
                public void onSmsSent(String message) {
                    callback.onFundTransferSmsSend(message);
                }

                @Override
                public void onSmsFailed(String message) {
                    callback.onFundTransferFailed(message);
                }

            });

        }
    }

    /**
     * Implemented by the presenter. beneficiariesSuccess may receive null from the network path.
     */
    interface BeneficiaryCallback {

        void beneficiariesSuccess(ArrayList<BeneficiaryDetail> beneficiaryDetails);

        void beneficiariesFailed(String s);

        void onAccessTokenExpired(boolean isLoggedIn);
    }

    interface AccountsCallback {

        void onAccountFailed(String message);

        void onAccountSuccess(ArrayList<AccountDetail> details);

        void onAccessTokenExpired(boolean isLoggedIn);
    }

    /**
     * onFundTransferSmsSend is called only from the offline SMS path.
     */
    interface FundTransferCallback {
        void onFundTransferSuccess(String message);

        void onFundTransferSmsSend(String message);

        void onFundTransferFailed(String message);

        void onAccessTokenExpired(boolean isLoggedIn);
    }
}
