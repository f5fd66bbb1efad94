/*
 * Realm model for the single launch record that AppInfo keeps in its own Realm file. Accessors
 * call the proxy-interface methods instead of the fields, so a managed proxy subclass can override
 * those methods and serve them from the stored row.
 */
package com.selnevo.support.framework.appinfo;

import io.realm.RealmObject;
import io.realm.LaunchRecordRealmProxyInterface;

/**
 * Launch记录Model
 */
public class LaunchRecord extends RealmObject implements LaunchRecordRealmProxyInterface {
    //第一次启动时间
    private int time;
    //启动次数
    private int count;
    private String source;

    /**
     * These route through realmSet$time, realmGet$count and realmSet$count; time holds epoch
     * seconds.
     */
    public void setTime(int t) {
        realmSet$time(t);
    }

    /**
     * Zero on a newly created record, so the first recordLaunch stores one.
     */
    public int getLaunchCount() {
        return realmGet$count();
    }

    public void setLaunchCount(int c) {
        realmSet$count(c);
    }

    @Override
    public void realmSet$source(String cSource) {
        source = cSource;
    }

    @Override
    public int realmGet$time() {
        return time;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$time(int cTime) {
        time = cTime;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public void realmSet$count(int cCount) {
        count = cCount;
    }
}
