/*
 * Does the network and local-database work for the credit card payment screen: loading the user's
 * accounts, fetching the service charge for an amount, fetching service-information HTML and
 * submitting the payment. Each request reads the first stored token from the DaoSession, makes a
 * Retrofit call through the shared NetworkService and reports to a callback supplied by the
 * caller, which is CreditCardPresenterImpl. Failed HTTP responses are sorted the same way
 * everywhere: an ErrorResponse message, an OauthError token expiry, or the raw error body.
 * getAccounts can also answer from the locally stored account table without a request.
 */
package com.nornerix.mbankcore.creditcard.mvp;

import com.nornerix.mbankcore.creditcard.model.CreditCardRequestParam;
import com.nornerix.mbankcore.loadWallet.loadtoesewa.pojo.WalletChargeResponse;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountDetailDao;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.SmsTokenDetails;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.TokenResponseDao;
import com.nornerix.mbankcore.model.connectIps.BankTransferResponse;
import com.nornerix.mbankcore.model.service_info.ServiceInfoResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CreditCardInteractor {
    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;
    private Retrofit retrofit;
    private NetworkService networkService;

    public CreditCardInteractor(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;

        this.tmkSharedPreferences = tmkSharedPreferences;

        // The Retrofit instance is kept so that Utility.getErrorObjectFromResponse can convert
        // error bodies with it.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getAccounts(final CreditCardInterface.AccountCallback accountCallback) {

        AccountDetailDao accountDetailDao = daoSession.getAccountDetailDao();
        TokenResponseDao tokenResponseDao = daoSession.getTokenResponseDao();
        // The stored accounts are read first so that the branch below can decide whether a network
        // call is needed at all.
        ArrayList<AccountDetail> accountDetails = (ArrayList<AccountDetail>) accountDetailDao.loadAll();
        // A fetch happens only when nothing is stored or the preferences flag asks for a first
        // call. Otherwise the stored list is returned synchronously. For example, three stored
        // accounts with the flag false return those three without any request. No connectivity
        // check is made here, so an offline fetch ends in onFailure carrying the Throwable's
        // message.
        if (accountDetails.isEmpty() || tmkSharedPreferences.isAccountsFirstCall()) {
            TokenResponse tokenResponse = tokenResponseDao.loadAll().get(0);
            String token = Utility.getToken(tokenResponse);

            // The client argument comes from the first stored SmsTokenDetails row when
            // Constant.IS_GOODWILL is true, and from Constant.CLIENT_ID otherwise. With the flag
            // true and no such row stored, get(0) throws.
            retrofit2.Call<AccountResponse> accountResponseCall = networkService.getAccounts(token, Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient() : Constant.CLIENT_ID);
            accountResponseCall.enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(retrofit2.Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        ArrayList<AccountDetail> detailArrayList = response.body().getDetails();
                        if (detailArrayList != null) {
                            // Fetched accounts replace rows with matching keys in one transaction,
                            // so later calls can be answered from the table. When the body has no
                            // details list, neither callback is called.
                            accountDetailDao.insertOrReplaceInTx(detailArrayList);
                            accountCallback.onAccountListFetched(detailArrayList);
                        }
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse)
                            accountCallback.onAccountListFerchedfail(((ErrorResponse) errorObject).getMessage());
                        else if (errorObject instanceof OauthError) {
                            // On an OauthError, both the preferences flag and the callback receive
                            // false.
                            tmkSharedPreferences.setTokenExpired(false);
                            accountCallback.onAccessTokenExpired(false);
                        } else
                            accountCallback.onAccountListFerchedfail(response.errorBody().toString());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<AccountResponse> call, Throwable t) {
                    accountCallback.onAccountListFerchedfail(t.getMessage());
                }
            });

        } else {
            accountCallback.onAccountListFetched(accountDetails);
        }

    }

    /**
     * Asks the server for the charge under a scheme name for the given amount, and passes the
     * Double from the response details to the callback.
     */
    public void getServiceCharge(final CreditCardInterface.SchemeChargeCallback schemeChargeCallback, String schemeName, String amount) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);
            // The amount string is parsed before the request is built. A value such as "1,500"
            // throws NumberFormatException here, synchronously, and no callback fires, while
            // "1500" is sent as 1500.0.
            retrofit2.Call<WalletChargeResponse> schemeChargeCall = networkService.getCreditCardServiceCharge(token, Double.parseDouble(amount), schemeName);
            schemeChargeCall.enqueue(new Callback<WalletChargeResponse>() {
                @Override
                public void onResponse(retrofit2.Call<WalletChargeResponse> call, Response<WalletChargeResponse> response) {
                    if (response.isSuccessful()) {
                        schemeChargeCallback.onSchemeChargeFetched(response.body().getDetails());
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse)
                            schemeChargeCallback.onSchemeChargeFetchedFailed(((ErrorResponse) errorObject).getMessage());
                        else if (errorObject instanceof OauthError) {
                            // Token expiry is only reported on this path; the preferences flag is
                            // left unchanged.
                            schemeChargeCallback.onAccessTokenExpired(false);
                        } else
                            schemeChargeCallback.onSchemeChargeFetchedFailed(response.errorBody().toString());
                    }

                }

                @Override
                public void onFailure(retrofit2.Call<WalletChargeResponse> call, Throwable t) {
                    schemeChargeCallback.onSchemeChargeFetchedFailed("Failed to get scheme charge");
                }
            });

        } else {
            // Without connectivity, no request is made and the failure is reported before the
            // method returns.
            schemeChargeCallback.onSchemeChargeFetchedFailed("Unable to get scheme");
        }
    }

    /**
     * Fetches HTML describing a service, identified by type and service code, and hands it to the
     * callback as a string.
     */
    public void getServiceInfo(String type, String serviceCode, final CreditCardInterface.ServiceInfoCallback serviceInfoCallback) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);
            retrofit2.Call<ServiceInfoResponse> serviceInfoResponseCall = networkService.getServiceInfo(token, type, serviceCode);
            serviceInfoResponseCall.enqueue(new Callback<ServiceInfoResponse>() {
                @Override
                public void onResponse(retrofit2.Call<ServiceInfoResponse> call, Response<ServiceInfoResponse> response) {
                    if (response.isSuccessful()) {
                        // A successful response with no body or no HTML produces no callback at
                        // all.
                        if (response.body() != null && response.body().getHtml() != null) {
                            serviceInfoCallback.onServiceInfoGet(response.body().getHtml());
                        }
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse)
                            serviceInfoCallback.onServiceFetchedFailed(((ErrorResponse) errorObject).getMessage());
                        else if (errorObject instanceof OauthError) {
                            serviceInfoCallback.onAccessTokenExpired(false);
                        } else
                            serviceInfoCallback.onServiceFetchedFailed(response.errorBody().toString());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ServiceInfoResponse> call, Throwable t) {
                    // A transport failure and missing connectivity both report an empty message,
                    // so the receiver gets no text to show.
                    serviceInfoCallback.onServiceFetchedFailed("");
                }
            });
        } else {
            serviceInfoCallback.onServiceFetchedFailed("");
        }
    }

    /**
     * The first argument is the mPIN, sent as the mPin query beside the body, which carries the
     * account number.
     */
    public void proceedPayments(String accountNumber, CreditCardRequestParam creditCardRequestParam, final CreditCardPaymentCallBack creditCardPaymentCallBack) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);
            // The network call takes the token, then the request object as the body, then this
            // method's first argument.
            retrofit2.Call<BankTransferResponse> creditCardPaymentCall = networkService.requestCreditCardPayment(token, creditCardRequestParam, accountNumber);
            creditCardPaymentCall.enqueue(new Callback<BankTransferResponse>() {
                @Override
                public void onResponse(retrofit2.Call<BankTransferResponse> call, Response<BankTransferResponse> response) {
                    if (response.isSuccessful()) {
                        // Success is reported only when the response has a detail object. The
                        // whole response, not just its detail, goes to the callback, and a success
                        // without a detail produces no callback.
                        if (response.body() != null && response.body().getDetail() != null) {
                            creditCardPaymentCallBack.onCreditCardPaymentSuccess(response.body());
                        }
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse)
                            creditCardPaymentCallBack.onCreditCardPaymentFailed(((ErrorResponse) errorObject).getMessage());
                        else if (errorObject instanceof OauthError) {
                            // Token expiry is reported as false, and the preferences are left
                            // unchanged.
                            creditCardPaymentCallBack.onAccessTokenExpired(false);
                        } else
                            creditCardPaymentCallBack.onCreditCardPaymentFailed(response.errorBody().toString());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BankTransferResponse> call, Throwable t) {
                    // A transport failure and the offline case go through onServiceFetchedFailed
                    // with an empty message rather than onCreditCardPaymentFailed. In
                    // CreditCardPresenterImpl they therefore reach view.onServiceFetchedFailed
                    // instead of the payment-failure view method.
                    creditCardPaymentCallBack.onServiceFetchedFailed("");
                }
            });
        } else {
            creditCardPaymentCallBack.onServiceFetchedFailed("");
        }
    }

    /**
     * Callback for proceedPayments. Its onServiceFetchedFailed has the same signature as the one
     * in ServiceInfoCallback, so one presenter method implements both.
     */
    public interface CreditCardPaymentCallBack {
        void onAccessTokenExpired(boolean expired);

        void onCreditCardPaymentSuccess(BankTransferResponse bankTransferResponse);

        void onCreditCardPaymentFailed(String message);

        void onServiceFetchedFailed(String s);
    }
}
