/*
 * Holds a user's profile as Gson decodes it, with @SerializedName mapping snake_case JSON keys
 * onto the fields. Besides accessors it offers three whole-object operations: getNickNameOrAlias
 * picks the name to display, freezeData builds a detached snapshot, and updateUserInfo overwrites
 * this instance in place from another one. Every field is an int or a String, so a field-by-field
 * copy yields an object that later setters on the original cannot change.
 */
package com.selnevo.moments_topic.model.card;

import com.google.gson.annotations.SerializedName;
import com.selnevo.support.accountuimodule.util.StringUtils;

import java.io.Serializable;

/**
 * Serializable with only int and String fields, so Java serialization needs no custom handling.
 */
public class UserInfo  implements Serializable{
    /**
     * These key strings are the contract with the JSON source; a field can be renamed only while
     * its annotation keeps the key.
     */
    @SerializedName("amaze_id")
    private String amazeId;
    private int gender;
    @SerializedName("following_count")
    private int followingCount;
    @SerializedName("fans_count")
    private int fansCount;
    @SerializedName("favourite_count")
    private int favouriteCount;
    @SerializedName("video_count")
    private int videoCount;
    @SerializedName("vip_status")
    private int vipStatus;
    @SerializedName("avatar_image")
    private String avatarImage;
    @SerializedName("vip_info")
    private String vipInfo;
    /**
     * Unannotated fields such as gender, introduction, nickname, alias, phone and mail are matched
     * by their Java names.
     */
    private String introduction;
    @SerializedName("leapp_id")
    private String leappId;
    private String nickname;
    private String alias;
    /**
     * Kept as an int as delivered, unlike the boolean flags in UserMapModel; this class does not
     * interpret its values.
     */
    @SerializedName("is_following")
    private int isFollowing;
    @SerializedName("encrypted_phone")
    private String encryptedPhone;
    @SerializedName("is_third_party_login")
    private int isThirdPartyLogin;
    @SerializedName("feel_to_me")
    private int feelToMe;
    private String phone;
    private String mail;
    @SerializedName("im_id")
    private String imId;
    /**
     * imId and imSig are copied by both freezeData and updateUserInfo like any other field.
     */
    @SerializedName("im_sig")
    private String imSig;

    @SerializedName("background_image")
    private String backgroundImage;
    /**
     * birth is held as an int and copied without conversion.
     */
    private int birth;
    /**
     * roles and instruments are plain strings; this class does not split or parse them.
     */
    private String roles;
    private String instruments;
    @SerializedName("is_star")
    private int isStar;

    /**
     * Returns alias unless StringUtils.isEmpty reports it empty, and otherwise returns nickname.
     * Nickname itself is not checked, so the result can be empty or null.
     */
    public String getNickNameOrAlias () {
        return StringUtils.isEmpty(alias)?nickname:alias;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }


    /**
     * Builds a new instance through the public setters, one call per field, covering all 26
     * fields. A new field must be added here by hand, as well as in updateUserInfo, or the
     * snapshot drops it.
     */
    public UserInfo freezeData() {
        UserInfo tempUserInfo = new UserInfo();

        tempUserInfo.setAmazeId(getAmazeId());
        tempUserInfo.setGender(getGender());
        tempUserInfo.setFollowingCount(getFollowingCount());
        tempUserInfo.setFansCount(getFansCount());
        tempUserInfo.setVideoCount(getVideoCount());
        tempUserInfo.setFavouriteCount(getFavouriteCount());
        tempUserInfo.setVipStatus(getVipStatus());
        tempUserInfo.setAvatarImage(getAvatarImage());
        tempUserInfo.setVipInfo(getVipInfo());
        tempUserInfo.setIntroduction(getIntroduction());
        tempUserInfo.setLeappId(getLeappId());
        tempUserInfo.setNickname(getNickname());
        tempUserInfo.setAlias(getAlias());
        tempUserInfo.setIsFollowing(getIsFollowing());
        tempUserInfo.setEncryptedPhone(getEncryptedPhone());
        tempUserInfo.setIsThirdPartyLogin(getIsThirdPartyLogin());
        tempUserInfo.setFeelToMe(getFeelToMe());

        // The order of these calls carries no meaning, because no setter reads another field.
        tempUserInfo.setBackgroundImage(getBackgroundImage());
        tempUserInfo.setBirth(getBirth());
        tempUserInfo.setRoles(getRoles());
        tempUserInfo.setInstruments(getInstruments());
        tempUserInfo.setIsStar(getIsStar());
        tempUserInfo.setPhone(getPhone());
        tempUserInfo.setMail(getMail());

        tempUserInfo.setImId(getImId());
        tempUserInfo.setImSig(getImSig());
        // The result shares no mutable state with this object, so callers can keep it as a fixed
        // record while this instance keeps being updated.
        return tempUserInfo;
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

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFavouriteCount() {
        return favouriteCount;
    }

    public void setFavouriteCount(int favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(String vipInfo) {
        this.vipInfo = vipInfo;
    }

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

    /**
     * Overwrites every field of this instance with the argument's values through direct field
     * access, so any holder of this reference, such as the author held by a Card, sees the new
     * data at once. The argument must be non-null. Null fields in it replace existing values
     * instead of being skipped, so a partial update clears whatever it omits.
     */
    public void updateUserInfo(UserInfo userInfo) {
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
        // mail is copied last but in the same way as the rest; keep this list in step with
        // freezeData whenever fields change.
        this.mail = userInfo.mail;
    }

}
