/*
 * Retrofit endpoints of the common API: one asks the server for a GUid, sending data as a query
 * parameter, and one reads the server clock.
 */
package com.selnevo.support.framework.common;

import com.selnevo.support.framework.model.GUid;
import com.selnevo.support.framework.model.UnixTime;
import com.selnevo.support.framework.model.ResponseData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CommonService {
    @GET("common/get_guid")
    Call<ResponseData<GUid>> getGUid(@Query("data") String data);

    @GET("common/get_time")
    Call<ResponseData<UnixTime>> getTime();
}
