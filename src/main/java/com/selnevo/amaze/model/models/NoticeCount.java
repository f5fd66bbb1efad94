/*
 * Wraps the number Gson reads from the notice_count key, which stays 0 when the key is missing.
 */
package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

public class NoticeCount {
    @SerializedName("notice_count")
    private int noticeCount;

    public int getNoticeCount() {
        return noticeCount;
    }
}
