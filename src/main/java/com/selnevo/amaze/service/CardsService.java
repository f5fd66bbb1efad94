/*
 * Retrofit interface for the channel endpoints: a page of cards in one channel, the full channel
 * list, the user's own channel list, and following channels by name. Each method returns an
 * unexecuted Call over ResponseData.
 */
package com.selnevo.amaze.service;

import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.support.framework.model.ResponseData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CardsService {
    /**
     * Retrofit leaves out any query argument passed as null, so only non-null paging values appear
     * in the URL.
     */
    @GET("channel/get_card_list")
    Call<ResponseData<ListData<Card>>> queryCards(@Query("start")Integer start,
                                                  @Query("query_mode")Integer queryMode,
                                                  @Query("channel_id")String channelId,
                                                  @Query("last_id")String lastId,
                                                  @Query("count")Integer count);

    @GET("channel/get_list")
    Call<ResponseData<List<Tab>>> queryChannels();

    @GET("channel/get_my_list")
    Call<ResponseData<List<Tab>>> queryMyChannels();

    /**
     * follow is a GET that sends all channel names in one query string and gets a tab list back.
     */
    @GET("channel/follow")
    Call<ResponseData<List<Tab>>> follow(@Query("names")String names);
}
