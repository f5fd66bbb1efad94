/*
 * Turns amaze-scheme URIs into intents that open PlayListActivity, for the framework's intent
 * resolver. A playlist link passes its id and a fixed tab; a discoverrank link takes its tab from
 * the id parameter, or hot if there is none, and copies type and name when they are present.
 */
package com.selnevo.amaze.module.rank.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.amaze.module.rank.PlayListActivity;
import com.selnevo.support.framework.FrameworkApplication;

public class DeepLinkRouter extends FrameworkApplication.IntentResolver{
    @Override
    public IntentResult getIntent(Context context, String action, Uri uri, Object object) {
        // Stays null for a null URI, another scheme or an unknown authority, so callers must
        // handle a null result.
        IntentResult intentResult = null;
        if (uri != null && uri.getScheme() != null && uri.getScheme().equals("amaze")) {
            if ("playlist".equals(uri.getAuthority())) {
                // When the link has no id parameter, a null id extra is stored.
                String playlistId = uri.getQueryParameter("id");
                Intent playlistIntent = new Intent(context, PlayListActivity.class);
                playlistIntent.putExtra("id",playlistId);
                playlistIntent.putExtra("TabId","other");
                intentResult = new IntentResult(playlistIntent);
            } else if ("discoverrank".equals(uri.getAuthority())) {
                Intent intent = new Intent(context, PlayListActivity.class);
                if (null != uri.getQueryParameter("id")) intent.putExtra("TabId",uri.getQueryParameter("id"));
                else intent.putExtra("TabId","hot");
                if (null != uri.getQueryParameter("type")) intent.putExtra("rankType",uri.getQueryParameter("type"));
                if (null != uri.getQueryParameter("name")) intent.putExtra("rankName",uri.getQueryParameter("name"));
                intentResult = new IntentResult(intent);
            }
        }

        return intentResult;
    }
}
