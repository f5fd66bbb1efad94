/*
 * Wraps a BasicUserModel with state for a selectable, searchable user list. That state is a
 * selection flag, a first-letter header flag, a pinyin initial, Keywords for nickname and for
 * alias matching, a message and a local alias. The display name resolves in layers: this object's
 * alias first, then the nested model's alias, then its nickname.
 */
package com.selnevo.support.accountmodule.entity;

import com.selnevo.support.accountuimodule.util.StringUtils;
import com.selnevo.support.search.Keywords;

import java.io.Serializable;

/**
 * Simple User info , for remarks
 */
public class SimpleUserInfoWithKeywords implements Serializable{

    /**
     * Starts unselected; only setSelected changes it.
     */
    private boolean isSelected = false;
    private boolean isVisibleFirstChar;
    /**
     * Stored exactly as given; nothing here derives it from the nickname.
     */
    private String firstPinyin;
    private Keywords nicknameKeywords;
    private Keywords aliasKeywords;
    /**
     * Must be set before getNicknameOrAlias runs with an empty alias, because that path
     * dereferences it.
     */
    private BasicUserModel basicUser;
    private String msg;
    /**
     * Separate from basicUser's alias; this one wins whenever StringUtils.isEmpty reports it
     * non-empty.
     */
    private String alias;

    /**
     * Example: alias empty, basicUser alias empty and nickName Lin gives Lin. The same with
     * basicUser alias Ann gives Ann. An alias of Bo gives Bo regardless of basicUser.
     */
    public String getNicknameOrAlias() {
        return StringUtils.isEmpty(alias) ? basicUser.getNickNameOrAlias() : alias;
    }

    public Keywords getNicknameKeywords() {
        return nicknameKeywords;
    }

    public void setNicknameKeywords(Keywords nicknameKeywords) {
        this.nicknameKeywords = nicknameKeywords;
    }

    public Keywords getAliasKeywords() {
        return aliasKeywords;
    }

    public void setAliasKeywords(Keywords aliasKeywords) {
        this.aliasKeywords = aliasKeywords;
    }

    public String getFirstPinyin() {
        return firstPinyin;
    }

    public void setFirstPinyin(String firstPinyin) {
        this.firstPinyin = firstPinyin;
    }

    public boolean isVisibleFirstChar() {
        return isVisibleFirstChar;
    }

    public void setVisibleFirstChar(boolean visibleFirstChar) {
        isVisibleFirstChar = visibleFirstChar;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public BasicUserModel getBasicUser() {
        return basicUser;
    }

    public void setBasicUser(BasicUserModel basicUser) {
        this.basicUser = basicUser;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Nested user record, itself Serializable so the outer object can be serialized together with
     * it.
     */
    public static class BasicUserModel implements Serializable {

        private String nickName;
        private String amazeId;
        private String avatarImage;
        private String leappId;
        /**
         * followed and isFriend stay false until their setters are called.
         */
        private boolean followed;
        private String decoration;
        private boolean isFriend;
        private String alias;

        /**
         * Returns alias when StringUtils.isEmpty says it has content, otherwise nickName, which
         * may itself be null.
         */
        public String getNickNameOrAlias() {
            return StringUtils.isEmpty(alias) ? nickName: alias;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAmazeId() {
            return amazeId;
        }

        public void setAmazeId(String amazeId) {
            this.amazeId = amazeId;
        }

        public String getAvatarImage() {
            return avatarImage;
        }

        public void setAvatarImage(String avatarImage) {
            this.avatarImage = avatarImage;
        }

        public String getLeappId() {
            return leappId;
        }

        public void setLeappId(String leappId) {
            this.leappId = leappId;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public String getDecoration() {
            return decoration;
        }

        public void setDecoration(String decoration) {
            this.decoration = decoration;
        }

        public boolean isFriend() {
            return isFriend;
        }

        public void setFriend(boolean friend) {
            isFriend = friend;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }
}
