package com.selnevo.support.search;

import java.io.Serializable;
import java.util.List;

/**
 * A searchable name: its id, display name, extra data and the keyword spellings SearchTree
 * indexes it by.
 */
public class Keywords implements Serializable {
    private String id;
    private String name;
    private String extra;
    private List<Keyword> keywords;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public List<Keyword> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<Keyword> keywords) {
        this.keywords = keywords;
    }
}
