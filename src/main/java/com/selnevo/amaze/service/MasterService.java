/*
 * Retrofit GET calls for the festival screens, each wrapping its payload in ResponseData. The list
 * calls page with a last_id string and return ListData pages. A call runs only when executed or
 * enqueued.
 */
package com.selnevo.amaze.service;

import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.FestivalVideo;
import com.selnevo.amaze.model.models.HomePage;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.support.framework.model.ResponseData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The music festival: its home, tab and podium lists, winners and sign-up. Null parameters are
 * left out of the URL.
 */
public interface MasterService {
    /**
     * Takes no parameters; the whole festival home page arrives in one response.
     */
    @GET("master/get_home_page")
    Call<ResponseData<HomePage>> getHomePage();

    /**
     * Cards of one festival home tab, by the tab's id.
     */
    @GET("master/get_tab_list")
    Call<ResponseData<ListData<Card>>> getMasterTabs(@Query("tab_id")String tabId, @Query("last_id")String lastId);

    /**
     * Cards of one result list (podium) of a festival.
     */
    @GET("master/get_podium_list")
    Call<ResponseData<ListData<Card>>> getMasterpodiums(@Query("podium_id")String podiumId,
                                                        @Query("competition_id")String competitionId,
                                                        @Query("last_id")String lastId);

    /**
     * count is a primitive int, so it is always sent, even as 0, while a null competitionId or
     * lastId is left out.
     */
    @GET("master/get_winner_video_list")
    Call<ResponseData<ListData<FestivalVideo>>> getWinnerVideoList(@Query("competition_id")String competitionId,
                                                                  @Query("count")int count,
                                                                  @Query("last_id")String lastId);

    /**
     * Every field goes out as a query parameter of a GET, so the whole sign-up, video URLs
     * included, travels in the URL. lastId and limit are boxed Integers, so passing null omits
     * them. The response has no payload beyond the ResponseData wrapper.
     */
    @GET("master/sign_up_material")
    Call<ResponseData<Void>> signUpMaterial(@Query("competition_id")String competitionId,
                                            @Query("last_id")Integer lastId,
                                            @Query("limit")Integer limit,
                                            @Query("timestamp")String timestamp,
                                            @Query("music_name")String musicName,
                                            @Query("video_urls")String videoUrls,
                                            @Query("topic")String topic,
                                            @Query("latitude")String latitude,
                                            @Query("longitude")String longitude);
}
