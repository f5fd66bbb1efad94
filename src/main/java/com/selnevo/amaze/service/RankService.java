package com.selnevo.amaze.service;

import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.support.framework.model.ResponseData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Ranking lists, paged by last_id.
 */
public interface RankService {
    /**
     * The paging cursor comes first and the ranking (channel) id last, the order RankListPresenter
     * hands them to RankRepository.loadRankList.
     */
    @GET("rank/get_list")
    Call<ResponseData<ListData<Card>>> getRankList(@Query("last_id")String lastId,
                                                   @Query("count")int count,
                                                   @Query("rank_id")String rankId);
}
