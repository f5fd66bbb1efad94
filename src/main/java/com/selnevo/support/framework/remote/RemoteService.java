/*
 * Retrofit endpoint that fetches the list of remote settings, filtered by app id, version and type
 * as query parameters, inside the ResponseData envelope.
 */
package com.selnevo.support.framework.remote;

import com.selnevo.support.framework.model.RemoteResources;
import com.selnevo.support.framework.model.ResponseData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RemoteService {
    @GET("config/system.json")
    Call<ResponseData<List<RemoteResources>>> getRemoteSetting(@Query("app_id") String appId,
            @Query("version") String version, @Query("type") String type);
}
