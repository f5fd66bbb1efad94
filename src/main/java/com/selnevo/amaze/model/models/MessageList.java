/*
 * Adds message counters to the paged list: fetch_time, new_notice_count, new_comment_count and a
 * type string, filled by Gson next to the inherited paging fields.
 */
package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

public class MessageList<T> extends ListData<T> {
    @SerializedName("fetch_time")
    private int fetchTime;
    @SerializedName("new_notice_count")
    private int newNoticeCount;
    @SerializedName("new_comment_count")
    private int newCommentCount;
    private String type;

    /**
     * This overload takes a MessageList, so it runs only when the argument's static type is
     * MessageList; a ListData-typed argument reaches the parent method and these four fields stay
     * unchanged. It copies the counters, then lets the parent replace the paging fields and append
     * the items.
     */
    public void addDataToListData(MessageList data) {
        fetchTime = data.fetchTime;
        newNoticeCount = data.newNoticeCount;
        newCommentCount = data.newCommentCount;
        type  = data.type;
        super.addDataToListData(data);
    }

    public int getFetchTime() {
        return fetchTime;
    }

    public void setFetchTime(int fetchTime) {
        this.fetchTime = fetchTime;
    }

    public int getNewNoticeCount() {
        return newNoticeCount;
    }

    public void setNewNoticeCount(int newNoticeCount) {
        this.newNoticeCount = newNoticeCount;
    }

    public int getNewCommentCount() {
        return newCommentCount;
    }

    public void setNewCommentCount(int newCommentCount) {
        this.newCommentCount = newCommentCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
