package com.selnevo.amaze.model.history;

/**
 * The name the search screen uses for the keyword history; it is the one SearchHistoryManager.
 */
public class SearchHistory {
    public static SearchHistoryManager getInstance() {
        return SearchHistoryManager.getInstance();
    }
}
