/*
 * Retrofit interface for search: video and user results from one shared card-list endpoint, word
 * suggestions, and the hot list.
 */
package com.selnevo.amaze.service;

import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.Hot;
import com.selnevo.amaze.model.models.SearchResult;
import com.selnevo.amaze.model.models.Suggestion;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.support.framework.model.ResponseData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchService {
    /**
     * searchVideo and searchUser use the same path and query names; they differ only in the
     * element type the response is parsed into, so the server's reply must match the method that
     * was called.
     */
    @GET("search/get_card_list")
    Call<ResponseData<SearchResult<Card>>> searchVideo(@Query("word")String word,
                                                       @Query("type")String videoType,
                                                       @Query("last_id")String lastId,
                                                       @Query("search_type")String searchType,
                                                       @Query("count")Integer count);

    @GET("search/get_card_list")
    Call<ResponseData<SearchResult<UserInfo>>> searchUser(@Query("word")String word,
                                                          @Query("type")String userType,
                                                          @Query("last_id")String lastId,
                                                          @Query("search_type")String searchType,
                                                          @Query("count")Integer count);

    /**
     * Returns one Suggestion object for the word rather than a list.
     */
    @GET("search/get_suggest_list")
    Call<ResponseData<Suggestion>> querySuggest(@Query("word")String word);

    @GET("search/hot/list")
    Call<ResponseData<List<Hot>>> queryHotList();
}
