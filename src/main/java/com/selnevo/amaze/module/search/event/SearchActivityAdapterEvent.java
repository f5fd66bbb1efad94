package com.selnevo.amaze.module.search.event;

import android.widget.BaseAdapter;

/**
 * Hands the result list adapter and the suggestion list adapter to the search screen together.
 */
public class SearchActivityAdapterEvent {
    private BaseAdapter resultAdapter;
    private BaseAdapter suggestAdapter;

    public SearchActivityAdapterEvent(BaseAdapter resultAdapter, BaseAdapter suggestAdapter) {
        this.resultAdapter = resultAdapter;
        this.suggestAdapter = suggestAdapter;
    }

    public BaseAdapter getResultAdapter() {
        return resultAdapter;
    }

    public BaseAdapter getSuggestAdapter() {
        return suggestAdapter;
    }
}
