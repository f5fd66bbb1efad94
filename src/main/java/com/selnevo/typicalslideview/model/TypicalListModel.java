package com.selnevo.typicalslideview.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a list screen holds, with what it needs to ask for the next page: hasMore (1 while
 * more follow), the last item's id, and the offset of the next page. getTotalCount is the number
 * of items held. The pages of both servers parse into it (has_more/last_id or hasMore/lastId).
 */
public class TypicalListModel<T> {
    private List<T> data = new ArrayList<>();
    @SerializedName(value = "hasMore", alternate = "has_more")
    private int hasMore;
    @SerializedName(value = "lastId", alternate = "last_id")
    private String lastId;
    private int offset;
    private int nextOffset;

    /**
     * Appends a page and takes over its paging state. A page that brings no next offset continues
     * after the items now held.
     */
    public void allAllFormBaseListModel(TypicalListModel<T> page) {
        data.addAll(page.getData());
        hasMore = page.getHasMore();
        lastId = page.getLastId();
        offset = nextOffset;
        nextOffset = page.getNextOffset() > 0 ? page.getNextOffset() : data.size();
    }

    /**
     * Back to the first page: no items, lastId empty, offsets 0 and more to load.
     */
    public void clearData() {
        data.clear();
        hasMore = 1;
        lastId = "";
        offset = 0;
        nextOffset = 0;
    }

    public int getTotalCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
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

    public int getOffset() {
        return offset;
    }

    public int getNextOffset() {
        return nextOffset;
    }

    public void setNextOffset(int nextOffset) {
        this.nextOffset = nextOffset;
    }
}
