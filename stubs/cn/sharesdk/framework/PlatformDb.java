// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: the credentials a sign-in stored.
// Sign-in never succeeds here, so it stays empty.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
