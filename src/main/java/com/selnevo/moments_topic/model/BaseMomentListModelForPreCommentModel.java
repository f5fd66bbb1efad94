package com.selnevo.moments_topic.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A page of comments as the server sends it, with the users it names keyed by user id.
 */
public class BaseMomentListModelForPreCommentModel extends BaseMomentListModel<PreCommentModel> {
    private Map<Long, UserMapModel> userMap = new HashMap<>();

    public BaseMomentListModel<CommentModel> toCommentListModel() {
        BaseMomentListModel<CommentModel> list = new BaseMomentListModel<>();
        list.setHasMore(getHasMore());
        list.setLastId(getLastId());
        list.setNextOffset(getNextOffset());
        for (PreCommentModel preCommentModel : getData()) {
            list.getData().add(preCommentModel.toCommentModel(userMap));
        }
        return list;
    }
}
