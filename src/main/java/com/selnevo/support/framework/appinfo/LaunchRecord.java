package com.selnevo.support.framework.appinfo;

import io.realm.RealmObject;
import io.realm.am;

/**
 * Launch记录Model
 */
public class LaunchRecord extends RealmObject implements am {
    //第一次启动时间
    private int time;
    //启动次数
    private int count;
    private String source;

    /**
     * These route through c(int), c() and d(int), which read and write time and count; time holds
     * epoch seconds.
     */
    public void setTime(int t) {
        c(t);
    }

    public int getLaunchCount() {
        return c();
    }

    public void setLaunchCount(int c) {
        d(c);
    }

    @Override
    public void a(String cSource) {
        source = cSource;
    }

    @Override
    public int b() {
        return time;
    }

    @Override
    public int c() {
        return count;
    }

    @Override
    public void c(int cTime) {
        time = cTime;
    }

    @Override
    public String d() {
        return source;
    }

    @Override
    public void d(int cCount) {
        count = cCount;
    }
}
