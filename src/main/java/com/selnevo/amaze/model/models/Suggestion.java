package com.selnevo.amaze.model.models;

import java.util.List;

/**
 * Suggestions for the typed word; word is echoed so an answer to an older query can be told apart.
 */
public class Suggestion {
    private String word;
    private List<String> suggestions;

    public String getWord() {
        return word;
    }

    public List<String> getSuggestions() {
        return suggestions;
    }
}
