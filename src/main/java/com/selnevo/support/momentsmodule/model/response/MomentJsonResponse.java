/*
 * Gson fills this object from a moment's JSON. Snake_case keys are mapped through SerializedName,
 * and the remaining keys match by field name. There are only getters, so it is meant to be read
 * once and converted, not edited. A key missing from the JSON leaves the Java default: 0 for the
 * ints, and null for the strings, lists, author and data.
 */
package com.selnevo.support.momentsmodule.model.response;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.selnevo.support.momentsmodule.model.entity.CommentModel;
import com.selnevo.support.momentsmodule.model.entity.PraiseModel;
import com.selnevo.support.momentsmodule.model.entity.UserInfo;

import java.util.List;

/**
 * A moment as the server sends it. data is kept as raw JSON because its shape depends on type
 * (an image array, a video card, or a whole moment when isInnerForward is 1);
 * MomentModel.jsonResponse2model parses it.
 */
public class MomentJsonResponse {
    private String type;
    private int time;
    /**
     * Same UserInfo type that PraiseModel uses for its author.
     */
    private UserInfo author;
    @SerializedName("comment_count")
    private int commentCount;
    /**
     * The is_* flags and the counts are plain ints, so a missing key reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("is_favourite")
    private int isFavourite;
    @SerializedName("is_thumb_up")
    private int isThumbUp;
    @SerializedName("thumb_up_count")
    private int thumbUpCount;
    /**
     * Null rather than empty when the key is absent, so callers must check before iterating.
     */
    @SerializedName("thumb_up_list")
    private List<PraiseModel> thumbUpList;
    @SerializedName("comment_list")
    private List<CommentModel> commentList;
    private String location;
    private String message;
    private String title;
    @SerializedName("is_star")
    private int isStar;
    @SerializedName("is_star_follow")
    private int isStarFollow;
    @SerializedName("is_inner_forward")
    private int isInnerForward;
    @SerializedName("display_id")
    private int displayId;
    private List<String> tags;
    /**
     * Kept as an unparsed JsonElement tree; how to read it depends on type and isInnerForward,
     * which are read together with it.
     */
    private JsonElement data;

    public String getType() {
        return type;
    }

    public int getTime() {
        return time;
    }

    public UserInfo getAuthor() {
        return author;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public int getIsThumbUp() {
        return isThumbUp;
    }

    public int getThumbUpCount() {
        return thumbUpCount;
    }

    public List<PraiseModel> getThumbUpList() {
        return thumbUpList;
    }

    public List<CommentModel> getCommentList() {
        return commentList;
    }

    public String getLocation() {
        return location;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public int getIsStar() {
        return isStar;
    }

    public int getIsStarFollow() {
        return isStarFollow;
    }

    public int getIsInnerForward() {
        return isInnerForward;
    }

    public int getDisplayId() {
        return displayId;
    }

    public List<String> getTags() {
        return tags;
    }

    public JsonElement getData() {
        return data;
    }
}
