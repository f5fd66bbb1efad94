/*
 * Caches cards in a Realm named "cards" and converts between the app's Card objects and stored
 * CardInfo rows. saveCard upserts one CardInfo by displayId. saveChannelCards saves each card that
 * way, then rewrites the ChannelCache list for a channel to point at those rows in order. getCard
 * and getChannelCards read rows back and turn them into Card objects with toCard before closing
 * the Realm. Each public method opens and closes its own Realm instance.
 */
package com.selnevo.amaze.model.cards;

import com.selnevo.amaze.model.SchemaMigration;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.CardInfo;
import com.selnevo.amaze.model.models.ChannelCache;
import com.selnevo.support.momentsmodule.model.entity.card.Cover;
import com.selnevo.amaze.model.models.RealmString;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

public class CardRepository {
    private static volatile CardRepository instance;

    /**
     * Double-checked locking on the volatile field keeps threads that call this first at the same
     * moment from creating two instances.
     */
    public static CardRepository getInstance() {
        if (instance == null) {
            synchronized (CardRepository.class) {
                if (instance == null) {
                    instance = new CardRepository();
                }
            }
        }
        return instance;
    }
    private CardRepository() {}

    private RealmConfiguration realmConfiguration;

    /**
     * Built once on first use; an older "cards" file is upgraded through SchemaMigration.Step to
     * version 10 when opened.
     */
    private RealmConfiguration getRealmConfiguration() {
        if (realmConfiguration == null) {
            realmConfiguration =new RealmConfiguration.Builder()
                    .name("cards")
                    .schemaVersion(10L)
                    .migration(new SchemaMigration.Step())
                    .build();
        }
        return realmConfiguration;
    }

    /**
     * Returns null both for a null displayId and when no row matches.
     */
    public Card getCard(String displayId) {
        if (displayId == null) {
            return null;
        }
        Realm realm = Realm.getInstance(getRealmConfiguration());
        CardInfo userCard = realm.where(CardInfo.class).equalTo("displayId", displayId).findFirst();
        // Conversion has to happen before close, because the CardInfo read here can no longer be
        // used once the Realm is closed.
        Card card = toCard(userCard);
        realm.close();
        return card;
    }

    /**
     * Copies stored fields into a new Card: the cover string becomes a Cover's origin, the tags go
     * into a new list, title becomes name and url becomes path. A null row gives null.
     */
    private Card toCard(CardInfo userCard) {
        Card card = null;
        if (userCard != null) {
            card = new Card();
            card.setDisplayId(userCard.getDisplayId());
            if (userCard.getCover() != null) {
                Cover cover = new Cover();
                cover.setOrigin(userCard.getCover());
                card.setCover(cover);
            }
            card.setTags(new ArrayList<String>());
            for (RealmString tag : userCard.getTags()) {
                card.getTags().add(tag.getValue());
            }
            card.setName(userCard.getTitle());
            card.setPath(userCard.getUrl());
            card.setViewCount(userCard.getViewCount());
            card.setFeelCount(userCard.getFeelCount());
            // saveCard stores any value above 0 as favorite, so a card saved with 2 comes back
            // from here as 1.
            card.setIsFavourite(userCard.isFavorite() ? 1 : 0);
            card.setDuration(userCard.getDuration());
            card.setShareUrl(userCard.getShareUrl());
            // cards saved without an author have none stored
            if (userCard.getAuthor() != null) {
                card.setAuthor(userCard.getAuthor().freezeData());
            }
        }
        return card;
    }

    /**
     * Each card is first upserted through saveCard in its own transaction. Then one transaction
     * clears the channel's list and re-adds the matching rows in the order of cards. A card whose
     * row is not found is left out of the list.
     */
    public void saveChannelCards(List<Card> cards, String channelId) {
        for (Card card : cards) {
            saveCard(card);
        }
        Realm realm = Realm.getInstance(getRealmConfiguration());
        ChannelCache cache = realm.where(ChannelCache.class).equalTo("channelId", channelId).findFirst();
        realm.beginTransaction();
        // createObject with channelId fills the primary key that the version 6 migration gave
        // ChannelCache.
        if (cache == null) {
            cache = realm.createObject(ChannelCache.class, channelId);
        }
        // Clearing first makes the list match this call's cards exactly, so entries from an
        // earlier, longer list don't remain.
        cache.getCacheCards().clear();
        for (Card card : cards) {
            CardInfo info = realm.where(CardInfo.class).equalTo("displayId", card.getDisplayId()).findFirst();
            if (info != null) {
                cache.getCacheCards().add(info);
            }
        }
        realm.copyToRealm(cache);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns null when the channel was never cached and an empty list when it was cached with no
     * cards; order follows the stored list.
     */
    public List<Card> getChannelCards(String channelId) {
        List<Card> result = null;
        Realm realm = Realm.getInstance(getRealmConfiguration());
        ChannelCache cache = realm.where(ChannelCache.class).equalTo("channelId", channelId).findFirst();
        if (cache != null) {
            result = new ArrayList<>();
            for (CardInfo info : cache.getCacheCards()) {
                Card card = toCard(info);
                if (card != null) {
                    result.add(card);
                }
            }
        }
        realm.close();
        return result;
    }
    /**
     * Does nothing for a null card or displayId. Cover, tags and author replace stored values only
     * when non-null. The other fields are overwritten each time, so a null name or path clears the
     * stored value.
     */
    public void saveCard(Card card) {
        if (card == null || card.getDisplayId() == null) {
            return;
        }
        Realm realm = Realm.getInstance(getRealmConfiguration());
        CardInfo info = realm.where(CardInfo.class).equalTo("displayId", card.getDisplayId()).findFirst();
        realm.beginTransaction();
        if (info == null) {
            info = realm.createObject(CardInfo.class, card.getDisplayId());
        }
        if (card.getCover() != null) {
            info.setCover(card.getCover().getOrigin());
        }
        info.setTitle(card.getName());
        if (card.getTags() != null) {
            // replace the stored tags instead of appending to them
            info.getTags().clear();
            for (String tag : card.getTags()) {
                RealmString tagValue =  realm.createObject(RealmString.class);
                tagValue.setValue(tag);
                info.getTags().add(tagValue);
            }
        }
        info.setUrl(card.getPath());
        info.setViewCount(card.getViewCount());
        info.setFeelCount(card.getFeelCount());
        info.setDuration(card.getDuration());
        info.setFavorite(card.getIsFavourite() > 0);
        info.setShareUrl(card.getShareUrl());
        if (card.getAuthor() != null) {
            // The author is copied into the Realm, and the managed copy is what gets linked.
            info.setAuthor(realm.copyToRealm(card.getAuthor()));
        }
        realm.copyToRealm(info);
        realm.commitTransaction();
        realm.close();
    }

}
