package com.selnevo.moments_topic.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A moment as the lists and the detail page show it: the status, its author, the viewer's thumb-up
 * and favourite flags (1 set, 0 not), the users who thumbed it up and its comments. isPublic 1
 * lists comments on the detail page only; 0 shows thumb-ups and comments inline. logName and
 * logInfo name the screen it is shown on, for the action log.
 */
public class MomentModel {
    private BasicStatusModel basicStatus;
    private BasicUserModel userInfo;
    private int isPublic;
    private int thumbUp;
    private int thumbUpCount;
    private List<BasicUserModel> realThumbUpList = new ArrayList<>();
    private int favourite;
    private int commentCount;
    private List<CommentModel> commentList = new ArrayList<>();
    private String metaStr;
    private boolean momentDetial;
    private String logName;
    private String logInfo;

    public void setLogNameAndInfo(String logName, String logInfo) {
        this.logName = logName;
        this.logInfo = logInfo;
    }

    public BasicStatusModel getBasicStatus() {
        return basicStatus;
    }

    public void setBasicStatus(BasicStatusModel basicStatus) {
        this.basicStatus = basicStatus;
    }

    public BasicUserModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BasicUserModel userInfo) {
        this.userInfo = userInfo;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(int thumbUp) {
        this.thumbUp = thumbUp;
    }

    public int getThumbUpCount() {
        return thumbUpCount;
    }

    public void setThumbUpCount(int thumbUpCount) {
        this.thumbUpCount = thumbUpCount;
    }

    public List<BasicUserModel> getRealThumbUpList() {
        return realThumbUpList;
    }

    public void setRealThumbUpList(List<BasicUserModel> realThumbUpList) {
        this.realThumbUpList = realThumbUpList;
    }

    public int getFavourite() {
        return favourite;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommentModel> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentModel> commentList) {
        this.commentList = commentList;
    }

    public String getMetaStr() {
        return metaStr;
    }

    public void setMetaStr(String metaStr) {
        this.metaStr = metaStr;
    }

    public boolean isMomentDetial() {
        return momentDetial;
    }

    public void setMomentDetial(boolean momentDetial) {
        this.momentDetial = momentDetial;
    }

    public String getLogName() {
        return logName;
    }

    public String getLogInfo() {
        return logInfo;
    }
}
