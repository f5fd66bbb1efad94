/*
 * Plain holder for a user-authority record: a text mark plus three ints, his, mine and space. Each
 * int defaults to 0 until set, and no accessor validates them or relates them to each other.
 */
package com.selnevo.support.accountmodule.entity;

/**
 * @pbdoc 用户权限
 */
public class UserAuthority {
    /** @pbdoc 说明 */
    private String mark;
    private int his;

    private int mine;

    private int space;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getHis() {
        return his;
    }

    public void setHis(int his) {
        this.his = his;
    }

    public int getMine() {
        return mine;
    }

    public void setMine(int mine) {
        this.mine = mine;
    }

    public int getSpace() {
        return space;
    }

    public void setSpace(int space) {
        this.space = space;
    }
}
