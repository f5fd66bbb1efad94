/*
 * Sets up this app's web view and its cookies. init enables DOM storage, file access and an 8 MB
 * application cache in the app cache directory, and adds fixed tags and the app's own string to
 * the user agent. Call syncCookies with the page URL before loading that page. It clears the
 * shared cookie store and sets a domain cookie. It adds the account access token only when
 * isAppHost accepts the URL's host.
 */
package com.selnevo.amaze.module.webview;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.ui.webview.BaseWebView;

import java.util.Locale;

public class AmazeWebView extends BaseWebView {
    public AmazeWebView(Context context) {
        super(context);
    }

    public AmazeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmazeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, final Callback listener) {
        super.init(context, listener);
        WebSettings settings = this.getSettings();
        settings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 is 8,388,608 bytes for the application cache.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // The engine's default agent string stays at the front, and the app tags are added after
        // it.
        settings.setUserAgentString(settings.getUserAgentString() + " HostWebKit/1.0 Amaze/1.2.7.0 " + AppInfo.getInstance().getUserAgent());

        settings.setTextSize(WebSettings.TextSize.NORMAL);
    }

    /**
     * All cookies in the process-wide CookieManager are wiped before the new ones are set, so
     * cookies from any earlier account or page are dropped for every web view, not only this one.
     */
    public void syncCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // API 21 and later use the callback form of removal, whose result is ignored here; older
        // releases use the synchronous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {               }
            });
        } else {
            cookieManager.removeAllCookie();
        }
        cookieManager.setCookie(url, "Domain=.webapp.example");
        // The token is set only for the app's own host or one of its subdomains; any other URL
        // gets just the domain cookie.
        if (isAppHost(url)) {
            cookieManager.setCookie(url, "token =" + AccountManager.getInstance().getSelfAccessToken());
        }

        // Uses the legacy sync manager created at the start of this method to write the cookies to
        // storage.
        CookieSyncManager.getInstance().sync();
    }

    private static boolean isAppHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // A fixed locale keeps the lower-casing independent of the device language, so a
        // mixed-case host still matches.
        host = host.toLowerCase(Locale.US);
        return host.equals("webapp.example") || host.endsWith(".webapp.example");
    }

}
