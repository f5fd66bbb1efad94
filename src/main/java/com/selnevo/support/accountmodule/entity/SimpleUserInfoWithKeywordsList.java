/*
 * Holds a list of SimpleUserInfoWithKeywords together with an int mode taken from the SELECTTYPE
 * constants, with SELECTTYPE_ALL as the default.
 */
package com.selnevo.support.accountmodule.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SimpleUserInfoWithKeywordsList implements Serializable{
    /**
     * 显示全部
     */
    public final static int SELECTTYPE_ALL = 0;
    /**
     * 只显示好友
     */
    public final static int SELECTTYPE_ALL_FRIEND = 1;
    /**
     * 转发
     */
    public final static int SELECTTYPE_SHARETO_FRIEND = 2;
    /**
     * 禁止转发
     */
    public final static int SELECTTYPE_DONTSHARE_FRIEND = 3;
    /**
     * 该范围可见
     */
    public final static int SELECTTYPE_PRIVATE = 4;


    private List<SimpleUserInfoWithKeywords> simpleUserInfoWithKeywordsList;
    /**
     * 0 equals SELECTTYPE_ALL. setSelectType accepts any int without checking it against the
     * constants 0 to 4.
     */
    private int selectType = 0;

    /**
     * Keeps the caller's list reference, so later changes to that list show up here and the other
     * way round.
     */
    public SimpleUserInfoWithKeywordsList(List<SimpleUserInfoWithKeywords> simpleUserInfoWithKeywordsList) {
        this.simpleUserInfoWithKeywordsList = simpleUserInfoWithKeywordsList;
    }

    /**
     * Starts with an empty mutable ArrayList, so the getter returns a list rather than null unless
     * null is set later.
     */
    public SimpleUserInfoWithKeywordsList() {
        this.simpleUserInfoWithKeywordsList = new ArrayList<>();
    }

    public List<SimpleUserInfoWithKeywords> getSimpleUserInfoWithKeywordsList() {
        return simpleUserInfoWithKeywordsList;
    }

    public void setSimpleUserInfoWithKeywordsList(List<SimpleUserInfoWithKeywords> simpleUserInfoWithKeywordsList) {
        this.simpleUserInfoWithKeywordsList = simpleUserInfoWithKeywordsList;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
