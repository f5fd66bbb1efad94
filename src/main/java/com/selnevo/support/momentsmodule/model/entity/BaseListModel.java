package com.selnevo.support.momentsmodule.model.entity;

/**
 * One page of a moments list answer (data, hasMore, lastId as in the account module's page), which
 * the list screens also use to hold every page loaded so far.
 */
public class BaseListModel<T> extends com.selnevo.support.accountmodule.entity.BaseListModel<T> {

    /**
     * Appends the items of a newly loaded page and takes over its paging state.
     */
    public void allAllFormBaseListModel(BaseListModel<T> page) {
        getData().addAll(page.getData());
        setHasMore(page.getHasMore());
        setLastId(page.getLastId());
    }
}
