/*
 * Sends the PIN set-up request through Retrofit and reduces every outcome to one success or
 * failure call on PinSetCallBack. setPin puts the client id, OTP and PIN into the URL's query and
 * posts the account and mobile number as the body. The call is enqueued, so it runs
 * asynchronously. Unsuccessful replies are decoded through Utility into a message, and transport
 * failures are mapped to fixed text or to the exception's message.
 */
package com.nornerix.mbankcore.login.signUp.pinsetup.mvp;

import android.net.Uri;

import com.nornerix.mbankcore.login.signUp.model.SignUpParam;
import com.nornerix.mbankcore.login.signUp.pinsetup.model.PinSetUpResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PinSetUpInetractor {

    DaoSession daoSession;
    TmkSharedPreferences preferences;
    /**
     * Kept so that onResponse can decode error bodies with the same Retrofit instance.
     */
    private final Retrofit retrofit;
    private NetworkService networkService;


    public PinSetUpInetractor(DaoSession daoSession, TmkSharedPreferences preferences) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }


    public void  setPin(String pin, SignUpParam param, final PinSetCallBack callBack){
        // The body is a new SignUpParam holding only the account and mobile number, while the OTP
        // travels in the URL.
        networkService.postSetPin(getPinSetUrl(Constant.CLIENT_ID,param.getmOtp(),pin),new SignUpParam(param.getAccountNumber(),param.getMobileNumber())).enqueue(new Callback<PinSetUpResponse>() {
            @Override
            public void onResponse(Call<PinSetUpResponse> call, Response<PinSetUpResponse> response) {
                // True for HTTP codes 200 to 299, and only then is the body passed on.
                if (response.isSuccessful()){
                    callBack.onPinSetSuccess(response.body());
                }else{
                    // The decoded error picks the message: an ErrorResponse gives its message, an
                    // OauthError gives its description, and anything else gives its toString text.
                    Object errorResponse = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (errorResponse  instanceof ErrorResponse)
                    {
                        callBack.onPinSetFailed(((ErrorResponse) errorResponse).getMessage());
                    }else if (errorResponse instanceof OauthError){
                        callBack.onPinSetFailed(((OauthError) errorResponse).getErrorDescription());
                    }
                    else {
                        callBack.onPinSetFailed(errorResponse.toString());
                    }
                }

            }

            @Override
            public void onFailure(Call<PinSetUpResponse> call, Throwable t) {
                // The timeout check must come before the IOException check, because
                // SocketTimeoutException is a subclass of IOException and would otherwise be
                // reported as "No Internet Connection".
                if (t instanceof HttpException) {
                    ResponseBody responseBody = ((HttpException) t).response().errorBody();
                    callBack.onPinSetFailed(Utility.getErrorMessage(responseBody));

                } else if (t instanceof SocketTimeoutException) {
                    callBack.onPinSetFailed(t.getMessage());
                } else if (t instanceof IOException) {
                    callBack.onPinSetFailed("No Internet Connection");
                } else {
                    callBack.onPinSetFailed("Connection Error . Please , try again .");
                }
            }
        });
    }

    /**
     * Query values are URL-encoded by appendQueryParameter; with OTP 5678 and PIN 1234, the URL is
     * BASE_URL plus "customer/signup/pin?clientId=…&otp=5678&mPin=1234".
     */
    private String getPinSetUrl(String clientId,String otp,String pin){
        return Uri.parse(NetworkUtil.BASE_URL+"customer/signup/pin").buildUpon()
                .appendQueryParameter("clientId",clientId)
                .appendQueryParameter("otp",otp)
                .appendQueryParameter("mPin",pin).toString();
    }



    /**
     * Package-private, so only classes in this package, such as the presenter, implement it.
     */
    interface PinSetCallBack{
        void onPinSetSuccess(PinSetUpResponse response);
        void onPinSetFailed(String message);
    }
}
