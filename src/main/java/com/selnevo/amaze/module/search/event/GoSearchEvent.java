/*
 * Holds a search request for subscribers: the query text, a searchUser flag and a query parameter
 * type, all set in the constructor and read only through getters.
 */
package com.selnevo.amaze.module.search.event;

public class GoSearchEvent {
    private String query;
    private boolean searchUser;
    private String queryParamType;

    public String getQueryParamType() {
        return queryParamType;
    }

    public String getQuery() {
        return query;
    }

    public boolean isSearchUser() {
        return searchUser;
    }

    public GoSearchEvent(String query, boolean searchUser,String queryParamType) {
        this.query = query;
        this.searchUser = searchUser;
        this.queryParamType = queryParamType;
    }
}
