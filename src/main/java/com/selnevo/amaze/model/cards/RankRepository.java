/*
 * Singleton wrapper around a Retrofit rank service that fetches one page of a rank list and hands
 * the result straight to the caller's listener.
 */
package com.selnevo.amaze.model.cards;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.base.Callbacks;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.service.RankService;
import com.selnevo.support.framework.net.NetworkUtils;

public class RankRepository {
    private RankService rankService;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built repository.
     */
    private static volatile RankRepository instance;

    public static RankRepository getInstance() {
        if (instance == null) {
            synchronized (RankRepository.class) {
                if (instance == null) {
                    instance = new RankRepository();
                }
            }
        }
        return instance;
    }

    private RankRepository() {
        rankService = AppInitializer.createRetrofitBuilder().baseUrl("https://api.app-backend.example/")
                .build().create(RankService.class);
    }

    public void loadRankList(String rankId, String cursor, NetworkUtils.ResultListener<ListData<Card>> listener) {
        // Page size is fixed at 10 and the cursor is passed through unchanged.
        rankService.getRankList(rankId, 10, cursor).enqueue(new Callbacks.ForwardingCallback<>(listener));
    }
}
