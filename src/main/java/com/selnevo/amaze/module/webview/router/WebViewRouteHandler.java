/*
 * Turns routes whose URI scheme is exactly http or https into an IntentResult that opens
 * WebViewActivity, with the raw route string as its url extra. A null URI, a null scheme or any
 * other scheme gives a null result.
 */
package com.selnevo.amaze.module.webview.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.selnevo.amaze.module.webview.WebViewActivity;
import com.selnevo.support.framework.FrameworkApplication;

public class WebViewRouteHandler extends FrameworkApplication.IntentResolver {
    @Override
    public FrameworkApplication.IntentResolver.IntentResult getIntent(Context context, String route, Uri uri, Object extras) {
        FrameworkApplication.IntentResolver.IntentResult intentResult = null;
        // The comparison is case-sensitive, so a scheme written as "HTTP" falls through to null.
        if (uri != null
                && uri.getScheme() != null
                && (uri.getScheme().equals("http") || uri.getScheme().equals("https"))) {
            Log.v("WebViewRouter", route);
            Intent intent = new Intent(context, WebViewActivity.class);
            // The activity receives the route string, not uri.toString().
            intent.putExtra("url", route);
            intentResult = new FrameworkApplication.IntentResolver.IntentResult(intent);
        }
        return intentResult;
    }
}
