package com.selnevo.moments_topic.model;

import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;

/**
 * A user as the moments server sends it (leappId, nickName, avatarImage, decoration, followed,
 * isFriend, alias). It is the account module's basic user, so either can stand for the other.
 */
public class BasicUserModel extends SimpleUserInfoWithKeywords.BasicUserModel {
}
