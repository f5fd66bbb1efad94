package com.selnevo.amaze.module.upload.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.amaze.R;
import com.selnevo.amaze.module.upload.AddTagActivity;
import com.selnevo.amaze.module.upload.ChangeCoverActivity;
import com.selnevo.amaze.module.upload.EditVideoInfoActivity;
import com.selnevo.amaze.module.upload.MediaChooserActivity;
import com.selnevo.amaze.module.upload.ProcessVideoActivity;
import com.selnevo.amaze.module.upload.PushUploadActivity;
import com.selnevo.amaze.module.upload.TagsActivity;
import com.selnevo.amaze.module.upload.UploadActivity;
import com.selnevo.amaze.module.upload.UploadHintActivity;
import com.selnevo.amaze.module.webview.DoUploadActivity;
import com.selnevo.support.framework.FrameworkApplication.IntentResolver;

public class UploadRouter extends IntentResolver {
    @Override
    public IntentResult getIntent(Context context, String s, Uri uri, Object param) {
        IntentResult result = null;

        if (uri != null && uri.getScheme() != null) {
            if (!uri.getScheme().equals("amaze")) {
                return result;
            }

            String requestPath = uri.getAuthority() + uri.getPath();

            if (uri.getAuthority() != null) {
                if (requestPath.equals("upload")) {
                    result = new IntentResult(new Intent(context, MediaChooserActivity.class));
                } else if (uri.getAuthority().equals("process-video")) {
                    result = new IntentResult(new Intent(context, ProcessVideoActivity.class));
                } else if (uri.getAuthority().equals("edit-video-info")) {
                    result = new IntentResult(new Intent(context, EditVideoInfoActivity.class));
                } else if (uri.getAuthority().equals("change-cover")) {
                    result = new IntentResult(new Intent(context, ChangeCoverActivity.class));
                } else if (uri.getAuthority().equals("selecte-tag")) {
                    result = new IntentResult(new Intent(context, TagsActivity.class));
                } else if (uri.getAuthority().equals("do-upload")) {
                    result = new IntentResult(new Intent(context, UploadActivity.class));
                } else if (uri.getAuthority().equals("new-do-upload")) {
                    result = new IntentResult(new Intent(context, DoUploadActivity.class));
                } else if (uri.getAuthority().equals("add-tag")) {
                    result = new IntentResult(new Intent(context, AddTagActivity.class));
                } else if (uri.getAuthority().equals("up-hint")) {
                    // This is the only target that passes two animation resources to IntentResult.
                    result = new IntentResult(new Intent(context, UploadHintActivity.class), R.anim.slide_bottom_in, R.anim.no_move);
                } else if (requestPath.equals("upload/video/videoPicker")) {
                    result = new IntentResult(new Intent(context, PushUploadActivity.class));
                }
            }
        }

        return result;
    }
}
