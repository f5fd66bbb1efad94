/*
 * Sends one tracking event to a log store as a GET. The API version is fixed in the path, each
 * named field becomes a query parameter, and the map adds any further pairs.
 */
package com.selnevo.support.framework.statistics.service;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface StatisticsV2Service {
    @GET("logstores/{logstore}/track?APIVersion=0.6.0")
    Call<Void> sendLog(@Path("logstore") String logstore, @Query("platform") String platform, @Query("action") String action,
                       @Query("date") String date, @Query("time") Long time, @Query("guid") String guid,
                       @Query("user_id") String userId, @Query("device_id") String deviceId, @Query("ua") String ua,
                       @Query("vendor") String vendor, @QueryMap Map<String, String> params);
}
