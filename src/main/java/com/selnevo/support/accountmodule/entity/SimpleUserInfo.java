/*
 * Carries a user's basic profile as Gson parses it. The SerializedName annotations map snake_case
 * JSON keys onto camelCase fields. The class is Serializable so instances can travel in serialized
 * form. Every field is a string with a plain getter and setter.
 */
package com.selnevo.support.accountmodule.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户基本信息
 */
public class SimpleUserInfo implements Serializable{

    @SerializedName("leapp_id")
    private String leappId;

    /**
     * Has no SerializedName, so Gson reads this from a JSON key spelled exactly nickname.
     */
    private String nickname;

    @SerializedName("avatar_image")
    private String avatar;

    /**
     * 加密过得手机号码
     */
    @SerializedName("encrypted_phone")
    private String encryptedPhone;

    /**
     * 加密过得邮箱
     */
    @SerializedName("encrypted_mail")
    private String encryptedMail;

    /**
     * The IM id and sig come in the same object as the profile, as a separate pair of fields.
     */
    @SerializedName("im_id")
    private String imId;

    @SerializedName("im_sig")
    private String imSig;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEncryptedPhone() {
        return encryptedPhone;
    }

    public void setEncryptedPhone(String encryptedPhone) {
        this.encryptedPhone = encryptedPhone;
    }

    public String getEncryptedMail() {
        return encryptedMail;
    }

    public void setEncryptedMail(String encryptedMail) {
        this.encryptedMail = encryptedMail;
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

    /**
     * Concatenation prints unset fields as the text null, e.g. nickname='null'. The encrypted
     * phone and mail values appear as they are.
     */
    @Override
    public String toString() {
        return "SimpleUserInfo{" +
                "leappId='" + leappId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", encryptedPhone='" + encryptedPhone + '\'' +
                ", encryptedMail='" + encryptedMail + '\'' +
                ", imId='" + imId + '\'' +
                ", imSig='" + imSig + '\'' +
                '}';
    }
}
