package com.selnevo.amaze.model.cache;

import com.selnevo.amaze.model.models.Card;

/**
 * Hands the lists of the older screens to the player's cache.
 */
public class CardCache2 {
    private static final CardCache2 instance = new CardCache2();

    public static CardCache2 getInstance() {
        return instance;
    }

    public void put(String id, CardCache<Card> cache) {
        com.selnevo.amaze.model.paging.CardCache.getInstance().put(id, cache);
    }
}
