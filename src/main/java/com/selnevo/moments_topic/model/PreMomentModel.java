/*
 * Builds a MomentModel from the server's id-based moment by looking up every user id in one user
 * map. The no-argument form uses the moment's own map, and the other form takes a map shared by a
 * list answer. The same map is passed on to each comment, so one table resolves the author, the
 * thumb-up users and the comment users.
 */
package com.selnevo.moments_topic.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A moment as the server sends it: users (author, thumb-ups, comment authors) are named by id and
 * resolved through the user map of the answer. A single moment (status/show.json) brings its own
 * user map.
 */
public class PreMomentModel {
    private BasicStatusModel basicStatus;
    private Long userId;
    private int isPublic;
    private int thumbUp;
    private int thumbUpCount;
    private List<Long> thumbUpList;
    private int favourite;
    private int commentCount;
    private List<PreCommentModel> commentList;
    private String metaStr;
    private Map<Long, UserMapModel> userMap;

    public MomentModel toMomentModel() {
        // An empty map stands in for a missing one, so the lookups below always get a map object.
        return toMomentModel(userMap != null ? userMap : new HashMap<Long, UserMapModel>());
    }

    public MomentModel toMomentModel(Map<Long, UserMapModel> userMap) {
        MomentModel momentModel = new MomentModel();
        if (basicStatus != null) {
            // fillUserInfo runs on this basicStatus instance before it is handed to the
            // MomentModel, so the model receives the same, already filled object.
            basicStatus.fillUserInfo(userMap);
        }
        momentModel.setBasicStatus(basicStatus);
        momentModel.setUserInfo(UserMapModel.getBasicUserFromUserMap(userMap, userId));
        momentModel.setIsPublic(isPublic);
        momentModel.setThumbUp(thumbUp);
        momentModel.setThumbUpCount(thumbUpCount);
        // Builds one entry per id in thumbUpList, in order and with duplicates kept; a null list
        // gives an empty list, never null.
        List<BasicUserModel> thumbUpUsers = new ArrayList<>();
        if (thumbUpList != null) {
            for (Long thumbUpUserId : thumbUpList) {
                thumbUpUsers.add(UserMapModel.getBasicUserFromUserMap(userMap, thumbUpUserId));
            }
        }
        momentModel.setRealThumbUpList(thumbUpUsers);
        momentModel.setFavourite(favourite);
        momentModel.setCommentCount(commentCount);
        List<CommentModel> comments = new ArrayList<>();
        if (commentList != null) {
            // Each comment is resolved with the map passed to this method, not with a map of its
            // own.
            for (PreCommentModel preCommentModel : commentList) {
                comments.add(preCommentModel.toCommentModel(userMap));
            }
        }
        momentModel.setCommentList(comments);
        momentModel.setMetaStr(metaStr);
        return momentModel;
    }
}
