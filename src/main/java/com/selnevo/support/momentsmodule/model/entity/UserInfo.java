/*
 * Describes a user as read from JSON by Gson: @SerializedName maps snake-case keys, and
 * unannotated fields match their keys by name. Every field is a primitive or a String, so
 * freezeData can return an independent copy and updateUserInfo can overwrite one instance from
 * another field by field. Both methods list every field, so a new field must be added to each of
 * them, or copies and updates will lose it. getNickNameOrAlias chooses which name to show.
 */
package com.selnevo.support.momentsmodule.model.entity;

import com.google.gson.annotations.SerializedName;
import com.selnevo.support.accountuimodule.util.StringUtils;

import java.io.Serializable;

/**
 * @描述 用户信息
 *
 * 利用GSON 做序列化和反序列化
 */

public class UserInfo implements Serializable {
    //amazeId
    @SerializedName("amaze_id")
    private String amazeId;

    //gender
    private int gender;

    //followingCount
    @SerializedName("following_count")
    private int followingCount;

    //fansCount
    @SerializedName("fans_count")
    private int fansCount;

    //favouriteCount
    @SerializedName("favourite_count")
    private int favouriteCount;

    //videoCount
    @SerializedName("video_count")
    private int videoCount;

    //vip_status
    @SerializedName("vip_status")
    private int vipStatus;

    //个人头像
    @SerializedName("avatar_image")
    private String avatarImage;
    //vipInfo
    @SerializedName("vip_info")
    private String vipInfo;

    //个人简介
    private String introduction;

    //leapp_id
    @SerializedName("leapp_id")
    private String leappId;
    //nickname
    private String nickname;
    //alias
    private String alias;
    //is_following
    @SerializedName("is_following")
    private int isFollowing;

    //encryptedPhone
    @SerializedName("encrypted_phone")
    private String encryptedPhone;

    //thirdPartyLogin
    @SerializedName("is_third_party_login")
    private int isThirdPartyLogin;

    //feel_to_me
    @SerializedName("feel_to_me")
    private int feelToMe;

    //background_image
    @SerializedName("background_image")
    private String backgroundImage;

    //birth
    private int birth;

    //roles 角色
    private String roles;

    //instruments 乐器
    private String instruments;

    //is_star
    @SerializedName("is_star")
    private int isStar;

    //phone
    private String phone;
    //email
    private String mail;

    //im_id
    @SerializedName("im_id")
    private String imId;

    //im_sig
    @SerializedName("im_sig")
    private String imSig;

    public String getNickNameOrAlias() {
        // The alias is returned whenever StringUtils.isEmpty returns false for it; otherwise the
        // nickname is returned as stored, and it may be null because nothing here checks it. For
        // example, alias "Lead" with nickname "lead01" gives "Lead", while an empty alias gives
        // "lead01".
        if (StringUtils.isEmpty(alias)) {
            return nickname;
        } else {
            return alias;
        }
    }

    //手机号
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    //mail
    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }


    //is_star
    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }


    /**
     * @return 用户当前属性的副本
     */

    public UserInfo freezeData() {
        // Builds a new plain UserInfo, not a subclass, and copies all twenty-six fields through
        // the getters. Strings are immutable and the other fields are primitives, so later changes
        // to either object do not reach the other. Called on a MomentUserInfo, the result lacks
        // timelineCover and hasFrient.
        UserInfo userInfo = new UserInfo();
        userInfo.setAmazeId(this.getAmazeId());
        userInfo.setGender(this.getGender());
        userInfo.setFollowingCount(this.getFollowingCount());
        userInfo.setFansCount(this.getFansCount());
        userInfo.setVideoCount(this.getVideoCount());
        userInfo.setFavouriteCount(this.getFavouriteCount());
        userInfo.setVipStatus(this.getVipStatus());
        userInfo.setAvatarImage(this.getAvatarImage());
        userInfo.setVipInfo(this.getVipInfo());
        userInfo.setIntroduction(this.getIntroduction());
        userInfo.setLeappId(this.getLeappId());
        userInfo.setNickname(this.getNickname());
        userInfo.setAlias(this.getAlias());
        userInfo.setIsFollowing(this.getIsFollowing());
        userInfo.setEncryptedPhone(this.getEncryptedPhone());
        userInfo.setIsThirdPartyLogin(this.getIsThirdPartyLogin());
        userInfo.setFeelToMe(this.getFeelToMe());
        userInfo.setBackgroundImage(this.getBackgroundImage());
        userInfo.setBirth(this.getBirth());
        userInfo.setRoles(this.getRoles());
        userInfo.setInstruments(this.getInstruments());
        userInfo.setIsStar(this.getIsStar());
        userInfo.setPhone(this.getPhone());
        userInfo.setMail(this.getMail());
        userInfo.setImId(this.getImId());
        userInfo.setImSig(this.getImSig());
        return userInfo;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getBirth() {
        return birth;
    }

    public void setBirth(int birth) {
        this.birth = birth;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getInstruments() {
        return instruments;
    }

    public void setInstruments(String instruments) {
        this.instruments = instruments;
    }

    public int getFeelToMe() {
        return feelToMe;
    }

    public void setFeelToMe(int feelToMe) {
        this.feelToMe = feelToMe;
    }

    public String getEncryptedPhone() {
        return encryptedPhone;
    }

    public void setEncryptedPhone(String encryptedPhone) {
        this.encryptedPhone = encryptedPhone;
    }

    public int getIsThirdPartyLogin() {
        return isThirdPartyLogin;
    }

    public void setIsThirdPartyLogin(int isThirdPartyLogin) {
        this.isThirdPartyLogin = isThirdPartyLogin;
    }

    //videoCount

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    //isFollowing
    public int getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    //followingCount

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    //fansCount

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    //favouriteCount

    public int getFavouriteCount() {
        return favouriteCount;
    }

    public void setFavouriteCount(int favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    //vipStatus
    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    //vipInfo
    public String getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(String vipInfo) {
        this.vipInfo = vipInfo;
    }

    //get和set

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLeappId() {
        return leappId;
    }

    public void setLeappId(String leappId) {
        this.leappId = leappId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public void setAvatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getAmazeId() {
        return amazeId;
    }

    public void setAmazeId(String amazeId) {
        this.amazeId = amazeId;
    }

    public String getImSig() {
        return imSig;
    }

    public void setImSig(String imSig) {
        this.imSig = imSig;
    }

    //执行更新
    public void updateUserInfo(UserInfo userInfo) {
        // Reads the argument's fields directly, so a null argument throws a NullPointerException
        // before anything is changed. Every field is overwritten, including with null or 0 from
        // the source, so this replaces the whole profile rather than merging into it.
        this.amazeId = userInfo.amazeId;
        this.gender = userInfo.gender;
        this.followingCount = userInfo.followingCount;
        this.fansCount = userInfo.fansCount;
        this.favouriteCount = userInfo.favouriteCount;
        this.videoCount = userInfo.videoCount;
        this.vipStatus = userInfo.vipStatus;
        this.avatarImage = userInfo.avatarImage;
        this.vipInfo = userInfo.vipInfo;
        this.introduction = userInfo.introduction;
        this.leappId = userInfo.leappId;
        this.nickname = userInfo.nickname;
        this.alias = userInfo.alias;
        this.isFollowing = userInfo.isFollowing;
        this.encryptedPhone = userInfo.encryptedPhone;
        this.isThirdPartyLogin = userInfo.isThirdPartyLogin;
        this.feelToMe = userInfo.feelToMe;
        this.backgroundImage = userInfo.backgroundImage;
        this.birth = userInfo.birth;
        this.roles = userInfo.roles;
        this.instruments = userInfo.instruments;
        this.isStar = userInfo.isStar;
        this.phone = userInfo.phone;

        this.imId = userInfo.imId;
        this.imSig = userInfo.imSig;
        this.mail = userInfo.mail;
    }
}
