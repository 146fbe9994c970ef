/*
 * Declares the Retrofit contract for the app's banking backend: each abstract method describes one
 * HTTP request, and the implementation that Retrofit generates returns an unstarted Call that the
 * caller must execute or enqueue. Paths without a leading slash resolve under the base URL's path,
 * paths with one resolve from the host root, and methods taking @Url supply the address
 * themselves. Most account and payment calls take a ready-made Authorization header value, and
 * many also send a client header. Payment calls add account_number and mPin. Several features
 * split into a lookup call and a pay call that take the same identifying keys, and the hotel calls
 * share a session_id.
 */
package com.nornerix.mbankcore.network;

import com.google.gson.JsonObject;
import com.nornerix.mbankcore.brokerpayment.brokerlist.model.BrokerListResponse;
import com.nornerix.mbankcore.brokerpayment.payment.model.param.BorkerPaymentRequestParam;
import com.nornerix.mbankcore.creditcard.model.CreditCardRequestParam;
import com.nornerix.mbankcore.demat.pojo.dematDetails.DematResponse;
import com.nornerix.mbankcore.demat.pojo.dematPay.DematPayResponse;
import com.nornerix.mbankcore.government.pojo.GovernmentRevenuePayResponse;
import com.nornerix.mbankcore.government.pojo.GovernmentRevenueResponse;
import com.nornerix.mbankcore.home.model.BankingServiceResponse;
import com.nornerix.mbankcore.loadFund.banklist.model.BankListResponseModel;
import com.nornerix.mbankcore.loadWallet.loadtoesewa.pojo.WalletChargeResponse;
import com.nornerix.mbankcore.login.signUp.model.SignUpDetailsResponse;
import com.nornerix.mbankcore.login.signUp.model.SignUpParam;
import com.nornerix.mbankcore.login.signUp.pinsetup.model.PinSetUpResponse;
import com.nornerix.mbankcore.login.verify.model.ResendOtpResponse;
import com.nornerix.mbankcore.model.AccountResponse;
import com.nornerix.mbankcore.model.BalanceResponse;
import com.nornerix.mbankcore.model.BankBranchesResponse;
import com.nornerix.mbankcore.model.BankVerificationResponse;
import com.nornerix.mbankcore.model.BanksResponse;
import com.nornerix.mbankcore.model.BannerResponse;
import com.nornerix.mbankcore.model.BeneficiariesResponse;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.CardLessBankResponse;
import com.nornerix.mbankcore.model.CartDetail;
import com.nornerix.mbankcore.model.CashBackResponse;
import com.nornerix.mbankcore.model.ChequeBlockRequest;
import com.nornerix.mbankcore.model.ChequeBlockResponse;
import com.nornerix.mbankcore.model.ChequeLeaveRequest;
import com.nornerix.mbankcore.model.ChequeReqResponse;
import com.nornerix.mbankcore.model.CitiesResponse;
import com.nornerix.mbankcore.model.CustomerResponse;
import com.nornerix.mbankcore.model.ForexResponse;
import com.nornerix.mbankcore.model.FundTransferResponse;
import com.nornerix.mbankcore.model.LoanResponse;
import com.nornerix.mbankcore.model.NeaBillResponse;
import com.nornerix.mbankcore.model.NeaOfficeCodeResponse;
import com.nornerix.mbankcore.model.NeaPayResponse;
import com.nornerix.mbankcore.model.NepseResponse;
import com.nornerix.mbankcore.model.ProductResponse;
import com.nornerix.mbankcore.model.ProductServiceResponse;
import com.nornerix.mbankcore.model.ServiceResponse;
import com.nornerix.mbankcore.model.ShortCodeResponse;
import com.nornerix.mbankcore.model.StatementResponse;
import com.nornerix.mbankcore.model.StatesResponse;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.model.TopUpResponse;
import com.nornerix.mbankcore.model.TransactionResponse;
import com.nornerix.mbankcore.model.VerifyResponse;
import com.nornerix.mbankcore.model.VerifyResponseGoodWill;
import com.nornerix.mbankcore.model.VerifyTokenResponse;
import com.nornerix.mbankcore.model.WalletLoadResponse;
import com.nornerix.mbankcore.model.WalletResponse;
import com.nornerix.mbankcore.model.WlinkPackageResponse;
import com.nornerix.mbankcore.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.mbankcore.model.airlines.AirlinesNationalityResponse;
import com.nornerix.mbankcore.model.airlines.AirlinesReserveFlightResponse;
import com.nornerix.mbankcore.model.airlines.AirlinesSectorResponse;
import com.nornerix.mbankcore.model.airlines.FlightAvailabilityResponse;
import com.nornerix.mbankcore.model.connectIps.BankListResponse;
import com.nornerix.mbankcore.model.connectIps.BankTransferResponse;
import com.nornerix.mbankcore.model.connectIps.BranchListResponse;
import com.nornerix.mbankcore.model.connectIps.IPSSchmeneRespone;
import com.nornerix.mbankcore.model.connectIps.SchemeChargeResponse;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaKhanepaniPaymentResponse;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaKhanepaniResponse;
import com.nornerix.mbankcore.model.insurance.InsuranceNameResponse;
import com.nornerix.mbankcore.model.insurance.InsuranceTopUpResponse;
import com.nornerix.mbankcore.model.insurance.PolicyCategoriesResponse;
import com.nornerix.mbankcore.model.khanePani.KhanePaniBillResponse;
import com.nornerix.mbankcore.model.khanePani.KhanePaniCounterRespone;
import com.nornerix.mbankcore.model.lamikiKhanepani.LamkiKhanepaniBillResponse;
import com.nornerix.mbankcore.model.lamikiKhanepani.LamkiKhanepaniCounterResponse;
import com.nornerix.mbankcore.model.oyo.HotelListResponse;
import com.nornerix.mbankcore.model.oyo.SelectedHotelBookResponse;
import com.nornerix.mbankcore.model.oyo.SelectedHotelPaymentResponse;
import com.nornerix.mbankcore.model.oyo.SelectedHotelPriceResponse;
import com.nornerix.mbankcore.model.oyo.SelectedHotelResponse;
import com.nornerix.mbankcore.model.service_info.ServiceInfoResponse;
import com.nornerix.mbankcore.qr.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.mbankcore.qr.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.mbankcore.qr.qr.qrpayment.QRDAO.QRResponse;
import com.nornerix.mbankcore.topup.datapack.pojo.DataPackPayResponse;
import com.nornerix.mbankcore.topup.datapack.pojo.DataPackageResponse;
import com.nornerix.mbankcore.topup.insurancePay.InsurancePayResponse;
import com.nornerix.mbankcore.topup.insurancePay.paymentDetails.InsurancePolicyResponse;
import com.nornerix.mbankcore.topup.internetPay.InternetPayResponse;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.InternetPackageResponse;
import com.nornerix.mbankcore.topup.tvPayment.TvPayResponse;
import com.nornerix.mbankcore.topup.tvPayment.paymentDetails.TvPackageResponse;
import com.nornerix.mbankcore.topup.wlink.WLinkPayResponse;
import com.nornerix.mbankcore.transactiondetails.model.DownloadPdfResponseModel;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The interface holds no state. Overloads that share a name are separate requests picked at
 * compile time by argument count, so the shorter overload leaves its extra key out of the URL
 * instead of sending it empty.
 */
public interface NetworkService {
    /**
     * All five credentials travel in a form-encoded body, not the URL. Unlike the api/ methods,
     * this request takes no Authorization header, and its TokenResponse is the only token-typed
     * result here apart from verifyRegistrationRequest.
     */
    @POST("oauth/token")
    @FormUrlEncoded
    Call<TokenResponse> getToken(@Field("grant_type") String grantType, @Field("client_id") String clientId,
                                 @Field("client_secret") String clientSecret, @Field("username") String username,
                                 @Field("password") String password);

    /**
     * Returns the raw ResponseBody without conversion, so the caller must read or close it to
     * release the connection. Only the username field identifies which token to drop.
     */
    @POST("delete/oauthtoken")
    @FormUrlEncoded
    Call<ResponseBody> deleteOauth(@Field("username") String username);

    /**
     * Takes no header, query or body, so it can be called before any login. The raw body is left
     * for the caller to inspect or discard.
     */
    @GET("get/ping")
    Call<ResponseBody> ping();

    /**
     * These catalogue lookups send only the client header and no Authorization, so they work
     * without a token. If the type argument is null, Retrofit omits the header.
     */
    @GET("get/nepse")
    Call<NepseResponse> getNepseDetail(@Header("client") String type);

    @GET("get/productapp")
    Call<ProductResponse> getProduct(@Header("client") String type);

    @GET("get/serviceapp")
    Call<ProductServiceResponse> getServiceDetail(@Header("client") String type);

    @GET("get/forex")
    Call<ForexResponse> getForexDetail(@Header("client") String type);

    @GET("get/loanapp")
    Call<LoanResponse> getLoanDetail(@Header("client") String type);

    /**
     * getBanks, getCities and getStates send no headers at all, and each maps the body into its
     * own response model.
     */
    @GET("get/banks")
    Call<BanksResponse> getBanks();

    @GET("get/cities")
    Call<CitiesResponse> getCities();

    @GET("get/states")
    Call<StatesResponse> getStates();

    /**
     * Like the other client-header lookups, the banner images are fetched without a token.
     */
    @GET("get/bannerimage")
    Call<BannerResponse> getBannerImage(@Header("client") String type);

    @GET("get/neaofficecode")
    Call<NeaOfficeCodeResponse> getNeaOffices();

    @GET("get/khanepanicounters")
    Call<KhanePaniCounterRespone> getKhanePaniCounters();

    @GET("get/sparrowshortcode")
    Call<ShortCodeResponse> getShortCode();

    /**
     * Branches are keyed only by the client header, not by a bank chosen in the request.
     */
    @GET("get/bankbranches")
    Call<BankBranchesResponse> getBankBranches(@Header("client") String type);

    /**
     * The url argument is the whole target: an absolute URL replaces the base URL, and a relative
     * one resolves against it. The same SignUpParam body type is shared by this method and the
     * next three, which differ only in url and response model. The converter registered on the
     * Retrofit instance turns the body into the request payload.
     */
    @POST
    Call<SignUpDetailsResponse> getSignUp(@Url String url, @Body SignUpParam param);

    /**
     * Same body type as getSignUp, but the reply is read as a PinSetUpResponse. Which step runs
     * depends only on the url the caller passes.
     */
    @POST
    Call<PinSetUpResponse> postSetPin(@Url String url, @Body SignUpParam param);

    /**
     * Sends the same SignUpParam shape again and reads the reply as a ResendOtpResponse.
     */
    @POST
    Call<ResendOtpResponse> resendOtp(@Url String url, @Body SignUpParam param);

    /**
     * This sign-up step is the only one whose reply is read as a TokenResponse, the same model
     * getToken returns.
     */
    @POST
    Call<TokenResponse> verifyRegistrationRequest(@Url String url, @Body SignUpParam param);

    /**
     * Hits the same api/verify endpoint and query as verifyAccountGoodWill. The two differ only in
     * the model the reply is parsed into, so choosing the method chooses the parsing.
     */
    @GET("api/verify")
    Call<VerifyResponse> verifyAccount(@Header("Authorization") String token, @Query("verification_code") String verificationCode);

    /**
     * Identical request to verifyAccount, parsed into VerifyResponseGoodWill instead.
     */
    @GET("api/verify")
    Call<VerifyResponseGoodWill> verifyAccountGoodWill(@Header("Authorization") String token, @Query("verification_code") String verificationCode);

    @GET("api/customerdetails")
    Call<CustomerResponse> getCustomerDetails(@Header("Authorization") String token);

    /**
     * Both account_number and mPin are query parameters on a GET, so they form part of the request
     * URL. A null account number drops that key rather than sending an empty one.
     */
    @GET("api/getbalance")
    Call<BalanceResponse> getBalance(@Header("Authorization") String token, @Query("account_number") String accountNo,
                                     @Query("mPin") String pin);

    /**
     * Unlike getMiniStatement, this request sends no account number, only the mPin.
     */
    @GET("api/transactionhistory")
    Call<TransactionResponse> getTransaction(@Header("Authorization") String token,
                                             @Query("mPin") String pin);

    @GET("api/ministatement")
    Call<StatementResponse> getMiniStatement(@Header("Authorization") String token, @Query("account_number") String accountNo,
                                             @Query("mPin") String pin);

    /**
     * The reply is left unconverted, so the caller has to close the ResponseBody.
     */
    @GET("api/resendsmsverification")
    Call<ResponseBody> resendVerificationCode(@Header("Authorization") String token, @Query("username") String username);

    @POST("api/verifyloginforbank")
    Call<BankVerificationResponse> verifyBank(@Header("Authorization") String header, @Header("client") String type, @Query("username") String username);

    /**
     * Two different tokens are involved here: the header parameter becomes the Authorization
     * header, and the token parameter is a query value checked by the endpoint.
     */
    @GET("api/verifytoken")
    Call<VerifyTokenResponse> verifyToken(@Header("Authorization") String header, @Query("token") String token, @Query("username") String username);

    /**
     * Despite the name, the reply is parsed as a VerifyResponse, the same model verifyAccount
     * uses.
     */
    @GET("api/resendtoken")
    Call<VerifyResponse> resendSmsToken(@Header("Authorization") String header, @Query("username") String username);

    /**
     * The old, new and remPin values all go as query keys on a body-less POST. Any null argument
     * is left out of the URL instead of being sent empty.
     */
    @POST("api/changepin")
    Call<ResponseBody> changePin(@Header("Authorization") String header, @Query("oldmPin") String oldPin, @Query("newmPin") String newPin,@Query("remPin") String remPin);

    /**
     * The whole reply body is converted straight to a Boolean, so the endpoint has to answer with
     * a bare boolean value that the configured converter can read.
     */
    @GET("api/checkdevicetoken")
    Call<Boolean> checkDeviceToken(@Header("Authorization") String header);

    /**
     * Sends the device token and fcmserver_identifier as query keys. A null identifier is dropped,
     * so the server sees only device_token.
     */
    @POST("api/setdevicetoken")
    Call<ResponseBody> registerDeviceToken(@Header("Authorization") String header, @Query("device_token") String token,@Query("fcmserver_identifier") String fcmserver_identifier);

    /**
     * The client header is sent together with Authorization, so results can depend on both the
     * user and the client type.
     */
    @GET("api/accounts")
    Call<AccountResponse> getAccounts(@Header("Authorization") String header, @Header("client") String type);

    /**
     * Add and edit post the same BeneficiaryDetail body and read the same BeneficiariesResponse.
     * Only the endpoint path decides whether a record is created or changed.
     */
    @POST("api/addcustomerbeneficiary")
    Call<BeneficiariesResponse> addBeneficiary(@Header("Authorization") String header, @Header("client") String type, @Body BeneficiaryDetail beneficiaryDetail);

    /**
     * Same request shape as addBeneficiary. The difference lies solely in the
     * editcustomerbeneficiary path.
     */
    @POST("api/editcustomerbeneficiary")
    Call<BeneficiariesResponse> updateBeneficiary(@Header("Authorization") String header, @Header("client") String type, @Body BeneficiaryDetail beneficiaryDetail);

    /**
     * Returns the full list in the same BeneficiariesResponse model that the add, edit and delete
     * calls return.
     */
    @GET("api/getbeneficiary")
    Call<BeneficiariesResponse> getBeneficiaries(@Header("Authorization") String header, @Header("client") String type);

    /**
     * The record is picked by the query key benificiaryId exactly as written, so renaming that key
     * changes the request the server receives.
     */
    @POST("api/deletecustomerbeneficiary")
    Call<BeneficiariesResponse> deleteBeneficiary(@Header("Authorization") String header, @Header("client") String type,
                                                  @Query("benificiaryId") String benificiaryId);

    /**
     * The entire id list becomes the request body. An empty list still issues the request with an
     * empty collection as its payload.
     */
    @POST("api/updatenotices")
    Call<ResponseBody> updateViewedNotice(@Header("Authorization") String header, @Header("client") String type,
                                          @Body List<Long> ids);

    /**
     * The cheque request details travel as a converted body. No client header is sent, unlike the
     * beneficiary calls.
     */
    @POST("api/chequerequest")
    Call<ChequeReqResponse> sendChequeRequest(@Header("Authorization") String header,
                                              @Body ChequeLeaveRequest chequeLeaveRequest);

    /**
     * Same pattern as sendChequeRequest, with a ChequeBlockRequest body and a ChequeBlockResponse
     * reply.
     */
    @POST("api/chequeblockrequest")
    Call<ChequeBlockResponse> blockChequeRequest(@Header("Authorization") String header,
                                                 @Body ChequeBlockRequest chequeBlockRequest);

    /**
     * Authorized service list, distinct from the client-header catalogue calls that need no token.
     */
    @GET("api/services")
    Call<ServiceResponse> getServices(@Header("Authorization") String header);

    /**
     * Sends four form fields. The amount is a String, so the caller decides its formatting, for
     * example "1500" or "1500.00", and the server receives that text unchanged.
     */
    @FormUrlEncoded
    @POST("api/fundtransfer")
    Call<FundTransferResponse> transferFund(@Header("Authorization") String header,
                                            @Field("from_account_number") String fromAccountNumber,
                                            @Field("to_account_number") String toAccountNumber,
                                            @Field("amount") String amount,
                                            @Field("mPin") String pin);

    /**
     * Same path as transferFund plus a bank_branch_id form field. Calling this overload-like twin
     * is the only way to include the branch.
     */
    @FormUrlEncoded
    @POST("api/fundtransfer")
    Call<FundTransferResponse> transferFundGoodWill(@Header("Authorization") String header,
                                            @Field("from_account_number") String fromAccountNumber,
                                            @Field("to_account_number") String toAccountNumber,
                                            @Field("bank_branch_id") String bank_branch_id,
                                            @Field("amount") String amount,
                                            @Field("mPin") String pin);

    @POST("api/cardlesscash")
    Call<Response<ResponseBody>> getCardlessCash(@Header("Authorization") String authorization,
                                                 @Query("amount") String amount,
                                                 @Query("account_number") String accountNumber,
                                                 @Query("phone_number") String phoneNumber,
                                                 @Query("cardlessbank_id") String cardlessBankId,
                                                 @Query("mPin") String mPin
    );

    /**
     * The client header's Java parameter is named app here, but it is the same client header the
     * other calls use.
     */
    @GET("api/cardlessbank")
    Call<CardLessBankResponse> getCardLessBank(@Header("Authorization") String authorization,
                                               @Header("client") String app);

    /**
     * The Java parameter serviceType goes out as service_identifier. Together with phone_number
     * and amount, it describes the top-up, and everything is sent in the query.
     */
    @POST("api/topup")
    Call<TopUpResponse> topUp(@Header("Authorization") String authorization,
                              @Query("service_identifier") String serviceType,
                              @Query("amount") String amount,
                              @Query("account_number") String accountNumber,
                              @Query("phone_number") String phoneNumber,
                              @Query("mPin") String mPin
    );

    /**
     * Matches topUp plus a customerId query, and the reply is read into the same TopUpResponse
     * model.
     */
    @POST("api/subisupay")
    Call<TopUpResponse> subisuPay(@Header("Authorization") String authorization,
                                  @Query("service_identifier") String serviceType,
                                  @Query("amount") String amount,
                                  @Query("account_number") String accountNumber,
                                  @Query("customerId") String customerId,
                                  @Query("phone_number") String phoneNumber,
                                  @Query("mPin") String mPin
    );

    /**
     * Mixes the two ways of sending data: named values go in the query, while the HashMap is
     * converted into the request body. A map that is empty but not null still sends an empty
     * object-like body.
     */
    @POST("api/wlinkpay")
    Call<WLinkPayResponse> worldLinPay(@Header("Authorization") String authorization,
                                       @Query("service_identifier") String serviceType,
                                       @Query("wlink_username") String wlink_username,
                                       @Query("amount") String amount,
                                       @Query("account_number") String accountNumber,
                                       @Query("mPin") String mPin,
                                       @Body HashMap<String, String> parameters
    );

    @POST("api/neapay")
    Call<NeaPayResponse> neaPay(@Header("Authorization") String authorization,
                                @Query("service_identifier") String serviceType,
                                @Query("scno") String scno,
                                @Query("office_code") String officeCode,
                                @Query("customerId") String customerId,
                                @Query("amount") String amount,
                                @Body HashMap<String, String> parameters,
                                @Query("account_number") String accountNumber,
                                @Query("mPin") String mPin
    );

    /**
     * This GET uses the same three bill keys that neaPay sends, plus service_identifier.
     */
    @GET("api/getneabill")
    Call<NeaBillResponse> fetchNeaBill(@Header("Authorization") String authorization,
                                       @Query("scno") String scno,
                                       @Query("office_code") String officeCode,
                                       @Query("customerId") String customerId,@Query("service_identifier") String serviceIdentifier);

    /**
     * The first value goes out as the amount query and the second as customer_code, so callers
     * must pass the amount first. The leading slash makes this path resolve from the host root,
     * unlike "api/khanepani/pay" below.
     */
    @POST("/api/khanepanipay")
    Call<NeaPayResponse> payKhanePaniBill(@Header("Authorization") String authorization,
                                          @Query("amount") String amount,
                                          @Query("customer_code") String customerCode,
                                          @Query("counter") String counter,
                                          @Query("account_number") String accountNumber,
                                          @Query("mPin") String mPin
    );

    /**
     * A POST with only an Authorization header, so the request body is empty.
     */
    @POST("api/khanepani/counters")
    Call<LamkiKhanepaniCounterResponse> getLamkiKhanepaniCounter(@Header("Authorization") String authorization);

    /**
     * Uses the capitalised key CustomerCode, while payKhanePaniBill uses customer_code. The two
     * families are separate endpoints with their own key spellings.
     */
    @POST("api/khanepani/dues")
    Call<LamkiKhanepaniBillResponse> getLamkiKhanepaniBill(@Header("Authorization") String authorization,
                                          @Query("CustomerCode") String customerCode
    );

    /**
     * Mixes capitalised keys (Amount, CustomerCode, CounterCode) with the lowercase account_number
     * and mPin. Each key must match exactly what the server reads.
     */
    @POST("api/khanepani/pay")
    Call<NeaPayResponse> payLamkiKhanepani(@Header("Authorization") String authorization,
                                          @Query("Amount") String amount,
                                          @Query("CustomerCode") String customerCode,
                                          @Query("CounterCode") String counterCode,
                                          @Query("account_number") String accountNumber,
                                          @Query("mPin") String mPin
    );

    /**
     * month_id is a primitive int, so it can never be left out. A value of 3 is sent as "3", and 0
     * is sent as "0" rather than being dropped.
     */
    @GET("api/getkhanepanibill")
    Call<KhanePaniBillResponse> getKhanePaniBill(@Header("Authorization") String authorization,
                                                 @Query("customer_code") String customerCode,
                                                 @Query("counter") String counter,
                                                 @Query("month_id") int MonthId
    );

    /**
     * The Java parameter customerCode goes out under the key customerId. The leading slash
     * resolves the path from the host root.
     */
    @GET("/api/khanipani/hetauda")
    Call<HetaudaKhanepaniResponse> getHetaudaKhanepaniBill(@Header("Authorization") String authorization,
                                                           @Query("customerId") String customerCode,
                                                           @Query("mobileNo") String mobileNo
    );

    /**
     * Sends thirteen form fields, all Strings, and any null ones are dropped from the form.
     * AccountNo and account_number are separate keys with separate values.
     */
    @FormUrlEncoded
    @POST("/api/khanipani/hetauda/payment")
    Call<HetaudaKhanepaniPaymentResponse> payHetaudaKhanepaniBill(@Header("Authorization") String authorization,
                                                                  @Field("AccountNo") String AccountNo,
                                                                  @Field("Paid") String Paid,
                                                                  @Field("Date") String Date,
                                                                  @Field("Opening") String Opening,
                                                                  @Field("Advance") String Advance,
                                                                  @Field("Discount") String Discount,
                                                                  @Field("mobileNo") String mobileNo,
                                                                  @Field("LastMonth") String LastMonth,
                                                                  @Field("LngBillCount") String LngBillCount,
                                                                  @Field("Fine") String Fine,
                                                                  @Field("Total") String Total,
                                                                  @Field("account_number") String account_number,
                                                                  @Field("mPin") String mPin
    );

    /**
     * This overload adds customer_id. The three-argument overload below omits the key entirely
     * instead of sending it blank.
     */
    @GET("api/internetpackages ")
    Call<InternetPackageResponse> getInternetPackages(
            @Header("Authorization") String authorization,
            @Query("username") String username,
            @Query("service_identifier") String service_identifier,
            @Query("customer_id") String customer_id
    );

    /**
     * Without customer_id, the request carries only username and service_identifier.
     */
    @GET("api/internetpackages ")
    Call<InternetPackageResponse> getInternetPackages(
            @Header("Authorization") String authorization,
            @Query("username") String username,
            @Query("service_identifier") String service_identifier
    );

    /**
     * Same pattern as getInternetPackages: this overload includes customer_id, and the next one
     * does not.
     */
    @GET("api/tvpackages ")
    Call<TvPackageResponse> getTvPackages(@Header("Authorization") String authorization,
                                          @Query("username") String username,
                                          @Query("service_identifier") String serviceIdentifier,
                                          @Query("customer_id") String customerId
    );

    /**
     * The shorter overload sends only username and service_identifier.
     */
    @GET("api/tvpackages ")
    Call<TvPackageResponse> getTvPackages(@Header("Authorization") String authorization,
                                          @Query("username") String username,
                                          @Query("service_identifier") String serviceIdentifier
    );

    /**
     * Identifies the account by wlink_username, the same key worldLinPay sends.
     */
    @GET("api/wlinkpackages")
    Call<WlinkPackageResponse> getWlinkPackages(@Header("Authorization") String authorization,
                                                @Query("wlink_username") String wlinkUsername,
                                                @Query("service_identifier") String serviceIdentifier
    );

    /**
     * Differs from internetPay only by the customer_id query. Both resolve /api/internetpay from
     * the host root and send the HashMap as the body.
     */
    @POST("/api/internetpay")
    Call<InternetPayResponse> internetPay1(
            @Header("Authorization") String authorization,
            @Query("service_identifier") String serviceIdentifier,
            @Query("username") String username,
            @Query("customer_id") String customerId,
            @Query("amount") String amount,
            @Query("account_number") String accountNumber,
            @Query("mPin") String mPin,
            @Body HashMap<String, String> parameters
    );

    /**
     * Same endpoint as internetPay1 without customer_id.
     */
    @POST("/api/internetpay")
    Call<InternetPayResponse> internetPay(@Header("Authorization") String authorization,
                                          @Query("service_identifier") String serviceIdentifier,
                                          @Query("username") String username,
                                          @Query("amount") String amount,
                                          @Query("account_number") String accountNumber,
                                          @Query("mPin") String mPin,
                                          @Body HashMap<String, String> parameters
    );

    /**
     * The tv payment pair mirrors the internet pair: tvPay1 adds customer_id, and tvPay omits it.
     */
    @POST("/api/tvpay")
    Call<TvPayResponse> tvPay1(@Header("Authorization") String authorization,
                               @Query("service_identifier") String serviceIdentifier,
                               @Query("username") String username,
                               @Query("customer_id") String customerId,
                               @Query("amount") String amount,
                               @Query("account_number") String accountNumber,
                               @Query("mPin") String mPin,
                               @Body HashMap<String, String> parameters
    );

    /**
     * Sends username, amount, account and mPin as queries, with the map as the body.
     */
    @POST("/api/tvpay")
    Call<TvPayResponse> tvPay(@Header("Authorization") String authorization,
                              @Query("service_identifier") String serviceIdentifier,
                              @Query("username") String username,
                              @Query("amount") String amount,
                              @Query("account_number") String accountNumber,
                              @Query("mPin") String mPin,
                              @Body HashMap<String, String> parameters
    );

    /**
     * Dates, rooms and guest counts are all Strings, so the caller controls their format. Any null
     * value is omitted from the search query.
     */
    @GET("api/search/hotel")
    Call<HotelListResponse> hotelList(@Header("Authorization") String authorization,
                                      @Query("rooms") String rooms,
                                      @Query("checkin_date") String checkInDate,
                                      @Query("checkout_date") String checkOutDate,
                                      @Query("adults") String adults,
                                      @Query("child") String child,
                                      @Query("city") String city
    );

    /**
     * A session_id query appears in this call and in hotelprice, bookHotelRoom and payHotelRoom,
     * and it links those steps to the same search session.
     */
    @POST("/api/hotel/detail")
    Call<SelectedHotelResponse> hoteldetail(@Header("Authorization") String authorization,
                                            @Query("session_id") String session_id,
                                            @Query("hotel_id") String hotel_id
    );

    /**
     * Prices are requested per room mix: single_rooms and double_rooms are sent separately with
     * the session and hotel.
     */
    @POST("/api/hotel/price")
    Call<SelectedHotelPriceResponse> hotelprice(@Header("Authorization") String authorization,
                                                @Query("session_id") String session_id,
                                                @Query("hotel_id") String hotel_id,
                                                @Query("single_rooms") String single_rooms,
                                                @Query("double_rooms") String double_rooms
    );

    /**
     * Sends ten query keys, covering guest identity, hotel and room counts, on a POST with no
     * body.
     */
    @POST("/api/book/hotel")
    Call<SelectedHotelBookResponse> bookHotelRoom(@Header("Authorization") String authorization,
                                                  @Query("session_id") String session_id,
                                                  @Query("email") String email,
                                                  @Query("firstname") String firstname,
                                                  @Query("lastname") String lastname,
                                                  @Query("phone") String phone,
                                                  @Query("title") String title,
                                                  @Query("hotel_id") String hotel_id,
                                                  @Query("single_rooms") String single_rooms,
                                                  @Query("double_rooms") String double_rooms,
                                                  @Query("extra_beds") String extra_beds
    );

    /**
     * The Java parameter pin is sent under the key mPin, just as in the other payment calls.
     */
    @POST("/api/hotel/payment")
    Call<SelectedHotelPaymentResponse> payHotelRoom(@Header("Authorization") String authorization,
                                                    @Query("session_id") String session_id,
                                                    @Query("amount") String amount,
                                                    @Query("hotel_id") String hotel_id,
                                                    @Query("account_number") String account_number,
                                                    @Query("mPin") String pin
    );

    /**
     * Both airline reference lookups are body-less POSTs that carry only Authorization.
     */
    @POST("api/arssectorcode")
    Call<AirlinesSectorResponse> getARSSectorCodeList(@Header("Authorization") String authorization);

    @POST("api/arsnationality")
    Call<AirlinesNationalityResponse> getNationalityList(@Header("Authorization") String authorization);

    /**
     * adult_number and child_number are primitive ints, so they are always present. A call with 2
     * adults and 0 children sends "2" and "0". The reply is left as a raw ResponseBody for the
     * caller to parse and close.
     */
    @POST("api/arsflightavailabilityinternal")
    Call<ResponseBody> getAvailableFlightList(
            @Header("Authorization") String authorization,
            @Query("service_identifier") String serviceIdentifier,
            @Query("flight_date") String flightDate,
            @Query("return_date") String returnDate,
            @Query("sector_from") String sectorFrom,
            @Query("sector_to") String sectorTo,
            @Query("trip_type") String tripType,
            @Query("adult_number") int adultCount,
            @Query("child_number") int childrenCount,
            @Query("nationality") String nationality
    );

    /**
     * A RequestBody passes through Retrofit without a converter, so the caller builds the JSON
     * text and its media type. The reply, by contrast, is converted into
     * FlightAvailabilityResponse.
     */
    @POST("api/arsflightavailability")
    Call<FlightAvailabilityResponse> getAvailableFlightListV1(
            @Header("Authorization") String authorization,
            @Body RequestBody jsonBody
    );

    /**
     * Like getAvailableFlightListV1, this takes a prebuilt RequestBody, so the reservation payload
     * is sent exactly as the caller built it.
     */
    @POST("api/arsflightreservation")
    Call<AirlinesReserveFlightResponse> reserveFlight(
            @Header("Authorization") String authorization,
            @Body RequestBody flightReservationJson
    );


    /**
     * Ticket issue follows the same prebuilt-body pattern as reserveFlight.
     */
    @POST("api/arsissueticket")
    Call<AirlineTickeIssueResponse> bookTrip(
            @Header("Authorization") String authorization,
            @Body RequestBody ticketIssueJson
    );

    /**
     * A GET that sends voucherCode and amount as query keys. The leading slash resolves it from
     * the host root.
     */
    @GET("/api/governmentpayment/revenueDetail")
    Call<GovernmentRevenueResponse> getGovernmentPayDetails(@Header("Authorization") String authorization,
                                                            @Query("service_identifier") String serviceIdentifier,
                                                            @Query("voucherCode") String voucherCode,
                                                            @Query("amount") String amount
    );

    /**
     * Named values go in the query and the map goes in the body. service_identifier and amount are
     * repeated from the detail lookup.
     */
    @POST("/api/governmentpayment/pay")
    Call<GovernmentRevenuePayResponse> postGovernmentRevenuePay(@Header("Authorization") String authorization,
                                                                @Query("service_identifier") String serviceIdentifier,
                                                                @Query("amount") String amount,
                                                                @Query("account_number") String accountNumber,
                                                                @Query("mPin") String mPin,
                                                                @Body HashMap<String, String> parameters
    );

    /**
     * Three lookups share this path and differ only in the extra identifying query: dob here,
     * nothing in getInsurancePolicy1, documentNo in getInsurancePolicy2. The policy number is
     * sent as username.
     */
    @GET("api/insurance/policy")
    Call<InsurancePolicyResponse> getInsurancePolicy(@Header("Authorization") String authorization,
                                                     @Query("username") String policyNumber,
                                                     @Query("dob") String customerDob,
                                                     @Query("service_identifier") String serviceIdentifier
    );

    @GET("api/insurance/policy")
    Call<InsurancePolicyResponse> getInsurancePolicy1(@Header("Authorization") String authorization,
                                                     @Query("username") String policyNumber,
                                                     @Query("service_identifier") String serviceIdentifier
    );

    @GET("api/insurance/policy")
    Call<InsurancePolicyResponse> getInsurancePolicy2(@Header("Authorization") String authorization,
                                                      @Query("username") String policyNumber,
                                                      @Query("documentNo") String documentNo,
                                                      @Query("service_identifier") String serviceIdentifier
    );

    /**
     * This is the pay counterpart of the dob lookup in getInsurancePolicy. It sends the same
     * username, dob and service_identifier, adds account_number, amount and mPin, and puts the map
     * in the body.
     */
    @POST("api/insurance/pay")
    Call<InsurancePayResponse> payInsurance(
            @Header("Authorization") String authorization, // Authorization key
            @Query("username") String policyNumber, // Policy number
            @Query("dob") String customerDob,
            @Query("service_identifier") String serviceIdentifier, // Service identifier
            @Query("account_number") String accountNumber,
            @Query("amount") String amount,
            @Query("mPin") String mPin,
            @Body HashMap<String, String> parameters
    );

    /**
     * The pay counterpart of getInsurancePolicy1, with no extra identifying key.
     */
    @POST("api/insurance/pay")
    Call<InsurancePayResponse> payInsurance1(
            @Header("Authorization") String authorization, // Authorization key
            @Query("username") String policyNumber, // Policy number
            @Query("service_identifier") String serviceIdentifier, // Service identifier
            @Query("account_number") String accountNumber,
            @Query("amount") String amount,
            @Query("mPin") String mPin,
            @Body HashMap<String, String> parameters
    );

    /**
     * The documentNo query makes this the pay counterpart of getInsurancePolicy2.
     */
    @POST("api/insurance/pay")
    Call<InsurancePayResponse> payInsurance2(
            @Header("Authorization") String authorization, // Authorization key
            @Query("username") String policyNumber, // Policy number
            @Query("documentNo") String documentNo,
            @Query("service_identifier") String serviceIdentifier, // Service identifier
            @Query("account_number") String accountNumber,
            @Query("amount") String amount,
            @Query("mPin") String mPin,
            @Body HashMap<String, String> parameters
    );

    /**
     * The double amount becomes text through its string form, so 150 is sent as "150.0", not
     * "150". getBrokerCharge takes its amount as a String instead.
     */
    @FormUrlEncoded
    @POST("api/ips/scheme/charge")
    Call<SchemeChargeResponse> getSchemeCharge(@Header("Authorization") String authorization,
                                               @Field("amount") double amount,
                                               @Field("destinationBankId") String destinationBankId
    );

    /**
     * Scheme, bank and branch lookups each carry only Authorization, except that getBranchList
     * adds bank_id.
     */
    @GET("api/ips/scheme")
    Call<IPSSchmeneRespone> getScheme(@Header("Authorization") String authorization);

    @GET("api/ips/bank")
    Call<BankListResponse> getBankList(@Header("Authorization") String authorization);

    /**
     * bank_id is a String query, so a null value drops the key and requests branches with no bank
     * filter.
     */
    @GET("api/ips/bank/branch")
    Call<BranchListResponse> getBranchList(@Header("Authorization") String authorization,
                                           @Query("bank_id") String bankId
    );

    /**
     * {clientId} is replaced by the URL-encoded argument, so a slash inside it becomes %2F instead
     * of adding a path segment. The leading slash and the lack of any Authorization set this call
     * apart from the api/ family.
     */
    @GET("/appServiceManagement/appServices/bank/app/{clientId}")
    Call<BankingServiceResponse> getBankingServices(@Path("clientId") String clientId);

    //INSURANCE API

    @GET("api/insurance/search")
    Call<InsuranceNameResponse> getInsuranceName(@Header("Authorization") String authorization);

    /**
     * Shares the api/insurance/policy path with the three policy lookups, but sends insurance_slug
     * and parses the reply as PolicyCategoriesResponse.
     */
    @GET("api/insurance/policy")
    Call<PolicyCategoriesResponse> getPolicyCategories(@Header("Authorization") String authorization,
                                                       @Query("insurance_slug") String insuranceId);

    /**
     * Shares api/insurance/pay with payInsurance but sends no body, only ten query keys. The Java
     * names differ from the keys: fromAccountNo goes out as account_number, customerPhone as
     * mobile_number, and insuranceName as insurance_slug.
     */
    @POST("api/insurance/pay")
    Call<InsuranceTopUpResponse> topupInsurance(@Header("Authorization") String authorization,
                                                @Query("account_number") String fromAccountNo,
                                                @Query("amount") String amount,
                                                @Query("policy_type") String policyType,
                                                @Query("customer_name") String customerName,
                                                @Query("policy_category") String policyCategory,
                                                @Query("policy_number") String policyNumber,
                                                @Query("mobile_number") String customerPhone,
                                                @Query("service_name") String serviceName,
                                                @Query("insurance_slug") String insuranceName,
                                                @Query("mPin") String mPin

    );

    /**
     * The amount is a double, so 250 is sent as "250.0". serviceChargeOf and associatedId tell the
     * server which charge to compute.
     */
    @GET("api/services/charge/get")
    Call<WalletChargeResponse> getServiceCharge(@Header("Authorization") String authorization, @Query("amount") double amount, @Query("serviceChargeOf") String serviceChargeType, @Query("associatedId") String associatedId);

    /**
     * The wallet list comes before loadWallet, which sends desc_one, desc_two and an optional
     * wallet_id.
     */
    @GET("api/wallet/list")
    Call<WalletResponse> getWalletList(@Header("Authorization") String authorization);

    /**
     * Fields are sent under their annotation names, not the Java names: userId goes out as
     * desc_one and walletId as desc_two. A null walletIdInt
     * leaves wallet_id out of the form. A non-null one is sent as its decimal text, for example 7
     * becomes "7".
     */
    @FormUrlEncoded
    @POST("api/wallet/load")
    Call<WalletLoadResponse> loadWallet(@Header("Authorization") String authorization,
                                        @Field("desc_one") String userId,
                                        @Field("desc_two") String walletId,
                                        @Field("wallet_id") Integer walletIdInt,
                                        @Field("account_number") String accountNumber,
                                        @Field("amount") String amount,
                                        @Field("mPin") String mPin
    );

    /**
     * The {type} path segment is URL-encoded from the argument. The parameter order puts the path
     * before the header, which does not affect the request.
     */
    @GET("/api/load_from_bank/{type}")
    Call<BankListResponseModel> getBanklistLoadFund(@Path("type") String type, @Header("Authorization") String authorization);

    /**
     * The card details go in the converted body, while mPin travels separately as a query.
     */
    @POST("/api/credit_card/payment")
    Call<BankTransferResponse> requestCreditCardPayment(@Header("Authorization") String authorization,
                                                        @Body CreditCardRequestParam cardRequestParam,
                                                        @Query("mPin") String mPin
    );

    @GET("/api/credit_card/issuer/list")
    Call<BankListResponseModel> getCreditCardBankList(@Header("Authorization") String authorizationkey);

    /**
     * The double amount is sent as its decimal string, for example "500.0", together with the
     * bankCode of the chosen issuer.
     */
    @GET("/api/credit_card/charge")
    Call<WalletChargeResponse> getCreditCardServiceCharge(@Header("Authorization") String authorization, @Query("amount") double amount, @Query("bankCode") String code );

    /**
     * serviceId is a boxed Long, so null leaves the key out, while 12L is sent as "12".
     */
    @GET("api/cashback/get")
    Call<CashBackResponse> getCashBack(@Header("Authorization") String authorization, @Query("amount")String amount, @Query("serviceId")Long serviceId);

    /**
     * Returns packages for one service_identifier. The pay call below repeats that identifier with
     * phone_number, amount and mPin.
     */
    @GET("/api/data_pack/packages")
    Call<DataPackageResponse> getDataPackage(@Header("Authorization") String authorization, @Query("service_identifier") String service_identifier);

    @POST("/api/data_pack/pay")
    Call<DataPackPayResponse> dataPackPay(@Header("Authorization") String authorization,
                                          @Query("service_identifier") String service_identifier,
                                          @Query("account_number") String account_number,
                                          @Query("phone_number") String phone_number,
                                          @Query("amount") String amount,
                                          @Query("mPin") String mPin,
                                          @Body HashMap<String, String> parameters
    );

    /**
     * The whole address comes from url, while Authorization is still sent as a header.
     */
    @GET
    Call<DematResponse> getDematDetails(@Header("Authorization") String authorization, @Url String url);

    /**
     * Same query-plus-map-body layout as the other pay calls, without a phone number.
     */
    @POST("/api/demat/pay")
    Call<DematPayResponse> dematPay(@Header("Authorization") String authorization,
                                    @Query("service_identifier") String service_identifier,
                                    @Query("account_number") String account_number,
                                    @Query("amount") String amount,
                                    @Query("mPin") String mPin,
                                    @Body HashMap<String, String> parameters
    );

    /**
     * Both Authorization and client headers are sent, and the client's Java parameter is named
     * type.
     */
    @GET("/api/broker/list")
    Call<BrokerListResponse> getBrokerList(@Header("Authorization") String authorization,
                                           @Header("client") String type
    );

    /**
     * Reuses SchemeChargeResponse, the model of getSchemeCharge. Here the amount is a String and
     * is sent unchanged.
     */
    @GET("/api/broker/charge")
    Call<SchemeChargeResponse> getBrokerCharge(@Header("Authorization") String authorization,
                                               @Query("amount") String transactionAmount,
                                               @Query("code") String customerCode
    );

    /**
     * The BorkerPaymentRequestParam body carries the payment, and mPin goes in the query.
     */
    @POST("/api/broker/payment")
    Call<BankTransferResponse> proceedBrokerPayment(@Header("Authorization") String authorization,
                                                    @Query("mPin") String pin,
                                                    @Body BorkerPaymentRequestParam requestParam
    );

    /**
     * infoOf selects the kind of information and associatedId the item it belongs to.
     */
    @GET("/api/service/info")
    Call<ServiceInfoResponse> getServiceInfo(@Header("Authorization")String token,@Query("associatedId")String associatedId, @Query("infoOf")String infoType);

    /**
     * The reply is converted into DownloadPdfResponseModel rather than returned as raw bytes.
     */
    @GET("/api/gettransactionreceiptpdf")
    Call<DownloadPdfResponseModel> getPdf(@Header("Authorization") String token,@Query("transactionId")String transactionId);

    /**
     * The caller supplies Content-Type as a header on a POST without a body. The scanned payload
     * is sent as the pay_load query.
     */
    @POST("api/qpay/merchant_detail")
    Call<QPayResponse> QPay(@Header("Content-Type")String contentType, @Header("Authorization")String token, @Query("pay_load") String QrData);

    /**
     * Sends pay_load again with amount, account, mPin and remarks. Each null value is omitted from
     * the query.
     */
    @POST("api/qpay/payment")
    Call<QPayPaymentResponse> QPayPayement(@Header("Content-Type")String contentType,
                                           @Header("Authorization")String token,
                                           @Query("amount") String amount,
                                           @Query("account_number") String accNumber,
                                           @Query("mPin")String mPIN,
                                           @Query("pay_load") String payload,
                                           @Query("remarks") String remarks
    );

    @POST("api/qr/pay")
    Call <QRResponse> QRpay(@Header("Content-Type")String contentType,
                            @Header("Authorization")String token,
                            @Query("mPin") String mPIN,
                            @Body JsonObject json);

    /**
     * The only call that authenticates with access_key and secret_key headers instead of
     * Authorization. Its path has no api/ prefix and resolves under the base URL's path.
     */
    @POST("MerchantPayment")
    Call<CartDetail> merchantPayment(@Header("access_key") String access_key, @Header("secret_key") String secret_key, @Query("service_identifier") String service_identifier, @Query("transaction_identifier") String transaction_identifier, @Query("payment_amount") String payment_amount);
}
