package com.selnevo.support.accountmodule.search;

/**
 * Where a search hit lies in a name: hitKey names the field ("nickname" or "alias"), start and end
 * the character range to highlight.
 */
public class Highlight {
    private String hitKey;
    private int start;
    private int end;

    public String getHitKey() {
        return hitKey;
    }

    public void setHitKey(String hitKey) {
        this.hitKey = hitKey;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
