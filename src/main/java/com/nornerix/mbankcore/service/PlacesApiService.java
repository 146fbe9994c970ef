/*
 * Declares a Retrofit interface for a nearby-places search on the Google Maps host, with a shared
 * Retrofit instance that uses Gson to convert responses.
 */
package com.nornerix.mbankcore.service;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlacesApiService {

    String BASE_URL = "https://maps.googleapis.com";
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Each argument becomes a query parameter under the name in its annotation, with radius passed
     * as text and sensor as true or false.
     */
    @GET("maps/api/place/search/json")
    Call<Response> placesList(@Query("key") String key,
                              @Query("location") String location,
                              @Query("radius") String radius,
                              @Query("sensor") boolean sensor);

}
