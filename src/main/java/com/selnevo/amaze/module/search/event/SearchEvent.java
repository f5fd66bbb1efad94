package com.selnevo.amaze.module.search.event;

/**
 * Runs a search for query.
 */
public class SearchEvent {
    private String query;

    public SearchEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
