package com.selnevo.amaze.model.models;

import java.util.List;

/**
 * One list of hot search words: type 0 are hot words, type 1 expert names.
 */
public class Hot {
    private int type;
    private List<String> words;

    public int getType() {
        return type;
    }

    public List<String> getWords() {
        return words;
    }
}
