package com.selnevo.moments_topic.model;

import com.selnevo.typicalslideview.model.TypicalListModel;

/**
 * One page of a moments-server list. hasMore is 1 while more pages follow; the next page is asked
 * for by lastId, or by nextOffset for the lists paged by offset.
 */
public class BaseMomentListModel<T> extends TypicalListModel<T> {

    public TypicalListModel<T> baseModel2TypicalModel() {
        return this;
    }
}
