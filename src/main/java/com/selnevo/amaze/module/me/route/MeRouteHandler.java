/*
 * Turns links with the amaze scheme into Intents for the personal-area screens. It returns null
 * for any other scheme, a missing authority or an unknown route. Some routes match on the
 * authority alone, such as pick-photo, and others on authority plus path, such as me/settings. An
 * if-else chain tests them and the first match wins. Each match wraps an Intent in an
 * IntentResult, and a few routes add extras taken from the url or the query.
 */
package com.selnevo.amaze.module.me.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.amaze.R;
import com.selnevo.amaze.module.feedback.FeedbackActivity;
import com.selnevo.amaze.module.me.AboutActivity;
import com.selnevo.amaze.module.me.BindPhoneActivity;
import com.selnevo.amaze.module.me.ChangePasswordActivity;
import com.selnevo.amaze.module.me.CommentMessageActivity;
import com.selnevo.amaze.module.me.CropImageActivity;
import com.selnevo.amaze.module.me.EditInfoActivity;
import com.selnevo.amaze.module.me.EditMyVideoInfoActivity;
import com.selnevo.amaze.module.me.MessageActivity;
import com.selnevo.amaze.module.me.MessageDetailActivity;
import com.selnevo.amaze.module.me.MyCollectionActivity;
import com.selnevo.amaze.module.me.MyDownloadActivity;
import com.selnevo.amaze.module.me.MyVideoActivity;
import com.selnevo.amaze.module.me.PushSettingActivity;
import com.selnevo.amaze.module.me.SetStartModeActivity;
import com.selnevo.amaze.module.me.SettingActivity;
import com.selnevo.amaze.module.me.SystemMessageActivity;
import com.selnevo.amaze.module.photo.PhotoPickerActivity;
import com.selnevo.support.framework.FrameworkApplication;

public class MeRouteHandler extends FrameworkApplication.IntentResolver {

    /**
     * The raw url string is used only for the crop and mail flag checks; every other decision
     * reads the parsed Uri.
     */
    @Override
    public FrameworkApplication.IntentResolver.IntentResult getIntent(Context context, String url, Uri uri, Object originIntent) {
        // A null return means this resolver does not handle the link; a null uri or scheme stops
        // here.
        if (uri == null || uri.getScheme() == null || !uri.getScheme().equals("amaze"))
            return null;

        String intentUri = uri.getAuthority() + uri.getPath();

        if (uri.getAuthority() == null)
            return null;

        if (intentUri.equals("me/settings")) {
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, SettingActivity.class));
        }else if (uri.getAuthority().equals("crop-image")){
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, CropImageActivity.class));
        }else if (uri.getAuthority().equals("push-setting")){
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, PushSettingActivity.class));
        }else if (uri.getAuthority().equals("pick-photo")) {
            Intent intent = new Intent(context, PhotoPickerActivity.class);
            intent.putExtra("is_show_camera", true);
            if (url.contains("crop=1"))
                intent.putExtra("crop", true);
            // Unlike the other routes, this result also carries the slide-from-bottom and no-move
            // animation resources.
            return new FrameworkApplication.IntentResolver.IntentResult(intent, R.anim.slide_bottom_in, R.anim.no_move);
        }else if (uri.getAuthority().equals("bind-phone")) {
            Intent intent = new Intent(context, BindPhoneActivity.class);
            // The mail flag uses the same raw-url substring test as crop above.
            if (url.contains("mail=1"))
                intent.putExtra("mail", true);
            return new FrameworkApplication.IntentResolver.IntentResult(intent);
        }else if(intentUri.equals("me/videoes")){
            Intent in = new Intent(context, MyVideoActivity.class);
            return new FrameworkApplication.IntentResolver.IntentResult(in);
        }else if (intentUri.equals("me/favourites")) {
            Intent intent = new Intent(context, MyCollectionActivity.class);
            if (uri.getQueryParameter("tab") != null) {
                intent.putExtra("TABID", Integer.parseInt(uri.getQueryParameter("tab")));
            }
            return new FrameworkApplication.IntentResolver.IntentResult(intent);
        }else if (uri.getAuthority().equals("feedback")) {
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, FeedbackActivity.class));
        }else if (uri.getAuthority().equals("edit-info")) {
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, EditInfoActivity.class));
        }else if (uri.getAuthority().equals("message")) {
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, MessageActivity.class));
        }else if (intentUri.equals("me/replyMessages")) {
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, CommentMessageActivity.class));
        }else if (intentUri.equals("me/systemMessages")) {
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, SystemMessageActivity.class));
        }else if (uri.getAuthority().equals("change-password")) {
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, ChangePasswordActivity.class));
        }else if (uri.getAuthority().equals("msg-detail")) {
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, MessageDetailActivity.class));
        }else if (uri.getAuthority().equals("about")) {
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, AboutActivity.class));
        }else if (intentUri.equals("me/downloads")) {
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, MyDownloadActivity.class));
        }else if (uri.getAuthority().equals("start-mode")) {
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, SetStartModeActivity.class));
        }else if (uri.getAuthority().equals("re-edit-video-info")) {
            return new FrameworkApplication.IntentResolver.IntentResult(new Intent(context, EditMyVideoInfoActivity.class));
        }
        return null;
    }

}
