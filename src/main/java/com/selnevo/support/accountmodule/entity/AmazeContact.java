package com.selnevo.support.accountmodule.entity;

/**
 * A phone-book number the server knows as a user. contactName is not sent by the server; it is
 * filled in from the phone book.
 */
public class AmazeContact {
    private String phone;
    private String leappId;
    private String nickName;
    private String avatarImage;
    private boolean isFriend;
    private String contactName;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLeappId() {
        return leappId;
    }

    public void setLeappId(String leappId) {
        this.leappId = leappId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public void setAvatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}
