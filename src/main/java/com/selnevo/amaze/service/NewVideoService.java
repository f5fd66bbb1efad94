/*
 * Retrofit interface that fetches start-page data for a city name, sent as the address query
 * parameter.
 */
package com.selnevo.amaze.service;

import com.selnevo.amaze.model.startpage.StartPage;
import com.selnevo.support.framework.model.ResponseData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewVideoService {
    @GET("suggest/start/view")
    Call<ResponseData<StartPage>> getStartPage(@Query("address")String cityName);
}
