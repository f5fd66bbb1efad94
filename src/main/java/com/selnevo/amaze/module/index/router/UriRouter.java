/*
 * Maps amaze-scheme URIs to intents for the app's activities and returns null for anything it does
 * not recognise. getIntent first joins the authority and path and compares the result against four
 * fixed tab routes on MainActivity. If none of those match, it compares the authority alone
 * against the remaining screens. Each tab route opens MainActivity with a "go" extra naming the
 * tab to show, and some routes copy a query parameter into the intent. The returned IntentResult
 * wraps the intent, and for the comment screen it also carries a pair of enter and exit
 * animations.
 */
package com.selnevo.amaze.module.index.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.selnevo.amaze.R;
import com.selnevo.amaze.module.detail.CommentActivity;
import com.selnevo.amaze.module.detail.DetailListActivity;
import com.selnevo.amaze.module.index.AddTabsActivity;
import com.selnevo.amaze.module.index.ForceLogoutActivity;
import com.selnevo.amaze.module.index.InterestActivity;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.index.RecommendChannelsActivity;
import com.selnevo.amaze.module.index.TabsActivity;
import com.selnevo.support.framework.FrameworkApplication.IntentResolver;
import com.selnevo.support.framework.FrameworkApplication.IntentResolver.IntentResult;

/**
 * Resolves amaze:// links to the intents that open them.
 */

public class UriRouter extends IntentResolver {

    @Override
    public IntentResult getIntent(Context context, String uri, Uri uriModel, Object o) {

        // Only the amaze scheme is handled. A null model, a missing scheme or any other scheme
        // falls through to the null return.
        if (uriModel != null && uriModel.getScheme() != null &&
                uriModel.getScheme().equals("amaze")) {

            String requestUri = uriModel.getAuthority() + uriModel.getPath();
            if (uriModel.getAuthority() != null) {
                if (requestUri.equals("tab/home")) {
                    Intent i = new Intent(context, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The go extra is a string tab selector for MainActivity: 0 for home here, and
                    // below 2 for discovery, 3 for me and 5 for moments.
                    i.putExtra("go", "0");
                    // The optional channel query value is passed through unchanged. When it is
                    // absent, no channel extra is added.
                    if (uriModel.getQueryParameter("channel") != null) {
                        i.putExtra("channel", uriModel.getQueryParameter("channel"));
                    }
                    return new IntentResult(i);
                } else if (requestUri.equals("tab/discovery")) {
                    Intent i = new Intent(context, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("go", "2");
                    return new IntentResult(i);
                } else if (requestUri.equals("tab/me")) {
                    Intent i = new Intent(context, MainActivity.class);
                    Log.v("MainActivityRouter", "tab/me");
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("go", "3");
                    return new IntentResult(i);
                } else if (requestUri.equals("tab/moments")) {
                    Intent i = new Intent(context, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("go", "5");
                    if (uriModel.getQueryParameter("tab") != null) {
                        i.putExtra("tab", uriModel.getQueryParameter("tab"));
                    }
                    return new IntentResult(i);
                }


                else if (uriModel.getAuthority().equals("main")) {
                    Intent i = new Intent(context, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Unlike the tab routes, go comes from the query. Without it, MainActivity
                    // starts with no go extra.
                    String go = uriModel.getQueryParameter("go");
                    if (go != null) {
                        i.putExtra("go", go);
                    }
                    return new IntentResult(i);
                } else if (uriModel.getAuthority().equals("logout-main")) {
                    Intent i = new Intent(context, MainActivity.class);
                    // Uses FLAG_ACTIVITY_NEW_TASK instead of FLAG_ACTIVITY_CLEAR_TOP but otherwise
                    // copies go the same way as the main route.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String go = uriModel.getQueryParameter("go");
                    if (go != null) {
                        i.putExtra("go", go);
                    }
                    return new IntentResult(i);
                } else if (uriModel.getAuthority().equals("comment")) {
                    Intent i = new Intent(context, CommentActivity.class);
                    // The comment screen slides in from the bottom while the current screen stays
                    // put, using the two animation resources passed to IntentResult.
                    return new IntentResult(i, R.anim.slide_bottom_in, R.anim.no_move);
                } else if (uriModel.getAuthority().equals("my-tabs")) {
                    Intent i = new Intent(context, TabsActivity.class);
                    return new IntentResult(i);
                }else if (uriModel.getAuthority().equals("force-logout")) {
                    Intent i = new Intent(context, ForceLogoutActivity.class);
                    return new IntentResult(i);
                }else if (uriModel.getAuthority().equals("add-tabs")) {
                    Intent i = new Intent(context, AddTabsActivity.class);
                    return new IntentResult(i);
                }else if (uriModel.getAuthority().equals("interest")) {
                    Intent i = new Intent(context, InterestActivity.class);
                    return new IntentResult(i);
                }else if (uriModel.getAuthority().equals("recommend-channel")) {
                    Intent i = new Intent(context, RecommendChannelsActivity.class);
                    return new IntentResult(i);
                }
                else if (uriModel.getAuthority().equals("d-list")) {
                    // A missing or non-numeric index leaves the extra out instead of failing the route.
                    String index = uriModel.getQueryParameter("index");

                    Intent i = new Intent(context, DetailListActivity.class);
                    try {
                        i.putExtra("index-key", Integer.parseInt(index));
                    } catch (NumberFormatException e) {
                        // no index-key
                    }
                    return new IntentResult(i);
                }
            }


        }
        // Reached for other schemes, a null authority, and any authority or path that no branch
        // matched.
        return null;
    }
}
