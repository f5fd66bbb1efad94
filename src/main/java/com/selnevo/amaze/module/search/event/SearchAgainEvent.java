/*
 * Carries a query string and its query parameter type, both fixed at construction and exposed only
 * through getters.
 */
package com.selnevo.amaze.module.search.event;

public class SearchAgainEvent {
    private String query;
    private String queryParamType;

    public String getQueryParamType() {
        return queryParamType;
    }

    public String getQuery() {
        return query;
    }

    public SearchAgainEvent(String query,String queryParamType) {
        this.query = query;
        this.queryParamType = queryParamType;
    }
}
