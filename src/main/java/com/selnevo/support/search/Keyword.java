package com.selnevo.support.search;

import java.io.Serializable;
import java.util.List;

/**
 * One name split into elements (word), and the spellings of those elements that match it
 * (maps): the elements themselves, their pinyin and their initials.
 */
public class Keyword implements Serializable {
    private List<String> word;
    private List<List<String>> maps;

    public List<String> getWord() {
        return word;
    }

    public void setWord(List<String> word) {
        this.word = word;
    }

    public List<List<String>> getMaps() {
        return maps;
    }

    public void setMaps(List<List<String>> maps) {
        this.maps = maps;
    }
}
