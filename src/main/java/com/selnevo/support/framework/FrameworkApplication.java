/*
 * Base application class that copies settings from subclass hooks into AppConfig at startup and
 * turns string URIs into screen launches. Navigation goes through resolveIntent, which asks each
 * registered IntentResolver in turn for an IntentResult and keeps the first non-null one. The
 * navigate methods then store a payload in a static field for the target screen to read through
 * getExtra, start the intent and optionally set the transition animations. initSdks reads
 * AppConfig.appTag, so it has to run after onCreate has assigned the channel id.
 */
package com.selnevo.support.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.Fragment;

import com.selnevo.support.framework.common.AppConfig;
import com.selnevo.support.framework.common.SessionManager;
import com.selnevo.support.framework.core.CoreInitializer;
import com.selnevo.support.framework.executor.ExecutorInitializer;
import com.selnevo.support.framework.app.ForegroundTracker;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.remote.RemoteConfigManager;
import com.selnevo.support.framework.remote.UpgradeChecker;
import com.selnevo.support.framework.statistics.StatisticsLogger;
import com.squareup.otto.Bus;

import io.realm.Realm;

import java.util.HashSet;
import java.util.Set;

public abstract class FrameworkApplication extends MultiDexApplication {
    /**
     * Static registry shared by every caller; it stays null until the first addInterceptor call,
     * and because it is a HashSet, resolveIntent visits resolvers in hash order, not in
     * registration order.
     */
    private static Set<IntentResolver> interceptors;
    /**
     * Payload of the most recent successful navigation; each navigate call overwrites it, so a
     * target screen must read getExtra before another navigation replaces the value.
     */
    private static Object extra;
    private Bus bridge;
    public abstract boolean isDebugEnabled();
    public abstract String getBaseUrl();
    public abstract String getChannelId();

    public static Object getExtra() {
        return extra;
    }
    public static void setExtra(Object extra) {
        FrameworkApplication.extra = extra;
    }

    /**
     * The cast throws ClassCastException when the application object is not a FrameworkApplication
     * subclass.
     */
    public static FrameworkApplication fromContext(final Context context) {
        return (FrameworkApplication) context.getApplicationContext();
    }

    public static int getInterceptorCount() {
        return interceptors != null ? interceptors.size() : 0;
    }

    /**
     * The set is created lazily, and duplicates are judged by the resolver's equals and hashCode,
     * so the same resolver registered twice is kept once.
     */
    public static void addInterceptor(IntentResolver intentResolver) {
        if(interceptors == null) {
            interceptors = new HashSet<IntentResolver>();
        }
        if(!interceptors.contains(intentResolver)) {
            interceptors.add(intentResolver);
        }
    }

    /**
     * Returns null in three cases: a null or empty uri, no resolver matching (after onUnresolved
     * fires), or a match flagged intercepted; only the first case skips onUnresolved.
     */
    private IntentResolver.IntentResult resolveIntent(final Context context, final String uri, final Object uriParams) {
        if(uri == null || uri.length() == 0) {
            return null;
        }
        IntentResolver.IntentResult intentResult = null;
        if(interceptors != null) {
            for(IntentResolver interceptor : interceptors) {
                // Each resolver gets the raw string, a freshly parsed Uri and the caller's params;
                // returning null passes the uri on to the next resolver.
                intentResult = interceptor.getIntent(context, uri, Uri.parse(uri), uriParams);
                if(intentResult != null) { break; }
            }
        }

        if(intentResult == null) {
            onUnresolved();
        } else {
            if(intentResult.intercepted) {
                return null;
            }
        }
        return intentResult;
    }

    /**
     * Default no-op hook that subclasses may override to react when no resolver produced an
     * intent.
     */
    public void onUnresolved() {}

    public boolean navigateFragmentForResult(Fragment fragment, String uri, Object uriParams, int requestCode) {
        IntentResolver.IntentResult intentResult = resolveIntent(fragment.getContext(), uri, uriParams);
        if(intentResult != null) {
            // An extra supplied by the resolver takes priority over the caller's uriParams as the
            // value later returned by getExtra.
            if(intentResult.extra != null) {
                extra = intentResult.extra;
            } else {
                extra = uriParams;
            }
            fragment.startActivityForResult(intentResult.intent, requestCode);
            // Both animation ids must be non-zero; a result built with the one-argument
            // constructor keeps both at 0 and so uses the default transition.
            if(intentResult.enterAnim != 0 && intentResult.exitAnim != 0) {
                fragment.getActivity().overridePendingTransition(intentResult.enterAnim, intentResult.exitAnim);
            }
            return true;
        }
        return false;
    }

    public boolean navigateFragment(Fragment fragment, String uri, Object uriParams) {
        IntentResolver.IntentResult intentResult = resolveIntent(fragment.getContext(), uri, uriParams);
        if(intentResult != null) {
            if(intentResult.extra != null) {
                extra = intentResult.extra;
            } else {
                extra = uriParams;
            }
            fragment.startActivity(intentResult.intent);
            if(intentResult.enterAnim != 0 && intentResult.exitAnim != 0) {
                fragment.getActivity().overridePendingTransition(intentResult.enterAnim, intentResult.exitAnim);
            }
            return true;
        }
        return false;
    }

    public boolean navigateForResult(Context context, String uri, Object uriParams, int requestCode) {
        // Non-Activity contexts return false before any resolving, so onUnresolved is not called
        // for them.
        if(context instanceof Activity) {
            IntentResolver.IntentResult intentResult = resolveIntent(context, uri, uriParams);
            if(intentResult != null) {
                if(intentResult.extra != null) {
                    extra = intentResult.extra;
                } else {
                    extra = uriParams;
                }
                ((Activity) context).startActivityForResult(intentResult.intent, requestCode);
                if(intentResult.enterAnim != 0 && intentResult.exitAnim != 0) {
                    ((Activity) context).overridePendingTransition(intentResult.enterAnim, intentResult.exitAnim);
                }
                return true;
            }
        }
        return false;
    }

    public boolean navigate(Context context, String uri, Object uriParams) {
        IntentResolver.IntentResult intentResult = resolveIntent(context, uri, uriParams);
        if(intentResult != null) {
            if(intentResult.extra != null) {
                extra = intentResult.extra;
            } else {
                extra = uriParams;
            }
            context.startActivity(intentResult.intent);
            if(intentResult.enterAnim != 0 && intentResult.exitAnim != 0) {
                ((Activity) context).overridePendingTransition(intentResult.enterAnim, intentResult.exitAnim);
            }
            return true;
        }
        return false;
    }

    public Bus getBridge() {
        return bridge;
    }

    /**
     * Initialises the shared singletons with the application context and a main-thread Handler;
     * StatisticsLogger takes AppConfig.appTag, which onCreate may have just replaced with the
     * channel id.
     */
    public void initSdks() {
        CoreInitializer.getInstance().init(getApplicationContext());
        ExecutorInitializer.getInstance().init(getApplicationContext(), new Handler(getMainLooper()));
        AppInfo.getInstance().init(getApplicationContext());
        SessionManager.getInstance().init(getApplicationContext());
        RemoteConfigManager.getInstance().init();
        StatisticsLogger.init(AppConfig.appTag);
        ForegroundTracker.register(FrameworkApplication.this);
    }

    public void initRemote() {
        UpgradeChecker.registerUpgradeListener(FrameworkApplication.this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Null base URL or channel id leaves the existing AppConfig value unchanged, while the
        // debug flag is always overwritten.
        AppConfig.debug = isDebugEnabled();
        if(getBaseUrl() != null) {
            AppConfig.baseUrl = getBaseUrl();
        }
        if(getChannelId() != null) {
            AppConfig.appTag = getChannelId();
        }
        // getBridge returns null until this line has run in onCreate.
        bridge = new Bus();
        MultiDex.install(this);
        Realm.init(this);
        initRemote();
    }

    /**
     * Contract for URI-to-intent mapping: return a result to claim the uri, or null to let the
     * next resolver try.
     */
    public static abstract class IntentResolver {
        public abstract IntentResult getIntent(final Context context, final String uri, final Uri uriObject, final Object params);

        public static class IntentResult {
            public Intent intent;
            public Object extra;
            public int enterAnim = 0;
            public int exitAnim = 0;
            /**
             * Private, so only FrameworkApplication's own code reads it; resolveIntent turns a
             * flagged result into null so no activity is started.
             */
            private boolean intercepted = false;

            public IntentResult(@NonNull Intent intent, int enterAnim, int exitAnim) {
                this.intent = intent;
                this.enterAnim = enterAnim;
                this.exitAnim = exitAnim;
            }

            public IntentResult(@NonNull Intent intent) {
                this.intent = intent;
            }
        }
    }
}
