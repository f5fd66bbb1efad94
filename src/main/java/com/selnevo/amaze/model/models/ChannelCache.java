/*
 * Realm record that pairs one channel id with the CardInfo entries cached for it, held in a
 * RealmList of linked objects. There is no uniqueness check on channelId here.
 */
package com.selnevo.amaze.model.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ChannelCache extends RealmObject {
    private String channelId;
    private RealmList<CardInfo> cacheCards;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public RealmList<CardInfo> getCacheCards() {
        return cacheCards;
    }

    public void setCacheCards(RealmList<CardInfo> cacheCards) {
        this.cacheCards = cacheCards;
    }
}
