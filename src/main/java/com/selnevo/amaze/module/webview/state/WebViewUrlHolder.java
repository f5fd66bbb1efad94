/*
 * Process-wide singleton, created on first use, that stores one URL string set through setUrl().
 */
package com.selnevo.amaze.module.webview.state;

public class WebViewUrlHolder {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * volatile lets the double-checked locking in getInstance() publish a fully constructed
     * instance to other threads.
     */
    private volatile static WebViewUrlHolder instance;
    public static WebViewUrlHolder getInstance() {
        if (instance == null) {
            synchronized (WebViewUrlHolder.class) {
                if (instance == null) {
                    instance = new WebViewUrlHolder();
                }
            }
        }
        return instance;
    }
}
