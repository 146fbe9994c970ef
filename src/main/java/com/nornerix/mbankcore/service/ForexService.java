/*
 * Declares a Retrofit interface that fetches exchange rates for twenty currency pairs, each quoted
 * against NPR, and parses them into a ForexResponse. The logging interceptor, OkHttp client and
 * Retrofit builder are interface constants, so they are built once and shared;
 * retrofit.create(ForexService.class) gives a client whose getForex call uses them.
 */
package com.nornerix.mbankcore.service;

import com.nornerix.mbankcore.model.forex.ForexResponse;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface ForexService {

    /**
     * BODY level logs request and response lines, headers and bodies for every call sent through
     * client.
     */
    HttpLoggingInterceptor interceptor=new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    OkHttpClient client=new OkHttpClient.Builder().addInterceptor(interceptor).build();
    Retrofit retrofit = new Retrofit.Builder()
            .client(client)
            .baseUrl("http://query.yahooapis.com/v1/public/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * The whole query is fixed in the path, including the pair list and the JSON format flag, so
     * getForex takes no parameters; adding a pair means editing this string.
     */
    @GET("yql?q=select * from yahoo.finance.xchange where pair in ( \"USDNPR\",  \"EURNPR\", \"GBPNPR\",\"CHFNPR\", \"AUDNPR\", \"CADNPR\", \"SGDNPR\", \"JPYNPR\", \"CNYNPR\", \"SARNPR\", \"QARNPR\", \"THBNPR\", \"AEDNPR\", \"MYRNPR\",\"KRWNPR\",\"SEKNPR\",\"DKKNPR\", \"HKDNPR\",\"KWDNPR\",\"BHDNPR\")&env=store://datatables.org/alltableswithkeys&format=json")
    Call<ForexResponse> getForex();
}
