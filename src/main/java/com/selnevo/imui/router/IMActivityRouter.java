/*
 * Resolves "amaze" scheme URIs into activity intents for the IM screens. getIntent matches mostly
 * on the URI authority and copies selected query parameters into extras. It returns null for any
 * other scheme, a missing authority or an unmatched route, so callers must handle null.
 */
package com.selnevo.imui.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.imui.ui.ChatActivity;
import com.selnevo.imui.ui.ChatSettingActivity;
import com.selnevo.imui.ui.ConversationListActivity;
import com.selnevo.imui.ui.ImageFrescoViewActivity;
import com.selnevo.imui.ui.ImagePreviewActivity;
import com.selnevo.imui.ui.ImageViewActivity;
import com.selnevo.imui.ui.VideoViewActivity;
import com.selnevo.support.framework.FrameworkApplication;

public class IMActivityRouter extends FrameworkApplication.IntentResolver {
    @Override
    public IntentResult getIntent(Context context, String method, Uri uri, Object obj) {
        IntentResult intentResult = null;

        if (uri != null && uri.getScheme() != null && (uri.getScheme().equals("amaze"))) {

            String path = uri.getAuthority() + uri.getPath();

            if (uri.getAuthority() != null) {
                // The id query parameter is stored under the "identify" extra, the same key as
                // ChatContract.INTENT_IDENTIFY.
                if (path.equals("im/chat")) {
                    Intent intent = new Intent(context, ChatActivity.class);
                    if (uri.getQueryParameter("id") != null) {
                        String identify = uri.getQueryParameter("id");
                        intent.putExtra("identify", identify);
                    }
                    intentResult = new IntentResult(intent);
                } else if (uri.getAuthority().equals("chat-setting")) {
                    Intent intent = new Intent(context, ChatSettingActivity.class);
                    if (uri.getQueryParameter("identify") != null) {
                        String identify = uri.getQueryParameter("identify");
                        intent.putExtra("identify", identify);
                    }
                    intentResult = new IntentResult(intent);
                } else if (uri.getAuthority().equals("image-preview")) {
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    if (uri.getQueryParameter("path") != null) {
                        intent.putExtra("path", uri.getQueryParameter("path"));
                    }
                    intentResult = new IntentResult(intent);
                } else if (uri.getAuthority().equals("image-view")) {
                    Intent intent = new Intent(context, ImageViewActivity.class);
                    // The uuid parameter keeps its name as the extra key.
                    if (uri.getQueryParameter("uuid") != null) {
                        intent.putExtra("uuid", uri.getQueryParameter("uuid"));
                    }
                    intentResult = new IntentResult(intent);
                } else if (uri.getAuthority().equals("image-list-view")) {
                    // This route copies no query parameters into the intent.
                    Intent intent = new Intent(context, ImageFrescoViewActivity.class);
                    intentResult = new IntentResult(intent);
                } else if (uri.getAuthority().equals("video-view")) {
                    Intent intent = new Intent(context, VideoViewActivity.class);
                    if (uri.getQueryParameter("path") != null) {
                        intent.putExtra("path", uri.getQueryParameter("path"));
                    }
                    intentResult = new IntentResult(intent);
                } else if (path.equals("me/allMessages")) {
                    intentResult = new IntentResult(new Intent(context, ConversationListActivity.class));
                }
            }
        }
        return intentResult;
    }
}
