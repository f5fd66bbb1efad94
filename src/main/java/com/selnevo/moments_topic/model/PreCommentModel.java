package com.selnevo.moments_topic.model;

import java.util.Map;

/**
 * A comment as the server sends it: users are named by id and resolved through the answer's user
 * map. An answer without a map (adding a comment) carries the author in userInfo.
 */
public class PreCommentModel {
    private Long displayId;
    private Long userId;
    private Long replyUserId;
    private String message;
    private String originMsg;
    private long time;
    private BasicUserModel userInfo;
    private BasicUserModel replyUserInfo;

    public CommentModel toCommentModel(Map<Long, UserMapModel> userMap) {
        CommentModel commentModel = new CommentModel();
        commentModel.setDisplayId(displayId);
        commentModel.setMessage(message);
        commentModel.setOriginMsg(originMsg);
        commentModel.setTime(time);
        commentModel.setUserInfo(userInfo != null ? userInfo : UserMapModel.getBasicUserFromUserMap(userMap, userId));
        if (replyUserInfo != null) {
            commentModel.setReplyUserInfo(replyUserInfo);
        } else if (replyUserId != null) {
            commentModel.setReplyUserInfo(UserMapModel.getBasicUserFromUserMap(userMap, replyUserId));
        }
        return commentModel;
    }
}
