/*
 * Holds one user's profile as a Realm object that Gson can also fill from JSON, with
 * @SerializedName mapping snake_case keys onto camelCase fields. 19 of the 31 fields are read and
 * written through the realmGet$/realmSet$ accessor pairs of UserInfoRealmProxyInterface, and the
 * other 12 are read and written directly. freezeData builds a new standalone UserInfo holding
 * every field's current value. getNickNameOrAlias picks the display name, preferring the alias
 * when it is not empty.
 */
package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;
import com.selnevo.support.accountuimodule.util.StringUtils;

import io.realm.RealmObject;
import io.realm.UserInfoRealmProxyInterface;

public class UserInfo extends RealmObject implements UserInfoRealmProxyInterface {

    @SerializedName("leapp_id")
    private String leappId;
    @SerializedName("amaze_id")
    private String amazeId;

    private String phone; // 手机号

    private String mail; // 用户邮箱

    /**
     * Kept as an int like isFollowing and isThirdPartyLogin, so callers compare numbers rather
     * than test a boolean.
     */
    private int isStar; // 是否加星标

    private String nickname; // 用户昵称

    private String alias; // 用户昵称备注

    private int gender; // 性别

    @SerializedName("avatar_image")
    private String avatarImage; //用户头像图片

    @SerializedName("background_image")
    private String backgroundImage; // 背景图

    private int birth; // 生日

    private String roles; //角色

    private String instruments; //乐器

    @SerializedName("feel_to_me")
    private int feelToMe; // 对我的好感

    private String introduction; // 签名

    @SerializedName("following_count")
    private int followingCount; //关注数

    @SerializedName("fans_count")
    private int fansCount; //粉丝数

    @SerializedName("favourite_count")
    private int favouriteCount; // 被赞数

    @SerializedName("is_following")
    private int isFollowing; // 是否关注

    @SerializedName("video_count")
    private int videoCount; //视频数

    @SerializedName("vip_status")
    private int vipStatus; //vip 状态

    @SerializedName("vip_info")
    private String vipInfo; //vip 信息

    @SerializedName("encrypted_phone")
    private String encryptedPhone; // 加密的手机号

    @SerializedName("is_third_party_login")
    private int isThirdPartyLogin; //是否第三方登录

    /**
     * imId and imSig are plain strings whose accessors read and write the fields directly, like
     * alias and the counters below them.
     */
    @SerializedName("im_id")
    private String imId;

    @SerializedName("im_sig")
    private String imSig;

    @SerializedName("friend_count")
    private int friendCount;

    @SerializedName("fav_moment_count")
    private int favMomentCount;

    @SerializedName("status_count")
    private int statusCount;

    private String logName;

    private String logInfo;

    /**
     * Reads the field directly rather than through a realmGet$ accessor, as do the other getters
     * for the 12 direct fields.
     */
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
     * Returns alias unless StringUtils.isEmpty rejects it, otherwise the nickname read through
     * realmGet$nickname. For example, with alias "remark" and nickname "nick" it returns "remark",
     * and with an empty alias it returns "nick".
     */
    public String getNickNameOrAlias() {
        return StringUtils.isEmpty(alias) ? realmGet$nickname() : alias;
    }

    /**
     * Builds a new UserInfo via its constructor, so the copy is not attached to any Realm, and
     * fills it field by field through the public getters and setters. Each of the 31 declared
     * fields has exactly one setter call below, so a newly added field must get its own line here
     * or the copy will silently leave it at its default.
     */
    public UserInfo freezeData() {
        // alias, logName and logInfo are set on the copy as well. As a result, getNickNameOrAlias on
        // the copy returns the same value as on the original.
        UserInfo userInfo = new UserInfo();
        // amazeId's getter reads the field directly, while gender and most of the following ones
        // go through realmGet$, so the copy takes each value from whichever path the getter uses.
        userInfo.setAmazeId(getAmazeId());
        userInfo.setGender(getGender());
        userInfo.setFollowingCount(getFollowingCount());
        userInfo.setFansCount(getFansCount());
        userInfo.setVideoCount(getVideoCount());
        userInfo.setFavouriteCount(getFavouriteCount());
        userInfo.setVipStatus(getVipStatus());
        userInfo.setAvatarImage(getAvatarImage());
        userInfo.setVipInfo(getVipInfo());
        userInfo.setIntroduction(getIntroduction());
        userInfo.setLeappId(getLeappId());
        // Copies nickname separately from alias; getNickNameOrAlias needs both to choose the same
        // name on the copy.
        userInfo.setNickname(getNickname());
        userInfo.setIsFollowing(getIsFollowing());
        userInfo.setEncryptedPhone(getEncryptedPhone());
        userInfo.setIsThirdPartyLogin(getIsThirdPartyLogin());
        userInfo.setFeelToMe(getFeelToMe());
        userInfo.setBackgroundImage(getBackgroundImage());
        userInfo.setBirth(getBirth());
        userInfo.setRoles(getRoles());
        userInfo.setInstruments(getInstruments());
        userInfo.setIsStar(getIsStar());
        userInfo.setPhone(getPhone());
        userInfo.setMail(getMail());
        userInfo.setImId(getImId());
        userInfo.setImSig(getImSig());
        userInfo.setFriendCount(getFriendCount());
        userInfo.setFavMomentCount(getFavMomentCount());
        userInfo.setStatusCount(getStatusCount());
        userInfo.setAlias(getAlias());
        userInfo.setLogName(getLogName());
        userInfo.setLogInfo(getLogInfo());
        // The copy shares the same String references, but Strings are immutable and the rest are
        // ints, so later setter calls on either object never change the other.
        return userInfo;
    }

    /**
     * From here down to setAvatarImage, each getter and setter only forwards to the matching
     * realmGet$ or realmSet$ method, so any override of those accessors also changes what these
     * return and store.
     */
    public String getBackgroundImage() {
        return realmGet$backgroundImage();
    }

    public void setBackgroundImage(String backgroundImage) {
        realmSet$backgroundImage(backgroundImage);
    }

    public int getBirth() {
        return realmGet$birth();
    }

    public void setBirth(int birth) {
        realmSet$birth(birth);
    }

    public String getRoles() {
        return realmGet$roles();
    }

    public void setRoles(String roles) {
        realmSet$roles(roles);
    }

    public String getInstruments() {
        return realmGet$instruments();
    }

    public void setInstruments(String instruments) {
        realmSet$instruments(instruments);
    }

    public int getFeelToMe() {
        return realmGet$feelToMe();
    }

    public void setFeelToMe(int feelToMe) {
        realmSet$feelToMe(feelToMe);
    }

    public String getEncryptedPhone() {
        return realmGet$encryptedPhone();
    }

    public void setEncryptedPhone(String encryptedPhone) {
        realmSet$encryptedPhone(encryptedPhone);
    }

    public int getIsThirdPartyLogin() {
        return realmGet$isThirdPartyLogin();
    }

    public void setIsThirdPartyLogin(int isThirdPartyLogin) {
        realmSet$isThirdPartyLogin(isThirdPartyLogin);
    }

    public int getVideoCount() {
        return realmGet$videoCount();
    }

    public void setVideoCount(int videoCount) {
        realmSet$videoCount(videoCount);
    }

    public int getIsFollowing() {
        return realmGet$isFollowing();
    }

    public void setIsFollowing(int isFollowing) {
        realmSet$isFollowing(isFollowing);
    }

    public int getFollowingCount() {
        return realmGet$followingCount();
    }

    public void setFollowingCount(int followingCount) {
        realmSet$followingCount(followingCount);
    }

    public int getFansCount() {
        return realmGet$fansCount();
    }

    public void setFansCount(int fansCount) {
        realmSet$fansCount(fansCount);
    }

    public int getFavouriteCount() {
        return realmGet$favouriteCount();
    }

    public void setFavouriteCount(int favouriteCount) {
        realmSet$favouriteCount(favouriteCount);
    }

    public int getVipStatus() {
        return realmGet$vipStatus();
    }

    public void setVipStatus(int vipStatus) {
        realmSet$vipStatus(vipStatus);
    }

    public String getVipInfo() {
        return realmGet$vipInfo();
    }

    public void setVipInfo(String vipInfo) {
        realmSet$vipInfo(vipInfo);
    }

    public String getIntroduction() {
        return realmGet$introduction();
    }

    public void setIntroduction(String introduction) {
        realmSet$introduction(introduction);
    }

    public String getLeappId() {
        return realmGet$leappId();
    }

    public void setLeappId(String leappId) {
        realmSet$leappId(leappId);
    }

    /**
     * Returns the raw nickname even when an alias is set; use getNickNameOrAlias for the name
     * shown to the user.
     */
    public String getNickname() {
        return realmGet$nickname();
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
    }

    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public String getAvatarImage() {
        return realmGet$avatarImage();
    }

    public void setAvatarImage(String avatarImage) {
        realmSet$avatarImage(avatarImage);
    }

    /**
     * From here to setLogInfo, accessors read and write their fields directly with no
     * realmGet$/realmSet$ step.
     */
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

    public String getImSig() {
        return imSig;
    }

    public void setImSig(String imSig) {
        this.imSig = imSig;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public int getFavMomentCount() {
        return favMomentCount;
    }

    public void setFavMomentCount(int favMomentCount) {
        this.favMomentCount = favMomentCount;
    }

    /**
     * amazeId is annotated for the "amaze_id" JSON key but, unlike leappId, has no
     * realmGet$/realmSet$ pair.
     */
    public String getAmazeId() {
        return amazeId;
    }

    public void setAmazeId(String amazeId) {
        this.amazeId = amazeId;
    }

    public int getStatusCount() {
        return statusCount;
    }

    public void setStatusCount(int statusCount) {
        this.statusCount = statusCount;
    }

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public String getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }

    /**
     * These realmGet$ methods satisfy UserInfoRealmProxyInterface; here each returns its field as
     * is, and the public getters above call them.
     */
    @Override
    public String realmGet$avatarImage() {
        return avatarImage;
    }

    @Override
    public String realmGet$backgroundImage() {
        return backgroundImage;
    }

    @Override
    public int realmGet$birth() {
        return birth;
    }

    @Override
    public String realmGet$encryptedPhone() {
        return encryptedPhone;
    }

    @Override
    public int realmGet$fansCount() {
        return fansCount;
    }

    @Override
    public int realmGet$favouriteCount() {
        return favouriteCount;
    }

    @Override
    public int realmGet$feelToMe() {
        return feelToMe;
    }

    @Override
    public int realmGet$followingCount() {
        return followingCount;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$instruments() {
        return instruments;
    }

    @Override
    public String realmGet$introduction() {
        return introduction;
    }

    @Override
    public int realmGet$isFollowing() {
        return isFollowing;
    }

    @Override
    public int realmGet$isThirdPartyLogin() {
        return isThirdPartyLogin;
    }

    @Override
    public String realmGet$leappId() {
        return leappId;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public String realmGet$roles() {
        return roles;
    }

    @Override
    public int realmGet$videoCount() {
        return videoCount;
    }

    @Override
    public String realmGet$vipInfo() {
        return vipInfo;
    }

    @Override
    public int realmGet$vipStatus() {
        return vipStatus;
    }

    /**
     * The realmSet$ counterparts assign the field with no checks, so null strings and any int
     * value, negative included, are stored unchanged.
     */
    @Override
    public void realmSet$avatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }

    @Override
    public void realmSet$backgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    @Override
    public void realmSet$birth(int birth) {
        this.birth = birth;
    }

    @Override
    public void realmSet$encryptedPhone(String encryptedPhone) {
        this.encryptedPhone = encryptedPhone;
    }

    @Override
    public void realmSet$fansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    @Override
    public void realmSet$favouriteCount(int favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    @Override
    public void realmSet$feelToMe(int feelToMe) {
        this.feelToMe = feelToMe;
    }

    @Override
    public void realmSet$followingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$instruments(String instruments) {
        this.instruments = instruments;
    }

    @Override
    public void realmSet$introduction(String introduction) {
        this.introduction = introduction;
    }

    @Override
    public void realmSet$isFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    @Override
    public void realmSet$isThirdPartyLogin(int isThirdPartyLogin) {
        this.isThirdPartyLogin = isThirdPartyLogin;
    }

    public void realmSet$leappId(String leappId) {
        this.leappId = leappId;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void realmSet$roles(String roles) {
        this.roles = roles;
    }

    @Override
    public void realmSet$videoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    @Override
    public void realmSet$vipInfo(String vipInfo) {
        this.vipInfo = vipInfo;
    }

    @Override
    public void realmSet$vipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }
}
