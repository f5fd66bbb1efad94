/*
 * Holds four adapters behind plain getters and setters; SearchFragment.setupAdapter reads each
 * getter and hands the adapter to its own list.
 */
package com.selnevo.amaze.module.search.event;

import android.widget.BaseAdapter;

/**
 * Carries the search page's adapters together: hot words, experts, history and suggestions. Each
 * is set before the event is posted.
 */
public class SearchAdapterEvent {
    /**
     * searchAdapter feeds the hot-search grid, userAdapter the experts grid, historyAdapter the
     * history grid and suggestAdapter the suggestion list in SearchFragment.
     */
    private BaseAdapter searchAdapter;
    private BaseAdapter userAdapter;
    private BaseAdapter historyAdapter;
    private BaseAdapter suggestAdapter;

    /**
     * If a setter is never called, its getter returns null, and that null is what the matching
     * list then receives as its adapter.
     */
    public BaseAdapter getSearchAdapter() {
        return searchAdapter;
    }

    public void setSearchAdapter(BaseAdapter searchAdapter) {
        this.searchAdapter = searchAdapter;
    }

    public BaseAdapter getUserAdapter() {
        return userAdapter;
    }

    public void setUserAdapter(BaseAdapter userAdapter) {
        this.userAdapter = userAdapter;
    }

    public BaseAdapter getHistoryAdapter() {
        return historyAdapter;
    }

    public void setHistoryAdapter(BaseAdapter historyAdapter) {
        this.historyAdapter = historyAdapter;
    }

    public BaseAdapter getSuggestAdapter() {
        return suggestAdapter;
    }

    public void setSuggestAdapter(BaseAdapter suggestAdapter) {
        this.suggestAdapter = suggestAdapter;
    }
}
