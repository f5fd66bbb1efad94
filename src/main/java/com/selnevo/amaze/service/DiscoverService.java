/*
 * Retrofit API for the discover list and for a single play list fetched by its id. Each method
 * returns a Call that does nothing until it is executed or enqueued.
 */
package com.selnevo.amaze.service;

import com.selnevo.amaze.model.models.DiscoverList;
import com.selnevo.amaze.model.models.PlayList;
import com.selnevo.support.framework.model.ResponseData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The discover page and its play lists.
 */
public interface DiscoverService {
    @GET("discover/get_list")
    Call<ResponseData<DiscoverList>> getDiscoverList();

    @GET("discover/get_play_list")
    Call<ResponseData<PlayList>> getPlayList(@Query("id")String playListId);
}
