// Stand-in for Realm Java's annotation-processor output: SettingsDataRealmProxyInterface.
// Implemented by the model; the in-memory store reads the model's fields directly.
package io.realm;

public interface SettingsDataRealmProxyInterface {
    void realmSet$displayMode(int value);
    void realmSet$notifyLaunch(boolean value);
    void realmSet$notifySystem(boolean value);
    boolean realmGet$notifyLaunch();
    void realmSet$autoPlay(boolean value);
    boolean realmGet$notifySystem();
    void realmSet$autoDownload(boolean value);
    boolean realmGet$autoPlay();
    void realmSet$notifyComment(boolean value);
    boolean realmGet$autoDownload();
    void realmSet$notifyLike(boolean value);
    boolean realmGet$notifyComment();
    void realmSet$notifyFollow(boolean value);
    boolean realmGet$notifyLike();
    boolean realmGet$notifyFollow();
    int realmGet$displayMode();
}
