package com.selnevo.amaze.model.cache;

import com.selnevo.amaze.model.cards.ChannelRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.framework.request.callback.RequestCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The channel card lists of the older recommend screen, by tab id, with the list position kept per
 * tab.
 */
public class CardCacheManager {
    private static final CardCacheManager instance = new CardCacheManager();

    private final Map<String, CardCache<Card>> caches = new HashMap<>();
    private final Map<String, Integer> scrollPositions = new HashMap<>();
    /** The tab the recommend screen last showed; nothing records it yet, so it stays null. */
    private String currentTabId;

    public static CardCacheManager getInstance() {
        return instance;
    }

    public CardCache<Card> getCache(String tabId) {
        return caches.get(tabId);
    }

    /** A new, empty list of the channel's cards, kept under its id. */
    public CardCache<Card> createCache(final String tabId) {
        CardCache<Card> cache = new CardCache.Builder<Card>().setLoader(new CardCache.CardLoader<Card>() {
            @Override
            public void load(String lastId, final RequestCallback<ListData<Card>> callback) {
                ChannelRepository.getInstance().queryCards(0, 0, tabId, lastId, new NetworkUtils.ResultListener<ListData<Card>>() {
                    @Override
                    public void onSuccess(ListData<Card> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String error) {
                        callback.onError(error);
                    }
                });
            }

            @Override
            public boolean shouldCache(ListData<Card> page) {
                return true;
            }
        }).build();
        caches.put(tabId, cache);
        return cache;
    }

    public String getCurrentTabId() {
        return currentTabId;
    }

    public Map<String, Integer> getScrollPositions() {
        return scrollPositions;
    }
}
