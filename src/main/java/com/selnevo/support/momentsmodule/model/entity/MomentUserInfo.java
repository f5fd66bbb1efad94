/*
 * Extends UserInfo with a timeline cover and a has_friend value, both of which Gson maps from
 * snake-case keys.
 */
package com.selnevo.support.momentsmodule.model.entity;

import com.google.gson.annotations.SerializedName;

public class MomentUserInfo extends UserInfo {
    @SerializedName("timeline_cover")
    private String timelineCover;
    @SerializedName("has_friend")
    private int hasFrient;

    public void updateMomentUserInfo(MomentUserInfo momentUserInfo) {
        // UserInfo's fields are private, so the inherited part is copied through updateUserInfo
        // and only the two fields of this class are assigned here. freezeData would drop both of
        // them, because it builds a plain UserInfo.
        this.updateUserInfo(momentUserInfo);
        this.timelineCover = momentUserInfo.timelineCover;
        this.hasFrient = momentUserInfo.hasFrient;
    }

    public String getTimelineCover() {
        return timelineCover;
    }

    public void setTimelineCover(String timelineCover) {
        this.timelineCover = timelineCover;
    }

    public int getHasFrient() {
        return hasFrient;
    }

    public void setHasFrient(int hasFrient) {
        this.hasFrient = hasFrient;
    }
}
