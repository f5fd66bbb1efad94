// Stand-in for Realm Java's annotation-processor output: UserInfoRealmProxyInterface.
// Implemented by the model; the in-memory store reads the model's fields directly.
package io.realm;

/**
 * Getter and setter pairs for the user model's stored fields; leappId alone has a getter and no
 * setter.
 */
public interface UserInfoRealmProxyInterface {
    String realmGet$avatarImage();
    String realmGet$backgroundImage();
    int realmGet$birth();
    String realmGet$encryptedPhone();
    int realmGet$fansCount();
    int realmGet$favouriteCount();
    int realmGet$feelToMe();
    int realmGet$followingCount();
    int realmGet$gender();
    String realmGet$instruments();
    String realmGet$introduction();
    int realmGet$isFollowing();
    int realmGet$isThirdPartyLogin();
    String realmGet$leappId();
    String realmGet$nickname();
    String realmGet$roles();
    int realmGet$videoCount();
    String realmGet$vipInfo();
    int realmGet$vipStatus();
    void realmSet$avatarImage(String value);
    void realmSet$backgroundImage(String value);
    void realmSet$birth(int value);
    void realmSet$encryptedPhone(String value);
    void realmSet$fansCount(int value);
    void realmSet$favouriteCount(int value);
    void realmSet$feelToMe(int value);
    void realmSet$followingCount(int value);
    void realmSet$gender(int value);
    void realmSet$instruments(String value);
    void realmSet$introduction(String value);
    void realmSet$isFollowing(int value);
    void realmSet$isThirdPartyLogin(int value);
    void realmSet$nickname(String value);
    void realmSet$roles(String value);
    void realmSet$videoCount(int value);
    void realmSet$vipInfo(String value);
    void realmSet$vipStatus(int value);
}
