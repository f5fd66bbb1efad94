/*
 * Retrofit interface for another user's lists: uploaded videos, followings and fans, each selected
 * by user_id and paged by last_id and count.
 */
package com.selnevo.amaze.service;

import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.support.framework.model.ResponseData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserService {
    /**
     * Paging uses a last_id cursor plus a count, not an offset; Retrofit leaves null values out of
     * the URL.
     */
    @GET("user/get_video_list")
    Call<ResponseData<ListData<Card>>> getVideoList(@Query("user_id")String user_id,
                                                    @Query("last_id")String last_id,
                                                    @Query("count")Integer count);

    @GET("user/get_following_list")
    Call<ResponseData<ListData<UserInfo>>> getFollowingList(@Query("user_id")String user_id,
                                                            @Query("last_id")String last_id,
                                                            @Query("count")Integer count);

    @GET("user/get_fans_list")
    Call<ResponseData<ListData<UserInfo>>> getFansList(@Query("user_id")String user_id,
                                                       @Query("last_id")String last_id,
                                                       @Query("count")Integer count);
}
