package com.selnevo.moments_topic.model;

/**
 * A comment on a moment. For a reply, replyUserInfo is the author answered and originMsg the text
 * answered. time is in seconds. logName and logInfo name the screen it is shown on, for the
 * action log.
 */
public class CommentModel {
    private Long displayId;
    private BasicUserModel userInfo;
    private BasicUserModel replyUserInfo;
    private String message;
    private String originMsg;
    private long time;
    private String logName;
    private String logInfo;

    public Long getDisplayId() {
        return displayId;
    }

    public void setDisplayId(Long displayId) {
        this.displayId = displayId;
    }

    public BasicUserModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BasicUserModel userInfo) {
        this.userInfo = userInfo;
    }

    public BasicUserModel getReplyUserInfo() {
        return replyUserInfo;
    }

    public void setReplyUserInfo(BasicUserModel replyUserInfo) {
        this.replyUserInfo = replyUserInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOriginMsg() {
        return originMsg;
    }

    public void setOriginMsg(String originMsg) {
        this.originMsg = originMsg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public String getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }
}
