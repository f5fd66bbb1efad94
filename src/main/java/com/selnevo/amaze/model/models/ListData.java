/*
 * Gson-mapped page of a paged list: the has_more, last_request_id, last_id and total_count keys
 * plus the items. addDataToListData merges a newly fetched page into this one, clearData resets
 * the list and paging state for a new load, and baseModel2TypicalModel passes the items and paging
 * state on to TypicalListModel.
 */
package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;
import com.selnevo.typicalslideview.model.TypicalListModel;

import java.util.ArrayList;
import java.util.List;

public class ListData<T> {
    @SerializedName("has_more")
    private int hasMore;
    @SerializedName("last_request_id")
    private String lastRequestId;
    @SerializedName("last_id")
    private String lastId;
    @SerializedName("total_count")
    private int totalCount;
    private List<T> data;

    /**
     * A new instance starts with an empty list, so getData is non-null even before any page
     * arrives.
     */
    public ListData() {
        data = new ArrayList<>();
    }

    /**
     * Paging fields are replaced by the incoming page's values and its items are appended.
     * Example: holding 20 items with lastId "a", merging a page of 10 with lastId "b" leaves 30
     * items and lastId "b". A null data list on the argument makes addAll throw a
     * NullPointerException.
     */
    public void addDataToListData(ListData data) {
        hasMore = data.getHasMore();
        lastRequestId = data.getLastRequestId();
        lastId = data.getLastId();
        totalCount = data.getTotalCount();
        this.data.addAll(data.getData());
    }

    /**
     * Sets hasMore to 1 and lastId to empty, so the next load sees more data and an empty cursor;
     * lastRequestId and totalCount keep their old values.
     */
    public void clearData() {
        this.lastId = "";
        this.hasMore = 1;
        data.clear();
    }

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public String getLastRequestId() {
        return lastRequestId;
    }

    public void setLastRequestId(String lastRequestId) {
        this.lastRequestId = lastRequestId;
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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * Only the items, hasMore and lastId are carried over; lastRequestId and totalCount are not.
     */
    public TypicalListModel baseModel2TypicalModel() {
        TypicalListModel typicalListModel = new TypicalListModel();
        typicalListModel.setData(getData());
        typicalListModel.setHasMore(getHasMore());
        typicalListModel.setLastId(getLastId());
        return typicalListModel;
    }
}
