package com.selnevo.support.momentsmodule.model.entity;

/**
 * One page of a moments list answer (data, hasMore, lastId as in the account module's page), which
 * the list screens also use to hold every page loaded so far (allAllFormBaseListModel appends one).
 */
public class BaseListModel<T> extends com.selnevo.support.accountmodule.entity.BaseListModel<T> {
}
