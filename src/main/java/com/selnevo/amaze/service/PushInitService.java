/*
 * Retrofit interface for registering a device with the push server; PushManager creates it per
 * upload and enqueues the Call that setPushInfo() returns.
 */
package com.selnevo.amaze.service;

import com.selnevo.support.framework.model.ResponseData;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PushInitService {
    /**
     * All registration fields, including the topic list JSON, go out as URL query parameters on a
     * POST with no body; Retrofit omits null values such as an unset regId.
     */
    @POST("push/base/register.json")
    Call<ResponseData<Void>> setPushInfo( @Query("channel") String channelId,
                                          @Query("app") String app,
                                          @Query("environment") String environment,
                                          @Query("system") String system,
                                          @Query("regID") String regId,
                                          @Query("alias") String alias,
                                          @Query("userAccount") String userAccount,
                                          @Query("topicListJson") String topicListJson);
}
