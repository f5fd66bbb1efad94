package com.selnevo.amaze.module.search.event;

/**
 * The search text changed; suggestions are loaded for word.
 */
public class SearchActivityUpdateSuggestEvent {
    private String word;

    public SearchActivityUpdateSuggestEvent(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
