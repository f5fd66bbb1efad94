package com.selnevo.amaze.module.search.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.amaze.module.search.SearchActivity;
import com.selnevo.amaze.module.search.SearchMainActivity;
import com.selnevo.support.framework.FrameworkApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SearchUriHandler extends FrameworkApplication.IntentResolver {
    @Override
    public IntentResult getIntent(Context context, String action, Uri uri, Object extra) {
        IntentResult result = null;

        if (uri == null) {
            return result;
        }

        if (uri.getScheme() == null || !uri.getScheme().equals("amaze")) {
            return result;
        }

        String path = uri.getAuthority() + uri.getPath();

        if (path != null) {
            if (path.equals("search/result")) {
                String query = uri.getQueryParameter("query");
                // tab takes precedence over type, and searchType over search_type; a missing
                // parameter leaves the empty string.
                String type = "";
                String queryParamType = "";
                if (uri.getQueryParameter("tab") != null) {
                    type = uri.getQueryParameter("tab");
                } else if (uri.getQueryParameter("type") != null) {
                    type = uri.getQueryParameter("type");
                }
                if (uri.getQueryParameter("searchType") != null) {
                    queryParamType = uri.getQueryParameter("searchType");
                } else if (uri.getQueryParameter("search_type") != null) {
                    queryParamType = uri.getQueryParameter("search_type");
                }
                Intent intent = new Intent(context, SearchActivity.class);
                // The query and parameter type extras are added only when a query is present; if
                // decoding fails, the raw query text is kept.
                if (query != null) {
                    try {
                        query = URLDecoder.decode(query, "utf8");
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    }
                    intent.putExtra("_query", query);
                    intent.putExtra("query__param", queryParamType);
                }
                // Only a tab or type equal to "0" selects video; any other value selects user, and
                // so does an absent one, because type then stays empty.
                if (type == null || type.equals("0")) {
                    intent.putExtra("_type", "video");
                } else {
                    intent.putExtra("_type", "user");
                }
                result = new IntentResult(intent);
            } else if (path.equals("search/discoverResult")) {
                String query = uri.getQueryParameter("query");
                Intent intent = new Intent(context, SearchActivity.class);
                if (query != null) {
                    try {
                        query = URLDecoder.decode(query, "utf8");
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    }
                    intent.putExtra("_query", query);
                    // Discover results always open on the video type.
                    intent.putExtra("_type", "video");
                }
                result = new IntentResult(intent);
            } else if ("gosearch".equals(uri.getAuthority())) {
                Intent intent = new Intent(context, SearchMainActivity.class);
                result = new IntentResult(intent);
            }
        }
        return result;
    }
}
