package com.selnevo.support.accountmodule.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list answer. hasMore is 1 while more pages follow, and lastId is sent back to get
 * the next page. data starts empty, so callers can add to it before the first page arrives.
 */
public class BaseListModel<T> {
    @SerializedName("has_more")
    private int hasMore;
    @SerializedName("last_id")
    private String lastId;
    private List<T> data = new ArrayList<>();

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
