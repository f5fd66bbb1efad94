/*
 * Gathers app and device facts into one process-wide object and builds a user-agent string from
 * them. init must run first: it opens the app_info Realm, creates the LaunchRecord on first
 * launch, bumps its launch count in the same transaction, then reads locale, label and version
 * name before marking itself initialized. refreshLocale works only after that flag is set, and
 * rebuilds the user agent when the language-country pair changes. getUserAgent builds the string
 * lazily on first use. setChannel does not rebuild it, so a channel set after the string exists
 * appears only after the next rebuild.
 */
package com.selnevo.support.framework.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.selnevo.support.framework.common.AppConfig;
import com.selnevo.support.framework.common.SessionManager;
import com.selnevo.support.framework.realm.RealmFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * 程序信息
 */
public class AppInfo {
    /**
     * Volatile so the double-checked locking in getInstance hands every thread a fully built
     * instance.
     */
    private static volatile AppInfo instance = null;
    private static String cacheName = "app_info";
    private String userAgent;
    private String versionName;
    private boolean initialized = false;
    private String locale;
    private boolean chinese;
    private String channel;
    /**
     * Configuration of the Realm file that holds the launch record; set by init.
     */
    private RealmConfiguration realm;
    private String appName;

    public static AppInfo getInstance() {
        if (instance == null) {
            synchronized (AppInfo.class) {
                if (instance == null) {
                    instance = new AppInfo();
                }
            }
        }
        return instance;
    }

    private AppInfo() {

    }

    /**
     * 设置App's Channel
     *
     * @param c Channel
     */
    public void setChannel(String c) {
        channel = c;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * 初始化application并且执行启动操作
     *
     * @param context AppContext
     */
    public void init(Context context) {
        realm = RealmFactory.createConfig(cacheName);
        Realm r = Realm.getInstance(realm);
        // findFirst gives null on a fresh database, and the record is created after
        // beginTransaction because Realm allows writes only inside a transaction.
        LaunchRecord record = r.where(LaunchRecord.class).findFirst();
        r.beginTransaction();
        if (record == null) {
            record = r.createObject(LaunchRecord.class);
            // Milliseconds divided by 1000 give epoch seconds, narrowed to int; for example
            // 1700000000123 becomes 1700000000.
            record.setTime((int) (System.currentTimeMillis() / 1000));
        }

        // Runs inside the open transaction, so the increment is committed together with a newly
        // created record; a fresh record goes from 0 to 1.
        recordLaunch(record);
        r.commitTransaction();
        r.close();

        loadAppInfo(context);

        // Set only after loadAppInfo has run, so refreshLocale below and later calls can rebuild
        // the user agent from package data.
        initialized = true;

        refreshLocale(context);
    }

    public void refreshLocale(Context context) {
        // Before init this does nothing, so locale and chinese keep their old values.
        if (initialized) {
            try {
                final Locale systemLocale = context.getResources().getConfiguration().locale;
                // Language and country joined by a dash, for example zh and CN give zh-CN; an
                // empty country gives zh-.
                String globalLocale = systemLocale.getLanguage() + "-" + systemLocale.getCountry();
                if (globalLocale != null) {
                    // Rebuilds only when the pair actually differs, so repeated calls with an
                    // unchanged configuration cost nothing.
                    if ((locale == null) || (!globalLocale.equals(locale))) {
                        locale = globalLocale;
                        buildUserAgent();
                    }
                }
                // Only the language is tested, so zh-CN and zh-TW both count as Chinese.
                chinese = systemLocale.getLanguage().equals("zh");
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Any exception, such as the package not being found, is swallowed, and the fields after the
     * failing step keep their earlier values, so versionName may remain null.
     */
    private void loadAppInfo(Context context) {
        try {
            final Locale systemLocale = context.getResources().getConfiguration().locale;
            locale = systemLocale.getLanguage() + "-" + systemLocale.getCountry();
            chinese = systemLocale.getLanguage().equals("zh");

            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            // AppConfig.appTag, when set, takes the place of the label from the PackageManager.
            appName = AppConfig.appTag != null ? AppConfig.appTag : packageManager.getApplicationLabel(applicationInfo).toString();

            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName = packageInfo.versionName;
        } catch (Exception ignore) {

        }
    }

    public boolean isChinese() {
        return chinese;
    }

    /**
     * Record launch
     */
    private void recordLaunch(LaunchRecord record) {
        // Needs a write transaction already open on the record's Realm, as init provides.
        int launchCount = record.getLaunchCount();
        record.setLaunchCount(launchCount + 1);
    }

    /**
     * 构造 UserAgent
     */
    public void buildUserAgent() {
        // Produces name/version (android; maker_model; release; channel; locale; appId; deviceId).
        // The name and the three device strings are URL-encoded, so a model such as A B becomes
        // A+B and cannot break the header's separators. A null version or channel is appended as
        // the text null. The device id is read from SessionManager at build time.
        StringBuilder stringBuilder = new StringBuilder();

        String appAndVersion = "";
        String manufacturer = "";
        String model = "";
        String release = "";
        try {
            if (appName != null) {
                appAndVersion = URLEncoder.encode(appName, "UTF-8");
            }

            manufacturer = URLEncoder.encode(Build.MANUFACTURER, "UTF-8");
            model = URLEncoder.encode(Build.MODEL, "UTF-8");
            release = URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8");
        } catch (UnsupportedEncodingException UnsupportedEncoding) {
            // ignore
        }

        stringBuilder.append(appAndVersion).append("/").append(versionName)
                .append(" (android; ")
                .append(manufacturer).append("_").append(model).append("; ").append(release)
                .append("; ").append(channel)
                .append("; ").append(locale)
                .append("; ").append(AppConfig.appId)
                .append("; ").append(SessionManager.getInstance().getDeviceId())
                .append(")");
        userAgent = stringBuilder.toString();
    }

    /**
     * Builds the string on first request when neither init nor refreshLocale has done so; the lock
     * keeps two first callers from both building it.
     */
    public String getUserAgent() {
        if (userAgent == null) {
            synchronized (this) {
                if (userAgent == null) {
                    buildUserAgent();
                }
            }
        }
        return userAgent;
    }
}
