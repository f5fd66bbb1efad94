package com.selnevo.moments_topic.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A page of moments as the server sends it, with the users it names keyed by user id.
 */
public class BaseMomentListModelForPreMomentModel extends BaseMomentListModel<PreMomentModel> {
    private Map<Long, UserMapModel> userMap = new HashMap<>();

    public BaseMomentListModel<MomentModel> toMomentListModel() {
        BaseMomentListModel<MomentModel> list = new BaseMomentListModel<>();
        list.setHasMore(getHasMore());
        list.setLastId(getLastId());
        list.setNextOffset(getNextOffset());
        for (PreMomentModel preMomentModel : getData()) {
            list.getData().add(preMomentModel.toMomentModel(userMap));
        }
        return list;
    }
}
