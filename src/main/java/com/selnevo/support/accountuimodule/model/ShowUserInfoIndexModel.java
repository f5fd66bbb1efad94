package com.selnevo.support.accountuimodule.model;

import com.selnevo.support.accountmodule.search.Highlight;

import java.util.List;

/**
 * One shown row of the friend pickers: the index into the full friend list, and the search hits
 * to highlight (null when the row is not a search result).
 */
public class ShowUserInfoIndexModel {
    private int index;
    private List<Highlight> highlight;

    public ShowUserInfoIndexModel(int index) {
        this.index = index;
    }

    public ShowUserInfoIndexModel(int index, List<Highlight> highlight) {
        this.index = index;
        this.highlight = highlight;
    }

    public int getIndex() {
        return index;
    }

    public List<Highlight> getHighlight() {
        return highlight;
    }
}
