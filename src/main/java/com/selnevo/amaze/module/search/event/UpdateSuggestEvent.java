package com.selnevo.amaze.module.search.event;

/**
 * The search text changed; suggestions are loaded for word.
 */
public class UpdateSuggestEvent {
    private String word;

    public UpdateSuggestEvent(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
