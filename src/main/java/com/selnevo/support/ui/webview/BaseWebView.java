/*
 * Wraps WebView so that one Callback receives page start, page finish, load progress and page
 * title, and decides which urls the page navigates to. The constructors only build the view. init
 * must be called afterwards to turn JavaScript on and to install the WebViewClient and
 * WebChromeClient that forward these events. Each hook checks for null, so init may take a null
 * Callback; the view then loads every url itself.
 */
package com.selnevo.support.ui.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView with JavaScript on that reports loading, progress and title to a Callback and lets it
 * decide which urls the page may open itself.
 */
public class BaseWebView extends WebView {

    public interface Callback {
        void onProgress(int progress);

        void onTitle(String title);

        void onPageStarted();

        void onPageFinished();

        /**
         * true when the callback handled the url and the page should not load it.
         */
        boolean shouldOverrideUrl(WebView view, String url);
    }

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any WebViewClient or WebChromeClient set before, so calling init again swaps in the
     * new callback.
     */
    public void init(Context context, final Callback callback) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // false lets the WebView load the url itself; a null callback never intercepts a
                // url.
                return callback != null && callback.shouldOverrideUrl(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The super calls run before forwarding, which keeps the base class behaviour for
                // each event.
                super.onPageStarted(view, url, favicon);
                if (callback != null) {
                    callback.onPageStarted();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (callback != null) {
                    callback.onPageFinished();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (callback != null) {
                    callback.onProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (callback != null) {
                    callback.onTitle(title);
                }
            }
        });
    }
}
