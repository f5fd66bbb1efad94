package com.selnevo.support.accountmodule.search;

import com.selnevo.support.accountmodule.entity.SimpleUserInfo;

import java.util.List;

/**
 * A user found by SearchHelper: the stored user info plus the hits that matched the query.
 */
public class UserSearchResult extends SimpleUserInfo {
    private List<Highlight> highlights;

    public List<Highlight> getHighlights() {
        return highlights;
    }

    public void setHighlights(List<Highlight> highlights) {
        this.highlights = highlights;
    }
}
