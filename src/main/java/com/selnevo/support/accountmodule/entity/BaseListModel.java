package com.selnevo.support.accountmodule.entity;

import com.selnevo.typicalslideview.model.TypicalListModel;

/**
 * One page of a list answer. hasMore is 1 while more pages follow, and lastId is sent back to get
 * the next page. data starts empty, so callers can add to it before the first page arrives.
 */
public class BaseListModel<T> extends TypicalListModel<T> {
}
