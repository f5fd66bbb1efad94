package com.selnevo.support.momentsmodule.model.entity;

import java.io.Serializable;

/**
 * One thumb-up of a moment: the user who gave it.
 */
public class PraiseModel implements Serializable {
    private UserInfo author;

    public PraiseModel(String leappId, String nickname) {
        author = new UserInfo();
        author.setLeappId(leappId);
        author.setNickname(nickname);
    }

    public UserInfo getAuthor() {
        return author;
    }
}
