package com.selnevo.amaze.model.paging;

import com.selnevo.amaze.model.cards.ChannelRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.support.framework.net.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The card lists of the app by channel (or list) id, shared between the feed, the player and the
 * screens that hand a list to the player. Also keeps the index shown in each list, and the channel
 * and index saved when the player was left.
 */
public class CardCache {
    private static CardCache instance;

    private final Map<String, PagedList<Card>> lists = new HashMap<>();
    private final Map<String, Integer> offsets = new HashMap<>();
    private String lastChannelId;
    private int lastIndex;
    /** 1 while the player screen is in front, 0 otherwise. */
    private int activeState;

    public static synchronized CardCache getInstance() {
        if (instance == null) {
            instance = new CardCache();
        }
        return instance;
    }

    private CardCache() {
    }

    /** The cached list, or null. */
    public PagedList<Card> get(String id) {
        return lists.get(id);
    }

    public PagedList<Card> getList(String id) {
        return get(id);
    }

    public PagedList<Card> findPagedList(String id) {
        return get(id);
    }

    /** A new, empty list of the channel's cards, cached under its id. */
    public PagedList<Card> create(final String channelId) {
        PagedList<Card> list = new PagedList.PagedListBuilder<Card>().setLoader(new PagedList.PageLoader<Card>() {
            @Override
            public void load(String cursor, NetworkUtils.ResultListener<ListData<Card>> listener) {
                ChannelRepository.getInstance().queryCards(0, 0, channelId, cursor, listener);
            }

            /**
             * The feed shows a later page above the cards seen, its refresh row between them; the
             * index shown in the list moves down with the cards put above it.
             */
            @Override
            public boolean putFirst(ListData<Card> page) {
                Integer shown = offsets.get(channelId);
                if (shown != null) {
                    offsets.put(channelId, shown + page.getData().size());
                }
                return true;
            }
        }).build();
        put(channelId, list);
        return list;
    }

    /** The cached list, created when missing; null for no channel. */
    public PagedList<Card> getOrCreatePagedList(String id) {
        if (id == null) {
            return null;
        }
        PagedList<Card> list = get(id);
        return list != null ? list : create(id);
    }

    public PagedList<Card> getCachedList(String id) {
        return getOrCreatePagedList(id);
    }

    public void put(String id, PagedList<Card> list) {
        lists.put(id, list);
    }

    public void putList(String id, PagedList<Card> list) {
        put(id, list);
    }

    public void putPagedList(String id, PagedList<Card> list) {
        put(id, list);
    }

    public void remove(String id) {
        lists.remove(id);
    }

    /** The index shown in each list, by list id. */
    public Map<String, Integer> getOffsets() {
        return offsets;
    }

    public Map<String, Integer> getPositions() {
        return offsets;
    }

    public Map<String, Integer> getStateMap() {
        return offsets;
    }

    /** Remembers the channel and the index shown in it, for the next start of the player. */
    public void saveChannel(String channelId) {
        lastChannelId = channelId;
        Integer index = offsets.get(channelId);
        lastIndex = index == null ? 0 : index;
    }

    public String getLastChannelId() {
        return lastChannelId;
    }

    public void setLastChannelId(String lastChannelId) {
        this.lastChannelId = lastChannelId;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public void setActiveState(int activeState) {
        this.activeState = activeState;
    }

    public void setState(int state) {
        setActiveState(state);
    }
}
