/*
 * Resolves amaze-scheme URIs to app screens: only me/payments is matched, opening
 * PayRecordActivity; a null URI, another scheme or another path yields null.
 */
package com.selnevo.support.payui.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.payui.ui.PayRecordActivity;

public class PayUIRouter extends FrameworkApplication.IntentResolver {
    @Override
    public IntentResult getIntent(Context context, String from, Uri uri, Object params) {
        IntentResult intentResult = null;
        if (uri != null) {
            if (uri.getScheme() != null && uri.getScheme().equals("amaze")) {
                String path = uri.getAuthority() + uri.getPath();
                if (path != null) {
                    if (path.equals("me/payments")) {
                        Intent intent = new Intent(context, PayRecordActivity.class);
                        intentResult = new IntentResult(intent);
                    }
                }

            }
        }

        return intentResult;
    }
}
