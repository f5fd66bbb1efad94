package com.selnevo.amaze.module.rank.manager;

import com.selnevo.amaze.model.discover.DiscoverRepository;
import com.selnevo.amaze.model.models.DiscoverList;
import com.selnevo.support.framework.net.NetworkUtils.ResultListener;

/**
 * Holds the last discover list loaded, so the discover tab can show it again without a fetch.
 */
public class RankManager {
    private static volatile RankManager instance;

    private DiscoverList discoverList;

    public static RankManager getInstance() {
        if (instance == null) {
            synchronized (RankManager.class) {
                if (instance == null) {
                    instance = new RankManager();
                }
            }
        }
        return instance;
    }

    private RankManager() {
    }

    /**
     * The list of the last successful load, or null before one.
     */
    public DiscoverList getDiscoverList() {
        return discoverList;
    }

    /**
     * Fetches the list; a success replaces the held list before the listener hears of it.
     */
    public void loadDiscover(final ResultListener<DiscoverList> listener) {
        DiscoverRepository.getInstance().loadDiscoverList(new ResultListener<DiscoverList>() {
            @Override
            public void onSuccess(DiscoverList data) {
                discoverList = data;
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(String error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }
}
