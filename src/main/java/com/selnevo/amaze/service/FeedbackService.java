package com.selnevo.amaze.service;

import com.selnevo.support.framework.model.ResponseData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * User feedback, sent as query parameters like the other writes.
 */
public interface FeedbackService {
    @GET("feedback/send")
    Call<ResponseData<Void>> send(@Query("email")String email,
                                  @Query("feedback")String feedback);
}
