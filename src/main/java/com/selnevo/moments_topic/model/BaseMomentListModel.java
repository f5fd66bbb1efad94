package com.selnevo.moments_topic.model;

import com.selnevo.typicalslideview.model.TypicalListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a moments-server list. hasMore is 1 while more pages follow; the next page is asked
 * for by lastId, or by nextOffset for the lists paged by offset.
 */
public class BaseMomentListModel<T> {
    private int hasMore;
    private String lastId;
    private int totalCount;
    private int nextOffset;
    private List<T> data = new ArrayList<>();

    public TypicalListModel<T> baseModel2TypicalModel() {
        TypicalListModel<T> typicalListModel = new TypicalListModel<>();
        typicalListModel.setData(getData());
        typicalListModel.setHasMore(getHasMore());
        typicalListModel.setLastId(getLastId());
        typicalListModel.setNextOffset(getNextOffset());
        return typicalListModel;
    }

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getNextOffset() {
        return nextOffset;
    }

    public void setNextOffset(int nextOffset) {
        this.nextOffset = nextOffset;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
